/*
 * Account settings screen with four actions: open password change, open phone binding, log out, or
 * switch order push reminders on the server. Views are looked up once in onCreate, while init runs
 * in every onStart and re-reads the cached user from MyApplication for the bound-phone label.
 * Logout and the push switch each go through a confirm dialog built with CustomDialog.Builder. The
 * push switch sends a request whose result comes back through onPostExecut or onError, and the
 * position field carries the chosen setting into that callback.
 */
package com.pj.myregistermain.activity.Main;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.login.ForgetPwdActivity;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.activity.personal.BindPhoneActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.dialog.CustomDialog;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**设置页面
 */
public class MyAccountActivity extends FragmentActivity implements View.OnClickListener, StringAsyncTask {
    private RelativeLayout relativelayout_modify_password;  //修改密码
    private RelativeLayout relativelayout_phone_binding;  //手机绑定
    private RelativeLayout cancellation,cancellation2;//注销，接收订单推送设置
    private TextView textview_bind_phone;

    private User user;//用户
    private HttpUtils httpUtils;
    private MyApplication myApplication;
    private ProgressDialog progressDialog;
    /**
     * Last push-reminder choice sent: -1 before any choice, 1 for open, 0 for close. onPostExecut
     * reads it to pick the success message.
     */
    private int position=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        findView();
        setListener();
    }
    @Override
    protected void onStart() {
        // Because init runs here and not in onCreate, the label is rebuilt each time the screen
        // becomes visible again, for example after coming back from an activity started here.
        init();
        super.onStart();
    }

    private void findView() {
        relativelayout_modify_password = (RelativeLayout) findViewById(R.id.relativelayout_modify_password);
        relativelayout_phone_binding = (RelativeLayout) findViewById(R.id.relativelayout_phone_binding);
        textview_bind_phone = (TextView) findViewById(R.id.textview_bind_phone);
        cancellation = (RelativeLayout) findViewById(R.id.cancellation);
        cancellation2 = (RelativeLayout) findViewById(R.id.cancellation2);
    }
    private void init(){
        httpUtils=new HttpUtils(getApplicationContext());
        myApplication=(MyApplication)getApplication();
        user=myApplication.getUser_2();
        // When the cached mobile is null or empty, the label shows the unbound text instead of a
        // number.
        if(!TextUtils.isEmpty(user.getMobile())){
            textview_bind_phone.setText(user.getMobile());
        }else{
            textview_bind_phone.setText("未绑定");
        }
    }
    private void setListener() {
        relativelayout_modify_password.setOnClickListener(this);  //修改密码
        relativelayout_phone_binding.setOnClickListener(this);   //手机绑定
        cancellation.setOnClickListener(this);    //注销;退出，回到登录界面
        cancellation2.setOnClickListener(this); // 接收订单提醒设置
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relativelayout_modify_password: //修改密码
                Intent intent1 = new Intent(MyAccountActivity.this, ForgetPwdActivity.class);
                // The only data passed to ForgetPwdActivity is the extra "from" set to 1.
                intent1.putExtra("from", 1);    // 传递参数 from 1
                startActivity(intent1);
                break;
            case R.id.relativelayout_phone_binding: //手机绑定
                Intent intent2 = new Intent(MyAccountActivity.this, BindPhoneActivity.class);
                startActivity(intent2);

                break;
            case R.id.cancellation2:// 接收订单提醒设置
                isClose();
                break;
            case R.id.cancellation://注销
                isToLogin();
                break;
        }
    }

    /** 退出登录判断
     */
    private void isToLogin() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("是否注销！");
        builder.setTitle("提示");

        builder.setPositiveButton("是",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Before leaving, repwd is stored as "no" in the "login" preferences. Then
                        // the application's exitMain and cleanMainActivitys are called, and
                        // LoginActivity is started before this screen finishes.
                        Map<String, String> map = new HashMap<>();
                        map.put("repwd", "no");
                        SharedPreferencesUtils.inserts(
                                getApplicationContext(), "login", map);
                        myApplication.exitMain();
                        myApplication.cleanMainActivitys();
                        Intent intent = new Intent(MyAccountActivity.this,
                                LoginActivity.class);
                        startActivity(intent
                        );
                        finish();
                    }
                });

        builder.setNegativeButton("否",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /** 打开或关闭接单提醒
     */
    private void isClose() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("是否打开接收订单提醒！");
        builder.setTitle("提示");

        builder.setPositiveButton("打开",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The waiting dialog is shown and position is set before the request goes
                        // out, so the callback has both ready. The confirm dialog is dismissed
                        // afterwards.
                        progressDialog = ProgressDialog.show(MyAccountActivity.this, "", "", true, false);
                        position=1;
                       // The choice travels as a query value, true here and false for the negative
                       // button, through loadByPut, which gets only the URL and this activity as
                       // callback.
                       String url = "user/isAcceptOrderPush?value=true";
                        httpUtils.loadByPut(url,MyAccountActivity.this);
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("关闭",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog = ProgressDialog.show(MyAccountActivity.this, "", "", true, false);
                        position=0;
                        String url = "user/isAcceptOrderPush?value=false";
                        httpUtils.loadByPut(url,MyAccountActivity.this);
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    //网络请求接口回调方法StringAsyncTask
    @Override
    public Object onPostExecut(String s) {
        // The raw response is logged before it is parsed.
        LogUtil.e("ss",s);
        progressDialog.dismiss();
        Gson gson=new Gson();
        ObjectReporse objectReporse=gson.fromJson(s,ObjectReporse.class);
        // Success is code "0", and the message then depends on position; with position still -1,
        // no success toast appears. For any other code the server's msg is shown when it is
        // non-empty, otherwise a generic failure text.
        if ("0".equals(objectReporse.getCode())) {
            if(position==1){
                ToastUtils.showLong(getApplicationContext(), "打开接收订单提醒成功！");
            }else if(position==0){
                ToastUtils.showLong(getApplicationContext(), "关闭接收订单提醒成功！");
            }
        } else {
            if(TextUtils.isEmpty(objectReporse.getMsg())){
                ToastUtils.showLong(getApplicationContext(),"设置失败，请稍后再试");
            }else{
                ToastUtils.showLong(getApplicationContext(),objectReporse.getMsg());
            }
        }
        return null;
    }
    //网络请求接口回调
    @Override
    public void onError(VolleyError volleyError) {
        // A network failure dismisses the waiting dialog and shows the same generic text as a
        // failed response without a msg.
        progressDialog.dismiss();
        ToastUtils.showLong(getApplicationContext(), "设置失败，请稍后再试");
    }
}

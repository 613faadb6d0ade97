/*
 * Binds a mobile number to the current account. The user first requests a verification code, which
 * validates the number and hands it to GetCode, then submits the code and a password, sent with
 * that number as JSON to user/bindMobile. On success the returned User replaces the one held by
 * MyApplication, the login name and password are written through SharedPreferencesUtils, and the
 * screen closes. All clicks share a 700 ms guard, and the agreement flag p must be on before the
 * bind request is sent.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.UserReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CheckPhone;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.GetCode;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号重新绑定页面
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, StringAsyncTask {

    private TextView tvTitle;
    private EditText phone;
    private EditText code;
    private EditText pwd;
    private TextView get_verification_code;
    private ImageView p1;
    private TextView reg_bt;
    private TextView userAgreement;
    /**
     * Agreement checkbox state; starts checked and is flipped by taps on p1, which also swaps its
     * image.
     */
    private boolean p = true;
    private HttpUtils httpUtils;
    private Dialog progressDialog;
    /**
     * Read from the phone field only when a code is requested; the bind request sends this value,
     * not what the field holds at submit time.
     */
    private String phonestr;
    private String codestr;
    private String pwdstr;
    /**
     * Time of the last accepted click, used by onClick to drop clicks that follow within 700 ms.
     */
    private long mLasttime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphone);
        httpUtils = HttpUtils.getInstance(this);
        findview();
        setlistener();
    }


    private void findview() {
        tvTitle=findViewById(R.id.title);
        tvTitle.setText("手机绑定");

        phone = (EditText) findViewById(R.id.phone);
        code = (EditText) findViewById(R.id.code);
        pwd = (EditText) findViewById(R.id.pwd);
        get_verification_code = (TextView) findViewById(R.id.get_verification_code);
        reg_bt = (TextView) findViewById(R.id.reg_bt);
        userAgreement = (TextView) findViewById(R.id.userAgreement);
        p1 = (ImageView) findViewById(R.id.p1);
    }

    private void setlistener() {
        get_verification_code.setOnClickListener(this);
        reg_bt.setOnClickListener(this);
        userAgreement.setOnClickListener(this);
        p1.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Applies to every view this listener serves; for example a tap 300 ms after the previous
        // accepted one is ignored and does not move mLasttime.
        if (System.currentTimeMillis() - mLasttime < 700) {
            return;
        }
        mLasttime = System.currentTimeMillis();

        switch (v.getId()) {
            case R.id.get_verification_code:// 获取验证码
                phonestr = phone.getText().toString().trim();
                if (TextUtils.isEmpty(phonestr)) {
                    ToastUtils.showLong(getApplicationContext(), "手机号码不能为空");
                    break;
                }
                if (!CheckPhone.isMobile(phonestr)) {
                    ToastUtils.showLong(getApplicationContext(), "手机号码不合法，请重新输入");
                    break;
                }
                // Reached only for a non-empty number that CheckPhone.isMobile accepts.
                GetCode getCode =new GetCode(get_verification_code, phonestr, httpUtils, getApplicationContext());
                getCode.get();
                break;
            case R.id.reg_bt:// 绑定手机号
                pwdstr = pwd.getText().toString().trim();
                codestr = code.getText().toString().trim();
                // Only code, password and the agreement are checked here; the number is whatever
                // phonestr held from the last code request, and if no code was requested it is
                // null, which JSONObject.put treats as removing the mobile key.
                if (TextUtils.isEmpty(codestr)) {
                    ToastUtils.showLong(getApplicationContext(), "验证码不能为空");
                    break;
                }
                if (TextUtils.isEmpty(pwdstr)) {
                    ToastUtils.showLong(getApplicationContext(), "密码不能为空");
                    break;
                }
                if (!p) {
                    ToastUtils.showLong(getApplicationContext(), "请阅读并同意“示例应用”用户协议");
                    break;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("code", codestr);
                    jsonObject.put("mobile", phonestr);
                    jsonObject.put("password", pwdstr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog is created only on the path that sends a request, and both callbacks
                // dismiss it.
                progressDialog = DialogUtil.getLoadingDialog(this);
                progressDialog.show();
                String url = "user/bindMobile";
                httpUtils.loadJsonByHeader(url , jsonObject, this);
                break;
            case R.id.userAgreement:// 用户协议
                AgreementActivity.startActivityAgreement(this,
                        "http://www.registerapp.example/htmldoc/userAgreement.html");
                break;
            case R.id.p1:
                if (p) {
                    p1.setImageResource(R.mipmap.picture_unchecked);
                } else {
                    p1.setImageResource(R.mipmap.picture_checked);
                }
                p = !p;
                break;
        }
    }


    @Override
    public Object onPostExecut(String s) {
        LogUtil.e("sss", s);
        progressDialog.dismiss();
        // code and msg come from a generic parse first; the full UserReporse parse, with the
        // server's date pattern, runs only on success.
        ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
        if(objectReporse.getCode() == Constants.CODE_OK){
            UserReporse userReporse = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson(s, UserReporse.class);
            User user = userReporse.getObject();
            MyApplication myApplication = MyApplication.getInstance();
            myApplication.setUser(user);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("usr", user.getLoginName());
            // The password is reread from the field rather than taken from pwdstr, so the field's
            // current text is what gets saved.
            map1.put("pwd", pwd.getText().toString().trim());
            // rmb_pwd is stored as true together with the login name and password in one putAll
            // call.
            map1.put("rmb_pwd", true);
            SharedPreferencesUtils.getInstance().putAll(map1);
            finish();
            // The toast uses the application context, so it can still be shown after finish has
            // been called.
            ToastUtils.showLong(getApplicationContext(), "手机号绑定成功");

        }else if(TextUtils.isEmpty(objectReporse.getMsg())){
            ToastUtils.showLong(getApplicationContext(), "手机号绑定失败，请稍后再试");
        }else{
            ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        // A network failure shows the same generic failure text whatever the VolleyError holds.
        progressDialog.dismiss();
        ToastUtils.showLong(getApplicationContext(), "手机号绑定失败，请稍后再试");
    }
}

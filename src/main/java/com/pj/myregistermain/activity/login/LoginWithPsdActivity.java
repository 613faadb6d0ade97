/*
 * Signs a user in with phone number and password. The login tap checks both fields, posts them
 * with device details to user/login, and handles the result in the callback methods this activity
 * implements. A successful response is parsed twice, first for its code and message and then as a
 * user record. That record is saved to shared preferences, the application object and the push
 * alias, and posted on the event bus, before MainActivity is opened. The loading dialog appears
 * only once a request is sent, and both callbacks dismiss it.
 */
package com.pj.myregistermain.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.UserReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.JpushUtil;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LoginWithPsdActivity extends BaseActivity implements StringAsyncTask {
    private DialogUtil.LoadingDialog progressDialog;
    private EditText phone;
    private EditText pwd;
    /**
     * These hold the trimmed inputs from the latest login tap and are overwritten on every tap.
     */
    private String phonestr;
    private String pwdtr;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_psd);
        context = this;
        initView();
    }

    private void initView() {
        phone = (EditText) findViewById(R.id.et_phone);
        pwd = (EditText) findViewById(R.id.et_code);
        ((TextView)findViewById(R.id.title)).setText("账号密码登录");
        findViewById(R.id.tv_login).setOnClickListener(this);
        progressDialog = DialogUtil.getLoadingDialog(context);
        // Prefills the phone field with the login name that setLocalData saved under "usr" after
        // the last successful login, or leaves it empty when nothing is saved. The next line moves
        // the cursor to the end of that text.
        String  username = SharedPreferencesUtils.getInstance().getString("usr","");
        phone.setText(username);
        phone.setSelection(phone.getText().length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // Trimming turns input of only spaces into an empty string, so "  " becomes "" and
                // is rejected by the checks below before any dialog or request.
                phonestr = phone.getText().toString().trim();
                pwdtr = pwd.getText().toString().trim();
                if (StringUtils.isEmpty(phonestr)) {
                    ToastUtils.showLong(getApplicationContext(), "手机号码不能为空");
                    return;
                }
                if (StringUtils.isEmpty(pwdtr)) {
                    ToastUtils.showLong(getApplicationContext(), "密码不能为空");
                    return;
                }
                progressDialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("loginName", phonestr);
                map.put("password", pwdtr);
                map.put("deviceType", "android");
                map.put("deviceNo", Constants.DEVICE_NUM);
                String url = "user/login";
                // Passes this activity as the callback, so the result arrives in onPostExecut or
                // in onError.
                HttpUtils.getInstance(context).loadPost(url, map, this);
                break;
        }
    }

    @Override
    public Object onPostExecut(String reporse) {
        // the response carries the token and passwords, so only its arrival is logged
        LogUtil.e("ddd", "login response received");
        progressDialog.dismiss();
        // The first parse reads only the code and message, so the failure branches never need the
        // user payload.
        ObjectReporse objectReporse = new Gson().fromJson(reporse, ObjectReporse.class);
        if (objectReporse.getCode() == Constants.CODE_OK) {
            UserReporse reporse1 = new GsonBuilder().create().fromJson(reporse, UserReporse.class);
            setLocalData(reporse1);
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // CLEAR_TOP finishes any activities above an existing MainActivity, including this
            // one, instead of stacking a new copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("gotomsg", false);
            startActivity(intent);
            ToastUtils.showShort("登录成功");
        } else if (StringUtils.isEmpty(objectReporse.getMsg())) {
            ToastUtils.showLong(getApplicationContext(), "登录失败，请稍后再试");
        } else {
            ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
        }
        return null;
    }

    @Override
    public void onError(VolleyError error) {
        progressDialog.dismiss();
        ToastUtils.showLong(getApplicationContext(), "登录失败，请稍后再试");
    }

    private void setLocalData(UserReporse reporse1) {
        SharedPreferencesUtils spUtil = SharedPreferencesUtils.getInstance();
        // Null fields are stored as empty strings, so every key is always written and replaces
        // values left from an earlier login.
        spUtil.putString("usr", reporse1.getObject().getLoginName() == null ? "" : reporse1.getObject().getLoginName());
        spUtil.putString("pwd", reporse1.getObject().getPassword() == null ? "" : reporse1.getObject().getPassword());
        spUtil.putString("token", reporse1.getObject().getToken() == null ? "" : reporse1.getObject().getToken());
        // This login path always sets rmb_pwd to true.
        spUtil.putBoolean("rmb_pwd", true);
        spUtil.putString("hx_name",reporse1.getObject().getHxUsername() == null ? "" : reporse1.getObject().getHxUsername());
        spUtil.putString("hx_psd",reporse1.getObject().getHxPassword() == null ? "" : reporse1.getObject().getHxPassword());
        spUtil.putBoolean("notice", reporse1.getObject().isAcceptOrderPush());
        MyApplication.getInstance().setUser(reporse1.getObject());
        // The push alias is the user id as text, so id 42 becomes "42".
        JpushUtil.setJpushAlias(getApplicationContext(), String.valueOf(MyApplication.getInstance().getUser_2().getId()));
        EventBus.getDefault().post(new Event.UserLogin(reporse1.getObject()));

    }


}

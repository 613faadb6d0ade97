/*
 * Lets a user reset or change a password with an SMS verification code. onCreate binds the views,
 * reads the isModifyPassword extra and prefills the phone from the application's stored user.
 * onClick then either asks GetCode to send a code, or posts the code, mobile and password as JSON
 * to user/changePassword. The activity is its own StringAsyncTask callback, so onPostExecut or
 * onError closes the loading dialog opened by that post. On success the returned user is stored in
 * the application, the login name and new password are saved to shared preferences, a push alias
 * is set from the user id, and MainActivity is started.
 */
package com.pj.myregistermain.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.UserReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CheckPassWord;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.GetCode;
import com.pj.myregistermain.tool.JpushUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:找回密码界面
 */

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener, StringAsyncTask {

    private EditText phone;
    private EditText code;
    private EditText pwd;

    private TextView get_verification_code;

    private TextView regbt;
    private TextView title;

    private HttpUtils httpUtils;

    /**
     * phonestr is written only in the get-code branch of onClick, so the change request sends the
     * number that was validated when a code was last requested, not the current text of the phone
     * field.
     */
    String phonestr;
    String codestr;
    String pwdstr;
    /**
     * A new loading dialog is created on each submit; onPostExecut and onError both dismiss it.
     */
    private Dialog progressDialog;

    /**
     * True only when the starting intent carries isModifyPassword=true; it picks the title and, in
     * setlistener, whether the phone field is locked.
     */
    boolean isChangePassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retreive_password_one);
        // The order matters: init writes to title, so findview must run first, and setlistener
        // reads isChangePassword, which init sets.
        findview();
        init();
        setlistener();
    }

    private void init() {
        httpUtils = HttpUtils.getInstance(this);
        isChangePassword = getIntent().getBooleanExtra("isModifyPassword", false);
        if (isChangePassword) {
            title.setText("修改密码");
        } else {
            title.setText("找回密码");
        }
    }

    /**
     * 找到布局中的控件
     */
    private void findview() {
        phone = (EditText) findViewById(R.id.phone);
        code = (EditText) findViewById(R.id.code);
        pwd = (EditText) findViewById(R.id.pwd);
        get_verification_code = (TextView) findViewById(R.id.get_verification_code);
        regbt = (TextView) findViewById(R.id.reg_bt);
        title = (TextView) findViewById(R.id.title);

    }

    /**
     * 设置事件监听
     */
    private void setlistener() {
        get_verification_code.setOnClickListener(this);
        regbt.setOnClickListener(this);
        MyApplication application = MyApplication.getInstance();
        // When the application holds a user with a non-empty mobile, the phone field is prefilled
        // and focus moves straight to the password field.
        User user = application.getUser_2();
        if (user != null && !TextUtils.isEmpty(user.getMobile())) {
            phone.setText(user.getMobile());
            pwd.setFocusable(true);
            pwd.setFocusableInTouchMode(true);
            pwd.requestFocus();
        }
        // In change mode the prefilled phone field is also disabled, so the code and new password
        // always apply to the current user's number.
        if (isChangePassword && user != null && !TextUtils.isEmpty(user.getMobile())) {
            phone.setText(user.getMobile());
            phone.setEnabled(false);
            pwd.setFocusable(true);
            pwd.setFocusableInTouchMode(true);
            pwd.requestFocus();
        }
    }

    /**
     * Time in milliseconds of the last click that onClick accepted, shared by both buttons.
     */
    private long mLasttime;

    @Override
    public void onClick(View v) {

        // Debounce: any click within 700 ms of the last accepted one is dropped. For example, with
        // the last click at 10000, a click at 10500 (difference 500) is ignored, while a click at
        // 10800 is handled and becomes the new mLasttime.
        if (System.currentTimeMillis() - mLasttime < 700) {
            return;
        }
        mLasttime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.get_verification_code:
                //获取验证码
                phonestr = phone.getText().toString().trim();
                if (TextUtils.isEmpty(phonestr)) {
                    ToastUtils.showLong(getApplicationContext(), "手机号码不能为空");
                    return;
                }
                // The number must be exactly 11 characters and start with "1". "2123..." and a
                // 10-digit entry both get the invalid-number toast and no code request.
                if (phonestr.length() != 11) {
                    ToastUtils.showLong(getApplicationContext(), "手机号码不合法，请重新输入");
                    return;
                }
                if (!phonestr.startsWith("1")) {
                    ToastUtils.showLong(getApplicationContext(), "手机号码不合法，请重新输入");
                    return;
                }
                // GetCode receives the button view together with the number and the shared
                // HttpUtils; the code request itself is made by get().
                GetCode get = new GetCode(get_verification_code, phonestr, httpUtils, getApplicationContext());
                get.get();
                break;
            case R.id.reg_bt:
                codestr = code.getText().toString().trim();
                pwdstr = pwd.getText().toString().trim();


                if (TextUtils.isEmpty(codestr)) {
                    ToastUtils.showLong(getApplicationContext(), "验证码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(pwdstr)) {
                    ToastUtils.showLong(getApplicationContext(), "密码不能为空");
                    return;
                }
                //不小于6
                if (pwdstr.length() < 6) {
                    ToastUtils.showLong(getApplicationContext(), "密码必须大于等于6位");
                    return;
                }

                // A true result from CheckPassWord.checkLetter rejects the password with the
                // message that it must mix digits and letters.
                if (CheckPassWord.checkLetter(pwdstr)) {
                    ToastUtils.showLong(getApplicationContext(), "密码必须由数字和字母组成");
                    return;
                }


                JSONObject jsonObject = new JSONObject();
                // A JSONException is only printed; the request is still sent with whichever fields
                // were put.
                try {
                    jsonObject.put("code", codestr);
                    jsonObject.put("mobile", phonestr);
                    jsonObject.put("password", pwdstr);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog is shown before the request so it covers the whole wait until a
                // callback dismisses it.
                progressDialog = DialogUtil.getLoadingDialog(this);
                progressDialog.show();
                String url = "user/changePassword";
                httpUtils.loadJson(url, jsonObject, this);


                break;

        }
    }

    @Override
    public Object onPostExecut(String result) {
        progressDialog.dismiss();

        Gson gson = new Gson();
        // The result is parsed twice: first as ObjectReporse, only to read code and msg, then, on
        // success, as UserReporse with the server's date format to get the user.
        ObjectReporse objectReporse = gson.fromJson(result, ObjectReporse.class);
        if (objectReporse.getCode() == Constants.CODE_OK) {
            GsonBuilder gsonBuilder = new GsonBuilder().setDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            Gson gson1 = gsonBuilder.create();
            UserReporse userReporse = gson1.fromJson(result, UserReporse.class);
            User user = userReporse.getObject();

            Map<String, Object> loginInfo = new HashMap<>();
            loginInfo.put("usr", user.getLoginName());
            // The saved password is read again from the field at response time and trimmed,
            // matching what was sent unless the field was edited meanwhile.
            loginInfo.put("pwd", pwd.getText().toString().trim());
            loginInfo.put("rmb_pwd", true);

            SharedPreferencesUtils.getInstance().putAll(loginInfo);

            MyApplication application = MyApplication.getInstance();
            application.setUser(user);
            //Jpush设定别名
            JpushUtil.setJpushAlias(this, String.valueOf(user.getId()));


            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            ToastUtils.showLong(getApplicationContext(), "密码修改成功");

        } else {
            // Falls back to a generic failure text when the server sends no message.
            if (TextUtils.isEmpty(objectReporse.getMsg())) {
                ToastUtils.showLong(getApplicationContext(), "密码修改失败，请稍后再试");
            } else {
                ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError error) {
        progressDialog.dismiss();
        ToastUtils.showLong(getApplicationContext(), "密码修改失败，请稍后再试");
    }
}

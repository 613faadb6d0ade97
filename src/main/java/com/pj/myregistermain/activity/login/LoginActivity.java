/*
 * Signs the user in by phone and SMS code or through WeChat authorization, and links to password
 * login and the user agreement. A code login posts mobile, code and device fields to
 * user/loginByCode, with this activity as the callback. WeChat login sends an auth request to the
 * WeChat app. A broadcast with action com.pj.myregistermain.login carrying a code extra is caught
 * by MyLoginReceiver, which calls user/weixin with its own callback. Both successful paths end in
 * setLocalData, which stores credentials and tokens, sets the application user and push alias, and
 * posts a UserLogin event before MainActivity is brought to the top.
 */
package com.pj.myregistermain.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.UserReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.dialog.BindPhoneDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.GetCode;
import com.pj.myregistermain.tool.JpushUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements
        StringAsyncTask {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Read from the "which" extra, defaulting to -1. When it is 1, the application user's mobile
     * replaces the saved login name in the phone field.
     */
    private int which;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private HttpUtils httpUtils;
    /**
     * A single loading dialog is created in init and reused. isRegistByThirdParty shows it, and
     * every callback dismisses it.
     */
    private DialogUtil.LoadingDialog progressDialog;
    private MyLoginReceiver mReceiver;
    private BindPhoneDialog bpdDialog;
    Context context;

    /**
     * Gives code that holds this activity access to the verification-code field.
     */
    public EditText getEtCode() {
        return etCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        // context must be assigned before initView, because init passes it to HttpUtils and
        // DialogUtil.
        context = this;
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("登录");
        findViewById(R.id.image_left).setOnClickListener(this);
        TextView tvRight = (TextView) findViewById(R.id.title_right);
        tvRight.setText("密码登录");
        tvRight.setTextColor(getResources().getColor(R.color.text_color_gray));
        findViewById(R.id.image_left).setOnClickListener(this);
        findViewById(R.id.title_right).setOnClickListener(this);
        tvGetCode = (TextView) findViewById(R.id.get_verification_code);
        tvGetCode.setOnClickListener(this);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.ib_wechat_login).setOnClickListener(this);
        init();
    }

    private void init() {
        httpUtils = HttpUtils.getInstance(context);
        progressDialog = DialogUtil.getLoadingDialog(context);
        mReceiver = new MyLoginReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.pj.myregistermain.login");
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it. Older versions use the plain two-argument registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, mIntentFilter);
        }
        which = getIntent().getIntExtra("which", -1);
        // Prefills the last saved login name (empty when none) and places the cursor at its end.
        String username = SharedPreferencesUtils.getInstance().getString("usr", "");
        etPhone.setText(username);
        etPhone.setSelection(etPhone.getText().length());

        if (which == 1) {
            MyApplication application = MyApplication.getInstance();

            if (application.getUser_2() != null) {
                etPhone.setText(application.getUser_2().getMobile());
                etPhone.setSelection(etPhone.getText().length());
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the single registerReceiver call in init, so the receiver lives exactly as long
        // as the activity.
        unregisterReceiver(mReceiver);
        tvGetCode = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public Object onPostExecut(String result) {
        progressDialog.dismiss();
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        // This code-login response is parsed straight into UserReporse with a default Gson, with
        // no date format and no separate ObjectReporse pass, unlike setLoginInfo.
        UserReporse userReporse = gson.fromJson(result, UserReporse.class);
        if (userReporse.getCode() == Constants.CODE_OK) {
            ToastUtils.showShort("登录成功");
            setLocalData(userReporse);
            Intent intent = new Intent(getApplicationContext(),
                    MainActivity.class);
            // CLEAR_TOP reuses an existing MainActivity in the task and removes the activities
            // above it, including this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (TextUtils.isEmpty(userReporse.getMsg())) {
            ToastUtils.showShort(getResources().getString(R.string.error_msg));
        } else {
            ToastUtils.showShort(userReporse.getMsg());
        }
        return null;
    }

    @Override
    public void onError(VolleyError error) {
        progressDialog.dismiss();
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }

    /**
     * Opens MainActivity with CLEAR_TOP and the extra type set to 33.
     */
    private void toAddpPatient() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", 33);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.get_verification_code:
                //获取验证码
                String phoneStr = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtils.showLong(getApplicationContext(), "手机号码不能为空");
                    return;
                }
                if (phoneStr.length() != 11) {
                    ToastUtils.showLong(getApplicationContext(), "手机号码不合法，请重新输入");
                    return;
                }
                if (!phoneStr.startsWith("1")) {
                    ToastUtils.showLong(getApplicationContext(), "手机号码不合法，请重新输入");
                    return;
                }
                GetCode get = new GetCode(tvGetCode, phoneStr, httpUtils, getApplicationContext());
                get.get();
                break;
            case R.id.tv_login:
                Map<String, String> map = new HashMap<>();
                // Both the phone and code fields must be non-empty after trimming. Unlike the
                // get-code branch, the number's length and first digit are not checked here.
                if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && !TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    map.put("mobile", etPhone.getText().toString().trim());
                    map.put("code", etCode.getText().toString().trim());
                    // The device number and type are sent with the code login, and the same values
                    // go on the WeChat login URL.
                    map.put("deviceNo", Constants.DEVICE_NUM);
                    map.put("deviceType", "android");
                    httpUtils.loadPostByHeader("user/loginByCode", map, this);
                } else {
                    ToastUtils.showShort("手机号或验证码为空");
                }
                break;
            case R.id.ib_wechat_login:
                weChatLogin();
                break;
            case R.id.tv_agreement:
                AgreementActivity.startActivityAgreement(this, "http://www.registry.example/htmldoc/userAgreement.html");
                break;
            case R.id.title_right://密码登录
                Intent intent = new Intent(context, LoginWithPsdActivity.class);
                startActivity(intent);
                break;
            case R.id.image_left:
                finish();
                break;
        }
    }

    private void weChatLogin() {
        // The WeChat API is created with the app id. The request is sent only if the WeChat app is
        // installed and supports the API; otherwise the matching toast is shown and the method
        // returns.
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        if (!mWxApi.isWXAppInstalled()) {
            Toast.makeText(this, "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mWxApi.isWXAppSupportAPI()) {
            Toast.makeText(this, "请先更新微信应用", Toast.LENGTH_SHORT).show();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // The scope asks for user-info authorization, and the fixed state string travels with the
        // request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_pjgh";
        mWxApi.registerApp(WECHAT_APP_ID);
        mWxApi.sendReq(req);
    }

    private void isRegistByThirdParty(final String code) {
        progressDialog.show();
        // The code is URL-encoded with Uri.encode, and concatenating the boolean true yields the
        // literal text "isApp=true".
        String url = "user/weixin?" + "code=" + Uri.encode(code) + "&isApp=" + true + "&deviceType=android&deviceNo=" + Constants.DEVICE_NUM;
        httpUtils.loadGetByHeader(url, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String result) {
                progressDialog.dismiss();
                setLoginInfo(result);
                return null;
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                ToastUtils.showShort("登录失败，请稍后再试");
            }
        });
    }

    private void setLoginInfo(String result) {
        Gson gson = new Gson();
        // Parsed first as ObjectReporse to read code and msg. Only on success is it parsed again
        // as UserReporse with the "yyyy-MM-dd HH:mm:ss" date format.
        ObjectReporse objReporse = gson.fromJson(result, ObjectReporse.class);
        if (objReporse.getCode() == Constants.CODE_OK) {
            GsonBuilder gsonBuilder = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss");
            gson = gsonBuilder.create();
            UserReporse userReporse = gson.fromJson(result, UserReporse.class);
            setLocalData(userReporse);
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Unlike the code-login path, this start also passes gotomsg=false to MainActivity.
            intent.putExtra("gotomsg", false);
            startActivity(intent);
        } else if (TextUtils.isEmpty(objReporse.getMsg())) {
            ToastUtils.showLong(getApplicationContext(), "登录失败，请稍后再试");
        } else {
            ToastUtils.showLong(getApplicationContext(), objReporse.getMsg());
        }
    }

    private class MyLoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the login action triggers the WeChat server call, using the "code" extra of the
            // intent.
            if (intent.getAction().equals("com.pj.myregistermain.login")) {
                String code = intent.getStringExtra("code");
                isRegistByThirdParty(code);
            }
        }
    }

    private void setLocalData(UserReporse userReporse) {
        SharedPreferencesUtils spUtil = SharedPreferencesUtils.getInstance();
        // Each null string from the user object is stored as "", so later reads of these keys
        // never see null.
        spUtil.putString("usr", userReporse.getObject().getLoginName() == null ? "" : userReporse.getObject().getLoginName());
        spUtil.putString("pwd", userReporse.getObject().getPassword() == null ? "" : userReporse.getObject().getPassword());
        spUtil.putString("token", userReporse.getObject().getToken() == null ? "" : userReporse.getObject().getToken());
        spUtil.putBoolean("rmb_pwd", true);
        spUtil.putString("hx_name", userReporse.getObject().getHxUsername() == null ? "" : userReporse.getObject().getHxUsername());
        spUtil.putString("hx_psd", userReporse.getObject().getHxPassword() == null ? "" : userReporse.getObject().getHxPassword());
        // The user's order-push preference is saved under the "notice" key.
        spUtil.putBoolean("notice", userReporse.getObject().isAcceptOrderPush());

        MyApplication.getInstance().setUser(userReporse.getObject());
        // The alias is built from the id of the user just set on the application, so setUser must
        // run first.
        JpushUtil.setJpushAlias(getApplicationContext(), String.valueOf(MyApplication.getInstance().getUser_2().getId()));
        // Posts a UserLogin event with the new user to EventBus subscribers.
        EventBus.getDefault().post(new Event.UserLogin(userReporse.getObject()));
    }
}

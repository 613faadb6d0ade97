/*
 * Lets the signed-in user set a payment password. They first ask for a verification code for the
 * account's mobile number, then send the code and the new password in one POST. The activity
 * handles the clicks on both buttons and also receives the submit request's result as its
 * StringAsyncTask callback. The loading dialog is shown just before the request and dismissed in
 * onPostExecut or onError. A success code closes the screen; any other code shows the server
 * message, or a generic error when there is none.
 */
package com.pj.myregistermain.activity.personal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.GetCode;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付密码
 */

public class ChangePayPsdActivity extends BaseActivity implements StringAsyncTask, View.OnClickListener{
    /**
     * Set to this activity in onCreate. initView needs it for HttpUtils and the loading dialog, so
     * it must be assigned before initView runs.
     */
    Context context;
    private HttpUtils httpUtils;
    /**
     * Read once in initView; its mobile number is used both for the code request and for the
     * submit body.
     */
    private User user;
    private EditText etCode;
    private EditText etPsd;
    TextView tvGetCode;
    private TextView tvNotice;

    /**
     * Shown only when a submit request goes out; both result callbacks dismiss it.
     */
    DialogUtil.LoadingDialog mDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_psd);
        context = this;
        initView();
    }

    /**
     * Must run after setContentView, because every findViewById here depends on that layout.
     */
    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("设置支付密码");
        httpUtils = HttpUtils.getInstance(context);
        user = MyApplication.getInstance().getUser_2();
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        tvNotice = (TextView) findViewById(R.id.tv_notice);
        mDialog = DialogUtil.getLoadingDialog(context);
        etCode = (EditText) findViewById(R.id.et_verified_code);
        etPsd = (EditText) findViewById(R.id.et_pay_psd);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both fields are trimmed first, so input of only spaces counts as empty; if either is
            // empty, no request is sent.
            case R.id.tv_confirm:
                //发送网络请求，修改密码
                if (StringUtils.isEmpty(etPsd.getText().toString().trim())
                        || StringUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.showShort("验证码或支付密码错误，请检查后重试");
                } else {
                    // Form body keys are mobile, code and password, with trimmed values.
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", user.getMobile());
                    map.put("code", etCode.getText().toString().trim());
                    map.put("password", etPsd.getText().toString().trim());
                    String path = "account/setPayPwd";
                    mDialog.show();
                    // Passing this activity routes the result to onPostExecut or onError below.
                    httpUtils.loadPostByHeader(path, map, ChangePayPsdActivity.this);
                }
                break;
            case R.id.tv_get_code:
                GetCode getCode = new GetCode(tvGetCode, user.getMobile(), httpUtils, getApplicationContext());
                getCode.get();
                // Masks the number for display only, and only when it is exactly 11 characters:
                // characters at index 3 to 6 are replaced, so 13812345678 shows as 138****5678.
                // Other lengths are shown unmasked.
                StringBuilder sb = new StringBuilder(user.getMobile());
                int lenth = 11;
                if (!StringUtils.isEmpty(sb.toString()) && sb.length() == lenth) {
                    sb.replace(3, 7, "****");
                }
                tvNotice.setText("验证码已发送至" + sb);
                break;
        }
    }


    @Override
    public Object onPostExecut(String jsonFormat) {
        Log.e("sss",jsonFormat);
        mDialog.dismiss();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        final ObjectReporse objectReporse = gson.fromJson(jsonFormat, ObjectReporse.class);
        if (objectReporse.getCode() == Constants.CODE_OK) {
            ToastUtils.showShort("支付密码设置成功");
            finish();
        } else {
            if (objectReporse.getMsg() == null) {
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            } else {
                ToastUtils.showShort(objectReporse.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        mDialog.dismiss();
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }

}

package com.pj.myregistermain.huanxin.help.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.KefuChatManager;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.ToastUtils;

/**
 * 在线咨询：用登录时保存的环信账号(hx_name、hx_psd)登录客服；"message_to"为咨询类别
 */
public class HuanXinLoginActivity extends BaseActivity {
    private Dialog loadingDialog;
    private TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huanxin_login);
        ((TextView) findViewById(R.id.title)).setText("在线咨询");
        tvStatus = getViewById(R.id.tv_status);
        String name = SharedPreferencesUtils.getInstance().getString("hx_name", "");
        String psd = SharedPreferencesUtils.getInstance().getString("hx_psd", "");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(psd)) {
            ToastUtils.showShort("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        loadingDialog = DialogUtil.getLoadingDialog(this);
        loadingDialog.show();
        KefuChatManager.getInstance().login(name, psd, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        tvStatus.setText("已接入客服，请稍候");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(TextUtils.isEmpty(error) ? "连接客服失败，请稍后再试" : error);
                        finish();
                    }
                });
            }
        });
    }
}

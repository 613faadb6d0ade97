/*
 * Drives the settings screen: it toggles order-push notifications on the server, opens other
 * screens, logs the user out after confirmation and opens an installed app market for a rating.
 * onCreate reads the current user from MyApplication before initView and initDate, and both
 * methods use it. initDate sets isOpenSwitch from user.acceptOrderPush, and changeStatus paints
 * the two-label switch to match. A toggle runs in a fixed order: onClick sends the opposite value,
 * onPostExecut flips isOpenSwitch only on a success code, and changeStatus repaints and writes the
 * new value back to the application's user. Logout clears stored credentials, the chat session and
 * push, broadcasts an event, then opens the login screen.
 */
package com.pj.myregistermain.activity.personal.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.VolleyError;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.login.ForgetPwdActivity;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.activity.personal.AboutUS;
import com.pj.myregistermain.activity.personal.BindPhoneActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.dialog.CustomDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.AppUtils;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.MarketUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

import java.util.List;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements StringAsyncTask {

    /**
     * Local copy of the user's acceptOrderPush flag. The initial true is overwritten in initDate
     * before any click can happen.
     */
    private boolean isOpenSwitch = true;
    private TextView tvOpen;
    private TextView tvClose;
    private HttpUtils httpUtils;
    /**
     * One dialog is reused for every toggle request and dismissed in both onPostExecut and
     * onError.
     */
    private DialogUtil.LoadingDialog progressDialog;
    private Context context;
    private TextView mTvVersonName = null;
    private User user;
    private TextView tvTitle;
    private LinearLayout ll;


    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context = this;
        // initDate reads user.acceptOrderPush directly, so this user must be non-null by the time
        // it runs.
        user = MyApplication.getInstance().getUser_2();
        initView();
        initDate();
    }

    private void initDate() {
        httpUtils = HttpUtils.getInstance(this);
        progressDialog = DialogUtil.getLoadingDialog(this);
        // Seeds the switch from the stored user so the first toggle request asks for the opposite
        // of what the server last accepted.
        isOpenSwitch = user.acceptOrderPush;
        changeStatus();
    }

    /**
     * Asks for confirmation first; only the positive button logs out, and the negative button just
     * closes the dialog.
     */
    private void isToLogin() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setMessage("确定要退出账号?");
        customBuilder.setTitle("提示");
        customBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                /**
                 * 清空SP中的token和绑定的密码
                 */
                SharedPreferencesUtils.getInstance().putString("pwd", "");
                // Blanking the stored token and chat credentials, along with pwd above, leaves
                // nothing in preferences to sign in with again automatically.
                SharedPreferencesUtils.getInstance().putString("token", "");
                SharedPreferencesUtils.getInstance().putString("hx_name", "");
                SharedPreferencesUtils.getInstance().putString("hx_psd", "");
                EMChatManager.getInstance().logout();
                // Clearing the application user, stopping push and posting UserDestroy all happen
                // before the login screen opens, so subscribers see the logout first.
                MyApplication.getInstance().setUser(null);
                JPushInterface.stopPush(getApplicationContext());
                EventBus.getDefault().post(new Event.UserDestroy());
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                intent.putExtra("which", 1);
                startActivity(intent);
                // Finishing removes the settings screen from the back stack, so Back from the
                // login screen does not return here.
                finish();

            }
        });
        customBuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText("设置");
        findViewById(R.id.rl_help_feedback).setOnClickListener(this);
        findViewById(R.id.rl_login_psd).setOnClickListener(this);
        findViewById(R.id.ll_switch).setOnClickListener(this);
        tvOpen = (TextView) findViewById(R.id.tv_open);
        tvClose = (TextView) findViewById(R.id.tv_close);
        findViewById(R.id.rl_bind_phone).setOnClickListener(this);

        getViewById(R.id.rl_encourage_us).setOnClickListener(this);
        getViewById(R.id.rl_about_us).setOnClickListener(this);
        getViewById(R.id.rl_exit_login).setOnClickListener(this);
        getViewById(R.id.setting_ll_callphone).setOnClickListener(this);

        mTvVersonName = (TextView) getViewById(R.id.tv_version_update);
        mTvVersonName.setText(AppUtils.getVersionName());

        ll = (LinearLayout) findViewById(R.id.ll1);
        // The ll1 group is hidden only when a user exists with no mobile number; with a null user
        // it stays visible.
        if (user != null) {
            if (user.getMobile() == null){
                ll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_switch:
                progressDialog.show();
                // Requests the opposite of the current state; isOpenSwitch is flipped only when
                // the server accepts it.
                String path = "user/isAcceptOrderPush?value=" + String.valueOf(!isOpenSwitch);
                // The answer comes back through onPostExecut or onError. For example, with
                // isOpenSwitch true the path ends in value=false, and only a success reply makes
                // isOpenSwitch false.
                httpUtils.loadByPut(path, this);
                break;
            case R.id.rl_bind_phone:
                Intent intent2 = new Intent(this, BindPhoneActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_login_psd:
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                // The same screen is reused for changing the password, with this extra set to
                // true.
                intent.putExtra("isModifyPassword", true);
                startActivity(intent);
                break;
            case R.id.rl_about_us:
                MobclickAgent.onEvent(this, "click47");
                Intent intent1 = new Intent(this, AboutUS.class);
                startActivity(intent1);
                break;
            case R.id.rl_encourage_us:
                encourageUs();
                break;
            case R.id.rl_help_feedback:
                MobclickAgent.onEvent(this, "click41");
                Intent intent4 = new Intent(this, FeedbackActivity.class);
                startActivity(intent4);
                break;
            case R.id.rl_exit_login:
                isToLogin();
                break;
            case R.id.setting_ll_callphone:
                CallPhone.call(this, "4000000000"); // 联系客服
                break;
        }
    }

    @Override
    public Object onPostExecut(String result) {
        progressDialog.dismiss();
        ObjectReporse objectReporse = new Gson().fromJson(result, ObjectReporse.class);
        if (objectReporse.getCode() == Constants.CODE_OK) {
            // The local state flips only when the server has taken the new value.
            isOpenSwitch = !isOpenSwitch;
            changeStatus();
            // The toast reports the state after the flip, so a successful request for value=true
            // shows the "opened" message.
            if (isOpenSwitch) {
                ToastUtils.showLong(getApplicationContext(), "打开订单提醒成功");
            } else {
                ToastUtils.showLong(getApplicationContext(), "关闭订单提醒成功");
            }
        } else {
            // A server-supplied message is shown when present; otherwise a generic failure text is
            // shown, and the switch keeps its old look.
            if (TextUtils.isEmpty(objectReporse.getMsg())) {
                ToastUtils.showLong(getApplicationContext(), "设置失败，请稍后再试");
            } else {
                ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        // A network error leaves isOpenSwitch and the switch colours unchanged.
        progressDialog.dismiss();
        ToastUtils.showLong(getApplicationContext(), "设置失败，请稍后再试");
    }

    /**
     * 更改打开关闭的显示
     */
    private void changeStatus() {
        // The active label is drawn white on #45c768 and the other dark on transparent. The flag
        // is then written to the object returned by getUser_2 and to the local user, and setUser
        // stores the local user on the application.
        if (isOpenSwitch) {
            tvOpen.setTextColor(Color.WHITE);
            tvOpen.setBackgroundColor(Color.parseColor("#45c768"));
            tvClose.setTextColor(Color.parseColor("#212121"));
            tvClose.setBackgroundColor(Color.TRANSPARENT);
            MyApplication.getInstance().getUser_2().setAcceptOrderPush(true);

            user.setAcceptOrderPush(true);
            MyApplication.getInstance().setUser(user);


        } else {
            tvClose.setTextColor(Color.WHITE);
            tvClose.setBackgroundColor(Color.parseColor("#45c768"));
            tvOpen.setTextColor(Color.parseColor("#212121"));
            tvOpen.setBackgroundColor(Color.TRANSPARENT);
            MyApplication.getInstance().getUser_2().setAcceptOrderPush(false);

            user.setAcceptOrderPush(false);
            MyApplication.getInstance().setUser(user);
        }
    }

    // 鼓励我们
    private void encourageUs() {
        // Installed markets are checked in a fixed priority order, and only the first one found is
        // opened. If none of the four is installed, a toast asks the user to rate the app in a
        // market instead.
        List<String> packageList = MarketUtil.queryInstalledMarketPkgs(this);
        if (packageList.indexOf("com.tencent.android.qqdownloader") != -1) {
            MarketUtil.launchAppDetail(this, "com.tencent.android.qqdownloader");
        } else if (packageList.indexOf("com.xiaomi.market") != -1) {
            MarketUtil.launchAppDetail(this, "com.xiaomi.market");
        } else if (packageList.indexOf("com.wandoujia.phoenix2") != -1) {
            MarketUtil.launchAppDetail(this, "com.wandoujia.phoenix2");
        } else if (packageList.indexOf("com.qihoo.appstore") != -1) {
            MarketUtil.launchAppDetail(this, "com.qihoo.appstore");
        } else {
            ToastUtils.showShort(this, "您的手机暂时未安装应用市场，请前往应用市场(应用宝、小米商店、豌豆荚)对我们的应用进行评分");
        }
    }

}

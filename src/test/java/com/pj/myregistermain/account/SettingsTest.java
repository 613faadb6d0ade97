/*
 * Drives the settings screen as a logged-in user. It covers the order-push switch, the about page
 * and log-out; binding a phone to a WeChat account, and the bind refusals; and sending feedback of
 * each kind. Server-side effects are checked through Backend. Log-out is checked on the
 * MainActivity still beneath the settings screen, so the personal centre must empty itself.
 * bindPhone fills the form in a fixed order, with pauses between taps.
 */
package com.pj.myregistermain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.activity.personal.AboutUS;
import com.pj.myregistermain.activity.personal.BindPhoneActivity;
import com.pj.myregistermain.activity.personal.setting.FeedbackActivity;
import com.pj.myregistermain.activity.personal.setting.SettingActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen — order push, bind phone, feedback, about us, log out. */
public class SettingsTest extends AccountJobTest {

    @Test
    public void orderPushSwitchAboutUsAndLogOut() {
        login("13906000801");
        MainActivity main = personalCentre();
        TextView beans = centre(main).findViewById(R.id.tv_beans_number);
        // Waiting for the people count ensures the centre was filled before log-out, so any later
        // emptiness comes from the log-out itself.
        waitFor(() -> "(0)".equals(((TextView) centre(main).findViewById(R.id.tv_peoplenum)).getText().toString()));
        SettingActivity settings = settings(main);

        // Each tap flips the push setting on the server; the first tap turns it off, so a new
        // account starts with it on.
        settings.findViewById(R.id.ll_switch).performClick();
        waitFor(() -> ShadowToast.showedToast("关闭订单提醒成功"));
        assertFalse(Backend.user("13906000801").get("acceptOrderPush").getAsBoolean());
        settings.findViewById(R.id.ll_switch).performClick();
        waitFor(() -> ShadowToast.showedToast("打开订单提醒成功"));
        assertTrue(Backend.user("13906000801").get("acceptOrderPush").getAsBoolean());

        settings.findViewById(R.id.rl_about_us).performClick();
        AboutUS about = next(settings, AboutUS.class);
        assertTrue(screenText(about.getWindow().getDecorView()).contains("关于我们"));
        // The about screen's WebView has loaded a URL ending in htmldoc/aboutUs.html.
        assertTrue(shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("htmldoc/aboutUs.html"));

        settings.findViewById(R.id.rl_exit_login).performClick();
        // The log-out dialog's 是 (yes) button is found by its text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        next(settings, LoginActivity.class);
        assertNull(MyApplication.getInstance().getUser_2());
        // After log-out, the centre clears the name and hides the points view, the same state as
        // before login.
        assertEquals("", ((TextView) centre(main).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, beans.getVisibility());
    }

    /**
     * Fills the bind form with the SMS code the server issued for the new number and a fixed
     * password. When agree is false, p1 is tapped once first, and the submit is then refused with
     * the agreement toast. The result of the submit is not awaited.
     */
    private static BindPhoneActivity bindPhone(SettingActivity settings, String mobile, boolean agree) {
        settings.findViewById(R.id.rl_bind_phone).performClick();
        BindPhoneActivity bind = next(settings, BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.phone)).setText(mobile);
        bind.findViewById(R.id.get_verification_code).performClick();
        waitFor(() -> Backend.lastCode(mobile) != null);
        ((EditText) bind.findViewById(R.id.code)).setText(Backend.lastCode(mobile));
        ((EditText) bind.findViewById(R.id.pwd)).setText("abc12345");
        if (!agree) {
            pause();
            bind.findViewById(R.id.p1).performClick();
        }
        pause();
        ShadowToast.reset();
        bind.findViewById(R.id.reg_bt).performClick();
        return bind;
    }

    @Test
    public void weChatUserBindsAPhoneAndLogsInWithIt() {
        User weChat = weChatLogin("wx-13906000802");
        SettingActivity settings = settings();
        // A WeChat account has no mobile, so the row holding the change-password entry is gone.
        assertEquals(View.GONE, settings.findViewById(R.id.ll1).getVisibility()); // no mobile: no password to change
        BindPhoneActivity bind = bindPhone(settings, "13906000802", true);
        waitFor(() -> ShadowToast.showedToast("手机号绑定成功"));
        assertTrue(bind.isFinishing());
        assertEquals("13906000802", MyApplication.getInstance().getUser_2().getMobile());

        relogin("13906000802");
        // An SMS login with the bound number reaches the same account id as the earlier WeChat
        // login.
        assertEquals(weChat.getId(), MyApplication.getInstance().getUser_2().getId());
    }

    @Test
    public void bindRefusesWithoutAgreementOrAnotherAccountsNumber() {
        login("13906000803");
        // The test switches to a second account, which then tries to bind the number the first
        // account already holds.
        relogin("13906000805");
        SettingActivity settings = settings();
        bindPhone(settings, "13906000806", false);
        assertEquals("请阅读并同意“示例应用”用户协议", ShadowToast.getTextOfLatestToast());
        bindPhone(settings, "13906000803", true);
        waitFor(() -> ShadowToast.showedToast("该手机号已绑定其他账号"));
        // The refused bind leaves the current account's mobile unchanged.
        assertEquals("13906000805", Backend.user("13906000805").get("mobile").getAsString());
    }

    @Test
    public void feedbackOfEachKind() {
        login("13906000804");
        SettingActivity settings = settings();
        // Only this user's entries are collected from the backend's feedback list.
        long me = MyApplication.getInstance().getUser_2().getId();
        String[] kinds = {"建议", "咨询", "投诉"};
        for (int i = 0; i < kinds.length; i++) {
            settings.findViewById(R.id.rl_help_feedback).performClick();
            FeedbackActivity feedback = next(settings, FeedbackActivity.class);
            feedback.findViewById(R.id.textview_commit).performClick();
            assertEquals("您还没有输入您的意见反馈", ShadowToast.getTextOfLatestToast());
            TabLayout tabs = feedback.findViewById(R.id.tab);
            // Tab 0 is already selected, so only the later kinds need a tab selected.
            if (i > 0) tabs.getTabAt(i).select();
            ((EditText) feedback.findViewById(R.id.edittext_feedback)).setText(kinds[i] + "：预约挂号很方便");
            feedback.findViewById(R.id.textview_commit).performClick();
            waitFor(() -> ShadowToast.showedToast("感谢您的宝贵意见"));
            // Each kind opens a new feedback screen, and that screen finishes after sending.
            assertTrue(feedback.isFinishing());
            ShadowToast.reset();
        }
        List<String> got = new ArrayList<>();
        for (JsonObject f : Backend.feedbacks())
            if (f.get("userId").getAsLong() == me) got.add(f.get("type").getAsInt() + f.get("content").getAsString());
        // Types are stored as 1, 2 and 3 in tab order, so each joined entry shows a type next to
        // its text.
        assertEquals("[1建议：预约挂号很方便, 2咨询：预约挂号很方便, 3投诉：预约挂号很方便]", got.toString());
    }
}

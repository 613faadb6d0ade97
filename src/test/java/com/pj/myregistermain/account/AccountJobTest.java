package com.pj.myregistermain.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import backend.Backend;

import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.ForgetPwdActivity;
import com.pj.myregistermain.activity.personal.setting.SettingActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Steps the account tests share. */
abstract class AccountJobTest extends JobTest {

    /** The settings screen, opened from the personal centre's gear as a logged-in user. */
    static SettingActivity settings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mi_menu_li).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_setting).performClick();
        return next(main, SettingActivity.class);
    }

    /** Sets a new password through Settings → 修改密码, with the SMS code the server sends. */
    static ForgetPwdActivity changePassword(String mobile, String password) {
        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_login_psd).performClick();
        ForgetPwdActivity change = next(settings, ForgetPwdActivity.class);
        change.findViewById(R.id.get_verification_code).performClick();
        waitFor(() -> Backend.lastCode(mobile) != null);
        ((EditText) change.findViewById(R.id.code)).setText(Backend.lastCode(mobile));
        ((EditText) change.findViewById(R.id.pwd)).setText(password);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a person takes a moment
        change.findViewById(R.id.reg_bt).performClick();
        try { waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast())); } catch (AssertionError e) { System.out.println("DEBUG toast=" + ShadowToast.getTextOfLatestToast() + " code=" + Backend.lastCode(mobile) + " shown=" + ShadowToast.shownToastCount()); throw e; }
        assertEquals(password, Backend.user(mobile).get("password").getAsString());
        return change;
    }
}

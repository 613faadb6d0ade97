/*
 * Tests the change-password form from end to end. One test changes the password twice and proves
 * that only the latest one logs in; the other submits invalid code and password pairs and proves
 * that none of them reaches the server.
 */
package com.pj.myregistermain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import backend.Backend;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.ForgetPwdActivity;
import com.pj.myregistermain.activity.login.LoginWithPsdActivity;
import com.pj.myregistermain.activity.personal.setting.SettingActivity;
import com.pj.myregistermain.application.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Change the password from Settings, then log in with the new one. */
public class ChangePasswordTest extends AccountJobTest {

    @Test
    public void newPasswordReplacesTheOldOne() {
        login("13906000401");
        // Changing the password twice turns the first one into an old password, so the next login
        // can show it is rejected.
        changePassword("13906000401", "abc12345");
        ForgetPwdActivity change = changePassword("13906000401", "xyz98765");
        next(change, MainActivity.class);

        // The old password must fail with the wrong number-or-password toast and leave no user
        // set.
        passwordLogin("13906000401", "abc12345");
        waitFor(() -> ShadowToast.showedToast("手机号或密码错误"));
        assertNull(MyApplication.getInstance().getUser_2());
        LoginWithPsdActivity screen = passwordLogin("13906000401", "xyz98765");
        waitFor(() -> ShadowToast.showedToast("登录成功"));
        assertEquals("13906000401", MyApplication.getInstance().getUser_2().getMobile());
        next(screen, MainActivity.class);
    }

    @Test
    public void missingCodeOrWeakPasswordIsNotSent() {
        login("13906000402");
        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_login_psd).performClick();
        ForgetPwdActivity change = next(settings, ForgetPwdActivity.class);
        assertEquals("13906000402", ((EditText) change.findViewById(R.id.phone)).getText().toString());
        // Each row holds a code, a password and the expected toast, in the order the form checks
        // them. An empty code is reported before the password is looked at, and 12345678 is long
        // enough but contains no letters.
        String[][] cases = {{"", "abc12345", "验证码不能为空"}, {"123456", "", "密码不能为空"},
                {"123456", "ab12", "密码必须大于等于6位"}, {"123456", "12345678", "密码必须由数字和字母组成"}};
        for (String[] c : cases) {
            ((EditText) change.findViewById(R.id.code)).setText(c[0]);
            ((EditText) change.findViewById(R.id.pwd)).setText(c[1]);
            // A pause comes before each submit, because the same button is tapped again in every
            // round.
            pause();
            change.findViewById(R.id.reg_bt).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The account created by the SMS login still has a JSON-null password, so no case reached
        // the server.
        assertTrue(Backend.user("13906000402").get("password").isJsonNull());
    }
}

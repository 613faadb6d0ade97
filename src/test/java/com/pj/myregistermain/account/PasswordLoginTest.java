package com.pj.myregistermain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.activity.login.LoginWithPsdActivity;
import com.pj.myregistermain.application.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 2: log in with a password from the login screen's top-right link. */
public class PasswordLoginTest extends AccountJobTest {

    private static LoginWithPsdActivity passwordScreen() {
        MyApplication.getInstance().setUser(null);
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.title_right).performClick();
        return next(login, LoginWithPsdActivity.class);
    }

    private static void logInWith(LoginWithPsdActivity screen, String mobile, String password) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) screen.findViewById(R.id.et_code)).setText(password);
        screen.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void passwordLoginOpensMain() {
        login("13906000101");
        changePassword("13906000101", "abc12345");
        LoginWithPsdActivity screen = passwordScreen();
        logInWith(screen, "13906000101", "abc12345");
        waitFor(() -> MyApplication.getInstance().getUser_2() != null);
        assertEquals("13906000101", MyApplication.getInstance().getUser_2().getMobile());
        next(screen, MainActivity.class);
    }

    @Test
    public void emptyOrWrongPasswordIsRefused() {
        login("13906000102");
        changePassword("13906000102", "abc12345");
        LoginWithPsdActivity screen = passwordScreen();
        logInWith(screen, "13906000102", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        logInWith(screen, "13906000102", "abc123456");
        waitFor(() -> ShadowToast.showedToast("手机号或密码错误"));
        assertNull(MyApplication.getInstance().getUser_2());
    }
}

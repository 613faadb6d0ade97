/*
 * Tests password login. A password is first set through the change-password flow, because an
 * account created by SMS login has none; then the password screen is tried with the right, an
 * empty and a wrong password.
 */
package com.pj.myregistermain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.LoginWithPsdActivity;
import com.pj.myregistermain.application.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log in with a password from the login screen's top-right link. */
public class PasswordLoginTest extends AccountJobTest {

    @Test
    public void passwordLoginOpensMain() {
        login("13906000101");
        changePassword("13906000101", "abc12345");
        LoginWithPsdActivity screen = passwordLogin("13906000101", "abc12345");
        waitFor(() -> MyApplication.getInstance().getUser_2() != null);
        assertEquals("13906000101", MyApplication.getInstance().getUser_2().getMobile());
        next(screen, MainActivity.class);
    }

    @Test
    public void emptyOrWrongPasswordIsRefused() {
        login("13906000102");
        changePassword("13906000102", "abc12345");
        passwordLogin("13906000102", "");
        // An empty password is refused on the device, so the latest toast is read at once; a wrong
        // one needs the server, so its toast is waited for.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // abc123456 differs from the set password by one extra trailing character.
        passwordLogin("13906000102", "abc123456");
        waitFor(() -> ShadowToast.showedToast("手机号或密码错误"));
        assertNull(MyApplication.getInstance().getUser_2());
    }
}

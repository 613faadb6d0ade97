/*
 * Checks the SMS login screen's refusals without ever logging in. Phone-number checks happen on
 * the device before any code is requested, while a wrong code is refused by the server. Backend is
 * read to prove that no code was sent and no account was created.
 */
package com.pj.myregistermain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import backend.Backend;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.application.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The harmless mistakes the SMS login screen checks before (and the server after) it asks. */
public class LoginMistakesTest extends AccountJobTest {

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void emptyOrMalformedPhoneGetsNoCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "");
        login.findViewById(R.id.get_verification_code).performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // The two bad numbers are ten digits long, and eleven digits not starting with 1, so both
        // the length and the first digit are tested.
        for (String bad : new String[]{"1390600001", "23906000011"}) {
            ShadowToast.reset();
            type(login, R.id.et_phone, bad);
            login.findViewById(R.id.get_verification_code).performClick();
            assertEquals("手机号码不合法，请重新输入", ShadowToast.getTextOfLatestToast());
            // A null last code shows the request never reached the server.
            assertNull(Backend.lastCode(bad));
        }
    }

    @Test
    public void emptyOrWrongCodeDoesNotLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13906000002");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("手机号或验证码为空", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.get_verification_code).performClick();
        waitFor(() -> Backend.lastCode("13906000002") != null);
        String code = Backend.lastCode("13906000002");
        // Chooses a code that is sure to differ from the one sent: 111111 if the sent code happens
        // to be 000000, otherwise 000000.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertNull(MyApplication.getInstance().getUser_2());
        // A failed SMS login must not create the account, so the backend has no user for the
        // number.
        assertNull(Backend.user("13906000002"));
    }
}

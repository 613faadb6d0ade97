/*
 * Checks that an SMS-code login with an unknown number creates an account for that number, sets it
 * as the application's user, and opens MainActivity.
 */
package com.pj.myregistermain.account;

import static org.junit.Assert.assertEquals;

import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.application.MyApplication;

import org.junit.Test;

public class LoginTest extends JobTest {

    @Test
    public void smsCodeLoginCreatesTheAccountAndOpensMain() {
        LoginActivity login = login("13800000001");
        assertEquals("13800000001", MyApplication.getInstance().getUser_2().getMobile());
        next(login, MainActivity.class);
    }
}

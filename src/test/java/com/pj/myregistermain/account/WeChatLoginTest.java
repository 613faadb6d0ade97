/*
 * Signs in through the WeChat path twice with the same code. The first sign-in must create a user
 * whose nickname is the fixed prefix followed by its id, and must store that user's token. The
 * second must return the same user id, not a new account.
 */
package com.pj.myregistermain.account;

import static org.junit.Assert.assertEquals;

import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

import org.junit.Test;

/** The WeChat button → WeChat (stand-in) → broadcast with the code → user/weixin. */
public class WeChatLoginTest extends AccountJobTest {

    @Test
    public void weChatCodeSignsInAndTheSameWeChatUserComesBack() {
        User first = weChatLogin("wx-13906000301");
        assertEquals("微信用户" + first.getId(), first.getNickName());
        assertEquals(first.getToken(), SharedPreferencesUtils.getInstance().getString("token", ""));

        User again = weChatLogin("wx-13906000301");
        assertEquals(first.getId(), again.getId());
    }
}

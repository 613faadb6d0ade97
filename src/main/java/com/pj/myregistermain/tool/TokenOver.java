/*
 * Checks a Volley error for an HTTP 401 response and, when it finds one, treats the login as
 * expired: it clears the saved token, posts a TokenOutOfDateEvent on the default EventBus and
 * returns true.
 */
package com.pj.myregistermain.tool;

import android.content.Context;

import com.android.volley.VolleyError;
import com.pj.myregistermain.activity.login.TokenOutOfDateEvent;
import com.pj.myregistermain.application.MyApplication;
import com.ypy.eventbus.EventBus;

public class TokenOver {
    public static boolean over(VolleyError error, Context context) {
        boolean flag = false;
        // A null error or one without a network response returns false.
        if (error != null && error.networkResponse != null) {
            if (401 == error.networkResponse.statusCode) {
                // The expiry toast appears only when a user is loaded; the token is cleared either
                // way.
                if (MyApplication.getInstance().getUser_2() != null)
                    ToastUtils.showLong(context, "登录过期，请退出重新登录");
                SharedPreferencesUtils.getInstance().putString("token", "");
                EventBus.getDefault().post(new TokenOutOfDateEvent());
                flag = true;
            }
        }
        return flag;
    }
}

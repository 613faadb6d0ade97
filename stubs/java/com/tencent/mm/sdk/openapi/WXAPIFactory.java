/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (sign-in, not served).
 * The WeChat app is not here, so the stand-in plays it: sendReq keeps the sign-in request, and a
 * test answers it with answerAuth(code). As the app's WeChat entry screen would, the answer is
 * the broadcast "com.pj.myregistermain.login" (Constants.LOGIN_ACTION) with the extra "code",
 * which LoginActivity listens for.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {

    private static Context pendingContext;

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                // This is always true in this stub, unlike the WeChat SDK, which reports whether
                // the WeChat app is installed.
                return true;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return true;
            }

            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(SendAuth.Req req) {
                pendingContext = context.getApplicationContext();
                return true;
            }
        };
    }

    /** For tests: the user signs in and WeChat returns this auth code. False if no request is waiting. */
    public static boolean answerAuth(String code) {
        if (pendingContext == null) return false;
        Context context = pendingContext;
        pendingContext = null;
        context.sendBroadcast(new Intent("com.pj.myregistermain.login").putExtra("code", code));
        return true;
    }
}

/*
 * Opens the dialer with the number filled in through ACTION_DIAL, so the user still has to press
 * call.
 */
package com.pj.myregistermain.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开拨号界面
 */
public class CallPhone {

    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}

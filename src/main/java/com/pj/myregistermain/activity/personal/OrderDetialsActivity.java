/*
 * An activity built on BaseActivity that handles view clicks and offers two static startActivity
 * entry points taking a caller activity and a serial number, one with an extra boolean.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Activity;
import android.view.View;

import com.pj.myregistermain.base.BaseActivity;

public class OrderDetialsActivity extends BaseActivity implements View.OnClickListener {

    public static void startActivity(Activity mContext, String mSerialNo) {
    }

    public static void startActivity(Activity mContext, String mSerialNo, boolean isShow) {
    }

    @Override
    public void onClick(View v) {

    }
}

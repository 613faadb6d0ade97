/*
 * Checks a phone string: 1, then a digit from 3 to 9, then nine more digits.
 */
package com.pj.myregistermain.tool;

import android.text.TextUtils;

public class CheckPhone {

    //手机号：1 开头的 11 位数字
    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }
}

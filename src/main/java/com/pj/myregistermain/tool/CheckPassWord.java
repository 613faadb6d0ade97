/*
 * A single check that a password mixes digits and ASCII letters and contains nothing else.
 */
package com.pj.myregistermain.tool;

public class CheckPassWord {

    /**
     * 密码必须同时含数字和字母且只由二者组成；不符合时返回 true
     */
    public static boolean checkLetter(String password) {
        return !password.matches("(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]+");
    }
}

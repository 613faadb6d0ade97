/*
 * Static logging helpers for the verbose, debug, info, warn and error levels, plus a URL variant.
 * Each one only runs check on its text, and the if-blocks hold no statements, so the calls write
 * nothing.
 */
package com.pj.myregistermain.tool;

import java.util.Map;

public class LogUtil {

    private static final String NET_URL = "NET_URL";

    public static void v(String tag, String msg) {
        if (check(msg)) {
        }
    }

    public static void d(String tag, String msg) {
        if (check(msg)) {
        }
    }

    public static void i(String tag, String msg) {
        if (check(msg)) {
        }
    }

    /**
     * True for null, empty or whitespace-only text. For example, "  " gives true and "a" gives
     * false.
     */
    private static boolean check(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static void w(String tag, String msg) {
        if (check(msg)) {
        }
    }

    public static void e(String tag, String msg) {
        if (check(msg)) {
        }
    }

    public static void logUrl(String url, Map<String, String> params) {
        if (check(url)) {
        }
    }

}

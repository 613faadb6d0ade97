/*
 * Holds one static final flag, false here, for guarding debug-only code.
 */
package com.pj.myregistermain.tool;

public class Config {
    public static final boolean DEBUG = false;//调试模式
}

/*
 * Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureConfig (not served): the
 * request code, selection modes and compress mode the callers pass, and the result extra.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int SYSTEM_COMPRESS_MODE = 1;
    public static final int CHOOSE_REQUEST = 188;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}

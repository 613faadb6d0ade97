/*
 * Reads strings shaped prefix?segment;segment: the text after '?' is split on ';' and each segment
 * has its first five characters dropped.
 */
package com.pj.myregistermain.tool;

/**
 * 下载的路径解析
 */

public class DownLoadUrlUtil {
    public static String parseCode(String encode) {
        // Throws ArrayIndexOutOfBoundsException when no text follows a '?'.
        return encode.split("\\?")[1];
    }

    public static int getTypeFromUrl(String encode) {
        String[] values = parseCode(encode).split(";");
        return Integer.valueOf(values[0].substring(5, values[0].length()));
    }


    public static String getValueFromUrl(String encode) {
        String[] values = parseCode(encode).split(";");
        return values[1].substring(5, values[1].length());
    }

    public static String getSerialNum(String encode) {
        String[] values = encode.split(";");
        return values[0];
    }
}

/*
 * Text checks for form input: blank strings, Chinese characters, name format and network URLs.
 */
package com.pj.myregistermain.tool;

import android.webkit.URLUtil;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Matches one character in the CJK unified ideographs range U+4E00 to U+9FA5.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    //null、空串或只有空白
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isIncludeChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }

    /**
     * 姓名规则：0 中文姓名且以汉字开头，1 不含汉字，2 含汉字但不以汉字开头
     */
    public static int checkNameRule(String name) {
        if (!isIncludeChinese(name)) {
            return 1;
        }
        // Only the first character decides between 0 and 2: "A张" gives 2.
        return CHINESE.matcher(name.substring(0, 1)).matches() ? 0 : 2;
    }

    public static boolean isUrl(String str) {
        return URLUtil.isNetworkUrl(str);
    }
}

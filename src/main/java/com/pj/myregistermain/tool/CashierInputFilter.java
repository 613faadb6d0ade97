package com.pj.myregistermain.tool;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收银台 输入过滤器
 */

public class CashierInputFilter implements InputFilter {

    /**
     * The check is against the whole text, so 99999 is allowed and 99999.5 is refused.
     */
    private static final int MAX_VALUE=99999;//最大能输入的值
    private static final String POINTER=".";
    private static final String ZERO = "0";
    /**
     * Counts the point itself plus one digit: with "12.3" the point is at 2, and 4 - 2 = 2 is not
     * above it, so one more digit fits after the point.
     */
    private static final int POINTER_LENGTH=2;
    // 验证输入的的规则
    Pattern mPattern=Pattern.compile("([0-9]|\\.)*");

    /**
     *  输入时过滤
     * @param source 输入的字符串
     * @param start 输入字符串的开始位置
     * @param end 输入字符串的结束位置
     * @param dest  当前显示的内容
     * @param dstart 当前光标开始位置
     * @param dend 当前光标结束位置
     */
    @Override
    public CharSequence filter (CharSequence source, int start, int end, Spanned dest,
                                int dstart, int dend) {
        // An empty source means a deletion, and returning "" lets it go through unchanged.
        String sourceText=source.toString();
        String destText=dest.toString();
        if(TextUtils.isEmpty(sourceText)){
            return "";
        }
        Matcher matcher=mPattern.matcher(source);
        if(destText.contains(POINTER)){//已经输入小数点的情况下只能输入数字
            if(!matcher.matches()){
                return "";
            }else{
                // Any source holding a point is refused, whether a single typed "." or a pasted "1.2".
                if(sourceText.contains(POINTER)){//只能输入一个小数点
                    return "";
                }
                int j = destText.indexOf(POINTER);
                //如果小数点后已有两位，则不能在小数点后继续输入
                if ((destText.length()-j) > POINTER_LENGTH && j < dstart) {
                    return "";
                }
            }
        }else{//没有输入小数点的情况下 只能输入小数点和数字 小数点不能输入在最前面
            if(!matcher.matches()){
                return "";
            }else{
                // A bare "." in an empty field is refused, so the text never begins with a point.
                if(POINTER.equals(source)&&TextUtils.isEmpty(destText)){
                    return "";
                }
            }
        }

        //判断 目前的值+添加的值 是否满足要求
        if(Double.parseDouble(destText+sourceText) > MAX_VALUE ){
            // Returning the replaced range keeps the current content as it is, so the input is
            // dropped.
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + sourceText;


    }
}

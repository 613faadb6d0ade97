/*
 * Fixes the ring's maximum at seven and adds a setter that takes the day count and the signed
 * state together.
 */
package com.pj.myregistermain.ui.roundProgressbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sign-in ring: ui.RoundProgressBar counting the days signed in a row out of a week, with
 * the ring's text telling whether today is signed.
 */
public class RoundProgressBar extends com.pj.myregistermain.ui.RoundProgressBar {
    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One full ring is seven days.
        setMax(7);
    }

    /**
     * Sets the inherited progress from days and picks one of two labels by todaySigned.
     */
    public void setProgress(int days, boolean todaySigned) {
        setProgress(days);
        setText(todaySigned ? "已签到" : "签到");
    }
}

/*
 * A GridView that reports the full height of its content instead of scrolling itself, so it can
 * sit inside a ScrollView; only measuring differs from GridView.
 */
package com.pj.myregistermain.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 防止GridView和ScrollView冲突的解决方案
 */
public class PjGridView extends GridView {
    public PjGridView(Context context) {
        super(context);
    }

    public PjGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PjGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PjGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in the 30 size bits of a
        // MeasureSpec, so AT_MOST with it lets the grid grow tall enough for every row.
        int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }
}

/*
 * Adds nothing to FlowLayout's wrapping beyond a public layout-params type that callers can build
 * with a width and height.
 */
package com.pj.myregistermain.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.pj.myregistermain.ui.FlowLayout.FlowLayout;

/**
 * Row of views (picture thumbnails) that wraps onto a new line when it is full.
 */
public class LinearLineWrapLayout extends FlowLayout {
    public LinearLineWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Extends MarginLayoutParams, so children added with these params can also carry margins.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}

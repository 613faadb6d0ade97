/*
 * Follows the pressed state, multiplying the image by gray while pressed and clearing the tint on
 * release.
 */
package com.pj.myregistermain.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image button that darkens its picture while it is pressed.
 */
public class ColorFilterImageView extends ImageView {
    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so touches set the pressed state even without a click listener.
        setClickable(true);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            // Also removes any color filter set on this view elsewhere.
            clearColorFilter();
        }
    }
}

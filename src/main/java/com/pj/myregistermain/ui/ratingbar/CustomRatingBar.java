/*
 * Builds five text stars in its constructor, each with a click handler that knows its own 1-based
 * count. Colouring is done only by setCountSelected, which both clicks and callers use. A click
 * colours the stars first and then reports the count with this bar as the view.
 */
package com.pj.myregistermain.ui.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars in a row. Tapping star n selects the first n stars (orange, the rest grey) and tells
 * the listener n; setCountSelected shows a given count.
 */
public class CustomRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private OnRatingChangeListener onRatingChangeListener;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(24);
            star.setPadding(4, 0, 4, 0);
            // Star i stands for a rating of i + 1, so tapping the first star gives 1 and the last
            // gives 5.
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCountSelected(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onChange(CustomRatingBar.this, count);
                    }
                }
            });
            addView(star);
        }
        // Starts with every star grey.
        setCountSelected(0);
    }

    /**
     * Colours child i orange when i < countSelected. For example, 3 gives stars 0–2 orange and 3–4
     * grey; 0 or less greys them all and 5 or more lights them all. It does not notify the
     * listener.
     */
    public void setCountSelected(int countSelected) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < countSelected ? Color.parseColor("#ff9900") : Color.parseColor("#cccccc"));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onChange(View view, int countSelected);
    }
}

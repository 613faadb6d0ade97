/*
 * Builds its content in code: a single gray text centred in a vertical LinearLayout, with no
 * layout file.
 */
package com.pj.myregistermain.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "nothing here" view a list shows in its place when it has no rows.
 */
public class DisconnectionView extends LinearLayout {
    public DisconnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        // The text is fixed; nothing reads it from attributes, so changing it means changing this
        // line.
        text.setText("暂无数据");
        text.setTextColor(Color.GRAY);
        addView(text);
    }
}

/*
 * Draws an on/off switch itself and keeps its state in one field. Only a click both flips the
 * state and notifies the listener, while the two setters just change the state and redraw.
 * Measurement asks for 50×30 dp unless the parent fixes the size, and drawing scales to whatever
 * size is given.
 */
package com.pj.myregistermain.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round knob: green with the knob right when on,
 * grey with the knob left when off. A tap flips it and tells the listener; setToggleOn/Off only
 * change what it shows.
 */
public class ToggleButton extends View {
    /**
     * The only state; onDraw reads it for both the track colour and the knob position.
     */
    private boolean toggleOn;
    private OnToggleChanged listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip, redraw, then notify, so the listener already sees the new value through
                // isToggleOn.
                toggleOn = !toggleOn;
                invalidate();
                if (listener != null) {
                    listener.onToggle(toggleOn);
                }
            }
        });
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize takes the wanted size under UNSPECIFIED, the smaller of the two under
        // AT_MOST, and the parent's size under EXACTLY. For example, at density 2 the request is
        // 100×60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height gives both the track's corner radius and the knob's radius, so the track
        // ends are semicircles.
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(toggleOn ? Color.parseColor("#45c768") : Color.parseColor("#cccccc"));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre sits one radius in from the right edge when on and from the left edge
        // when off, touching that end of the track.
        float knobX = toggleOn ? getWidth() - radius : radius;
        // Two pixels smaller than the track end, so a thin rim of track colour shows around the
        // knob.
        canvas.drawCircle(knobX, radius, radius - 2, paint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}

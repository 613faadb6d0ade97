/*
 * Makes the whole group follow the finger, keeping it inside its parent by moving its translation.
 * Every touch goes to the group itself: a down records the start point, moves past the touch slop
 * start a drag, and an up that never dragged becomes a click on the group.
 */
package com.pj.myregistermain.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RadioGroup;

/**
 * Floating button group the user can drag anywhere inside its parent; a touch that does not move
 * is a click.
 */
public class FreeRadioGroup extends RadioGroup {
    /**
     * The distance in pixels a finger may move before the touch counts as a drag rather than a
     * tap.
     */
    private final int touchSlop;
    /**
     * Screen coordinates of the down event; raw values are used because the view moves under the
     * finger while dragging.
     */
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    /**
     * Set once the slop is passed and kept until the next down, so a drag that returns near its
     * start still is no click.
     */
    private boolean dragging;

    public FreeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every event here means the child buttons never see touches; a tap reaches the
        // group only through performClick.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // Distance is measured from the down point, so the first frame of a drag already
                // includes the movement made within the slop.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // The translation range keeps the view inside the parent's bounds. For
                    // example, with left 20, right 120 and a parent width of 400, translationX
                    // stays within [-20, 280].
                    setTranslationX(clamp(startTranslationX + dx, -getLeft(), parent.getWidth() - getRight()));
                    setTranslationY(clamp(startTranslationY + dy, -getTop(), parent.getHeight() - getBottom()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            // Other actions, such as a cancel or a second pointer, are taken without a click or a
            // move.
            default:
                return true;
        }
    }

    private static float clamp(float value, float min, float max) {
        // Applies the upper bound first and the lower one last, so when max < min the result is
        // min.
        return Math.max(min, Math.min(max, value));
    }
}

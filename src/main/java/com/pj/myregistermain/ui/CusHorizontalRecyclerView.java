/*
 * Decides, gesture by gesture, whether the parent may take the touches: on down it forbids
 * interception, and once a move is more vertical than horizontal it lets the parent intercept.
 * After that the gesture stays with the parent until the next down.
 */
package com.pj.myregistermain.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Horizontal list inside a vertically scrolling page: it keeps sideways drags for itself and
 * leaves up-and-down drags to the page.
 */
public class CusHorizontalRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public CusHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Stops the parent from intercepting so the first sideways moves reach this list.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares total distance since the down event: moving 10 right and 30 down hands
                // the gesture to the parent.
                if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                // Up, cancel and other actions restore normal interception before the next
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}

/*
 * Grows the header's height while the finger pulls down with the page at its top. The pull is half
 * the finger travel from where the pull began. On release, the saved height is put back and a
 * refresh is requested if the header grew by more than a quarter of it. Without a header, touches
 * pass straight to ScrollView.
 */
package com.pj.myregistermain.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView whose header view stretches when the page is pulled down at its top. On release
 * the header goes back to its height, and a pull of more than a quarter of that height asks the
 * listener to refresh.
 */
public class MyScrollView extends ScrollView {
    private View header;
    /**
     * The header's height when the pull began, restored on release.
     */
    private int headerHeight;
    /**
     * Y where the current pull began; -1 means no pull is under way.
     */
    private float startY = -1;
    private OnHeaderRefreshListener listener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A pull starts only while the content is scrolled to the very top; the first such
                // move fixes the start point and the header height.
                if (getScrollY() == 0) {
                    if (startY < 0) {
                        startY = ev.getY();
                        headerHeight = header.getHeight();
                    }
                    // Half the finger travel. For example, a finger 200 px below the start point
                    // gives 100 px of extra header height.
                    int pulled = (int) ((ev.getY() - startY) / 2);
                    if (pulled > 0) {
                        setHeaderHeight(headerHeight + pulled);
                        // The event is consumed without ScrollView seeing it, so the content does
                        // not scroll while the header stretches.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (startY >= 0) {
                    // Integer arithmetic on the growth measured at release. For example, with a
                    // 400 px header, growth above 100 px (a drag of over 200 px) requests a
                    // refresh.
                    boolean refresh = header.getHeight() - headerHeight > headerHeight / 4;
                    setHeaderHeight(headerHeight);
                    // Resetting before calling the listener means a new pull can start cleanly
                    // even if the listener scrolls or relayouts.
                    startY = -1;
                    if (refresh && listener != null) {
                        listener.onHeaderRefresh();
                    }
                }
                break;
            default:
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        // Changes the header through its layout params, so the new height takes effect on the next
        // layout pass.
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh();
    }
}

/*
 * Gives a RecyclerView a grid that never takes vertical scroll gestures, leaving them to the
 * scrolling parent.
 */
package com.pj.myregistermain.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that does not scroll by itself: it is laid out at full height and scrolls with its page.
 */
public class MyGridLayoutManager extends GridLayoutManager {
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops RecyclerView from consuming vertical drags, so they reach the
        // enclosing scroll container.
        return false;
    }
}

/*
 * An adapter base for TagFlowLayout, which asks it for a count, an item and a view per position
 * and builds all tag views in one pass when the adapter is set.
 */
package com.pj.myregistermain.ui.FlowLayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tags a TagFlowLayout shows: one view per item.
 */
public abstract class TagAdapter<T> {
    /**
     * The caller's list, kept as given; TagFlowLayout reads it only inside setAdapter, so later
     * changes show only after the adapter is set again.
     */
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        // A null list counts as zero tags, so TagFlowLayout adds no views.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}

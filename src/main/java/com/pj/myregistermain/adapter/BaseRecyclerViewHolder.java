/*
 * Caches a row's child views by id, so a recycled row searches its view tree only once for each
 * id.
 */
package com.pj.myregistermain.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder that finds each child view once and keeps it.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            // A null result is stored, but SparseArray.get returns null for it, so a missing id is
            // searched again on every call.
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}

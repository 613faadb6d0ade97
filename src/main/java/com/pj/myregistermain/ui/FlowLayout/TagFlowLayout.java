/*
 * Turns each adapter position into a clickable tag view and keeps the set of selected positions in
 * this layout. setAdapter rebuilds every view and empties the selection. Each click flips one
 * position in that set and mirrors it on the tapped view, then reports a copy of the whole set.
 */
package com.pj.myregistermain.ui.FlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout filled from a TagAdapter. A tap on a tag selects it or clears it (the tag view's
 * selected state, and checked state when it is Checkable) and hands the listener the positions
 * now selected.
 */
public class TagFlowLayout extends FlowLayout {
    /**
     * Positions currently selected, shared by every tag's click handler; only setAdapter and those
     * handlers change it.
     */
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts over on every call: old views and old selections go, so positions from a former
     * adapter never stay selected.
     */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter is a raw type, so the item passes to getView unchecked.
            @SuppressWarnings("unchecked")
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // A final copy of i for the click handler, which runs later and must see this tag's
            // own position.
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove is true when the position was already selected, so a second tap
                    // clears it. For example, with {2} selected, tapping 2 gives select false and
                    // leaves {}, while tapping 3 gives {2, 3}.
                    boolean select = !selected.remove(position);
                    if (select) {
                        selected.add(position);
                    }
                    v.setSelected(select);
                    if (v instanceof Checkable) {
                        ((Checkable) v).setChecked(select);
                    }
                    if (onSelectListener != null) {
                        // The listener gets a copy, so changing that set never changes this
                        // layout's selection. The listener is read at click time, so it may be set
                        // before or after setAdapter.
                        onSelectListener.onSelected(new HashSet<>(selected));
                    }
                }
            });
            addView(tag);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}

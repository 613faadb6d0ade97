/*
 * Holds the row data, inflates each row from the subclass's layout id and fills it through
 * bindData. setList replaces the data and appendList extends it, and both redraw every row. Each
 * created holder gets one click listener that reports the holder's layout position, so callers
 * inside an XRecyclerView subtract the header rows themselves.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter: subclasses name the row layout and fill a row from its item. A row click reports
 * the row's position in the list view (which counts the rows an XRecyclerView puts above).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected Context context;
    /**
     * Never null, because setList swaps null for an empty list. getItemCount and appendList can
     * therefore use it directly.
     */
    private List<T> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(BaseRecyclerViewHolder holder, int position, T item);

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        // The caller's list is kept by reference, so later appendList calls add to that same
        // object.
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /**
     * A null page adds nothing but still triggers a redraw.
     */
    public void appendList(List<T> more) {
        if (more != null) {
            list.addAll(more);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(viewType), parent, false);
        final BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(view);
        // Attached once per holder rather than per bind. It reads the position at click time, so a
        // recycled row reports its current place.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The layout position counts the rows above the items; for example, the first
                    // item under one refresh header reports 1.
                    onItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // position indexes this adapter's own list, unlike the click position, which includes
        // header rows.
        bindData(holder, position, list.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

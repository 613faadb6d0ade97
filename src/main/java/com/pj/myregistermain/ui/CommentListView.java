/*
 * Vertical LinearLayout that rebuilds one TextView per reply each time setDatas is called,
 * colouring the creator name green and reporting taps and long presses by row index to optional
 * listeners. The listeners are looked up when an event fires, so they can be set before or after
 * the data.
 */
package com.pj.myregistermain.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pj.myregistermain.bean.NewsDetailBean;

import java.util.List;

/**
 * The replies under a comment, one line each ("name: text", the name in green). A tap or a long
 * press on a line reports its position.
 */
public class CommentListView extends LinearLayout {
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setDatas(List<NewsDetailBean.ObjectBean.CommentsBean.ChildCommentsBean> datas) {
        // Old lines are dropped first, so each call replaces the list instead of appending; an
        // empty list leaves the view empty, and a null list throws at size().
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            NewsDetailBean.ObjectBean.CommentsBean.ChildCommentsBean item = datas.get(i);
            // String.valueOf converts the name and content to text before they are joined.
            String name = String.valueOf(item.getCreatorName());
            SpannableStringBuilder text = new SpannableStringBuilder(name).append(": ").append(String.valueOf(item.getContent()));
            // Colours only characters 0 to name.length(): for "ab: ok" the first 2 characters are
            // green.
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#45c768")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView line = new TextView(getContext());
            line.setText(text);
            line.setPadding(0, 4, 0, 4);
            // Copied into a final local so each line's listeners keep their own index.
            final int position = i;
            line.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            line.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(position);
                    }
                    // Returns true even without a listener, so a long press consumes the gesture
                    // and no click follows.
                    return true;
                }
            });
            addView(line);
        }
    }

    /**
     * Receives the index into the list last passed to setDatas.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}

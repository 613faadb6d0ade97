/*
 * Stand-in for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshListView
 * (not served): a PullToRefreshBase around a ListView. As in the library, the refresh header and
 * footer are the list's own header and footer rows, so item positions start at 1.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        FrameLayout top = new FrameLayout(context);
        top.addView(header);
        listView.addHeaderView(top, null, false);
        FrameLayout bottom = new FrameLayout(context);
        bottom.addView(footer);
        listView.addFooterView(bottom, null, false);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        // The library also needs the last row's bottom edge inside the list, whereas this stub
        // treats the end as reached as soon as the last row is even partly visible.
        return list.getChildCount() == 0 || list.getLastVisiblePosition() >= list.getCount() - 1;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setSelection(int position) {
        getRefreshableView().setSelection(position);
    }
}

/*
 * Wraps the caller's adapter in WrapAdapter so fixed rows surround the data, and runs
 * pull-to-refresh and load-more from touch and scroll events. onTouchEvent divides finger movement
 * by DRAG_RATE and feeds it to the refresh header while row 0 is attached; on release it asks the
 * header whether to call onRefresh. onScrollStateChanged calls onLoadMore when scrolling stops at
 * the last row, and isLoadingData blocks repeats until loadMoreComplete. An observer on the inner
 * adapter forwards its changes and keeps the empty view in step. The refresh header and footer are
 * single views reused as row holders.
 */
package com.pj.myregistermain.recyclerview;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pj.myregistermain.recyclerview.progressindicator.indicator.BaseIndicatorController;
import com.pj.myregistermain.recyclerview.progressindicator.indicator.SemiCircleSpinIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with a pull-down refresh row at position 0, then the added header views, then the
 * adapter's rows, then a "loading more" row shown while the next page loads. Changes the adapter
 * reports for a row are passed on at the same position, so callers add the rows above themselves.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * These view types belong to built-in rows. Adapter types must avoid -5, -3 and
     * TYPE_HEADER_BASE plus each header index, or onCreateViewHolder hands out the built-in view
     * instead.
     */
    private static final int TYPE_REFRESH_HEADER = -5;
    private static final int TYPE_FOOTER = -3;
    private static final int TYPE_HEADER_BASE = 10002;
    /**
     * Finger movement is divided by this, so a 90px drag opens the header 30px.
     */
    private static final float DRAG_RATE = 3;

    private final List<View> headerViews = new ArrayList<>();
    private ArrowRefreshHeader refreshHeader;
    /**
     * Built once; it is the last row only while load-more is enabled and stays GONE until a load
     * starts.
     */
    private final LinearLayout footView;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * True from the start of a load-more until loadMoreComplete; blocks further onLoadMore calls.
     */
    private boolean isLoadingData;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private View emptyView;
    /**
     * -1 means there is no reference point yet, and the next touch event sets one.
     */
    private float lastY = -1;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A full change also may change whether the list is empty, so the empty view is
            // rechecked.
            wrapAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Inserts, removes and moves refresh every row instead of shifting ranges; inserts and
            // removes can also change emptiness.
            wrapAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyDataSetChanged();
        }
    };

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new ArrowRefreshHeader(context);
        footView = new LinearLayout(context);
        footView.setGravity(Gravity.CENTER);
        // 10dp vertical padding.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        footView.setPadding(0, padding, 0, padding);
        TextView text = new TextView(context);
        text.setText("正在加载...");
        footView.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        footView.addView(text);
        footView.setVisibility(GONE);
    }

    public void setRefreshHeader(ArrowRefreshHeader header) {
        refreshHeader = header;
        notifyWrapper();
    }

    public void setLoadingMoreProgressStyle(int style) {
        // Child 0 is the progress view and child 1 the text; the replacement goes back at index 0
        // so the text stays after it.
        View progress = footView.getChildAt(0);
        footView.removeView(progress);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        if (style == ProgressStyle.SysProgress) {
            footView.addView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall), 0);
        } else {
            // The indicator gets a fixed 20dp square.
            footView.addView(new IndicatorView(getContext(), new SemiCircleSpinIndicator()), 0,
                    new LinearLayout.LayoutParams(size, size));
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Disabling hides the footer at once, and the wrapper's count also drops the footer row.
        if (!enabled) {
            footView.setVisibility(GONE);
        }
        notifyWrapper();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyWrapper();
    }

    /**
     * The view is shown, and this list hidden, while the adapter has no rows and no header view.
     */
    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    /**
     * Shows the refresh row and asks the listener for fresh data.
     */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            // Puts the header into refreshing, which opens it to refresh height, and calls
            // onRefresh directly; does nothing when pull refresh is off or no listener is set.
            refreshHeader.setState(BaseRefreshHeader.STATE_REFRESHING);
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshHeader.refreshComplete();
    }

    public void loadMoreComplete() {
        // Re-arms load-more for the next time scrolling stops at the end.
        isLoadingData = false;
        footView.setVisibility(GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            // Stops the previous inner adapter from reaching this list through the shared
            // observer.
            wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        // Registered on the inner adapter rather than the wrapper, so the caller's notify calls
        // arrive at dataObserver.
        adapter.registerAdapterDataObserver(dataObserver);
        updateEmptyView();
    }

    private void notifyWrapper() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    private void updateEmptyView() {
        if (emptyView == null || wrapAdapter == null) {
            return;
        }
        // Added header views count as content, so a list with headers but no rows still shows.
        boolean empty = wrapAdapter.adapter.getItemCount() == 0 && headerViews.isEmpty();
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        // Hides this list itself while empty.
        setVisibility(empty ? GONE : VISIBLE);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checks only when scrolling settles, and only with a LinearLayoutManager, which includes
        // its subclass GridLayoutManager.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || !loadingMoreEnabled
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int last = layoutManager.findLastVisibleItemPosition();
        // Fires when the last visible position is the final row, the rows don't all fit on screen,
        // and no refresh is running. For example, 20 rows with 8 on screen and last visible 19
        // loads more; 6 rows all on screen does not.
        if (layoutManager.getChildCount() > 0 && last >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()
                && refreshHeader.getState() != BaseRefreshHeader.STATE_REFRESHING) {
            isLoadingData = true;
            footView.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // ACTION_DOWN can be taken by a child and never reach here, so the first event seen sets
        // lastY.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0
                            && refreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
                        // While the header is open and not refreshing, the move is consumed so the
                        // list does not scroll as well.
                        return false;
                    }
                }
                break;
            default:
                // Up, cancel and any other action end the gesture, and the next event sets a new
                // reference.
                lastY = -1;
                // releaseAction runs only at the top with pull refresh on, and onRefresh fires
                // only when it reports a new refresh.
                if (isOnTop() && pullRefreshEnabled && refreshHeader.releaseAction() && loadingListener != null) {
                    loadingListener.onRefresh();
                }
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        // The header has a parent only while row 0 is laid out in this list.
        return refreshHeader.getParent() != null;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Row 0 is the refresh header, followed by one row per header view. With 2 headers,
         * content starts at position 3.
         */
        private int contentStart() {
            return 1 + headerViews.size();
        }

        @Override
        public int getItemCount() {
            // With 2 headers, 5 items and load-more on: 1+2+5+1 = 9 rows, and position 8 is the
            // footer.
            return contentStart() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < contentStart()) {
                // Each header view gets its own type, TYPE_HEADER_BASE plus its index, so
                // onCreateViewHolder can find the matching view.
                return TYPE_HEADER_BASE + position - 1;
            }
            int adjusted = position - contentStart();
            if (adjusted < adapter.getItemCount()) {
                // Content rows keep the inner adapter's types and are asked with the shifted
                // position.
                return adapter.getItemViewType(adjusted);
            }
            // Only reached for the footer row, which the count includes only while load-more is
            // enabled.
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = footView;
            } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                view = headerViews.get(viewType - TYPE_HEADER_BASE);
            } else {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            // The same view object serves every holder of its type, and a View can have only one
            // parent, so it is detached from any previous parent first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // RecyclerView needs its own LayoutParams on item views; any other kind is replaced
            // with full width and wrapped height.
            if (!(view.getLayoutParams() instanceof LayoutParams)) {
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // An anonymous subclass, because ViewHolder is abstract.
            return new ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int adjusted = position - contentStart();
            // Only content rows are bound, with the position shifted back; the fixed rows need no
            // binding.
            if (position >= contentStart() && adjusted < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, adjusted);
            }
        }
    }

    /**
     * Shows a BaseIndicatorController and runs its animators while attached.
     */
    private static class IndicatorView extends View {
        private final BaseIndicatorController controller;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<Animator> animators;

        IndicatorView(Context context, BaseIndicatorController controller) {
            super(context);
            this.controller = controller;
            controller.setTarget(this);
            paint.setColor(Color.GRAY);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is 3dp wide.
            paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            controller.draw(canvas, paint);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Animators are created on every attach and cancelled on detach.
            animators = controller.createAnimation();
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            for (Animator animator : animators) {
                animator.cancel();
            }
        }
    }
}

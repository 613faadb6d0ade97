/*
 * Stand-in for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshBase (not
 * served). A vertical LinearLayout around the refreshable view: a drag down at the start (or up at
 * the end) past 60dp, as the Mode allows, shows the refreshing label and calls
 * onPullDownToRefresh (onPullUpToRefresh); onRefreshComplete hides the labels again.
 * setRefreshing() starts a pull-down refresh from code, as the library does.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The library's Mode also has DISABLED and MANUAL_REFRESH_ONLY, which this stub lacks; only
     * these three exist here.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this != PULL_FROM_END;
        }

        boolean allowsEnd() {
            return this != PULL_FROM_START;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** A header or footer text with its three labels. */
    static class LoadingLayout extends TextView implements ILoadingLayout {
        CharSequence pull;
        CharSequence release = "松开即可刷新";
        CharSequence refreshing = "正在加载...";

        /**
         * Only a centred text in this stub; the library's loading layout also shows an arrow or a
         * spinning image beside its labels.
         */
        LoadingLayout(Context context, CharSequence pull) {
            super(context);
            this.pull = pull;
            setGravity(Gravity.CENTER);
            setPadding(0, 30, 0, 30);
            setVisibility(GONE);
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            pull = pullLabel;
        }

        @Override
        public void setRefreshingLabel(CharSequence refreshingLabel) {
            refreshing = refreshingLabel;
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            release = releaseLabel;
        }

        void show(CharSequence text) {
            setText(text);
            setVisibility(text == null ? GONE : VISIBLE);
        }
    }

    final LoadingLayout header;
    final LoadingLayout footer;
    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new LoadingLayout(context, "下拉刷新");
        footer = new LoadingLayout(context, "上拉加载更多");
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                if (includeStart) header.setPullLabel(label);
                if (includeEnd) footer.setPullLabel(label);
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) header.setRefreshingLabel(label);
                if (includeEnd) footer.setRefreshingLabel(label);
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) header.setReleaseLabel(label);
                if (includeEnd) footer.setReleaseLabel(label);
            }
        };
    }

    public final void setRefreshing() {
        if (!refreshing && mode.allowsStart()) refresh(true);
    }

    public final void onRefreshComplete() {
        refreshing = false;
        header.show(null);
        footer.show(null);
    }

    private void refresh(final boolean fromStart) {
        refreshing = true;
        LoadingLayout layout = fromStart ? header : footer;
        layout.show(layout.refreshing);
        // Called after this event is over, as the library does once its scroll has settled.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (fromStart) {
                    listener.onPullDownToRefresh(PullToRefreshBase.this);
                } else {
                    listener.onPullUpToRefresh(PullToRefreshBase.this);
                }
            }
        });
    }

    /** +1: pulled down at the start, -1: pulled up at the end, 0: neither. */
    private int pulled(float y) {
        float dy = y - downY;
        // The library starts a refresh once the pull, scaled down by its friction factor, passes
        // the header's height; this stub uses 60dp of raw finger travel instead.
        float threshold = 60 * getResources().getDisplayMetrics().density;
        if (dy > threshold && mode.allowsStart() && isReadyForPullStart()) return 1;
        if (dy < -threshold && mode.allowsEnd() && isReadyForPullEnd()) return -1;
        return 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!refreshing) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Nothing moves with the finger in this stub, and only the labels change,
                    // whereas the library scrolls the header or footer into view as the pull goes
                    // on.
                    int way = pulled(ev.getY());
                    header.show(way == 1 ? header.release : null);
                    footer.show(way == -1 ? footer.release : null);
                    break;
                case MotionEvent.ACTION_UP:
                    way = pulled(ev.getY());
                    onRefreshComplete();
                    if (way != 0) refresh(way == 1);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    onRefreshComplete();
                    break;
            }
        }
        // Every event still reaches the list here, whereas the library intercepts a pull so that
        // the list does not scroll along with it.
        return super.dispatchTouchEvent(ev);
    }
}

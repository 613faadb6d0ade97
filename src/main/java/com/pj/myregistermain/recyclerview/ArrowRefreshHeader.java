/*
 * Tracks a pull-down refresh by resizing an inner container. onMove grows it with the finger.
 * releaseAction either snaps it to refresh height and starts refreshing, or collapses it.
 * refreshComplete collapses it after a short pause. State checks use < and <= on the
 * BaseRefreshHeader constants, so the code depends on normal, release-to-refresh and refreshing
 * rising in that order.
 */
package com.pj.myregistermain.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pull-down row at the top of an XRecyclerView: its visible height follows the finger, and
 * its text tells whether letting go will refresh.
 */
public class ArrowRefreshHeader extends LinearLayout implements BaseRefreshHeader {
    private final LinearLayout container;
    private final TextView statusView;
    private final int refreshHeight;
    private int state = STATE_NORMAL;

    public ArrowRefreshHeader(Context context) {
        super(context);
        // Refresh height is 60dp, for example 180 pixels at density 3; pulling past it arms a
        // refresh.
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        container = new LinearLayout(context);
        container.setGravity(Gravity.BOTTOM);
        // The text keeps full refresh height and sits at the container's bottom, so pulling
        // reveals it from its lower edge.
        container.addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight));
        // The container starts at zero height, so the header takes no space until pulled.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                statusView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                statusView.setText("正在刷新...");
                // Entering refreshing always snaps to refresh height, even when it is started from
                // code without a pull.
                setVisibleHeight(refreshHeight);
                break;
            case STATE_DONE:
                statusView.setText("刷新完成");
                break;
            default:
                statusView.setText("下拉刷新");
        }
    }

    public int getState() {
        return state;
    }

    public int getVisibleHeight() {
        return container.getLayoutParams().height;
    }

    public void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        // Negative heights clamp to zero.
        lp.height = Math.max(0, height);
        container.setLayoutParams(lp);
    }

    @Override
    public void onMove(float delta) {
        // A collapsed header only opens on a downward move; once open, upward moves shrink it. For
        // example, at 170px with refresh height 180, a 20px move gives 190 and switches to
        // release-to-refresh.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // The text only changes before refreshing; while refreshing or done, dragging changes
            // the height but keeps the state.
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    @Override
    public boolean releaseAction() {
        boolean refreshing = false;
        // Returns true only on the release that starts a refresh, so the caller fires onRefresh
        // once.
        if (getVisibleHeight() > refreshHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            refreshing = true;
        }
        if (state != STATE_REFRESHING) {
            setVisibleHeight(0);
        } else {
            setVisibleHeight(refreshHeight);
        }
        return refreshing;
    }

    @Override
    public void refreshComplete() {
        setState(STATE_DONE);
        // The done text stays for 300 ms, then the header collapses and returns to normal.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibleHeight(0);
                setState(STATE_NORMAL);
            }
        }, 300);
    }
}

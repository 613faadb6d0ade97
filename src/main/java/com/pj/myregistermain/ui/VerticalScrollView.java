/*
 * One-line news ticker. setData fills the layout with one single-line row per string, shrinks the
 * layout to one row's height and starts a Handler loop. Every 2000 ms the loop replays a slide-up
 * scroll animation and rotates the list so the next string sits in the first row. cancelAuto stops
 * the loop.
 */
package com.pj.myregistermain.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.pj.myregistermain.tool.AppUtils;

import java.util.List;

public class VerticalScrollView extends LinearLayout {
	private Scroller mScroller = null;

	private List<String> mNewsList = null;

	private final int DURING_TIME = 2000;
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Removing pending messages before rescheduling keeps only one message queued, so the
			// loop never ticks twice per period.
			mHandler.removeMessages(0);
			mHandler.sendEmptyMessageDelayed(0, DURING_TIME);
			VerticalScrollView.this
					.smoothScrollBy(0, AppUtils.dip2px(25));
			resetView();
		}

	};

	public VerticalScrollView(Context context) {
		super(context);
		initScroller(context);
	}

	public VerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller(context);
	}

	private void initScroller(Context context) {
		mScroller = new Scroller(context);
	}
	
	public void setData(List<String> mNewsList) {
		this.mNewsList = mNewsList;
		// Null is ignored, leaving the existing rows and any running loop untouched.
		if (mNewsList != null) {
			this.removeAllViews();
			int size = mNewsList.size();
			for (int i = 0; i < size; i++) {
				addContentView(i);
			}
			// The height equals one row, so only the first row is visible; the layout must already
			// have layout params.
			this.getLayoutParams().height = AppUtils.dip2px(25);
			cancelAuto();
			mHandler.sendEmptyMessageDelayed(0, DURING_TIME);
			smoothScrollBy(0, AppUtils.dip2px(25));
		} 
	}

	// 把第一条移到末尾，再刷新各行内容
	private void resetView() {
		// Rotates the list passed to setData in place, so the caller's list order changes on each
		// tick.
		if (mNewsList == null || mNewsList.isEmpty()) {
			return;
		}
		String news = mNewsList.get(0);
		mNewsList.remove(0);
		mNewsList.add(news);
		for (int i = 0; i < mNewsList.size(); i++) {
			addContentView(i);
		}
	}

	public void cancelAuto() {
		mHandler.removeMessages(0);
	}

	private void addContentView(int position) {
		ViewHolder mHolder = null;
		// Rows are reused by index and created only past the current child count.
		if (position >= this.getChildCount()) {
			mHolder = new ViewHolder();
			TextView view = new TextView(getContext());
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setGravity(Gravity.CENTER_VERTICAL);
			view.setSingleLine();
			view.setEllipsize(TextUtils.TruncateAt.END);
			view.setTextSize(12);
			view.setTextColor(Color.parseColor("#212121"));
			mHolder.nameTv = view;
			view.setTag(mHolder);
			this.addView(view, LayoutParams.MATCH_PARENT,
					AppUtils.dip2px(25));
		}else{
			mHolder = (ViewHolder) this.getChildAt(position).getTag();
		}
		String news = mNewsList.get(position % mNewsList.size());
		mHolder.nameTv.setText(news);
	}

	private class ViewHolder {
		TextView nameTv;
	}

	public void smoothScrollBy(int dx, int dy) {
		// The scroll starts at scrollY -dy and ends at 0 over 2000 ms, so content slides up one
		// row into place; computeScroll applies each step.
		mScroller.startScroll(mScroller.getFinalX(), -dy, dx, dy, DURING_TIME);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

}

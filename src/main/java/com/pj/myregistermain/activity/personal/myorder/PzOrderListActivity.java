/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, fetched from
 * "pzOrder/list" ten at a time. The page number goes back to 1 on refresh, rises by one on
 * load-more, and drops back by one when a later page fails. A main-thread Handler ticks once a
 * second and counts down each order's payment time. Row taps open a detail screen chosen by
 * pzType, the pay button opens payment, and the delete button confirms and then calls the delete
 * endpoint. An EventBus RefreshList event, registered in onCreate and unregistered in onDestroy,
 * reloads the list.
 */
package com.pj.myregistermain.activity.personal.myorder;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.PzListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.PzListBean;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.MyOrderListBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

/**
 * StringAsyncTask receives the list responses, LoadingListener receives refresh and load-more
 * gestures, and OnButtonClickListener receives taps on buttons inside a row.
 */
public class PzOrderListActivity extends BaseActivity implements
		StringAsyncTask, XRecyclerView.LoadingListener, PzListAdapter.OnButtonClickListener {

	private PzListAdapter myAdapter;
	private HttpUtils http;
	/**
	 * The page requested last: page 1 replaces the adapter's list, and any higher page is appended
	 * to it.
	 */
	private int pageNum = 1;
	private MyOrderListBinding binding;
	private DialogUtil.ConfirmDialog deleteDialog;
	/**
	 * Set by delete() before the confirm dialog opens and read by the dialog's positive button, so
	 * only one deletion can be pending at a time.
	 */
	private long selectedId;

	private static final int UPDATE_MESSAGE = 12;
	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that creates
	 * the activity, the main thread, and may touch the adapter directly.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_MESSAGE:
				// Each tick takes one off every positive remaining time and leaves zeros alone, so
				// 90 reads 89 a second later and stops at 0; the notified position is i + 1 for
				// the same header offset noted in the click listener.
				for(int i = 0; i < myAdapter.getList().size(); i ++){
					if(myAdapter.getList().get(i).getPayRemainingTime() > 0){
						long time = myAdapter.getList().get(i).getPayRemainingTime();
						myAdapter.getList().get(i).setPayRemainingTime(time - 1);
						myAdapter.notifyItemChanged(i + 1);
					}
				}
				// The message re-posts itself, so ticks go on until addTimer or onDestroy removes
				// them.
				this.sendEmptyMessageDelayed(UPDATE_MESSAGE, 1000);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.my_order_list);
		EventBus.getDefault().register(this);
		initTitle();
		initRecyclerView();
		initDialog();
	}

	private void initDialog() {
		deleteDialog = DialogUtil.getConfirmDialog(this).setContent("您确定要删除订单吗？")
				.setPositiveButton("马上删除", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteDialog.dismiss();
						// For selectedId 42 the path is "pzOrder/42/delete"; the reply goes to
						// DeleteRequest and not to this activity's list callback.
						String path = "pzOrder/" + selectedId + "/delete";
						http.loadPostByHeader(path, null, new DeleteRequest());
					}
				}).setNegativeButton("再考虑会儿", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								deleteDialog.dismiss();
							}
						});
	}

	private void getData() {
		// The HttpUtils instance is fetched on the first load and reused afterwards, including by
		// the delete dialog.
		if (null == http) {
			http = HttpUtils.getInstance(this);
		}
		// For pageNum 3 this requests "pzOrder/list?pageSize=10&pageNo=3"; the response comes back
		// through onPostExecut.
		http.loadGetByHeader("pzOrder/list?pageSize=10&pageNo=" + pageNum,
				this, "2");
	}

	private void initRecyclerView() {
		myAdapter = new PzListAdapter(this);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		binding.xrecyclerview.recyclerview.setLayoutManager(mLayoutManager);
		binding.xrecyclerview.recyclerview.setItemAnimator(new DefaultItemAnimator());
		CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
		binding.xrecyclerview.recyclerview.setRefreshHeader(refreshHeader);
		binding.xrecyclerview.recyclerview.setLoadingMoreProgressStyle(3);
		binding.xrecyclerview.recyclerview.setPullRefreshEnabled(true);
		binding.xrecyclerview.recyclerview.setLoadingMoreEnabled(true);
		binding.xrecyclerview.recyclerview.setLoadingListener(this);
		binding.xrecyclerview.recyclerview.setAdapter(myAdapter);
		myAdapter
				.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int pos) {
						//列表首项为刷新头部，位置需减一
						int i = pos - 1;
						Intent intent = null;
						// A pzType other than 0, 1 or 2 leaves intent null, and the tap is then
						// ignored.
						if(myAdapter.getList().get(i).getPzType() == 0){
							intent = new Intent(PzOrderListActivity.this, PzOrderDetailActivity.class);
						}else if(myAdapter.getList().get(i).getPzType() == 1){
							intent = new Intent(PzOrderListActivity.this, GetReportOrderDetailActivity.class);
						}else if(myAdapter.getList().get(i).getPzType() == 2){
							intent = new Intent(PzOrderListActivity.this, GetDrugsOrderDetailActivity.class);
						}
						if (intent == null) {
							return;
						}
						// The detail screens receive the serialNo under this key, and
						// SIOrderDetailActivity reads it back with getStringExtra.
						intent.putExtra("serialNo", myAdapter.getList().get(i).getSerialNo());
						startActivity(intent);
					}
				});
		// Starts the first load through the refresh header, and onRefresh then calls getData.
		binding.xrecyclerview.recyclerview.refresh();
		myAdapter.setOnButtonClickListener(this);
	}

	private void initTitle() {
		binding.setTitle("我的挂号");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending tick so the countdown stops once the activity is destroyed.
		handler.removeMessages(UPDATE_MESSAGE);
		EventBus.getDefault().unregister(this);
	}

	@Override
	public Object onPostExecut(String s) {
		// One callback serves both refresh and load-more, so both indicators are stopped whichever
		// one started the request.
		binding.xrecyclerview.recyclerview.refreshComplete();
		binding.xrecyclerview.recyclerview.loadMoreComplete();
		PzListBean nob = new GsonBuilder().create().fromJson(s,
				PzListBean.class);
		if (nob.getCode() == Constants.CODE_OK) {
			// A non-empty first page starts the countdown; an empty one shows the empty view
			// instead.
			if (pageNum == 1) {
				myAdapter.setList(nob.getObject());
				if (null != nob.getObject() && nob.getObject().size() > 0) {
					addTimer();
				} else {
					binding.xrecyclerview.recyclerview.setEmptyView(binding.xrecyclerview.empty);
				}
			} else {
				// addTimer runs again after appending so the new rows count down too; it never
				// starts a second tick chain.
				myAdapter.appendList(nob.getObject());
				addTimer();
			}
		} else {
			// A failed load-more is undone, so the next load-more asks for the same page: a failed
			// move to page 3 returns pageNum to 2, and the next try requests 3 again.
			if (pageNum > 1) {
				pageNum--;
			}
			ToastUtils.showShort(nob.getMsg());
		}
		return null;
	}

	@Override
	public void onError(VolleyError volleyError) {
		binding.xrecyclerview.recyclerview.refreshComplete();
		binding.xrecyclerview.recyclerview.loadMoreComplete();
		if (pageNum > 1) {
			pageNum--;
		}
		ToastUtils.showShort(getResources().getString(R.string.error_msg));
	}

	@Override
	public void onRefresh() {
		pageNum = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		pageNum++;
		getData();
	}

	/**
	 * EventBus calls this method by its name onEvent, for example after SIOrderDetailActivity
	 * posts RefreshList once a cancel succeeds, and the list reloads from page 1.
	 */
	public void onEvent(Event.RefreshList refresh) {
		binding.xrecyclerview.recyclerview.refresh();
	}

	/**
	 * A separate callback keeps delete replies from being parsed as list pages.
	 */
	private class DeleteRequest implements StringAsyncTask {

		@Override
		public Object onPostExecut(String s) {
			ObjectReporse objectReporse = new Gson().fromJson(s,
					ObjectReporse.class);
			if (objectReporse.getCode() == Constants.CODE_OK) {
				// A successful delete reloads the whole list from page 1 and does not remove one
				// row.
				binding.xrecyclerview.recyclerview.refresh();
				ToastUtils.showShort("订单删除成功");
			} else {
				// An empty server message falls back to a fixed text.
				if (TextUtils.isEmpty(objectReporse.getMsg())) {
					ToastUtils.showShort("订单刪除失败，请稍后再试");
				} else {
					ToastUtils.showShort(objectReporse.getMsg());
				}
			}
			return null;
		}

		@Override
		public void onError(VolleyError volleyError) {
			ToastUtils.showShort("订单取消失败，请稍后再试");
		}

	}

	@Override
	public void buttonClickListener(View v, PzListBean.ObjectBean order, int position) {
		switch(v.getId()){
			case R.id.ib_delete:
				onDeleteButtonClick(order, position);
				break;
			case R.id.tv_pay_status:
				onPayButtonClick(order);
				break;
			default:
				break;
		}
	}

	private void onPayButtonClick(PzListBean.ObjectBean order) {
		// Only status 1 opens payment, passing the remaining time the countdown has reached at tap
		// time together with pzType as serviceType.
		if(order.getStatus() == 1){
			Intent intent = new Intent(this, PaymentOnlineActivity.class);
			intent.putExtra("orderId", order.getId() + "");
			intent.putExtra("restTime",order.getPayRemainingTime());
			intent.putExtra("serviceType",order.getPzType());
			intent.putExtra("ordertype",3);
			startActivity(intent);
		}
	}

	private void onDeleteButtonClick(PzListBean.ObjectBean order, int position) {
		delete(order.getId());
	}

	/**
	 * Only stores the id and shows the dialog; the request is sent from the dialog's positive
	 * button.
	 */
	private void delete(long id) {
		selectedId = id;
		deleteDialog.show();
	}

	/**
	 * Removing the pending tick before sending a new one keeps a single per-second chain; without
	 * it each call would add a chain, and the time would drop by two or more each second.
	 */
	private void addTimer() {
		handler.removeMessages(UPDATE_MESSAGE);
		handler.sendEmptyMessage(UPDATE_MESSAGE);
	}
}

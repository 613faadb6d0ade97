/*
 * Lists enterprise orders in a paged, pull-to-refresh list of ten per page, fetched with
 * loadGetByHeader, and lets the user accept an order from its row. The refresh() at the end of
 * initRecyclerView triggers the first load. onRefresh restarts at page 1 and onLoadMore moves
 * pageNum forward, while the reply in getData reads pageNum to decide whether to replace or
 * append. Tapping a row opens EnterpriseAcceptOrderDetailActivity unless its acceptStatus is 1.
 * Tapping the row's myreceiveorder_tv_countdownstate view posts operation 2, and on success opens
 * that order's detail and refreshes the list.
 */
package com.pj.myregistermain.activity.personal.accept;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.personal.EnterpriseAcceptOrderListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.EnterpriseOrder;
import com.pj.myregistermain.bean.EnterpriseOrderList;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityEnterpriseAcceptOrderListBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class EnterpriseAcceptOrderListActivity extends BaseActivity
		implements View.OnClickListener, XRecyclerView.LoadingListener, BaseRecyclerAdapter.OnItemClickListener {

	private ActivityEnterpriseAcceptOrderListBinding binding;
	private EnterpriseAcceptOrderListAdapter mAdapter;
	/**
	 * Page cursor shared by onRefresh, onLoadMore and the callbacks in getData. A failed request
	 * above page 1 moves it back.
	 */
	private int pageNum = 1;
	private HttpUtils http;

	/**
	 * Loading dialog shown only while an accept request is in flight.
	 */
	private Dialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_enterprise_accept_order_list);
		initTitle();
		initRecyclerView();
		setListener();
	}

	private void setListener() {
		mAdapter.setOnItemClickListener(this);
	}

	private void initRecyclerView() {
		LinearLayoutManager manager = new LinearLayoutManager(this);
		mAdapter = new EnterpriseAcceptOrderListAdapter(this, this);
		binding.xrecyclerview.recyclerview.setLayoutManager(manager);
		binding.xrecyclerview.recyclerview.setItemAnimator(new DefaultItemAnimator());
		CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
		binding.xrecyclerview.recyclerview.setRefreshHeader(refreshHeader);
		binding.xrecyclerview.recyclerview.setLoadingMoreProgressStyle(3);
		binding.xrecyclerview.recyclerview.setPullRefreshEnabled(true);
		binding.xrecyclerview.recyclerview.setLoadingMoreEnabled(true);
		binding.xrecyclerview.recyclerview.setAdapter(mAdapter);
		binding.xrecyclerview.recyclerview.setLoadingListener(this);
		binding.xrecyclerview.recyclerview.refresh();
	}

	private void initTitle() {
		binding.setTitle("企业订单");
		// http and mDialog are set here, before the refresh() in initRecyclerView leads to
		// getData.
		http = HttpUtils.getInstance(this);
		mDialog = DialogUtil.getLoadingDialog(this);
	}

	@Override
	public void onRefresh() {
		pageNum = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// Advanced before the request because getData reads pageNum to build the URL; onError
		// moves it back if the load fails.
		pageNum++;
		getData();
	}

	@Override
	public void onItemClick(View view, int pos) {
		// The click position is one above the list index, so position 1 maps to getList().get(0).
		pos -= 1;
		// 接单状态不为 1 时进入详情
		if (mAdapter.getList().get(pos).getAcceptStatus() != 1) {
			Intent mIntent = new Intent(this, EnterpriseAcceptOrderDetailActivity.class);
			mIntent.putExtra("id", mAdapter.getList().get(pos).getId());
			startActivity(mIntent);
		}
	}

	private void getData() {
		// Ten orders per page, with the page number read at the moment the URL is built.
		String path = "2b/pjorder/acceptedOrder/list?pageSize=10&pageNo=" + pageNum;
		http.loadGetByHeader(path, new StringAsyncTask() {
			@Override
			public Object onPostExecut(String response) {
				Gson gson = new GsonBuilder().create();
				EnterpriseOrderList ordersReporse = gson.fromJson(response, EnterpriseOrderList.class);
				if (Constants.CODE_OK == ordersReporse.getCode()) {
					List<EnterpriseOrder> mOrders = ordersReporse.getObject();
					// The spinners stop on every reply, whatever its code, and on a network error.
					binding.xrecyclerview.recyclerview.refreshComplete();
					binding.xrecyclerview.recyclerview.loadMoreComplete();
					// On page 1, a non-empty result replaces the list, and an empty or null result
					// only sets the empty view. Later pages are appended.
					if (pageNum == 1) {
						if (mOrders != null && mOrders.size() > 0) {
							mAdapter.setList(mOrders);
						} else {
							binding.xrecyclerview.recyclerview.setEmptyView(binding.xrecyclerview.empty);
						}
					} else {
						mAdapter.appendList(mOrders);
					}
				} else {
					binding.xrecyclerview.recyclerview.refreshComplete();
					binding.xrecyclerview.recyclerview.loadMoreComplete();
					// Shows the server's msg, or error_msg when msg is empty or null.
					if (TextUtils.isEmpty(ordersReporse.getMsg())) {
						ToastUtils.showShort(getResources().getString(R.string.error_msg));
					} else {
						ToastUtils.showShort(ordersReporse.getMsg());
					}
				}

				return null;
			}

			@Override
			public void onError(VolleyError volleyError) {
				// A failed load-more steps back so the next attempt repeats the same page, and a
				// failed refresh stays on page 1.
				if (pageNum > 1) {
					pageNum--;
				}
				ToastUtils.showShort(getResources().getString(R.string.error_msg));
				binding.xrecyclerview.recyclerview.refreshComplete();
				binding.xrecyclerview.recyclerview.loadMoreComplete();
			}
		}, "1");
	}

	@Override
	public void onClick(View v) {
		// The row index comes from the view's tag and is used without the one-position shift that
		// onItemClick applies.
		int position = (int) v.getTag();
		// 接单
		if (v.getId() == R.id.myreceiveorder_tv_countdownstate) {
			acceptOrder(position);
		}
	}

	private void acceptOrder(final int position) {
		// The order id is read from the adapter list when the path is built. The success branch
		// reads the same position again to pass the id to the detail screen.
		String path = "2b/pjorder/acceptedOrder/" + mAdapter.getList().get(position).getId() + "/operation?operation=2";
		mDialog.show();
		HttpUtils.getInstance(this).loadPostByHeader(path, new HashMap(), new StringAsyncTask() {
			@Override
			public Object onPostExecut(String response) {
				mDialog.dismiss();
				Gson gson = new GsonBuilder().create();
				ObjectReporse objectReporse = gson.fromJson(response, ObjectReporse.class);
				// Only a CODE_OK reply opens the detail screen. Other codes show the server's msg,
				// or error_msg when msg is null.
				if (objectReporse.getCode() == Constants.CODE_OK) {
					Intent intent = new Intent(EnterpriseAcceptOrderListActivity.this,
							EnterpriseAcceptOrderDetailActivity.class);
					intent.putExtra("id", mAdapter.getList().get(position).getId());
					startActivity(intent);
					// After a successful accept, the list reloads from page 1 so the accepted
					// order's row is fetched again.
					binding.xrecyclerview.recyclerview.refresh();
				} else {
					if (objectReporse.getMsg() != null) {
						ToastUtils.showShort(objectReporse.getMsg());
					} else {
						ToastUtils.showShort(getResources().getString(R.string.error_msg));
					}
				}
				return null;
			}
    	
		@Override
		public void onError(VolleyError volleyError) {
			mDialog.dismiss();
			ToastUtils.showShort(getResources().getString(R.string.error_msg));
		}
	},"1");
	}
}

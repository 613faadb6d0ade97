/*
 * Shows the user's accepted orders of type 3 in an XRecyclerView, ten per page, with
 * pull-to-refresh and load-more, and sends the lat and lon passed in by the caller with each
 * request. Every successful page load restarts a one-second Handler tick that lowers each order's
 * remainingTime and redraws that row. Tapping a row opens SpecialAcceptOrderDetailActivity with
 * the order's serialNo. Clicks inside a row either submit that order and then refresh the list, or
 * show the ID card dialog sized to the screen width. pageNum is shared by refresh, load-more and
 * both response callbacks.
 */
package com.pj.myregistermain.activity.personal.accept;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.personal.AcceptOrderListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.AcceptOrderResponse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivitySpecialAcceptOrderBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.AppUtils;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.ShowIdCardDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 我的接单 > 专家/特需订单
 */

public class SpecialAcceptOrderListActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, BaseRecyclerAdapter.OnItemClickListener {
  /**
   * Message code for the countdown tick. addTimer, handleMessage and onDestroy all work on this
   * code.
   */
  private static final int UPDATE_MESSAGE = 11;
  private ActivitySpecialAcceptOrderBinding binding;
  private HttpUtils http;
  private AcceptOrderListAdapter mAdapter;
  private Dialog mDialog;
  /**
   * One-based page number: onRefresh resets it to 1, onLoadMore raises it before the request, and
   * onError rolls a failed load-more back.
   */
  private int pageNum = 1;
  private String lat;
  private String lon;
  private ShowIdCardDialog mShowIdCardDialog = null;
  // 每秒刷新一次各订单的剩余时间
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case UPDATE_MESSAGE:
          // Only counts above zero are lowered, so each countdown stops at 0. Order i is redrawn
          // at adapter position i + 1, the same one-slot offset that onItemClick removes.
          for (int i = 0; i < mAdapter.getList().size(); i++) {
            if (mAdapter.getList().get(i).remainingTime > 0) {
              mAdapter.getList().get(i).remainingTime = mAdapter.getList().get(i).remainingTime - 1;
              mAdapter.notifyItemChanged(i + 1);
            }
          }
          // The handler reschedules itself, so the tick keeps running until addTimer restarts it
          // or onDestroy clears it.
          handler.sendEmptyMessageDelayed(UPDATE_MESSAGE, 1000);
          break;
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_special_accept_order);
    initTitle();
    initRecyclerView();
    setListener();
  }

  @Override
  protected void onDestroy() {
    // Drops pending ticks so the self-rescheduling handler stops touching the adapter after the
    // activity is destroyed.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  private void setListener() {
    mAdapter.setOnItemClickListener(this);
  }

  private void initRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(this);

    // The activity is passed in as the click listener for views inside each row; those clicks
    // arrive in onClick.
    mAdapter = new AcceptOrderListAdapter(this, AcceptOrderListAdapter.TypeStatus.EXPERT, this);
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
    binding.setTitle("专家/特需订单");

    // Coordinates come from the caller and are copied as they are into every list request.
    lat = getIntent().getStringExtra("lat");
    lon = getIntent().getStringExtra("lon");
    http = HttpUtils.getInstance(this);
    mDialog = DialogUtil.getLoadingDialog(this);

    mShowIdCardDialog = new ShowIdCardDialog(this, R.style.progressDialog);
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

  @Override
  public void onItemClick(View view, int position) {
    // Adapter positions run one slot ahead of list indexes. For example, the first order arrives
    // as position 1 and is read at index 0.
    position = position - 1;
    Intent mIntent = new Intent(this, SpecialAcceptOrderDetailActivity.class);
    mIntent.putExtra("serialNo", mAdapter.getList().get(position).getSerialNo());
    startActivity(mIntent);
  }

  private void getData() {
    // On page 2 the query ends with "pageSize=10&pageNo=2".
    String path = "order/myAcceptedOrders?type=3&longitude=" + lon + "&latitude=" +
            lat + "&pageSize=" + 10 + "&pageNo=" + pageNum;

    http.loadGet(path, new StringAsyncTask() {
      @Override
      public Object onPostExecut(String s) {
        AcceptOrderResponse ordersReporse = new GsonBuilder().create().fromJson(s, AcceptOrderResponse.class);
        if (ordersReporse.getCode() == Constants.CODE_OK) {
          List<AcceptOrderResponse.AcceptOrder> mOrders = ordersReporse.object;
          // The first page replaces the list. An empty first page only attaches the empty view and
          // does not touch the adapter's current list. Later pages are appended.
          if (pageNum == 1) {
            if (mOrders != null && mOrders.size() > 0) {
              mAdapter.setList(mOrders);
              addTimer();
            } else {
              binding.xrecyclerview.recyclerview.setEmptyView(binding.xrecyclerview.empty);
            }
          } else {
            mAdapter.appendList(mOrders);
            addTimer();
          }
        } else {
          if (TextUtils.isEmpty(ordersReporse.getMsg())) {
            ToastUtils.showShort(getResources().getString(R.string.error_msg));
          } else {
            ToastUtils.showShort(ordersReporse.getMsg());
          }
        }
        // Both completion calls run on every outcome, because the code does not track whether a
        // refresh or a load-more was in progress.
        binding.xrecyclerview.recyclerview.refreshComplete();
        binding.xrecyclerview.recyclerview.loadMoreComplete();
        return null;
      }

      @Override
      public void onError(VolleyError volleyError) {
        // Rolls a failed load-more back so the next load-more asks for the same page again. Page 1
        // is never lowered.
        if (pageNum > 1) {
          pageNum--;
        }
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
        binding.xrecyclerview.recyclerview.refreshComplete();
        binding.xrecyclerview.recyclerview.loadMoreComplete();
      }
    });
  }

  private void addTimer() {
    // Removing the pending tick first keeps a single chain running. Without it, each load would
    // add a chain, and two chains would lower each count by 2 per second.
    handler.removeMessages(UPDATE_MESSAGE);
    handler.sendEmptyMessage(UPDATE_MESSAGE);
  }

  @Override
  public void onClick(View v) {
    // The tag is used directly as a list index, with no header offset, unlike onItemClick.
    int position = (int) v.getTag();
    if (v.getId() == R.id.myreceiveorder_tv_countdownstate) {
      acceptOrder(position);
    }
    if (v.getId() == R.id.myreceiveorder_ad_tv_outpatientsauthenticate) {
      // setBs runs after show() so the width is applied to the window of the dialog that is
      // showing.
      mShowIdCardDialog.setCardUrl(mAdapter.getList().get(position).getIdcardFrontImg(), mAdapter.getList().get(position).getIdcardBackImg());
      mShowIdCardDialog.show();
      setBs();
    }
  }

  private void acceptOrder(int position) {
    // Posts an empty form for the order at this index. The trailing "3" is passed as the header
    // argument.
    String path = "pjOrder/" + mAdapter.getList().get(position).getId() + "/submit";
    mDialog.show();
    http.loadPostByHeader(path, new HashMap<String, String>(), new StringAsyncTask() {
      @Override
      public Object onPostExecut(String s) {
        mDialog.dismiss();
        ObjectReporse or = new GsonBuilder().create().fromJson(s, ObjectReporse.class);
        if (or.getCode() == Constants.CODE_OK) {
          ToastUtils.showShort("确认领单成功");
          // Reloading resets pageNum to 1, so the list shows the server's state after the order is
          // accepted.
          binding.xrecyclerview.recyclerview.refresh();
        } else {
          if (or.getMsg() != null) {
            ToastUtils.showShort(or.getMsg());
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
    }, "3");
  }

  private void setBs() {
    WindowManager windowManager = getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    WindowManager.LayoutParams lp = mShowIdCardDialog.getWindow().getAttributes();
    // Dialog width is the screen width minus AppUtils.dip2px(50). For example, if that call
    // returns 150 on a 1080 px screen, the width is 930.
    lp.width = display.getWidth() - AppUtils.dip2px(50);
    mShowIdCardDialog.getWindow().setAttributes(lp);
  }
}

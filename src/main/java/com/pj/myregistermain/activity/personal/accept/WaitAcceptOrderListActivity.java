/*
 * Lists orders waiting to be accepted, loaded ten per page from order/myAcceptedOrders with type=1
 * and the latitude and longitude passed in the intent. Pull-to-refresh and load-more are driven by
 * the shared pageNum. After a successful load, a Handler loop ticks once a second, lowering every
 * positive remainingTime and redrawing those rows until the activity is destroyed. Row buttons
 * carry their list index in the view tag: one accepts the order and, on success, opens
 * NormalAcceptOrderDetailActivity, while the other shows the ID card dialog. The list is reloaded
 * on every onResume.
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.personal.AcceptOrderListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.AcceptOrderResponse;
import com.pj.myregistermain.bean.reporse.OrderReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityWaitAcceptOrderBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.AppUtils;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.ShowIdCardDialog;

import java.util.List;

/**
 * 待接单
 */
public class WaitAcceptOrderListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    private ActivityWaitAcceptOrderBinding binding;
    private HttpUtils http;
    private String lat;
    private String lon;
    private int pageNum = 1;
    private View empty;
    private XRecyclerView recyclerview;
    private AcceptOrderListAdapter mAdapter;
    private ShowIdCardDialog mShowIdCardDialog = null;
    private Dialog mDialog;
    private static final int UPDATE_MESSAGE = 0x000b;
    /**
     * Each UPDATE_MESSAGE lowers every remainingTime above zero by one and redraws row i+1,
     * because the header takes position 0. It then schedules itself again one second later, so the
     * loop keeps running until its messages are removed. A row at 3 shows 2, 1 and 0 on the next
     * three ticks and then stays at 0.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_MESSAGE:
                    for (int i = 0; i < mAdapter.getList().size(); i++) {
                        if (mAdapter.getList().get(i).remainingTime > 0) {
                            mAdapter.getList().get(i).remainingTime -= 1;
                            mAdapter.notifyItemChanged(i + 1);
                        }

                    }
                    handler.sendEmptyMessageDelayed(UPDATE_MESSAGE, 1000);
                    break;
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wait_accept_order);
        initTitle();
        initRecyclerView();
        setListener();
    }

    private void setListener() {
    }

    private void initRecyclerView() {
        // These views are looked up by id rather than through binding. They must be assigned
        // before any getData callback uses them.
        empty = findViewById(R.id.empty);
        recyclerview = (XRecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new AcceptOrderListAdapter(this, AcceptOrderListAdapter.TypeStatus.ACCEPT, this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        recyclerview.setRefreshHeader(refreshHeader);
        recyclerview.setLoadingMoreProgressStyle(3);
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadingMoreEnabled(true);
        recyclerview.setLoadingListener(this);
        // No refresh() is called here, because the first load is started by onResume, which runs
        // after onCreate.
        recyclerview.setAdapter(mAdapter);
    }

    private void initTitle() {
        binding.setTitle("待接订单");
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        http = HttpUtils.getInstance(this);
        // Both dialogs are built once and reused for every click.
        mShowIdCardDialog = new ShowIdCardDialog(this, R.style.progressDialog);
        mDialog = DialogUtil.getLoadingDialog(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // If the request fails, getData's onError rolls pageNum back, so a failed page is asked
        // for again on the next load-more.
        pageNum++;
        getData();
    }

    private void getData() {
        // lat and lon go into the URL exactly as read from the intent. A missing extra is
        // concatenated as the text null.
        String path = "order/myAcceptedOrders?type=1&longitude=" + lon + "&latitude=" + lat + "&pageSize=10&pageNo=" + pageNum;
        http.loadGet(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                recyclerview.refreshComplete();
                recyclerview.loadMoreComplete();
                AcceptOrderResponse ordersReporse = new GsonBuilder().create().fromJson(s, AcceptOrderResponse.class);
                if (Constants.CODE_OK == ordersReporse.getCode()) {
                    List<AcceptOrderResponse.AcceptOrder> mOrders = ordersReporse.object;
                    // Page 1 always replaces the adapter list, even when the result is null or
                    // empty, and only then is the empty view set. The countdown starts only when
                    // there are rows. Later pages are appended and always restart it.
                    if (pageNum == 1) {
                        mAdapter.setList(mOrders);
                        if (mOrders == null || mOrders.size() == 0) {
                            recyclerview.setEmptyView(empty);
                        } else {
                            addTimer();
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
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                recyclerview.refreshComplete();
                recyclerview.loadMoreComplete();
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        });
    }

    private void addTimer() {
        // Removing queued ticks first keeps a single one-second chain running, so repeated loads
        // restart the countdown instead of speeding it up. The immediate send makes the first
        // decrement happen at once.
        handler.removeMessages(UPDATE_MESSAGE);
        handler.sendEmptyMessage(UPDATE_MESSAGE);
    }


    private void setBs() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mShowIdCardDialog.getWindow().getAttributes();
        // The dialog width is the screen width less 50dp in pixels. On a 1080-pixel-wide screen
        // where dip2px(50) returns 150, the width is 930.
        lp.width = display.getWidth() - AppUtils.dip2px(50);  //设置宽度
        mShowIdCardDialog.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        // The tag is read before the id is checked, so both clickable views must carry an Integer
        // tag. It holds the row's index in mAdapter.getList().
        int position = (int) v.getTag();

        if (v.getId() == R.id.myreceiveorder_tv_countdownstate) {
            acceptOrder(position);
        }

        if (v.getId() == R.id.myreceiveorder_ad_tv_outpatientsauthenticate) {
            //弹窗显示认证信息
            mShowIdCardDialog.setCardUrl(mAdapter.getList().get(position).getIdcardFrontImg(), mAdapter.getList().get(position).getIdcardBackImg());
            mShowIdCardDialog.show();
            setBs();
        }

    }

    private void acceptOrder(final int position) {
        // position is captured as final, and the success callback reads the serialNo for the
        // detail screen from the same index.
        String path = "order/" + mAdapter.getList().get(position).getId() + "/accept";
        mDialog.show();
        // No form parameters are sent, because the order id in the path identifies the order.
        http.loadPostByHeader(path, null, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                OrderReporse objectReporse = new Gson().fromJson(s, OrderReporse.class);
                if (Constants.CODE_OK == objectReporse.getCode()) {
                    // Success leads straight to the detail screen, and when the user comes back,
                    // onResume reloads the list.
                    Intent intent = new Intent(WaitAcceptOrderListActivity.this, NormalAcceptOrderDetailActivity.class);
                    intent.putExtra("serialNo", mAdapter.getList().get(position).getSerialNo());
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(objectReporse.getMsg())) {
                        ToastUtils.showShort("接单失败，请稍后再试");
                    } else {
                        ToastUtils.showShort(objectReporse.getMsg());
                    }

                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showShort("接单失败，请稍后再试");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-rescheduling countdown; without this, the Handler would keep posting
        // ticks after the activity is gone.
        handler.removeMessages(UPDATE_MESSAGE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, and this is also the first load after onCreate.
        recyclerview.refresh();
    }
}

/*
 * Paged list of the user's registration orders. Pull-to-refresh sets pageNum to 1 and load-more
 * increments it, and both call getData. Its response comes back to this activity's onPostExecut,
 * which replaces or appends the adapter list and restarts a one-second countdown of
 * payRemainingTime through the handler. Deleting goes through a confirm dialog that holds
 * selectedId; DeleteRequest then posts the delete and refreshes the list on success. RefreshList
 * events from EventBus also refresh the list. onDestroy both unregisters from EventBus and stops
 * the countdown.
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
import com.pj.myregistermain.activity.main.normal.NomalRegisterActivity;
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.MyNormalOrderListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.NormalOrderListBean;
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
 * 我的普通单
 */
public class NormalOrderListActivity extends BaseActivity implements StringAsyncTask,
                                                                     XRecyclerView.LoadingListener,
                                                                     MyNormalOrderListAdapter.OnButtonClickListener {

    private MyOrderListBinding binding;
    /**
     * 1-based page index; the page size is fixed at 10 in the request URL.
     */
    private int pageNum = 1;
    private HttpUtils http;
    private MyNormalOrderListAdapter myAdapter;
    /**
     * The only message code the handler acts on; addTimer and onDestroy remove it by this value.
     */
    private static final int UPDATE_MESSAGE = 12;
    /**
     * Ticks once a second: every order with payType 1 and remaining time above zero loses one
     * second, then the tick reschedules itself. The chain is only broken by removeMessages in
     * addTimer and onDestroy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_MESSAGE:
                    for (int i = 0; i < myAdapter.getList()
                            .size(); i++) {
                        NormalOrderListBean.ObjectBean order = myAdapter.getList()
                                .get(i);
                        // Only payType 1 orders count down, and each stops at zero, so a remaining
                        // time never goes negative.
                        if (order.getPayRemainingTime() > 0 && order.getPayType() == 1) {
                            long time = myAdapter.getList()
                                    .get(i)
                                    .getPayRemainingTime();
                            myAdapter.getList()
                                    .get(i)
                                    .setPayRemainingTime(time - 1L);
                            // Data index i is shown at adapter position i+1, the same offset
                            // undone by pos - 1 in the item click listener.
                            myAdapter.notifyItemChanged(i + 1);
                        }
                    }
                    // The next tick is scheduled even when no order is counting down, so the loop
                    // keeps running until its message is removed.
                    handler.sendEmptyMessageDelayed(UPDATE_MESSAGE, 1000);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.my_order_list);
        // Registration lets onEvent(Event.RefreshList) receive refresh requests; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault()
                .register(this);

        initTitle();
        initRecyclerView();
        initDialog();
    }

    private void initDialog() {
        // Built once and reused for every delete. The positive button reads selectedId when it is
        // clicked, so it deletes the order most recently passed to delete().
        deleteDialog = DialogUtil.getConfirmDialog(this)
                .setContent("您确定要删除订单吗？")
                .setPositiveButton("马上删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                        String path = "order/" + selectedId + "/delete";
                        http.loadPostByHeader(path, null, new DeleteRequest());
                    }
                })
                .setNegativeButton("再考虑会儿", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
    }

    private void getData() {
        // Created lazily on the first fetch and kept in the field, so the delete request later
        // uses the same instance.
        if (http == null) {
            http = HttpUtils.getInstance(this);
        }

        // For example, pageNum 3 requests pageNo=3. Results go to this activity's onPostExecut or
        // onError.
        http.loadGetByHeader("order/myRegistrationOrders?type=1&pageSize=10&pageNo=" + pageNum,
                             this,
                             "3");
    }

    private void initRecyclerView() {
        myAdapter = new MyNormalOrderListAdapter(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.xrecyclerview.recyclerview.setLayoutManager(mLayoutManager);
        binding.xrecyclerview.recyclerview.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        binding.xrecyclerview.recyclerview.setRefreshHeader(refreshHeader);
        binding.xrecyclerview.recyclerview.setLoadingMoreProgressStyle(3);
        binding.xrecyclerview.recyclerview.setPullRefreshEnabled(true);
        binding.xrecyclerview.recyclerview.setLoadingMoreEnabled(true);
        binding.xrecyclerview.recyclerview.setLoadingListener(this);  // 设置监听器
        binding.xrecyclerview.recyclerview.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Converts the adapter position to a list index, because position 0 is taken by
                // the refresh header.
                int i = pos - 1;

                Intent intent;
                // visitType 0 opens the normal order detail screen and any other value opens the
                // appointment detail screen; both receive the order's serialNo.
                if (myAdapter.getList()
                        .get(i)
                        .getVisitType() == 0) {
                    intent = new Intent(NormalOrderListActivity.this,
                                        NormalOrderDetialsActivity.class);
                } else {
                    intent = new Intent(NormalOrderListActivity.this,
                                        AppointmentDetialsActivity.class);
                }

                intent.putExtra("serialNo", myAdapter.getList()
                        .get(i)
                        .getSerialNo());
                startActivity(intent);
            }
        });
        binding.xrecyclerview.recyclerview.refresh();
        myAdapter.setOnButtonClickListener(this);
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        binding.setTitle("我的挂号");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal the self-rescheduling tick would keep running after the activity is
        // gone.
        handler.removeMessages(UPDATE_MESSAGE);
        EventBus.getDefault()
                .unregister(this);
    }

    @Override
    public Object onPostExecut(String s) {
        // Both completion calls are made because this one callback serves refresh and load-more
        // alike.
        binding.xrecyclerview.recyclerview.refreshComplete();
        binding.xrecyclerview.recyclerview.loadMoreComplete();

        NormalOrderListBean nob = new GsonBuilder().create()
                .fromJson(s, NormalOrderListBean.class);
        if (nob.getCode() == Constants.CODE_OK) {
            // Page 1 replaces the list. If it comes back empty, the empty view is shown and no
            // countdown starts. Later pages are appended and always restart the countdown.
            if (pageNum == 1) {
                myAdapter.setList(nob.getObject());
                if (nob.getObject() != null && nob.getObject()
                        .size() > 0) {
                    addTimer();
                } else {
                    binding.xrecyclerview.recyclerview.setEmptyView(binding.xrecyclerview.empty);
                }
            } else {
                myAdapter.appendList(nob.getObject());
                addTimer();
            }
        } else {
            // A failure code leaves the list unchanged.
            ToastUtils.showShort(nob.getMsg());
        }

        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        binding.xrecyclerview.recyclerview.refreshComplete();
        binding.xrecyclerview.recyclerview.loadMoreComplete();
        // Undoes the increment from onLoadMore. Page 1 is left as it is, so a failed refresh still
        // retries page 1.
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
        // Incremented before the request and rolled back on failure, so a failed page is asked for
        // again on the next load-more.
        pageNum++;
        getData();
    }

    /**
     * Called through EventBus when a RefreshList event is posted, and reloads the list through the
     * header refresh.
     */
    public void onEvent(Event.RefreshList refresh) {
        binding.xrecyclerview.recyclerview.refresh();
    }

    @Override
    public void buttonClickListener(View v, NormalOrderListBean.ObjectBean order, int position) {
        switch (v.getId()) {
            case R.id.ib_delete:
                onDeleteButtonClick(order, position);
                break;
            case R.id.tv_pay_status:
                onPayButtonClick(order);
                break;
        }
    }

    /**
     * Only asks for confirmation; the request is sent from the dialog's positive button.
     */
    private void onDeleteButtonClick(NormalOrderListBean.ObjectBean order, int position) {
        delete(order.getId());
    }

    private void onPayButtonClick(NormalOrderListBean.ObjectBean order) {
        // Status 9 or 10 opens the registration screen, status 1 opens online payment, and any
        // other status does nothing.
        if (order.getStatus() == 9 || order.getStatus() == 10) {
            Intent intent = new Intent(this, NomalRegisterActivity.class);
            startActivity(intent);
        }
        if (order.getStatus() == 1) {
            Intent intent = new Intent(this, PaymentOnlineActivity.class);
            intent.putExtra("orderId", String.valueOf(order.getId()));
            // Passes the remaining time as the countdown has ticked it so far, not the value first
            // loaded.
            intent.putExtra("restTime", order.getPayRemainingTime());
            intent.putExtra("ordertype", 1);
            startActivity(intent);
        }
    }

    /**
     * Shared state between delete(), which sets selectedId and shows the dialog, and the dialog's
     * positive button, which reads selectedId.
     */
    private DialogUtil.ConfirmDialog deleteDialog;
    private long                     selectedId;

    private void delete(long id) {
        selectedId = id;
        deleteDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Removing the pending tick first keeps only one chain alive. Otherwise each load would add
     * another chain, and the countdown would drop two or more seconds per second.
     */
    private void addTimer() {
        handler.removeMessages(UPDATE_MESSAGE);
        handler.sendEmptyMessage(UPDATE_MESSAGE);
    }

    /**
     * Handles the delete response: on a success code it shows a toast and refreshes the list, so
     * the deleted order disappears.
     */
    private class DeleteRequest implements StringAsyncTask {
        @Override
        public Object onPostExecut(String s) {
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK) {
                ToastUtils.showShort("订单删除成功");
                binding.xrecyclerview.recyclerview.refresh();
            } else {
                // A null or empty server message falls back to the fixed failure text.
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
            // A network failure only shows a toast and leaves the list as it is.
            ToastUtils.showShort("订单删除失败，请稍后再试");
        }
    }
}

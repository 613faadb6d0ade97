/*
 * Shows the user's critical-illness orders as a paged list of ten per page, with pull-to-refresh
 * and load-more driving getData through the pageNum field. onRefresh resets pageNum to 1 and
 * onLoadMore raises it. The shared response handler onPostExecut then either replaces or appends
 * the adapter list depending on that page number, while onError rolls back a failed load-more.
 * Item taps open the detail screen by serial number, and list button callbacks lead to payment or
 * to a delete confirmation. The delete and cancel dialogs act on the order id stored in selectedId
 * and post through the same HttpUtils instance, and their own callback classes reload the list on
 * success; EventBus refresh events also reload it from page one.
 */
package com.pj.myregistermain.activity.personal.myorder;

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
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.PzListAdapter;
import com.pj.myregistermain.adapter.SevereIllnessOrderListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.PzListBean;
import com.pj.myregistermain.bean.SIListBean;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.MyOrderListBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

/**
 * Acts as its own list request callback and loading listener, so one onPostExecut and onError pair
 * serves both refresh and load-more responses.
 */
public class SIOrderListActivity extends BaseActivity implements StringAsyncTask, XRecyclerView.LoadingListener, PzListAdapter.OnButtonClickListener {
    private MyOrderListBinding binding;
    /**
     * One-based page index sent as pageNo; it is 1 for a refresh and is raised before each
     * load-more request.
     */
    private int pageNum = 1;
    private HttpUtils http;
    private SevereIllnessOrderListAdapter myAdapter;
    /**
     * Id of the order the confirmation dialogs act on; set by delete before a dialog is shown and
     * read only when the positive button is pressed.
     */
    private long selectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.my_order_list);
        // Registration lets onEvent receive refresh requests; it is undone in onDestroy so events
        // stop arriving once the activity is gone.
        EventBus.getDefault().register(this);
        initTitle();
        initRecyclerView();
        initDialog();

    }

    private DialogUtil.ConfirmDialog deleteDialog;
    private DialogUtil.ConfirmDialog cancelDialog;

    /**
     * Builds both confirmation dialogs once. The positive buttons build their path from selectedId
     * at click time, so the order chosen last is the one sent, and they post through the http
     * instance created in getData.
     */
    private void initDialog() {
        deleteDialog = DialogUtil.getConfirmDialog(this).setContent("您确定要删除订单吗？")
                .setPositiveButton("马上删除", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                        // For id 42 the path is pzOrder/42/delete, posted with no body;
                        // DeleteRequest handles the reply.
                        String path = "pzOrder/" + selectedId + "/delete";
                        http.loadPostByHeader(path, null, new DeleteRequest());
                    }
                })
                .setNegativeButton("再考虑会儿", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });

        cancelDialog = DialogUtil.getConfirmDialog(this).setContent("您确定要取消订单吗？")
                .setPositiveButton("马上取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                        // Same pattern as delete, for example pzOrder/42/cancel, with the reply
                        // handled by CancelRequest.
                        String path = "pzOrder/" + selectedId + "/cancel";
                        http.loadPostByHeader(path, null, new CancelRequest());
                    }
                })
                .setNegativeButton("再考虑会儿", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                    }
                });

    }

    /**
     * Requests one page of ten orders for the current pageNum, creating the HttpUtils instance on
     * first use; this activity receives the reply in onPostExecut or onError.
     */
    private void getData() {
        if (http == null) {
            http = HttpUtils.getInstance(this);
        }

        http.loadGetByHeader("critical/illness/criticalIllnessOrderList?pageSize=10&pageNo=" + pageNum, SIOrderListActivity.this, "1");
    }

    private void initRecyclerView() {
        myAdapter = new SevereIllnessOrderListAdapter(this);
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

        myAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(SIOrderListActivity.this, SIOrderDetailActivity.class);
                // pos counts the refresh header, so the list index is one less
                intent.putExtra("serialNo", myAdapter.getList().get(pos - 1).getSerialNo());
                startActivity(intent);

            }
        });
        // Triggers the initial refresh once the adapter and loading listener are in place.
        binding.xrecyclerview.recyclerview.refresh();
    }

    private void initTitle() {
        binding.setTitle("我的挂号");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Object onPostExecut(String s) {
        // Both loading indicators are stopped whatever the outcome, since one handler serves
        // refresh and load-more alike.
        binding.xrecyclerview.recyclerview.refreshComplete();
        binding.xrecyclerview.recyclerview.loadMoreComplete();
        SIListBean nob = new GsonBuilder().create().fromJson(s, SIListBean.class);
        if (nob.getCode() == Constants.CODE_OK) {
            // Page 1 replaces the list, so a refresh drops earlier pages; any later page is
            // appended after what is already shown.
            if (pageNum == 1) {
                myAdapter.setList(nob.getObject());
                // The empty view is set only when the first page is null or empty; an empty later
                // page just appends nothing.
                if (nob.getObject() == null || nob.getObject().size() <= 0) {
                    binding.xrecyclerview.recyclerview.setEmptyView(binding.xrecyclerview.empty);
                }
            } else {
                myAdapter.appendList(nob.getObject());
            }
        } else {
            ToastUtils.showShort(nob.getMsg());
        }

        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        binding.xrecyclerview.recyclerview.refreshComplete();
        binding.xrecyclerview.recyclerview.loadMoreComplete();
        // Undoes the increment made in onLoadMore so the failed page is asked for again. For
        // example, if loading page 3 fails, pageNum returns to 2 and the next load-more requests 3
        // again; page 1 is never lowered.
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
        // Raised before the request is sent; onError lowers it again if that request fails.
        pageNum++;
        getData();

    }

    /**
     * EventBus delivers Event.RefreshList here by the onEvent method name, and the list reloads
     * from page one.
     */
    public void onEvent(Event.RefreshList refresh) {
        binding.xrecyclerview.recyclerview.refresh();
    }

    @Override
    public void buttonClickListener(View v, PzListBean.ObjectBean order, int position) {
        // Only the delete icon and the pay-status view are handled; clicks on any other view id do
        // nothing.
        switch (v.getId()) {
            case R.id.ib_delete:
                onDeleteButtonClick(order, position);
                break;
            case R.id.tv_pay_status:
                onPayButtonClick(order);
                break;

        }
    }

    private void onPayButtonClick(PzListBean.ObjectBean order) {
        // Only orders with status 1 open the payment screen, with the id sent as a string and
        // ordertype set to 3; every other status ignores the tap.
        if (order.getStatus() == 1) {//支付
            Intent intent = new Intent(SIOrderListActivity.this, PaymentOnlineActivity.class);
            intent.putExtra("orderId", order.getId() + "");
            intent.putExtra("restTime", order.getPayRemainingTime());
            intent.putExtra("ordertype", 3);
            startActivity(intent);

        }

    }

    private void onDeleteButtonClick(PzListBean.ObjectBean order, int position) {
        //删除
        delete(order.getId());

    }

    /**
     * Stores the id first because the dialog's confirm button reads selectedId only when it is
     * pressed.
     */
    private void delete(long id) {
        this.selectedId = id;

        deleteDialog.show();

    }

    /**
     * Reply handler for the delete post. On success it reloads the list from page one; otherwise
     * it shows the server message, or a fixed fallback when that message is empty.
     */
    private class DeleteRequest implements StringAsyncTask {

        @Override
        public void onError(VolleyError volleyError) {
            ToastUtils.showShort("订单删除失败，请稍后再试");
        }

        @Override
        public Object onPostExecut(String s) {
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK) {
                binding.xrecyclerview.recyclerview.refresh();
                ToastUtils.showShort("订单删除成功");
            } else {
                if (TextUtils.isEmpty(objectReporse.getMsg())) {
                    ToastUtils.showShort("订单刪除失败，请稍后再试");
                } else {
                    ToastUtils.showShort(objectReporse.getMsg());
                }
            }

            return null;
        }
    }

    /**
     * Same flow as DeleteRequest, but for the cancel post, and it also logs the raw response
     * before parsing it.
     */
    private class CancelRequest implements StringAsyncTask {

        @Override
        public void onError(VolleyError volleyError) {
            ToastUtils.showShort("订单取消失败，请稍后再试");

        }

        @Override
        public Object onPostExecut(String s) {
            LogUtil.e("dd", s);
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK) {
                binding.xrecyclerview.recyclerview.refresh();
                ToastUtils.showShort("订单取消成功");
            } else {
                if (TextUtils.isEmpty(objectReporse.getMsg())) {
                    ToastUtils.showShort("订单取消失败，请稍后再试");
                } else {
                    ToastUtils.showShort(objectReporse.getMsg());
                }
            }

            return null;
        }

    }
}

/*
 * Shows the user's registration orders of type 2 as a paged list of ten per page, driven by
 * pull-to-refresh and load-more through the pageNum field. onPostExecut replaces or appends the
 * adapter list, and onError rolls back a failed load-more. After a successful first page with
 * orders, or after any successful later page, addTimer restarts a Handler loop that lowers each
 * order's remaining payment time by one every second and redraws the changed rows. List buttons
 * lead to a delete confirmation, to payment for status 2, or to the doctor list for status 9 or
 * 10. The delete dialog posts for the order stored in selectedId and DeleteRequest reloads the
 * list on success; EventBus refresh and order-deleted events also reload it, and onDestroy stops
 * the timer and unregisters.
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
import com.pj.myregistermain.activity.main.common.DoctorlistActivity;
import com.pj.myregistermain.activity.main.pay.SOPayActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.MySpecialOrderListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.SpecialOrderListBean;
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

public class SpecialOrderListActivity extends BaseActivity implements StringAsyncTask, XRecyclerView.LoadingListener, MySpecialOrderListAdapter.OnButtonClickListener {
    private MyOrderListBinding binding;
    private int pageNum = 1;
    private HttpUtils http;
    private MySpecialOrderListAdapter myAdapter;
    private long selectedId;
    /**
     * Message code that marks a countdown tick; addTimer and onDestroy remove pending ticks by
     * this value.
     */
    private static final int UPDATE_MESSAGE=12;
    // Counts down each order's remaining payment time once per second
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_MESSAGE:
                    // Row i sits at adapter position i + 1 because of the refresh header, hence
                    // the notify offset. An order at 90 reads 89 after one tick and stays at 0
                    // once it gets there, while the others keep counting.
                    for (int i=0;i<myAdapter.getList().size();i++){
                        if(myAdapter.getList().get(i).getPayRemainingTime()>0){
                            long time=myAdapter.getList().get(i).getPayRemainingTime();
                            myAdapter.getList().get(i).setPayRemainingTime(time-1);
                            myAdapter.notifyItemChanged(i+1);
                        }
                    }

                    // The tick reschedules itself, so the loop runs until its messages are
                    // removed, and it keeps ticking even after every time has reached 0.
                    sendEmptyMessageDelayed(UPDATE_MESSAGE, 1000);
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
        initDialog();
        initRecyclerView();
    }

    private DialogUtil.ConfirmDialog deleteDialog;

    /**
     * Builds the delete dialog once. The confirm button reads selectedId when pressed and posts
     * through the http instance created in getData, for example pjOrder/42/delete for id 42.
     */
    private void initDialog() {
        deleteDialog = DialogUtil.getConfirmDialog(this).setContent("您确定要删除订单吗？")
                .setPositiveButton("马上删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                        String path = "pjOrder/" + selectedId + "/delete";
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

    /**
     * Fetches one page of ten orders of type 2 for the current pageNum, creating HttpUtils on
     * first use; the reply arrives in this activity's onPostExecut or onError.
     */
    private void getData() {
        if (http == null) {
            http = HttpUtils.getInstance(this);
        }

        http.loadGetByHeader("order/myRegistrationOrders?type=2&pageSize=10&pageNo=" + pageNum, SpecialOrderListActivity.this, "3");
    }

    private void initRecyclerView() {
        myAdapter = new MySpecialOrderListAdapter(this);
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
                Intent intent = new Intent(SpecialOrderListActivity.this, SpecialOrderDetialsActivity.class);
                // pos counts the refresh header, so the list index is one less
                intent.putExtra("serialNo", myAdapter.getList().get(pos - 1).getSerialNo());
                startActivity(intent);

            }
        });
        binding.xrecyclerview.recyclerview.refresh();
        // Unlike item taps, button clicks in a row are routed to this activity's
        // buttonClickListener.
        myAdapter.setOnButtonClickListener(this);
    }

    private void initTitle() {
        binding.setTitle("我的挂号");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks ends the self-rescheduling countdown, so it no longer touches the
        // adapter after the activity is gone.
        handler.removeMessages(UPDATE_MESSAGE);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Object onPostExecut(String s) {
        // Both loading indicators are stopped whatever the outcome, since one handler serves
        // refresh and load-more alike.
        binding.xrecyclerview.recyclerview.refreshComplete();
        binding.xrecyclerview.recyclerview.loadMoreComplete();
        SpecialOrderListBean nob = new GsonBuilder().create().fromJson(s, SpecialOrderListBean.class);
        if (nob.getCode() == Constants.CODE_OK) {
            // Page 1 replaces the list and starts the countdown only when orders came back; an
            // empty first page shows the empty view instead.
            if (pageNum == 1) {
                myAdapter.setList(nob.getObject());
                if(nob.getObject()!=null&&nob.getObject().size()>0){
                    addTimer();
                }else{
                    binding.xrecyclerview.recyclerview.setEmptyView(binding.xrecyclerview.empty);
                }

            } else {
                myAdapter.appendList(nob.getObject());
                addTimer();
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
        // Rolls back the increment from onLoadMore so the next load-more asks for the failed page
        // again. For example, pageNum goes from 3 to 2 after a failed page-3 load; page 1 is never
        // lowered.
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
        // Incremented before the request. If the request fails, the page number is rolled back.
        pageNum++;
        getData();

    }

    /**
     * EventBus calls onEvent methods by parameter type, so a list refresh event and an
     * order-deleted event both reload from page one.
     */
    public void onEvent(Event.RefreshList refresh) {
        binding.xrecyclerview.recyclerview.refresh();
    }

    public void onEvent(Event.OrderDeleted deleted) {
        binding.xrecyclerview.recyclerview.refresh();
    }
    /**
     * Removing before sending keeps a single tick chain alive. Without it, each load would add
     * another chain and every countdown would drop by two or more per second.
     */
    private void addTimer() {
        handler.removeMessages(UPDATE_MESSAGE);
        handler.sendEmptyMessage(UPDATE_MESSAGE);
    }
    @Override
    public void buttonClickListener(View v, SpecialOrderListBean.ObjectBean order, int position) {
        // Only the delete icon and the pay-status view are handled; other view ids are ignored.
        switch (v.getId()) {
            case R.id.ib_delete:
                onDeleteButtonClick(order, position);
                break;
            case R.id.tv_pay_status:
                onPayButtonClick(order);
                break;

        }
    }

    private void onDeleteButtonClick(SpecialOrderListBean.ObjectBean order, int position) {
        //删除
        delete(order.getId());

    }

    /**
     * The id is stored before the dialog is shown because its confirm button reads selectedId only
     * when pressed.
     */
    private void delete(long id) {
        this.selectedId = id;

        deleteDialog.show();

    }
    /**
     * Reply handler for the delete post. Success reloads the list from page one; failure shows the
     * server message, or a fixed fallback when that message is empty.
     */
    private class DeleteRequest implements StringAsyncTask {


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

        @Override
        public void onError(VolleyError volleyError) {
            ToastUtils.showShort("订单删除失败，请稍后再试");
        }
    }

    private void onPayButtonClick(SpecialOrderListBean.ObjectBean order) {
        // Statuses 9 and 10 open the doctor list without passing any order data.
        if(order.getStatus()==9||order.getStatus()==10){
            //重新挂号
            Intent intent = new Intent(this, DoctorlistActivity.class);
            startActivity(intent);

        }
        // Status 2 opens payment with the id as a string and the remaining time; all other
        // statuses ignore the tap.
        if(order.getStatus()==2){
            //支付
            Intent intent = new Intent(this, SOPayActivity.class);
            intent.putExtra("orderId",order.getId()+"");
            intent.putExtra("restTime",order.getPayRemainingTime());
            startActivity(intent);
        }

    }
}

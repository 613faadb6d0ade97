/*
 * Shows the user's coupon redemption history as a paged list, ten records per page. Pulling to
 * refresh goes back to page 1 and loading more asks for the next page. Each response either
 * replaces the adapter's list (page 1) or appends to it (later pages), and an empty page 1 clears
 * the list. If a load-more request fails, the page counter is wound back so the same page is asked
 * for again. The nested classes are the Gson shapes for the response body.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.personal.ExchangeAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.Reporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeHistoryActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    /**
     * Handed to the adapter in initView, and cleared when page 1 comes back with no records.
     */
    private List<ExchangeHistory> historyList = new ArrayList<>();
    /**
     * One-based number of the last page requested. onRefresh resets it to 1 and onLoadMore raises
     * it before the request goes out.
     */
    private int pageNum = 1;
    private XRecyclerView mRecyclerView;
    private ExchangeAdapter adapter;
    private RecyclerView.LayoutManager manager;
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_history);
        initTitle();
        initView();
    }
    private void initView() {
        mDialog = DialogUtil.getLoadingDialog(this);
        // Shown while the first page loads; the first response or error dismisses it.
        mDialog.show();
        mRecyclerView = (XRecyclerView) findViewById(R.id.x_recyclerview);

        adapter = new ExchangeAdapter(this);
        // The adapter is given type 1 here, and again in every response, while the mall screen
        // uses 0.
        adapter.setType(1);
        adapter.setList(historyList);

        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        mRecyclerView.setRefreshHeader(refreshHeader);
        mRecyclerView.setLoadingMoreProgressStyle(3);
        // Both gestures are on, and this activity is the listener that receives onRefresh and
        // onLoadMore.
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(this);

        getData(pageNum);
    }
    private void initTitle() {
        ((TextView) findViewById(R.id.title)).setText("兑换记录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
    @Override
    public void onRefresh() {
        pageNum = 1;
        getData(pageNum);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onError lowers it again if this page fails.
        pageNum++;
        getData(pageNum);
    }
    /**
     * The parameter hides the field, so the callbacks below see the page this request asked for,
     * not whatever the field holds when the response arrives.
     */
    private void getData(int pageNum) {
        String path = "point/myExchangeCoupons?pageSize=10&pageNo=" + pageNum;
        HttpUtils.getInstance(this).loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String jsonFormat) {
                adapter.setType(1);

                ExchangeHistoryResponse response = new Gson().fromJson(jsonFormat, ExchangeHistoryResponse.class);
                // The list changes only on a CODE_OK response with a non-null object; any other
                // response leaves the shown records as they are.
                if (response.getCode() == Constants.CODE_OK) {
                    if (response.object != null) {
                        if (response.object.size() > 0) {
                            // Page 1 replaces the records and later pages add to them, so a
                            // refresh drops pages that were loaded before.
                            if (pageNum == 1) {
                                adapter.setList(response.object);
                            } else {
                                adapter.appendList(response.object);
                            }
                        } else {
                            // An empty later page changes nothing; an empty page 1 clears the
                            // list.
                            if (pageNum == 1) {
                                historyList.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Both indicators are stopped whichever gesture started the request.
                mRecyclerView.loadMoreComplete();
                mRecyclerView.refreshComplete();
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                // Rolls back only for pages above 1, and only if no newer request has moved the
                // field. For example, a failed load of page 3 sets pageNum back to 2, so the next
                // load-more asks for page 3 again.
                if (pageNum > 1 && ExchangeHistoryActivity.this.pageNum == pageNum) {
                    ExchangeHistoryActivity.this.pageNum--;
                }
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mRecyclerView.loadMoreComplete();
                mRecyclerView.refreshComplete();
                ToastUtils.showShort(ExchangeHistoryActivity.this, "加载失败");
            }
        });

    }
    /**
     * Coupon record inside a history entry. Gson fills the fields by name from the JSON keys, and
     * the dates stay as strings.
     */
    public static class MallItem {
        public long id;
        public String name;
        public String description;
        public String useCondition;
        public String imgUrl;
        public double money;
        public int exchangePoint;
        public String useScope;
        public String beginDate;
        public String endDate;
        public String createDate;
    }

    /**
     * One redemption: the coupon that was redeemed and when it was redeemed.
     */
    public static class ExchangeHistory {
        public MallItem coupons;
        public String operateDate;
    }

    /**
     * Reporse provides getCode; object holds the page of records and can be null or empty.
     */
    public static class ExchangeHistoryResponse extends Reporse {
        public ArrayList<ExchangeHistory> object;
    }
}

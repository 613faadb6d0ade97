/*
 * Shows the list of coupons that can be bought with points, taken from one request for page 1 of
 * ten. Refresh and load-more are switched off and no loading listener is set, so the only request
 * is the one in initView. onRefresh and onLoadMore just change pageNum. Along with the coupons,
 * the response carries a validity string that is passed to the adapter. A non-empty coupon list is
 * appended to the adapter; an empty or missing one clears it.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.personal.ExchangeAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.PJBeansRespons;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeMallActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    /**
     * Given to the adapter in initView, and cleared when the response has no coupons.
     */
    private List<PJBeansRespons.ObjectBean.CouponsesBean> mallList = new ArrayList<>();
    private int pageNum = 1;
    private XRecyclerView mRecyclerView;
    private ExchangeAdapter adapter;
    private RecyclerView.LayoutManager manager;
    private Dialog mDialog;
    /**
     * Taken from the response object and passed to the adapter; null until a response arrives.
     */
    private String mValidityOfExchangeCoupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        initTitle();
        initView();
    }

    private void initTitle() {
        ((TextView) findViewById(R.id.title)).setText("兑换商城");
    }

    private void initView() {
        mDialog = DialogUtil.getLoadingDialog(this);
        mDialog.show();
        mRecyclerView = (XRecyclerView) findViewById(R.id.x_recyclerview);

        adapter = new ExchangeAdapter(this);
        // Type 0 here, while the history screen uses type 1 with the same adapter.
        adapter.setType(0);
        adapter.setList(mallList);

        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        mRecyclerView.setRefreshHeader(refreshHeader);
        mRecyclerView.setLoadingMoreProgressStyle(3);
        // With both gestures off and setLoadingListener never called, the two callbacks below are
        // never triggered by the list.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setAdapter(adapter);

        getData(pageNum);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
    @Override
    public void onRefresh() {
        // Only resets the counter; no request is made.
        pageNum = 1;
    }

    @Override
    public void onLoadMore() {
        pageNum++;
    }

    /**
     * Called once from initView with page 1.
     */
    private void getData(int pageNum) {
        String path = "point?pageSize=10&pageNo=" + pageNum;
        HttpUtils.getInstance(this).loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String jsonFormat) {
                adapter.setType(0);
                Gson gson=new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .create();

                PJBeansRespons PJBeansRespons= gson.fromJson(jsonFormat,PJBeansRespons.class);
                // The validity string is taken whenever the object is present, even when the code
                // is not CODE_OK.
                if (PJBeansRespons.getObject() != null) {
                    mValidityOfExchangeCoupons = PJBeansRespons.getObject().getValidityOfExchangeCoupons();
                    adapter.setmValidityOfExchangeCoupons(mValidityOfExchangeCoupons);
                }
                if (PJBeansRespons.getCode() == Constants.CODE_OK) {
                    Log.e("fwc", jsonFormat);
                    if (PJBeansRespons.getObject() != null&&PJBeansRespons.getObject().getCouponses()!=null&&PJBeansRespons.getObject().getCouponses().size() > 0 ) {
                            // Appends rather than replaces; because the list starts empty and
                            // there is only one request, the result is just this page.
                            adapter.appendList(PJBeansRespons.getObject().getCouponses());
                    } else {
                            // Reached on CODE_OK when the object or its coupon list is null or
                            // empty.
                            mallList.clear();
                            adapter.notifyDataSetChanged();
                    }
                }
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Stops the list's progress indicators after a response.
                mRecyclerView.loadMoreComplete();
                mRecyclerView.refreshComplete();
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                // On a network error the loading dialog is dismissed and a toast appears.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                ToastUtils.showShort(ExchangeMallActivity.this,"服务器正在升级，请稍后重试");
            }
        });
    }
}

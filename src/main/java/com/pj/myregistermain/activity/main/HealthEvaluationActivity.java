/*
 * Shows a paged list of health assessments in an XRecyclerView with pull-to-refresh and load-more.
 * Each request asks for ten items of page pageNo, and onPostExecut replaces the adapter's list for
 * page 1 or appends for later pages. pageNo is lowered again after failures or empty pages, so it
 * always names the last page that actually loaded. Tapping an item opens
 * HealthEvaluationDetailActivity with the item's name and link.
 */
package com.pj.myregistermain.activity.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.HealthTestAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.HealthTestBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

/**
 * 健康测评
 *
 */
public class HealthEvaluationActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        StringAsyncTask {
    private HealthTestAdapter myAdapter;
    private XRecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    Context mContext;
    private HttpUtils httpUtils;
    private Dialog loadingDialog;
    /**
     * 1-based page of the current request; onPostExecut reads it to choose between replacing and
     * appending, so it must match the page whose reply is arriving.
     */
    public int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_evaluation);
        mContext = this;
        initView();

    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("健康测评");
        initRecyclerView();
        httpUtils = HttpUtils.getInstance(mContext);
        loadingDialog = DialogUtil.getLoadingDialog(mContext);
        // Shown for the first load only; every later reply calls dismiss again on an already
        // hidden dialog.
        loadingDialog.show();
        initData(pageNo);

    }

    /**
     * 初始化数据
     *
     * @param pageNo 页码
     */
    private void initData(int pageNo) {
        // Page 3, for example, requests "assessment/list?pageSize=10&pageNo=3".
        String path = "assessment/list" + "?pageSize=10&pageNo=" + pageNo;
        httpUtils.loadGetByHeader(path, this, "1");

    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        myAdapter = new HealthTestAdapter(mContext);
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // 设置条目动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        mRecyclerView.setRefreshHeader(refreshHeader);
        mRecyclerView.setLoadingMoreProgressStyle(3);
        // 开启下拉刷新和加载更多
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The click position is shifted down by one before indexing the adapter's list, so
                // position 1 opens the first item.
                pos -= 1;
                // 启动详情页
                Intent intent = new Intent(mContext, HealthEvaluationDetailActivity.class);
                intent.putExtra("title", myAdapter.getList().get(pos).getName());
                intent.putExtra("url", myAdapter.getList().get(pos).getLinkUrl());
                startActivity(intent);

            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply replace the list rather than append to it.
        pageNo = 1;
        initData(pageNo);

    }

    @Override
    public void onLoadMore() {
        // pageNo is raised before the request and is lowered again on error or on an empty
        // page, so the next load-more asks for the same page again.
        pageNo++;
        initData(pageNo);

    }

    @Override
    public Object onPostExecut(String s) {
        loadingDialog.dismiss();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-mm-dd hh:mm:ss").create();
        HealthTestBean htb = gson.fromJson(s, HealthTestBean.class);
        if (htb.getCode() == Constants.CODE_OK) {
            // On page 1, an empty or null result leaves the current items in place.
            if (pageNo == 1) {
                if (htb.getObject() != null && htb.getObject().size() != 0) {
                    myAdapter.setList(htb.getObject());
                }
            } else if (htb.getObject() != null && htb.getObject().size() != 0) {
                myAdapter.appendList(htb.getObject());
            } else {
                // An empty later page rolls pageNo back, e.g. from 4 to 3, so the next load-more
                // asks for page 4 again.
                pageNo--;
                ToastUtils.showShort(this, "没有更多数据了");
            }
        } else if (htb.getMsg() == null) {
            // The pageNo > 1 guard keeps the page from dropping below 1 when a first-page request
            // fails.
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtils.showShort(mContext.getResources().getString(R.string.error_msg));
        } else {
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtils.showShort(htb.getMsg());
        }

        // 设置空页面
        mRecyclerView.setEmptyView(findViewById(R.id.empty));

        // Both calls run after every reply, which stops whichever indicator, refresh or load-more,
        // is active.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        return null;
    }

    @Override
    public void onError(VolleyError error) {
        // Same rollback as a failed reply, so the page that failed is requested again next time.
        loadingDialog.dismiss();
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtils.showShort(mContext.getResources().getString(R.string.error_msg));
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();

    }
}

/*
 * Shows the user's point balance, the points about to expire and a paged history of point changes.
 * init sets the title, inflates the header, sets up the list and requests page 1. The list's
 * refresh and load-more callbacks reset or advance pageNum and then request again. onPostExecut
 * fills the header from each successful response, then replaces the rows on page 1 or appends them
 * on later pages. onError steps pageNum back so that the next load-more asks for the same page.
 * Both callbacks end the refresh and load-more indicators.
 */
package com.pj.myregistermain.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.personal.BeansAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.Reporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityPjBeanDetailBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.ArrayList;

/**
 * 挂号豆明细
 */
public class PjBeanDetailActivity extends BaseActivity implements StringAsyncTask, XRecyclerView.LoadingListener {
    private ActivityPjBeanDetailBinding binding;
    private HttpUtils httpUtils;
    private BeansAdapter adapter;
    private View headView;
    private TextView currentPoint;
    private TextView expiringPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pj_bean_detail);
        init();
    }

    private void init() {
        httpUtils = HttpUtils.getInstance(this);
        initTitle();
        // initHeader must run before initList, because initList adds headView to the list.
        initHeader();
        initList();
        getData();
    }

    private void initList() {
        adapter = new BeansAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.rvPjBean.setLayoutManager(mLayoutManager);
        binding.rvPjBean.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        binding.rvPjBean.setRefreshHeader(refreshHeader);
        binding.rvPjBean.setLoadingMoreProgressStyle(3);
        binding.rvPjBean.setPullRefreshEnabled(true);
        binding.rvPjBean.setLoadingMoreEnabled(true);
        binding.rvPjBean.setLoadingListener(this);
        // The adapter starts on the empty shared list until the first page arrives.
        adapter.setList(list);
        binding.rvPjBean.addHeaderView(headView);
        binding.rvPjBean.setAdapter(adapter);
        binding.rvPjBean.refresh();

    }

    /**
     * Pages are 1-based: onRefresh sets this to 1, onLoadMore adds one and onError takes one back.
     */
    private int pageNum = 1;

    private void getData() {
        // Ten rows per page; for example pageNum 3 requests pageNo=3.
        httpUtils.loadGetByHeader("point/userPointLogs?pageSize=10&pageNo=" + pageNum, this);
    }

    private void initTitle() {
        binding.setTitle("挂号豆明细");
    }

    /**
     * Lets other screens open this one without building the intent themselves.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, PjBeanDetailActivity.class);
        activity.startActivity(intent);
    }

    private void initHeader() {
        headView = LayoutInflater.from(this).inflate(R.layout.activity_pj_bean_detail_header, null);
        currentPoint = (TextView) headView.findViewById(R.id.bean_left);
        expiringPoint = (TextView) headView.findViewById(R.id.bean_tips);
    }

    @Override
    public Object onPostExecut(String s) {
        BeansResponse response = new Gson().fromJson(s, BeansResponse.class);
        if (response.getCode() == Constants.CODE_OK && response.object != null) {
            currentPoint.setText(String.valueOf(response.object.currentPoint));
            // Example: toExpirePoint 5 with an expireDate gives "5个挂号豆将在<expireDate>过期".
            expiringPoint.setText(response.object.toExpirePoint + "个挂号豆将在" + response.object.expireDate + "过期");
            if (response.object.logs != null && response.object.logs.size() > 0) {
                if (pageNum == 1) {
                    adapter.setList(response.object.logs);
                } else adapter.appendList(response.object.logs);
            } else {
                // An empty first page clears the shared list and shows it, so old rows disappear;
                // an empty later page leaves the rows as they are and keeps pageNum advanced.
                if (pageNum == 1) {
                    list.clear();
                    adapter.setList(list);
                }
            }
        }
        binding.rvPjBean.refreshComplete();
        binding.rvPjBean.loadMoreComplete();
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        binding.rvPjBean.refreshComplete();
        binding.rvPjBean.loadMoreComplete();
        // Never goes below 1, so a failed refresh still leaves page 1 as the next request.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }

    /**
     * getCode comes from Reporse; Gson fills the object field by its name from the JSON key
     * "object".
     */
    public static class BeansResponse extends Reporse {
        public Content object;
    }

    public static class Content {
        public int currentPoint;
        public int toExpirePoint;
        public String expireDate;
        public ArrayList<Bean> logs;

    }

    /**
     * Used only as an empty list, both at setup and when a first page comes back empty.
     */
    public ArrayList<Bean> list = new ArrayList<>(0);

    /**
     * One history row, filled by Gson from the matching JSON keys.
     */
    public static class Bean {
        public long id;
        public String comments;
        public String operateDate;
        public int type;
        public int changeValue;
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
}

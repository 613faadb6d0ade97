/*
 * Shows the user's coupons as a pull-to-refresh list that loads ten per page. The title, whether
 * paging is on, and the request path come from three overridable methods. Together with the
 * protected binding and adapter, this lets a subclass reuse the screen for another list.
 */
package com.pj.myregistermain.activity.personal.coupon;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.personal.MyCouponAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.MyCouponResponse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityMycouponBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.List;

/**
 * 我的代金券
 */
public class MyCouponActivity extends BaseActivity implements XRecyclerView.LoadingListener, StringAsyncTask,
        BaseRecyclerAdapter.OnItemClickListener {
    protected ActivityMycouponBinding binding;
    protected MyCouponAdapter mAdapter;
    /**
     * One-based page. `onRefresh` resets it, `onLoadMore` raises it and `onError` lowers it again.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mycoupon);
        binding.setTitle(getTitleText());
        mAdapter = new MyCouponAdapter(this);
        mAdapter.setOnItemClickListener(this);
        XRecyclerView recyclerView = binding.list.recyclerview;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setRefreshHeader(new CustomRefreshHeader(this));
        recyclerView.setLoadingMoreProgressStyle(3);
        recyclerView.setPullRefreshEnabled(true);
        // When `isPaged()` is false, load-more is off and only page 1 is ever requested.
        recyclerView.setLoadingMoreEnabled(isPaged());
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.refresh();
    }

    protected String getTitleText() {
        return "我的代金券";
    }

    protected boolean isPaged() {
        return true;
    }

    /**
     * For example, page 3 gives `USER_COUPON + "?pageSize=10&pageNo=3"`.
     */
    protected String getPath(int pageNo) {
        return Constants.USER_COUPON + "?pageSize=10&pageNo=" + pageNo;
    }

    /**
     * Rows do nothing when tapped here. Overriding this is where a subclass would react.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        HttpUtils.getInstance(this).loadGetByHeader(getPath(pageNo), this);
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        HttpUtils.getInstance(this).loadGetByHeader(getPath(pageNo), this);
    }

    @Override
    public Object onPostExecut(String s) {
        // Both indicators are stopped because either a refresh or a load-more may have sent this
        // request.
        binding.list.recyclerview.refreshComplete();
        binding.list.recyclerview.loadMoreComplete();
        MyCouponResponse response = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(s, MyCouponResponse.class);
        if (response.getCode() == Constants.CODE_OK) {
            // Unlike later pages, page 1 passes this list to the adapter without a null check.
            List<MyCouponResponse.ObjectBean> list = response.getObject();
            if (pageNo == 1) {
                mAdapter.setList(list);
                // The empty view is attached only after the first answer, so it cannot appear
                // while the first page is still loading.
                binding.list.recyclerview.setEmptyView(binding.list.empty);
            } else if (list != null && list.size() > 0) {
                mAdapter.appendList(list);
            } else {
                ToastUtils.showShort("没有更多数据了");
            }
        } else if (TextUtils.isEmpty(response.getMsg())) {
            ToastUtils.showShort(getResources().getString(R.string.error_msg));
        } else {
            ToastUtils.showShort(response.getMsg());
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        binding.list.recyclerview.refreshComplete();
        binding.list.recyclerview.loadMoreComplete();
        // Lowering the page makes the next load-more ask for the same page again. Page 1 is left
        // as it is.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }
}

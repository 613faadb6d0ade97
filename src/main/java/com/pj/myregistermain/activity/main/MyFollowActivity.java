/*
 * Shows the user's followed doctors as a paged list with pull-to-refresh and load-more. The
 * activity is itself the request callback, so every page response lands in the same onPostExecut
 * or onError. The pageNo field tells those callbacks whether to replace the list or append to it.
 * A cancel-follow event received through EventBus reloads page 1, and tapping an entry opens the
 * doctor detail screen.
 */
package com.pj.myregistermain.activity.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.special.SpecialDoctorDetailActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.DoctorListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Doctor;
import com.pj.myregistermain.bean.reporse.DoctorListReporse;
import com.pj.myregistermain.constant.Constants;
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
 * 我的关注界面
 */

public class MyFollowActivity extends BaseActivity implements StringAsyncTask, XRecyclerView.LoadingListener {

    private Context context;
    private Dialog loadingDialog;
    private RecyclerView.LayoutManager manager;
    private XRecyclerView mRecyclerView;
    private DoctorListAdapter mAdapter;
    /**
     * Page the latest request asked for; the shared callbacks read it to choose between replacing
     * and appending, so it must be set before getData is called.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        // Registered here and unregistered in onDestroy; in between, onEvent reloads the list when
        // a cancel-follow event arrives.
        EventBus.getDefault().register(this);
        context = this;
        initView();
        // The dialog is shown only for this first load; refreshes and load-mores rely on the
        // list's own indicators.
        loadingDialog.show();
        getData(pageNo);
    }

    //获取数据
    private void getData(int pageNo) {
        String path = "follow/list?pageSize=10&pageNo=" + pageNo;
        // The activity itself is the callback, so every page request ends in onPostExecut or
        // onError below.
        HttpUtils.getInstance(context).loadGetByHeader(path, this, "1");
    }

    private void initView() {
        loadingDialog = DialogUtil.getLoadingDialog(this);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
        manager = new LinearLayoutManager(context);
        mAdapter = new DoctorListAdapter(context);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        mRecyclerView.setRefreshHeader(refreshHeader);
        mRecyclerView.setLoadingMoreProgressStyle(3);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(this);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos is one above the adapter index, so a click at pos 1 opens the first followed
                // doctor.
                Doctor doctor = mAdapter.getList().get(pos - 1);
                Intent intent = new Intent(MyFollowActivity.this, SpecialDoctorDetailActivity.class);
                intent.putExtra("id", doctor.getId());
                intent.putExtra("type", 3);
                startActivityForResult(intent, 666);
            }
        });
        TextView mTvTitle = (TextView) this.findViewById(R.id.title);
        mTvTitle.setText("我的关注");

    }

    //获取到数据后的处理
    @Override
    public Object onPostExecut(String s) {
        LogUtil.e("follow", s);
        loadingDialog.dismiss();
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        DoctorListReporse doctorListReporse = builder.create().fromJson(s, DoctorListReporse.class);
        if (doctorListReporse.getCode() == Constants.CODE_OK) {
            // An empty page 1 clears the current list in place and shows the empty view, so a
            // refresh after the last doctor is unfollowed leaves nothing behind; later pages
            // append, or only toast when empty.
            if (pageNo == 1) {
                if (doctorListReporse.object == null || doctorListReporse.object.size() == 0) {
                    if (mAdapter.getList() != null) {
                        mAdapter.getList().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mRecyclerView.setEmptyView(findViewById(R.id.empty));
                } else {
                    mAdapter.setList(doctorListReporse.object);
                }
            } else {
                if (doctorListReporse.object == null || doctorListReporse.object.size() == 0) {
                    ToastUtils.showShort(this, "没有更多数据了");
                } else {
                    mAdapter.appendList(doctorListReporse.object);
                }
            }
        } else {
            // A non-OK code sets the empty view but keeps whatever entries are already listed.
            mRecyclerView.setEmptyView(findViewById(R.id.empty));
            if (TextUtils.isEmpty(doctorListReporse.getMsg())) {
                ToastUtils.showLong(getApplicationContext(), "为了给您更好的服务，服务器正在升级，请稍后再试");
            } else {
                ToastUtils.showLong(getApplicationContext(), doctorListReporse.getMsg());
            }
        }
        // Both indicators are ended because this shared callback cannot tell which gesture started
        // the request.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        return null;
    }

    //进行网络请求出错时的处理
    @Override
    public void onError(VolleyError volleyError) {
        loadingDialog.dismiss();
        mRecyclerView.setEmptyView(findViewById(R.id.empty));
        // Rolls back the load-more increment so the same page is asked for again; page 1 stays at
        // 1.
        if (pageNo > 1) {
            pageNo--;
        }
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        ToastUtils.showLong(getApplicationContext(), "为了给您更好的服务，服务器正在升级，请稍后再试");
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        pageNo = 1;
        getData(pageNo);
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // Incremented before the request and rolled back only on a network error; after an empty
        // page each further pull asks for a higher page.
        pageNo++;
        getData(pageNo);
    }

    //收到取消关注的event后重新刷新数据
    public void onEvent(Event.OnCancelDoctor cancel) {
        // Resets to page 1 so the response replaces the list rather than appending to it.
        pageNo = 1;
        getData(pageNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

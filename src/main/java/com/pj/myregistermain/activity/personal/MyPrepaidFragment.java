/*
 * Loads the account's cash log records ten at a time and shows them in a list with pull-to-refresh
 * and load-more. onCreateView prepares the HTTP helper, then the views and adapter, then requests
 * the first page. The refresh and load-more callbacks move the pageIndex field before calling
 * getData. The response handler reads that same field to choose between replacing and extending
 * the adapter's rows.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.personal.MyMoneyDetailAdapter;
import com.pj.myregistermain.bean.reporse.MoneyBagReporse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 账户余额Fragment
 */

public class MyPrepaidFragment extends Fragment implements XRecyclerView.LoadingListener{
    private View mView = null;

    private MyMoneyDetailAdapter mAdapter = null;
    private HttpUtils mHttpUtils = null;
    /**
     * Page sent as pageNo: 1 on start and after refresh, raised by load-more, and lowered again
     * when that page fails.
     */
    private int pageIndex = 1;
    private Dialog mDialog = null;
    private XRecyclerView rvMoneyDetail;
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_myprepaid, container, false);
        // initData must run first because getData uses mHttpUtils, and initView must create the
        // dialog and list that the response callback touches.
        initData();
        initView();
        getData();
        return mView;
    }

    private void initView() {
        mDialog = DialogUtil.getLoadingDialog(getActivity());
        rvMoneyDetail = (XRecyclerView) mView.findViewById(R.id.recyclerview);
        emptyView = mView.findViewById(R.id.empty);
        initRecyclerView();
        // Only the first load shows the dialog; later requests rely on the list's own indicators,
        // though every response still dismisses it.
        mDialog.show();
    }

    private void initData() {
        mHttpUtils = HttpUtils.getInstance(getActivity());
    }


    private void getData(){
        // With pageIndex 3 this becomes account?pageSize=10&pageNo=3.
        String path = "account?pageSize=10&pageNo="+pageIndex;
        mHttpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                // Both indicators are stopped on every response, since the handler cannot tell
                // whether a refresh or a load-more began the request.
                rvMoneyDetail.loadMoreComplete();
                rvMoneyDetail.refreshComplete();
                mDialog.dismiss();
                // The body is parsed twice: as ObjectReporse only for code and msg, then on
                // success as MoneyBagReporse for the records.
                ObjectReporse  objectReporse= new Gson().fromJson(s,ObjectReporse.class);
                if (Constants.CODE_OK == objectReporse.getCode()) {
                    MoneyBagReporse balanceReporse = new GsonBuilder().create().fromJson(s, MoneyBagReporse.class);
                    if(pageIndex==1) {
                        // Page 1 replaces the rows only when it holds at least one record; a
                        // missing object, a null list or an empty list shows the empty view
                        // instead.
                        if(balanceReporse !=null && balanceReporse.getObject()!=null && balanceReporse.getObject().getUserCashLogs()!=null && balanceReporse.getObject().getUserCashLogs().size()>0){
                            mAdapter.setList(balanceReporse.getObject().getUserCashLogs());
                        }else{
                            rvMoneyDetail.setEmptyView(emptyView);
                        }
                    }else if(pageIndex>1){
                        // The new page's rows are added after the rows the adapter already holds.
                        mAdapter.appendList(balanceReporse.getObject().getUserCashLogs());
                    }

                } else {
                    // Undoes the onLoadMore increment, so a failed page 3 leaves pageIndex at 2
                    // and the next load-more asks for page 3 again; page 1 is never lowered.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    if (TextUtils.isEmpty(objectReporse.getMsg())) {
                        ToastUtils.showShort("为了给您更好的服务，服务器正在升级，请稍后再试");
                    }else {
                        ToastUtils.showShort(objectReporse.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                rvMoneyDetail.loadMoreComplete();
                rvMoneyDetail.refreshComplete();
                // Same rollback as for a non-OK code, so after a network failure the next
                // load-more requests the failed page again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastUtils.showShort("为了给您更好的服务，服务器正在升级，请稍后再试");
            }
        },"2");
    }

    @Override
    public void onRefresh() {
        pageIndex=1;
        getData();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getData();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        mAdapter = new MyMoneyDetailAdapter(getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvMoneyDetail.setLayoutManager(mLayoutManager);
        rvMoneyDetail.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(getActivity());
        rvMoneyDetail.setRefreshHeader(refreshHeader);
        rvMoneyDetail.setLoadingMoreProgressStyle(3);
        rvMoneyDetail.setPullRefreshEnabled(true);
        rvMoneyDetail.setLoadingMoreEnabled(true);
        rvMoneyDetail.setLoadingListener(this);
        mAdapter.setList(new ArrayList<Map<String,String>>());
        rvMoneyDetail.setAdapter(mAdapter);
    }
}

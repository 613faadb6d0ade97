/*
 * Lists the user's share income records ten per page from share/myShareIncomes, with load-more
 * enabled and pull-to-refresh turned off. onCreate loads page 1 with the loading dialog, and later
 * pages come from onLoadMore. The pageIndex field holds the next page to request; it starts at 2
 * because page 1 is loaded at startup. getData takes the page as a parameter of the same name,
 * which its callbacks capture. Its isShow flag marks the initial load: when false, page 1 means a
 * refresh and any other page means a load-more.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.personal.NewShareIncomeAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.MyGetMoneyResponse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.DisconnectionView;

import java.util.List;
import java.util.Map;

/**
 * 分享收益列表
 */

public class MyShareListActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    private XRecyclerView mRecyclerView = null;
    private LinearLayoutManager mLayoutManager = null;
    /**
     * Next page for load-more, not the page last shown; after pages 2 and 3 have been requested it
     * holds 4.
     */
    private int pageIndex = 2;
    private HttpUtils mHttpUtils = null;
    private Dialog loadingDialog = null;
    private NewShareIncomeAdapter mAdapter = null;
    private TextView mTvTitle =null;
    private DisconnectionView mEmpty = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysharelist);
        initView();
        initEvent();
        getData(1,true);
    }

    private void initView(){
        mHttpUtils = HttpUtils.getInstance(this);
        mAdapter=new NewShareIncomeAdapter(this);
        mTvTitle = (TextView) getViewById(R.id.title);
        mEmpty = (DisconnectionView) getViewById(R.id.empty);
        mTvTitle.setText("我的分享");
        loadingDialog = DialogUtil.getLoadingDialog(this);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
        mLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        mRecyclerView.setRefreshHeader(refreshHeader);
        mRecyclerView.setLoadingMoreProgressStyle(3);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(mEmpty);
    }

    private void initEvent(){
        mRecyclerView.setLoadingListener(this);
    }

    @Override
    public void onRefresh() {
        // Back to 2 because this call reloads page 1, so the next load-more asks for page 2.
        pageIndex=2;
        getData(1,false);
    }

    @Override
    public void onLoadMore() {
        // Requests the current value and then advances, so a request for page 2 leaves the field
        // at 3.
        getData(pageIndex,false);
        pageIndex++;
    }

    /**
     * The parameter shadows the field, so inside the callbacks pageIndex is the page this request
     * asked for, and later onLoadMore increments cannot change its replace-or-append choice.
     */
    private void getData(final int pageIndex , final boolean isShow){
        String path = "share/myShareIncomes"+"?pageSize=10&pageNo="+pageIndex;
        if(loadingDialog!=null && isShow){
            loadingDialog.show();
        }

        mHttpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                // Only the initial load showed the dialog, so only it dismisses it; for other
                // calls the page number decides whether the refresh header or the load-more footer
                // is stopped.
                if(isShow){
                    loadingDialog.dismiss();
                }
                if(pageIndex == 1 && !isShow){
                    mRecyclerView.refreshComplete();
                }

                if(pageIndex !=1 && !isShow){
                    mRecyclerView.loadMoreComplete();
                }
                MyGetMoneyResponse myGetMoneyResponse = null;
                myGetMoneyResponse = new Gson().fromJson(s, MyGetMoneyResponse.class);
                if (myGetMoneyResponse.getCode() == Constants.CODE_OK) {
                    List<Map<String, String>> mList = myGetMoneyResponse.getObject();
                    // Page 1 replaces the adapter's rows, and any later page is appended after
                    // them.
                    if(pageIndex == 1){
                        mAdapter.setList(mList);
                    }else{
                        mAdapter.appendList(mList);
                    }
                } else{
                    // Shows the server's msg, or a fixed failure text when msg is empty.
                    ToastUtils.showShort(MyShareListActivity.this,TextUtils.isEmpty(myGetMoneyResponse.getMsg()) ? "请求失败！" : myGetMoneyResponse.getMsg());
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                if(isShow){
                    loadingDialog.dismiss();
                }
                if(pageIndex == 1 && !isShow){
                    mRecyclerView.refreshComplete();
                }

                if(pageIndex !=1 && !isShow){
                    mRecyclerView.loadMoreComplete();
                    // Sets the field back to the page that failed: if the field reached 4 after
                    // requesting page 3 and that request fails, it returns to 3, so the next
                    // load-more requests page 3 again.
                    MyShareListActivity.this.pageIndex = pageIndex;
                }

                ToastUtils.showShort(MyShareListActivity.this,"请求异常！");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }
}

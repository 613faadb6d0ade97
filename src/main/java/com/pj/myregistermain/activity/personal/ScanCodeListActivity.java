/*
 * Shows a paged, searchable list of history orders from order/waiterHistoryOrders in a
 * pull-to-refresh XRecyclerView. Page 1 replaces the adapter's contents and later pages are
 * appended. pageIndex holds the next page for load-more and goes back to 2 whenever page 1 is
 * fetched again by a search or a refresh. Search, refresh and load-more URL-encode the stored key
 * before each request. isShow separates dialog-driven loads from gesture-driven ones, which must
 * end the recycler's refresh or load-more animation.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.personal.ScanCodeListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.ScanCodeReponse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.DisconnectionView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 扫码列表
 */
public class ScanCodeListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    //标题
    private TextView mTvTile = null;
    //搜索框
    private EditText mEtSearch = null;
    //搜索
    private TextView mTvSearch = null;
    private XRecyclerView mRecyclerView = null;
    private DisconnectionView mEmpty = null;
    private Dialog mDialog = null;
    private HttpUtils mHttpUtils = null;
    private ScanCodeListAdapter mAdapter = null;
    /**
     * Next page for load-more. The first load fetches page 1, so this starts at 2.
     */
    private int pageIndex = 2;
    /**
     * Raw trimmed search text, encoded afresh for every request rather than stored encoded.
     */
    private String searchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scancodelist);
        initData();
        initView();
        initEvent();
        setView();
        // Initial load: page 1 with the loading dialog shown.
        getData(1, searchKey, true);
    }

    private void initData() {
        mHttpUtils = HttpUtils.getInstance(this);
        mAdapter = new ScanCodeListAdapter(this);
    }

    private void initView() {
        mTvTile = (TextView) getViewById(R.id.title);
        mRecyclerView = (XRecyclerView) getViewById(R.id.recyclerview);
        mEtSearch = (EditText) getViewById(R.id.search_content);
        mEmpty = (DisconnectionView) getViewById(R.id.empty);
        mDialog = DialogUtil.getLoadingDialog(this);
        mTvSearch = (TextView) getViewById(R.id.search_bt);
    }

    private void setView() {
        mTvTile.setText("扫码列表");
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setEmptyView(mEmpty);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        mRecyclerView.setRefreshHeader(refreshHeader);
        mRecyclerView.setLoadingMoreProgressStyle(3);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        mRecyclerView.setLoadingListener(this);
        mTvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bt:
                // Assigned before the empty check, so a rejected empty search still clears the key
                // that later refresh and load-more calls send.
                searchKey = mEtSearch.getText().toString().trim();
                if (StringUtils.isEmpty(searchKey)) {
                    ToastUtils.showShort(ScanCodeListActivity.this, "请输入搜索数据!");
                    return;
                }
                // A new search restarts paging: page 1 replaces the list, and the next load-more
                // asks for page 2.
                pageIndex = 2;
                getData(1, getUtf8Data(searchKey), true);
                break;

            default:
                break;
        }
    }

    /**
     * The pageIndex parameter shadows the field. isShow true means a dialog-driven load (the
     * initial one or a search). False means a refresh (page 1) or a load-more (any other page),
     * and both callbacks must end that animation.
     */
    private void getData(final int pageIndex, String key, final boolean isShow) {
        if (isShow) {
            mDialog.show();
        }
        // Ten items per page. key is concatenated into the query string as is, so callers pass it
        // already URL-encoded.
        String url = "order/waiterHistoryOrders?pageSize=10&pageNo=" + pageIndex + "&keywords=" + key;
        mHttpUtils.loadGetByHeader(url, new StringAsyncTask() {

            @Override
            public void onError(VolleyError arg0) {
                mDialog.dismiss();
                if (!isShow && pageIndex == 1) mRecyclerView.refreshComplete();
                if (!isShow && pageIndex != 1) {
                    mRecyclerView.loadMoreComplete();
                    // Writes the field, not the shadowing parameter: a load-more for page 3 had
                    // moved the field to 4, and this sets it back to 3.
                    ScanCodeListActivity.this.pageIndex = pageIndex;
                }
                ToastUtils.showShort("网络错误");
            }

            @Override
            public Object onPostExecut(String arg0) {
                mDialog.dismiss();
                if (!isShow && pageIndex == 1) mRecyclerView.refreshComplete();
                if (!isShow && pageIndex != 1) mRecyclerView.loadMoreComplete();
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                ScanCodeReponse mScanCode = gson.fromJson(arg0, ScanCodeReponse.class);
                if (mScanCode.getCode() == Constants.CODE_OK) {
                    List<ScanCodeReponse.ScanCode> mList = mScanCode.object;
                    // Page 1 replaces the adapter's list and any later page appends to it. A
                    // non-OK code leaves the list untouched and shows the server message, or a
                    // generic error when that message is empty.
                    if (pageIndex == 1) {
                        mAdapter.setList(mList);
                    } else {
                        mAdapter.appendList(mList);
                    }
                } else {
                    ToastUtils.showShort(ScanCodeListActivity.this,
                            StringUtils.isEmpty(mScanCode.getMsg()) ? "请求错误！" : mScanCode.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 2;
        getData(1, getUtf8Data(searchKey), false);
    }

    @Override
    public void onLoadMore() {
        // The counter advances as soon as the request is sent, not when it succeeds. A failed page
        // sets it back, so the next scroll asks for that page again.
        getData(pageIndex, getUtf8Data(searchKey), false);
        pageIndex++;
    }

    /**
     * Percent-encodes the text as UTF-8 for the query string, so "a b" becomes "a+b". If the
     * exception is caught, it returns an empty string.
     */
    private String getUtf8Data(String data) {
        String value = "";
        try {
            value = URLEncoder.encode(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

}

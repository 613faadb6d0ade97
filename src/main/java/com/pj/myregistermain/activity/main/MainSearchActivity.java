/*
 * Runs a doctor search: the button submits the typed term, and pull-to-refresh and load-more reuse
 * that term to fetch pages of ten results. Each request goes through getData. Its callbacks end
 * the matching list indicator, then replace the list for page 1 or append for later pages. The
 * pageIndex field tracks the next page for load-more. Tapping a result opens the doctor detail
 * screen, and a successful result from it closes this screen as well.
 */
package com.pj.myregistermain.activity.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.special.SpecialDoctorDetailActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.personal.MainSearchAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Doctor;
import com.pj.myregistermain.bean.reporse.DoctorListReporse;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索界面
 */

public class MainSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener, BaseRecyclerAdapter.OnItemClickListener {

    private TextView mTvTitle = null;
    private EditText mEtSearch = null;
    private TextView mTvSearch = null;
    private XRecyclerView mRecyclerView = null;
    private LinearLayoutManager mLayoutManager = null;
    private MainSearchAdapter mAdapter = null;
    private Dialog mDialog = null;
    private HttpUtils mHttpUtils = null;
    /**
     * Holds the last term submitted with the button; refresh and load-more reuse it, so text typed
     * but not submitted is not searched, and before any search it is empty.
     */
    private String serchContent = "";
    private List<Doctor> doctorlists = new ArrayList<>();
    /**
     * Starts at 2 because the first search and every refresh load page 1 themselves; onLoadMore
     * asks for this page and then advances it, so after a refresh the next load-more asks for page
     * 2. A load-more that fails steps it back.
     */
    private int pageIndex = 2;
    private DisconnectionView mEmpty = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initEvent, which attaches listeners to the views it finds, and
        // initData before setView, which hands the adapter created there to the list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainsearch);
        initData();
        initView();
        initEvent();
        setView();
    }

    private void initView() {
        mTvTitle = getViewById(R.id.title);
        mTvSearch = getViewById(R.id.search_bt);
        mEtSearch = getViewById(R.id.search_content);
        mRecyclerView = getViewById(R.id.recyclerview);
        mDialog = DialogUtil.getLoadingDialog(this);
        mEmpty = getViewById(R.id.empty);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mAdapter = new MainSearchAdapter(this);
        mHttpUtils = HttpUtils.getInstance(this);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        mTvSearch.setOnClickListener(this);
        mRecyclerView.setLoadingListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 设置界面
     */
    private void setView() {
        mTvTitle.setText("搜索");
        mLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bt:
                serchContent = mEtSearch.getText().toString().trim();
                if (StringUtils.isEmpty(serchContent)) {
                    ToastUtils.showShort(this, "搜索内容不能为空！");
                } else {
                    // A button search always fetches page 1 with the loading dialog; pageIndex is
                    // reset here, so a later load-more asks for page 2 of the new search.
                    getData(true, getUtf8Data(serchContent), 1);
                    pageIndex = 2;
                }
                break;
        }
    }

    //获取数据
    private void getData(final boolean isShow, String searchData, final int pageIndex) {
        // isShow marks a button search: only that path shows the dialog, and the callbacks combine
        // it with the page to decide which list indicator to end. The pageIndex parameter shadows
        // the field, so the callbacks see the page this request asked for.
        if (isShow) {
            mDialog.show();
        }
        // Asks for ten results per page; searchData is already URL-encoded, so a term such as "ab
        // c" arrives as "ab+c".
        String url = "common/search?keywords=" + searchData + "&pageSize=10&pageNo=" + pageIndex;
        mHttpUtils.loadGetByHeader(url, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                // Dismissed on every response, whether or not this request showed the dialog.
                mDialog.dismiss();
                // A pull refresh (isShow false, page 1) and a load-more (isShow false, page 2 or
                // higher) each end their own indicator; a button search starts neither.
                if (!isShow && pageIndex == 1) {
                    mRecyclerView.refreshComplete();
                }
                if (!isShow && pageIndex != 1) {
                    mRecyclerView.loadMoreComplete();
                }
                GsonBuilder builder = new GsonBuilder();
                builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                DoctorListReporse doctorListReporse = builder.create().fromJson(s, DoctorListReporse.class);
                // On success the page replaces or extends the adapter list; any other code shows
                // the server message, or a fixed notice when that is empty, and leaves the list as
                // it was.
                if (doctorListReporse.getCode() == Constants.CODE_OK) {
                    List<Doctor> mList = doctorListReporse.object;
                    if (pageIndex == 1) {
                        // On an empty first page the adapter is cleared, so a new search with no
                        // hits does not show the old list under the toast.
                        if (doctorListReporse.object == null || doctorListReporse.object.size() == 0) {
                            ToastUtils.showShort(MainSearchActivity.this, "未搜索到任何信息");
                            mAdapter.setList(new ArrayList<Doctor>());
                        } else {
                            mAdapter.setList(mList);
                        }
                    } else {
                        // An empty later page only shows a toast; the field has already advanced,
                        // so the next pull asks for the page after this one.
                        if (doctorListReporse.object == null || doctorListReporse.object.size() == 0) {
                            ToastUtils.showShort(MainSearchActivity.this, "没有更多数据了");
                        } else {
                            mAdapter.appendList(mList);
                        }
                    }
                    doctorlists = mAdapter.getList();
                } else {
                    if (TextUtils.isEmpty(doctorListReporse.getMsg())) {
                        ToastUtils.showLong(getApplicationContext(), "为了给您更好的服务，服务器正在升级，请稍后再试");
                    } else {
                        ToastUtils.showLong(getApplicationContext(), doctorListReporse.getMsg());
                    }

                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                if (!isShow && pageIndex == 1) {
                    mRecyclerView.refreshComplete();
                }
                if (!isShow && pageIndex != 1) {
                    mRecyclerView.loadMoreComplete();
                    // Steps back the field, not the parameter, so the failed page is asked for
                    // again; a failed page-1 request leaves the counter alone.
                    MainSearchActivity.this.pageIndex--;
                }
                ToastUtils.showShort("为了给您更好的服务，服务器正在升级，请稍后再试");
            }
        });
    }

    //进行Utf-8编码
    private String getUtf8Data(String mSearchContent) {
        // Starts empty so that, if encoding throws, the request goes out with no keywords; UTF-8
        // is a charset every Java platform must support.
        String s = "";
        try {
            s = URLEncoder.encode(mSearchContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }


    //下拉刷新监听
    @Override
    public void onRefresh() {
        // Reloads page 1 of the last submitted term without the dialog; resetting the field after
        // the call is fine because getData takes the page as an argument.
        getData(false, getUtf8Data(serchContent), 1);
        pageIndex = 2;
    }

    //上拉加载更多监听
    @Override
    public void onLoadMore() {
        getData(false, getUtf8Data(serchContent), pageIndex);
        // The page is advanced as soon as the request is sent; onError steps it back, so a failed
        // page is asked for again on the next load-more.
        pageIndex++;
    }

    //条目点击监听，跳转到详情
    @Override
    public void onItemClick(View view, int pos) {
        // pos is one above the adapter index: a click at pos 1 reads the first doctor in the list.
        Doctor doctor = (Doctor) mAdapter.getList().get(pos - 1);
        Intent intent = new Intent(this, SpecialDoctorDetailActivity.class);
        intent.putExtra("id", doctor.getId());
        intent.putExtra("type", 3);
        startActivityForResult(intent, 666);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the detail screen opened with request code 666 also closes this search
        // screen.
        if (RESULT_OK == resultCode && requestCode == 666) {
            finish();
        }
    }
}

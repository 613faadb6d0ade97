/*
 * Shows a share-income screen: a header summarising invitations, earnings and the withdrawable
 * amount, above a list of income records fetched ten per page from "share/myShareIncomes".
 * onCreate reads the summary figures from the fragment arguments and registers a receiver for the
 * "com.pj.myregistermain.share" broadcast; onDestroy unregisters it. onCreateView builds the list
 * and header, fills the header from the arguments, then requests page 1 with the loading dialog.
 * Further pages come from the list's load-more callback. Each broadcast re-fetches the summary
 * from "share" and rewrites the header views in place.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.wallet.MyMoneyBagActivity;
import com.pj.myregistermain.adapter.personal.NewShareIncomeAdapter;
import com.pj.myregistermain.bean.ShareInfo;
import com.pj.myregistermain.bean.reporse.MyGetMoneyResponse;
import com.pj.myregistermain.bean.reporse.ShareInfoResponse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.RoundProgressBar;

import java.util.List;
import java.util.Map;

public class NewShareIncomeFragment extends Fragment implements XRecyclerView.LoadingListener, View.OnClickListener {
    private View mView = null;
    private XRecyclerView mRecyclerView = null;
    private LinearLayoutManager mLayoutManager = null;
    // next page to load; page 1 is fetched when the view is created
    private int pageIndex = 2;
    private TextView mTvSharePeople = null;
    private TextView mTvGetMoney = null;
    private TextView mTvApplyMoney = null;
    private TextView mTvShareApplyMoney = null;
    private RoundProgressBar mProgressBar = null;
    private TextView mTvShare = null;
    private int mShareNum = 0;
    /**
     * Total earned, shown in both the progress ring and the money label.
     */
    private double mTotalGainMoney = 0;
    private double mAvailableMoney = 0;
    /**
     * Progress fraction, scaled by 10 onto the ring in setHeaderView.
     */
    private double mRate = 0;
    private HttpUtils mHttpUtils = null;
    private Dialog loadingDialog = null;
    private NewShareIncomeAdapter mAdapter = null;
    /**
     * Registered in onCreate, before any view exists, and unregistered in onDestroy.
     */
    private MyRecever mReceiver = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the header figures are ready when setHeaderView runs.
        initData();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_recyclerview, null);
        // initView must come first because initHeader adds its header to mRecyclerView. Both must
        // precede setHeaderView and initEvent, which use the header's TextViews.
        initView();
        initHeader();
        setHeaderView();
        initEvent();
        // Resets the paging cursor when the view is rebuilt, since page 1 is requested next.
        pageIndex = 2;
        getData(1, true);
        return mView;
    }
    private void initData() {
        // Requires arguments carrying totalShareNum, totalGainMoney, availableMoney and rate;
        // getArguments() returning null would fail on the next reads.
        Bundle mBundle = getArguments();
        mHttpUtils = HttpUtils.getInstance(getActivity());
        mShareNum = mBundle.getInt("totalShareNum");
        mTotalGainMoney = mBundle.getDouble("totalGainMoney");
        mAvailableMoney = mBundle.getDouble("availableMoney");
        mRate = mBundle.getDouble("rate");
        mReceiver = new MyRecever();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.pj.myregistermain.share");
        getActivity().registerReceiver(mReceiver, mFilter);
    }
    private void initView() {
        mAdapter = new NewShareIncomeAdapter(getActivity());
        loadingDialog = DialogUtil.getLoadingDialog(getActivity());
        mRecyclerView = mView.findViewById(R.id.recyclerview);
        mRecyclerView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_empty, null));
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(getActivity());
        mRecyclerView.setRefreshHeader(refreshHeader);
        mRecyclerView.setLoadingMoreProgressStyle(3);
        // Pull-to-refresh is off here, so the list is driven by the initial load and by load-more.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setAdapter(mAdapter);
    }
    private void initEvent() {
        mRecyclerView.setLoadingListener(this);
        mTvApplyMoney.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
    }
    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroy();
    }
    @Override
    public void onRefresh() {
        // Refresh reloads page 1 and restarts the cursor at 2, so the next load-more asks for page
        // 2.
        pageIndex = 2;
        getData(1, false);
    }
    @Override
    public void onLoadMore() {
        getData(pageIndex, false);
    }

    /**
     * isShow is true only for the first load. It selects the blocking dialog; otherwise the list's
     * refresh or load-more indicator is stopped instead. The pageIndex parameter shadows the
     * field, hence the qualified write below.
     */
    private void getData(final int pageIndex, final boolean isShow) {
        String path = "share/myShareIncomes" + "?pageSize=" + "10" + "&pageNo=" + pageIndex;
        if (loadingDialog != null && isShow) {
            loadingDialog.show();
        }
        mHttpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                if (isShow) {
                    loadingDialog.dismiss();
                }
                // Stops whichever list indicator started this request: refresh for page 1,
                // load-more for others.
                if (pageIndex == 1 && !isShow) {
                    mRecyclerView.refreshComplete();
                }
                if (pageIndex != 1 && !isShow) {
                    mRecyclerView.loadMoreComplete();
                }
                MyGetMoneyResponse myGetMoneyResponse = new Gson().fromJson(s, MyGetMoneyResponse.class);
                if (myGetMoneyResponse.getCode() == Constants.CODE_OK) {
                    List<Map<String, String>> mList = myGetMoneyResponse.getObject();
                    // Page 1 replaces the rows. A later page is appended and moves the cursor past
                    // it: a successful page 2 sets the field to 3. A failed or non-OK page leaves
                    // it unchanged, so the next load-more asks for the same page again.
                    if (pageIndex == 1) {
                        mAdapter.setList(mList);
                    } else {
                        mAdapter.appendList(mList);
                        NewShareIncomeFragment.this.pageIndex = pageIndex + 1;
                    }
                } else {
                    // Falls back to a fixed message when the server's msg is empty.
                    ToastUtils.showShort(getActivity(), TextUtils.isEmpty(myGetMoneyResponse.getMsg())? "请求失败！" :myGetMoneyResponse.getMsg());
                }
                return null;
            }
            @Override
            public void onError(VolleyError volleyError) {
                if (isShow) {
                    loadingDialog.dismiss();
                }
                if (pageIndex == 1 && !isShow) {
                    mRecyclerView.refreshComplete();
                }
                if (pageIndex != 1 && !isShow) {
                    mRecyclerView.loadMoreComplete();
                }
                // Network failure shows a toast; the rows and the cursor are left unchanged.
                ToastUtils.showShort(getActivity(), "请求异常！");
            }
        });
    }
    private void initHeader() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_share_income_header, null);
        mTvSharePeople = header.findViewById(R.id.shareincome_tv_sharepeople);
        mTvGetMoney = header.findViewById(R.id.shares_fm_tv_moneynum);
        mTvShareApplyMoney = header.findViewById(R.id.shareincome_tv_applymoneyinfo);
        mTvApplyMoney = header.findViewById(R.id.shareincome_fm_tv_applymoney);
        mProgressBar = header.findViewById(R.id.progress);
        mTvShare = header.findViewById(R.id.shareincome_fm_tv_share);
        // The header becomes the list's first item, so it scrolls with the records.
        mRecyclerView.addHeaderView(header);
    }

    private void setHeaderView() {
        mTvSharePeople.setText("已成功邀请" + mShareNum + "人>");
        String htmlMoney = "当前可提现金额<big><font color=#50ce7b>￥" + mAvailableMoney + "</font></big>";
        mTvShareApplyMoney.setText(Html.fromHtml(htmlMoney));
        // The ring has 10 steps, and rate is truncated onto them. For example, rate 0.37 gives
        // (int) 3.7 = 3, and rate 1.0 gives 10.
        mProgressBar.setMax(10);
        int mProgressIndex = (int) (mRate * 10);
        mProgressBar.setProgress(mProgressIndex);
        // The double is concatenated as is, so 12.5 reads "￥12.5".
        mProgressBar.setText("￥" + mTotalGainMoney);
        mTvGetMoney.setText("￥" + mTotalGainMoney + "元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.shareincome_fm_tv_share:
                ((SharesActivity)getActivity()).showShare();
                break;
            case R.id.shareincome_fm_tv_applymoney:
                // Withdrawal is handed off to the wallet screen.
                startActivity(new Intent(getActivity(), MyMoneyBagActivity.class));
                break;
        }
    }
    // reloads the share summary when a share broadcast arrives
    private class MyRecever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getShareData(10, 1);
        }
    }
    /**
     * Re-fetches only the summary; the income rows are not reloaded. Always called from the
     * receiver with page size 10 and page 1.
     */
    private void getShareData(final int pagesize, final int pageIndex) {
        String path = "share" + "?pageSize=" + pagesize + "&pageNo=" + pageIndex;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        mHttpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                loadingDialog.dismiss();
                ShareInfoResponse mResponse = new Gson().fromJson(s, ShareInfoResponse.class);
                // The object is read before the code check, but it is only used when the code is
                // CODE_OK.
                ShareInfo mInfoEntity = mResponse.getObject();
                if (mResponse.getCode() == Constants.CODE_OK) {
                    // The receiver can fire before onCreateView has created the header views, so
                    // each view is checked before use.
                    if (mTvSharePeople != null) {
                        mTvSharePeople.setText("已成功邀请" + mInfoEntity.getTotalShareNum() + "人>");
                    }
                    String htmlMoney = "当前可提现金额<big>￥" + mInfoEntity.getAvailableMoney() + "</big>";
                    if (mTvShareApplyMoney != null) {
                        mTvShareApplyMoney.setText(Html.fromHtml(htmlMoney));
                    }
                    int mProgressIndex = (int) (mInfoEntity.getRate() * 10);
                    if (mProgressBar != null) {
                        mProgressBar.setProgress(mProgressIndex);
                        mProgressBar.setText("￥" + mInfoEntity.getTotalGainMoney());
                        // mTvGetMoney is set alongside mProgressBar in initHeader, so it shares
                        // that null check.
                        mTvGetMoney.setText("￥" + mInfoEntity.getTotalGainMoney()+"元");
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                loadingDialog.dismiss();
                // On failure the header keeps its previous values.
                ToastUtils.showShort(getActivity(), "网络异常!");
            }
        });
    }
}

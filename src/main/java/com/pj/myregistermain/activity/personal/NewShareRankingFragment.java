/*
 * Shows the monthly share ranking from "share/rankingList", ten entries per page. A header shows a
 * rewards-rules link, the user's own rank, and a podium with name, avatar and money for the first
 * three entries; the rows below come from the same response. onCreateView creates the adapter,
 * list and header in that order, then requests page 1 with the loading dialog. A successful page 1
 * replaces the list field and fills both the podium and the adapter. Later pages are only appended
 * to the adapter.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.adapter.personal.NewShareRankingAdapter;
import com.pj.myregistermain.bean.Rank;
import com.pj.myregistermain.bean.reporse.RankReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewShareRankingFragment extends Fragment implements XRecyclerView.LoadingListener, View.OnClickListener {
    private View mView = null;
    private XRecyclerView mRecyclerView = null;
    private Dialog mDialog = null;
    private LinearLayoutManager mLayoutManager = null;
    private HttpUtils mHttpUtils = null;
    private NewShareRankingAdapter mAdapter = null;
    private View header = null;
    /**
     * Starts empty, so the first setHeaderView call fills no names. It is replaced wholesale by
     * each successful first page.
     */
    private List<Map<String, String>> list = new ArrayList<>();
    /**
     * mTvRanking shows the user's rank, or a not-started message when the server reports rank 0.
     */
    private TextView mTvBeforeTen = null, mTvRanking, mTvShare;
    private ImageView firstHeadImg = null, secondHeadImg = null, thirdHeadImg = null;
    private TextView firstName, secondName, thirdName, firstValue, secondValue, thirdValue;
    // next page to load; page 1 is fetched when the view is created
    private int pageIndex = 2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_recyclerview, null);
        // The adapter must exist before initView passes it to setAdapter. The header needs
        // mRecyclerView from initView before it can be attached.
        initData();
        initView();
        initHeadView();
        // At this point list is still empty, so this only sets the rules text.
        setHeaderView();
        initEvent();
        getData(1, true);
        return mView;
    }

    private void initView() {
        mRecyclerView = mView.findViewById(R.id.recyclerview);
        mRecyclerView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_empty, null));
        mDialog = DialogUtil.getLoadingDialog(getActivity());
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(getActivity());
        mRecyclerView.setRefreshHeader(refreshHeader);
        mRecyclerView.setLoadingMoreProgressStyle(3);
        // Both load-more and pull-refresh are switched off on the list here, although the loading
        // listener is still registered in initEvent.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mAdapter = new NewShareRankingAdapter(getActivity());
        mHttpUtils = HttpUtils.getInstance(getActivity());
    }

    private void initHeadView() {
        header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_share_ranking_header, null);
        mTvBeforeTen = header.findViewById(R.id.shares_fm_shares_tv_beforeten);
        firstHeadImg = header.findViewById(R.id.first_head_img);
        secondHeadImg = header.findViewById(R.id.second_head_img);
        thirdHeadImg = header.findViewById(R.id.third_head_img);

        firstName = header.findViewById(R.id.first_name);
        mTvRanking = header.findViewById(R.id.shareranking_tv_rank);
        secondName = header.findViewById(R.id.second_name);
        thirdName = header.findViewById(R.id.third_name);

        firstValue = header.findViewById(R.id.ranking_first);
        secondValue = header.findViewById(R.id.ranking_second);
        thirdValue = header.findViewById(R.id.ranking_third);

        mTvShare = header.findViewById(R.id.shareranking_tv_share);
        mRecyclerView.addHeaderView(header);
    }

    /**
     * Names the podium slots for as many entries as the list holds, up to three. Avatars and money
     * are left to setHeaderData.
     */
    private void setHeaderView() {
        String html = "月度排名前十获<font color=#FF8800>额外奖励</font>>>";
        mTvBeforeTen.setText(Html.fromHtml(html));
        if (list.size() >= 1) {
            firstName.setText(list.get(0).get("name"));
        }
        if (list.size() >= 2) {
            secondName.setText(list.get(1).get("name"));
        }
        if (list.size() >= 3) {
            thirdName.setText(list.get(2).get("name"));
        }
    }

    /**
     * Fills each podium slot only if the list reaches it. With two entries, the third slot keeps
     * its previous name, avatar and money. A missing or empty avatar URL is passed to Glide as ""
     * rather than as the raw value.
     */
    private void setHeaderData() {
        if (list.size() >= 1) {
            firstName.setText(list.get(0).get("name"));
            Glide.with(this).load(StringUtils.isEmpty(list.get(0).get("avatar")) ? "" : list.get(0).get("avatar")).into(firstHeadImg);
            firstValue.setText("￥" + list.get(0).get("money"));
        }
        if (list.size() >= 2) {
            secondName.setText(list.get(1).get("name"));
            Glide.with(this).load(StringUtils.isEmpty(list.get(1).get("avatar")) ? "" : list.get(1).get("avatar")).into(secondHeadImg);
            secondValue.setText("￥" + list.get(1).get("money"));
        }
        if (list.size() >= 3) {
            thirdName.setText(list.get(2).get("name"));
            Glide.with(this).load(StringUtils.isEmpty(list.get(2).get("avatar")) ? "" : list.get(2).get("avatar")).into(thirdHeadImg);
            thirdValue.setText("￥" + list.get(2).get("money"));
        }
    }

    private void initEvent() {
        mRecyclerView.setLoadingListener(this);
        mTvBeforeTen.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Restarts the cursor so a later load-more requests page 2.
        pageIndex = 2;
        getData(1, false);
    }

    @Override
    public void onLoadMore() {
        // The cursor advances as soon as the request is sent. getData's onError steps it back, so
        // a failed page 2 leaves the field at 2 for a retry.
        getData(pageIndex, false);
        pageIndex++;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shares_fm_shares_tv_beforeten:
                String url = "https://www.company.example/htmldoc/shareRankingRewardRules.html";
                AgreementActivity.startActivityAgreement(getActivity(), url);
                break;
        }
    }

    /**
     * Page 1 replaces the list and the podium; a later page is appended to the rows, as on the
     * income tab.
     */
    private void getData(final int pageIndex, final boolean isShow) {
        if (isShow) {
            mDialog.show();
        }
        // The page number comes from the parameter, not the field, so the value captured here is
        // the one before onLoadMore's increment.
        String path = "share/rankingList?pageSize=" + 10 + "&pageNo=" + pageIndex;
        mHttpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                // Once the fragment is detached, the response is dropped without touching the
                // dialog, views or activity.
                if (!isAdded()) {
                    return null;
                }
                // Dismissed for every response; showing only ever happens when isShow is true.
                mDialog.dismiss();
                if (pageIndex == 1 && !isShow) {
                    mRecyclerView.refreshComplete();
                }
                if (pageIndex != 1 && !isShow) {
                    mRecyclerView.loadMoreComplete();
                }
                RankReporse mReporse = new Gson().fromJson(s, RankReporse.class);
                if (mReporse.getCode() == Constants.CODE_OK) {
                    Rank mEntity = mReporse.getObject();
                    // A rank of 0 is taken to mean the user has no position yet.
                    if (mEntity.getRank() != 0) {
                        mTvRanking.setText("您当前排" + mEntity.getRank() + "名");
                    } else {
                        mTvRanking.setText("您还没有开始挣钱！");
                    }
                    if (pageIndex == 1) {
                        // The same list object goes to both the podium and the adapter, so the
                        // podium and the first rows come from one response.
                        list = mEntity.getRankItems();
                        setHeaderData();
                        mAdapter.setList(list);
                    } else {
                        mAdapter.appendList(mEntity.getRankItems());
                    }
                } else {
                    // Uses the server message, or a fixed fallback when it is empty.
                    ToastUtils.showShort(getActivity(), TextUtils.isEmpty(mReporse.getMsg()) ? "请求失败" : mReporse.getMsg());
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (!isAdded()) {
                    return;
                }
                mDialog.dismiss();
                if (pageIndex == 1 && !isShow) {
                    mRecyclerView.refreshComplete();
                }
                if (pageIndex != 1 && !isShow) {
                    mRecyclerView.loadMoreComplete();
                    // Undoes onLoadMore's early increment, so the failed page is requested again
                    // next time.
                    NewShareRankingFragment.this.pageIndex--;
                }
                ToastUtils.showShort(getActivity(), "网络异常!");
            }
        });
    }
}

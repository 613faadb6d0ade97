/*
 * Shows a paged list of either health orders or reports, with the mode set by an int argument
 * given to newInstance. Once the view exists, initRecyclerView picks the adapter for that mode,
 * wires pull-to-refresh and load-more to this fragment, and starts a refresh. onRefresh and
 * onLoadMore set pageNum and call getData, whose responses return to onPostExecut or onError.
 * pageNum is shared between request and response: the response handlers read it to decide whether
 * to replace the list, append to it, or undo a page step.
 */
package com.pj.myregistermain.activity.personal.healthmanager;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.HMOrderListAdapter;
import com.pj.myregistermain.adapter.HMReportListAdapter;
import com.pj.myregistermain.bean.HMOrderListBean;
import com.pj.myregistermain.bean.HMReportListBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.FragmentOrderListBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.ToastUtils;

/**
 * 订单列表、报告列表
 */
public class OrderListFragment extends Fragment implements XRecyclerView.LoadingListener, StringAsyncTask {

    /**
     * Bundle key under which newInstance stores the mode and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    private FragmentOrderListBinding binding;

    private HttpUtils http;

    /**
     * Mode flag: 1 selects the order adapter, URL and parser, and 2 selects the report ones; it
     * stays 0 if no arguments were set.
     */
    private int mParam1;

    private BaseRecyclerAdapter myAdapter;

    /**
     * 1-based page of the last request; a successful response for page 1 replaces the list, any
     * higher page appends.
     */
    private int pageNum = 1;

    public OrderListFragment() {
    }

    /**
     * Storing the mode in the arguments Bundle rather than a field lets it survive the framework
     * re-creating the fragment.
     */
    public static OrderListFragment newInstance(int param1) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_order_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    /**
     * Runs from onViewCreated because it needs the binding created in onCreateView; the adapter is
     * set before the first refresh so results have somewhere to go.
     */
    private void initRecyclerView() {
        http = HttpUtils.getInstance(getActivity());
        if (mParam1 == 1) {
            myAdapter = new HMOrderListAdapter(getActivity());
        } else if (mParam1 == 2) {
            myAdapter = new HMReportListAdapter(getActivity());
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                getActivity());
        binding.recyclerview.setLayoutManager(mLayoutManager);
        binding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(
                getActivity());
        binding.recyclerview.setRefreshHeader(refreshHeader);
        binding.recyclerview
                .setLoadingMoreProgressStyle(3);
        binding.recyclerview.setPullRefreshEnabled(true);
        binding.recyclerview.setLoadingMoreEnabled(true);
        binding.recyclerview.setLoadingListener(this);

        binding.recyclerview.setAdapter(myAdapter);
        // Called last, after the loading listener and adapter are in place, so the first refresh
        // reaches this fragment's callbacks.
        binding.recyclerview.refresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request is sent. If that request fails, onError rolls
        // it back, so the next load-more asks for the same page.
        pageNum++;
        getData();
    }

    /**
     * Page size is fixed at 6; for example, mode 1 with pageNum 3 requests
     * "health/order/list?pageSize=6&pageNo=3".
     */
    private void getData() {
        String path = null;
        if (mParam1 == 1) {
            path = "health/order/list?pageSize=6&pageNo=" + pageNum;
        } else if (mParam1 == 2) {
            path = "health/order/reports?pageSize=6&pageNo=" + pageNum;
        }
        http.loadGetByHeader(path, this, "1");
    }

    @Override
    public Object onPostExecut(String s) {
        // A response can arrive after the fragment is detached, when the view and getResources can
        // no longer be used, so it is dropped.
        if (!isAdded()) {
            return null;
        }
        // Both indicators are stopped because the response does not say whether a refresh or a
        // load-more started it.
        binding.recyclerview.loadMoreComplete();
        binding.recyclerview.refreshComplete();
        if (mParam1 == 1) {
            setOrderData(s);
        } else if (mParam1 == 2) {
            setReportData(s);
        }
        return null;
    }

    /**
     * Parses the report response; on page 1 an empty or missing list shows the empty view, on
     * later pages it only toasts that there is no more data; a non-OK code shows the server
     * message or the generic error text.
     */
    private void setReportData(String s) {
        HMReportListBean hmReportListBean = new GsonBuilder()
                .create().fromJson(s,
                        HMReportListBean.class);
        if (hmReportListBean.getCode() == Constants.CODE_OK) {
            if (pageNum == 1) {
                if (hmReportListBean.getObject() != null
                        && hmReportListBean.getObject().size() > 0) {
                    myAdapter.setList(hmReportListBean.getObject());
                } else {
                    binding.recyclerview.setEmptyView(binding.empty);
                }
            } else {
                if (hmReportListBean.getObject() != null
                        && hmReportListBean.getObject().size() > 0) {
                    myAdapter.appendList(hmReportListBean.getObject());
                } else {
                    ToastUtils.showShort("没有更多数据");
                }
            }
        } else {
            if (hmReportListBean.getMsg() != null) {
                ToastUtils.showShort(hmReportListBean.getMsg());
            } else {
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        }
    }

    /**
     * Same flow as setReportData but parses HMOrderListBean; the two must be kept in step when the
     * paging rules change.
     */
    private void setOrderData(String s) {
        HMOrderListBean hmOrderListBean = new GsonBuilder()
                .create().fromJson(s,
                        HMOrderListBean.class);
        if (hmOrderListBean.getCode() == Constants.CODE_OK) {
            if (pageNum == 1) {
                if (hmOrderListBean.getObject() != null
                        && hmOrderListBean.getObject().size() > 0) {
                    myAdapter.setList(hmOrderListBean.getObject());
                } else {
                    binding.recyclerview.setEmptyView(binding.empty);
                }
            } else {
                if (hmOrderListBean.getObject() != null
                        && hmOrderListBean.getObject().size() > 0) {
                    myAdapter.appendList(hmOrderListBean.getObject());
                } else {
                    ToastUtils.showShort("没有更多数据");
                }
            }
        } else {
            if (hmOrderListBean.getMsg() != null) {
                ToastUtils.showShort(hmOrderListBean.getMsg());
            } else {
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        if (!isAdded()) {
            return;
        }
        binding.recyclerview.loadMoreComplete();
        binding.recyclerview.refreshComplete();
        // Undoes the increment from onLoadMore, for example a failed load of page 3 leaves pageNum
        // at 2; page 1 is never decremented, so a failed refresh stays on page 1.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }

}

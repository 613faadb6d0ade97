/*
 * Shows accepted orders fetched with type=4 as a paged, pull-to-refresh list of ten per page, and
 * opens a detail screen for a tapped order. initTitle reads lat and lon from the intent, and the
 * refresh() at the end of initRecyclerView leads to onRefresh, which loads page 1. onLoadMore asks
 * for the next page. pageNum is the page cursor shared by these paths: getData reads it to build
 * the URL, and reads it again when the reply arrives to decide whether to replace the list or
 * append to it. Tapping a row's myreceiveorder_ad_tv_outpatientsauthenticate view shows that
 * order's two ID-card images in ShowIdCardDialog, sized to the screen.
 */
package com.pj.myregistermain.activity.personal.accept;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.personal.EndOrderListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.EndOrderListBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityEndAcceptOrderListBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.AppUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.ShowIdCardDialog;

import java.util.List;

public class EndAcceptOrderListActivity extends BaseActivity implements XRecyclerView.LoadingListener, BaseRecyclerAdapter.OnItemClickListener {

    private ActivityEndAcceptOrderListBinding binding;
    private EndOrderListAdapter mAdapter;
    /**
     * Page cursor for the next request: it starts at 1, is reset to 1 on refresh, moves forward on
     * load-more and moves back when a request above page 1 fails.
     */
    private int pageNum = 1;
    private HttpUtils http;
    /**
     * Coordinates taken from intent extras and sent as longitude and latitude with every list
     * request.
     */
    private String lat, lon;
    /**
     * Created once in initTitle and reused for every ID-card display.
     */
    private ShowIdCardDialog mShowIdCardDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_end_accept_order_list);
        // initRecyclerView ends with refresh(), which leads to getData, and getData reads http,
        // lat and lon, so initTitle runs first to set them.
        initTitle();
        initRecyclerView();
        // The adapter exists only after initRecyclerView, so the item click listener is attached
        // last.
        setListener();
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new EndOrderListAdapter(this, this);
        binding.xrecyclerview.recyclerview.setLayoutManager(manager);
        binding.xrecyclerview.recyclerview.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        binding.xrecyclerview.recyclerview.setRefreshHeader(refreshHeader);
        binding.xrecyclerview.recyclerview.setLoadingMoreProgressStyle(3);
        binding.xrecyclerview.recyclerview.setPullRefreshEnabled(true);
        binding.xrecyclerview.recyclerview.setLoadingMoreEnabled(true);
        binding.xrecyclerview.recyclerview.setAdapter(mAdapter);
        binding.xrecyclerview.recyclerview.setLoadingListener(this);
        // Starts the first load; there is no separate initial request.
        binding.xrecyclerview.recyclerview.refresh();
    }

    private void initTitle() {
        binding.setTitle("已完成订单");
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        http = HttpUtils.getInstance(this);
        mShowIdCardDialog = new ShowIdCardDialog(this, R.style.progressDialog);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1, which the reply in getData treats as replacing the list.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page number moves forward before the request. A failed load-more sets it back, so the
        // next attempt asks for the same page.
        pageNum++;
        getData();
    }

    private void getData() {
        // Ten orders per page. pageNo is read when the URL is built, which is why onLoadMore
        // increments it before calling here.
        String path = "order/myAcceptedOrders?type=4&longitude=" + lon + "&latitude=" + lat + "&pageSize=10&pageNo="
                + pageNum;
        http.loadGet(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String response) {
                Gson gson = new GsonBuilder().create();
                EndOrderListBean ordersReporse = gson.fromJson(response, EndOrderListBean.class);
                // Only a reply whose code equals Constants.CODE_OK touches the list. Any other
                // code shows the server's msg, or the error_msg string when msg is empty or null.
                if (Constants.CODE_OK == ordersReporse.getCode()) {
                    List<EndOrderListBean.Order> mOrders = ordersReporse.getObject();
                    // On page 1, a non-empty result replaces the adapter contents, and an empty or
                    // null result only sets the empty view. Any later page is appended.
                    if (pageNum == 1) {
                        if (mOrders != null && mOrders.size() > 0) {
                            mAdapter.setList(mOrders);
                        } else {
                            binding.xrecyclerview.recyclerview.setEmptyView(binding.xrecyclerview.empty);
                        }
                    } else {
                        mAdapter.appendList(mOrders);
                    }
                } else {
                    if (TextUtils.isEmpty(ordersReporse.getMsg())) {
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    } else {
                        ToastUtils.showShort(ordersReporse.getMsg());
                    }
                }
                // Both spinners are stopped on every reply whatever its code, and onError stops
                // them too.
                binding.xrecyclerview.recyclerview.refreshComplete();
                binding.xrecyclerview.recyclerview.loadMoreComplete();
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                // The guard keeps a failed refresh on page 1 instead of dropping the cursor to 0.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
                binding.xrecyclerview.recyclerview.refreshComplete();
                binding.xrecyclerview.recyclerview.loadMoreComplete();
            }
        });

    }

    @Override
    public void onItemClick(View view, int pos) {
        // The click position is one higher than the adapter list index, so position 1 opens the
        // first order in getList().
        pos -= 1;
        EndOrderListBean.Order order = mAdapter.getList().get(pos);
        Intent intent = null;
        // The order's type picks both the detail screen and its key: types 1 and 2 pass serialNo,
        // and type 3 passes id.
        if (order.getType() == 1) {
            intent = new Intent(this, NormalAcceptOrderDetailActivity.class);
            intent.putExtra("serialNo", order.getSerialNo());
        } else if (order.getType() == 2) {
            intent = new Intent(this, SpecialAcceptOrderDetailActivity.class);
            intent.putExtra("serialNo", order.getSerialNo());
        } else if (order.getType() == 3) {
            intent = new Intent(this, WJAcceptOrderDetailActivity.class);
            intent.putExtra("id", order.getId());
        }
        // Every detail screen opened from this list receives enableAll set to true.
        intent.putExtra("enableAll", true);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The view's tag holds the row index, which is used on the adapter list without the
        // one-position shift that onItemClick applies.
        int position = (int) v.getTag();
        if (v.getId() == R.id.myreceiveorder_ad_tv_outpatientsauthenticate) {
            mShowIdCardDialog.setCardUrl(
                    mAdapter.getList().get(position).getIdcardFrontImg(),
                    mAdapter.getList().get(position).getIdcardBackImg());
            mShowIdCardDialog.show();
            // onClick sizes the dialog right after show(), so the width applies to the window as
            // displayed.
            setBs();
        }
    }

    /**
     * Sets the dialog width to the screen width less 50dp and leaves the height as it was. For
     * example, on a 1080-px screen where dip2px(50) returns 150, the width becomes 930 px.
     */
    private void setBs() {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = mShowIdCardDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth() - AppUtils.dip2px(50.0F); // 宽度设置为屏幕宽度减去 50dp
        mShowIdCardDialog.getWindow().setAttributes(p);

    }
}

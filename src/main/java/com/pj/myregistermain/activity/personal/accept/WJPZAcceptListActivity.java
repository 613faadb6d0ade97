/*
 * Shows a paged, pull-to-refresh list of orders fetched ten per page from order/acceptedOrders
 * with header-based GET requests. Pull-to-refresh and load-more both go through getData, and the
 * shared pageNum decides whether a response replaces the adapter list (page 1) or is appended to
 * it. Tapping a row opens WJAcceptOrderDetailActivity with that order's id. The tv_confirm button
 * posts operation 2 for the row whose list index is stored in the view's tag, then reloads page
 * one.
 */
package com.pj.myregistermain.activity.personal.accept;

import android.app.Dialog;
import android.content.Intent;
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
import com.pj.myregistermain.adapter.WJAcceptOrderListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.AcceptOrderResponse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityWjpzAcceptBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WJPZAcceptListActivity extends BaseActivity implements XRecyclerView.LoadingListener, BaseRecyclerAdapter.OnItemClickListener{

    private ActivityWjpzAcceptBinding binding;
    private String lat;
    private String lon;
    private HttpUtils http;
    private WJAcceptOrderListAdapter mAdapter;
    /**
     * Page requested by the next getData call, where 1 means replace and any higher value means
     * append. onRefresh resets it to 1 and onLoadMore raises it.
     */
    private int pageNum=1;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_wjpz_accept);
        // Order matters: initTitle assigns http before initRecyclerView requests the first
        // refresh, and setListener needs the mAdapter that initRecyclerView creates.
        initTitle();
        initRecyclerView();
        setListener();
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        mAdapter=new WJAcceptOrderListAdapter(this,this);
        binding.xrecyclerview.recyclerview.setLayoutManager(manager);
        binding.xrecyclerview.recyclerview.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader=new CustomRefreshHeader(this);
        binding.xrecyclerview.recyclerview.setRefreshHeader(refreshHeader);
        binding.xrecyclerview.recyclerview.setLoadingMoreProgressStyle(3);
        binding.xrecyclerview.recyclerview.setPullRefreshEnabled(true);
        binding.xrecyclerview.recyclerview.setLoadingMoreEnabled(true);
        binding.xrecyclerview.recyclerview.setAdapter(mAdapter);
        // The loading listener is attached before refresh() below, so it is already in place when
        // the first refresh is requested.
        binding.xrecyclerview.recyclerview.setLoadingListener(this);
        binding.xrecyclerview.recyclerview.refresh();
        loadingDialog=DialogUtil.getLoadingDialog(this);
    }

    private void initTitle() {
        binding.setTitle("普通订单");
        lat=getIntent().getStringExtra("lat");
        lon=getIntent().getStringExtra("lon");
        http=HttpUtils.getInstance(this);
    }

    @Override
    public void onRefresh() {
        pageNum=1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the request and rolled back on failure, so a failed load-more
        // asks for that page again next time.
        pageNum++;
        getData();
    }

    private void getData() {
        // pageNum is read when the path is built, so after two load-mores from a fresh refresh the
        // URL ends with pageNo=3.
        String path="order/acceptedOrders?pageSize=10&pageNo="+pageNum;
        http.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                AcceptOrderResponse ordersReporse= new GsonBuilder().create().fromJson(s,AcceptOrderResponse.class);
                if(Constants.CODE_OK==ordersReporse.getCode()){
                    List<AcceptOrderResponse.AcceptOrder> mOrders=ordersReporse.object;
                    // An empty first page only shows the empty view and leaves the adapter list as
                    // it was. Any later page goes straight to appendList.
                    if(pageNum == 1){
                        if(mOrders==null || mOrders.size()<=0){
                            binding.xrecyclerview.recyclerview.setEmptyView(binding.xrecyclerview.empty);
                        }else{
                            mAdapter.setList(mOrders);
                        }
                    }else{
                        mAdapter.appendList(mOrders);
                    }
                }else{
                    if(TextUtils.isEmpty(ordersReporse.getMsg())){
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    }else{
                        ToastUtils.showShort(ordersReporse.getMsg());
                    }
                }
                // Both completion calls run whichever gesture started the request, so both the
                // refresh header and the load-more footer are stopped.
                binding.xrecyclerview.recyclerview.refreshComplete();
                binding.xrecyclerview.recyclerview.loadMoreComplete();
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                binding.xrecyclerview.recyclerview.refreshComplete();
                binding.xrecyclerview.recyclerview.loadMoreComplete();
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        },"3");
    }

    /*
    列表条目点击
     */

    @Override
    public void onItemClick(View view, int position) {
        // Positions reported here count the header row ahead of the orders, so subtracting one
        // turns them into an index into mAdapter.getList(). For example, position 1 gives index 0,
        // the first order.
        position=position-1;
        Intent mIntent = new Intent(this,WJAcceptOrderDetailActivity.class);
        mIntent.putExtra("id",mAdapter.getList().get(position).getId());
        startActivity(mIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                // The confirm button's tag carries the row's index in mAdapter.getList(), not its
                // adapter position, so it is passed on unchanged.
                int position= (int) v.getTag();
                doOperation(2,position);
                break;
        }
    }



    //接单
    private void doOperation(final int operation,final int pos) {
        loadingDialog.show();
        // pos indexes mAdapter.getList() and that row's id builds the path, so id 57 gives
        // order/57/operation. The operation value is sent as a form field, for example "2".
        String path="order/"+mAdapter.getList().get(pos).getId()+"/operation";
        Map<String,String> map=new HashMap<>();
        map.put("operation",""+operation);
        http.loadPostByHeader(path, map, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                // The loading dialog is dismissed first in both callbacks, so it comes down
                // whether the reply succeeds, reports an error code or fails outright.
                loadingDialog.dismiss();
                ObjectReporse or= new GsonBuilder().create().fromJson(s,ObjectReporse.class);
                if(or.getCode()== Constants.CODE_OK){
                    ToastUtils.showShort("成功接单");
                    // The row is marked locally and redrawn at once, before the refresh below
                    // reloads page one from the server; the refresh header takes position 0.
                    mAdapter.getList().get(pos).setAcceptStatus(2);
                    mAdapter.notifyItemChanged(pos + 1);
                    binding.xrecyclerview.recyclerview.refresh();
                }else if(or.getMsg()!=null){
                    ToastUtils.showShort(or.getMsg());
                }else{
                    ToastUtils.showShort(getResources().getString(R.string.error_msg));
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        });
    }

}

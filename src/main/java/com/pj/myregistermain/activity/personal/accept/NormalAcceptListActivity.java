/*
 * Lists the user's accepted orders of the normal kind in a paged, pull-to-refresh list with live
 * countdowns. The coordinates arrive as "lat" and "lon" extras and go into every page request.
 * onRefresh and onLoadMore set pageNum and call getData, whose callback either replaces or appends
 * the adapter's rows and restarts a one-second ticker. The handler lowers each order's
 * remainingTime and redraws its row, reposting itself until onDestroy removes it. Tapping a row
 * opens its detail screen, and tapping the authenticate view shows that order's ID card images in
 * a dialog sized to the screen.
 */
package com.pj.myregistermain.activity.personal.accept;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.personal.AcceptOrderListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.AcceptOrderResponse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityNormalAcceptBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.AppUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.ShowIdCardDialog;

import java.util.ArrayList;
import java.util.List;

public class NormalAcceptListActivity extends BaseActivity implements XRecyclerView.LoadingListener, BaseRecyclerAdapter.OnItemClickListener{
    private ActivityNormalAcceptBinding binding;
    private int pageNum=1;
    private HttpUtils http;
    private String lat;
    private String lon;
    private AcceptOrderListAdapter mAdapter;
    private ShowIdCardDialog mShowIdCardDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal_accept);
        initTitle();
        initRecyclerView();
        setListener();
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new AcceptOrderListAdapter(this,AcceptOrderListAdapter.TypeStatus.NOMAL,this);
        binding.xrecyclerview.recyclerview.setLayoutManager(manager);
        binding.xrecyclerview.recyclerview.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        binding.xrecyclerview.recyclerview.setRefreshHeader(refreshHeader);
        binding.xrecyclerview.recyclerview.setLoadingMoreProgressStyle(3);
        binding.xrecyclerview.recyclerview.setPullRefreshEnabled(true);
        binding.xrecyclerview.recyclerview.setLoadingMoreEnabled(true);
        binding.xrecyclerview.recyclerview.setAdapter(mAdapter);
        binding.xrecyclerview.recyclerview.setLoadingListener(this);
        binding.xrecyclerview.recyclerview.refresh();
    }

    private void initTitle() {
        binding.setTitle("普通订单");
        // lat and lon are null when the extras are absent, and are concatenated into every request
        // path as they are.
        lat=getIntent().getStringExtra("lat");
        lon=getIntent().getStringExtra("lon");
        http=HttpUtils.getInstance(this);
        mShowIdCardDialog = new ShowIdCardDialog(NormalAcceptListActivity.this,R.style.progressDialog);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        pageNum=1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced before the request; onError rolls it back, so a failed load-more
        // asks for the same page next time.
        pageNum++;
        getData();
    }
    private void getData() {
        // For example, after one load-more the path ends with "&pageSize=10&pageNo=2".
        String path="order/myAcceptedOrders?type=2"
                + "&longitude="+lon+"&latitude="+lat
                +"&pageSize=10"
                +"&pageNo="+pageNum;
        http.loadGet(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                AcceptOrderResponse ordersReporse = new GsonBuilder().create().fromJson(s, AcceptOrderResponse.class);
                if (Constants.CODE_OK == ordersReporse.getCode()) {
                    List<AcceptOrderResponse.AcceptOrder> mOrders = ordersReporse.object;
                    // Page 1 replaces the adapter's list and later pages append to it. An empty
                    // first page clears the existing rows and shows the empty view.
                    if (pageNum == 1) {
                        if (mOrders != null && mOrders.size() > 0) {
                            mAdapter.setList(mOrders);
                            addTimer();
                        } else {
                            mAdapter.setList(new ArrayList<AcceptOrderResponse.AcceptOrder>());
                            binding.xrecyclerview.recyclerview.setEmptyView(binding.xrecyclerview.empty);
                        }
                    } else {
                        // Later pages are appended without the null-or-empty check used for page
                        // 1, and they restart the ticker as well.
                        mAdapter.appendList(mOrders);
                        addTimer();
                    }
                } else {
                    // A code other than CODE_OK with no message falls back to the generic error
                    // string.
                    if (TextUtils.isEmpty(ordersReporse.getMsg())) {
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    } else {
                        ToastUtils.showShort(ordersReporse.getMsg());
                    }
                }
                // Both completion calls run whatever the outcome, so neither the refresh state nor
                // the load-more state is left pending.
                binding.xrecyclerview.recyclerview.refreshComplete();
                binding.xrecyclerview.recyclerview.loadMoreComplete();
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                // Page 1 is never decremented, so pageNum stays at least 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
                binding.xrecyclerview.recyclerview.refreshComplete();
                binding.xrecyclerview.recyclerview.loadMoreComplete();
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_MESSAGE:
                    // Each tick lowers every positive remainingTime by one and stops at zero.
                    // notifyItemChanged uses i+1 because adapter positions sit one ahead of list
                    // indexes, the same offset that onItemClick removes.
                    for (int i = 0; i < mAdapter.getList().size(); i++) {
                        if (mAdapter.getList().get(i).remainingTime > 0) {
                            mAdapter.getList().get(i).remainingTime-=1;
                            mAdapter.notifyItemChanged(i+1);
                        }
                    }
                    // The handler reposts itself, so once started it ticks every 1000 ms until the
                    // message is removed.
                    handler.sendEmptyMessageDelayed(UPDATE_MESSAGE, 1 * 1000);
                    break;
                default:
            }
        }
    };
    private static final int UPDATE_MESSAGE = 11;
    private void addTimer() {
        // Removing the pending tick first keeps a single chain running; otherwise each load would
        // add another chain and the rows would count down faster.
        handler.removeMessages(UPDATE_MESSAGE);
        handler.sendEmptyMessage(UPDATE_MESSAGE);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the self-reposting ticker from touching the adapter after the
        // activity is destroyed.
        handler.removeMessages(UPDATE_MESSAGE);
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Subtracting one maps the clicked adapter position back to a list index, so pos 1 is the
        // first order.
        int position = pos - 1;
        Intent mIntent = new Intent(this,NormalAcceptOrderDetailActivity.class);
        mIntent.putExtra("serialNo",mAdapter.getList().get(position).getSerialNo());
        startActivity(mIntent);
    }
    public void onClick(View v) {
        // Here the tag is used directly as the list index, with no offset.
        int position = (Integer) v.getTag();
        if(v.getId() == R.id.myreceiveorder_ad_tv_outpatientsauthenticate){
            mShowIdCardDialog.setCardUrl(
                    mAdapter.getList().get(position).getIdcardFrontImg(),
                    mAdapter.getList().get(position).getIdcardBackImg()
            );
            mShowIdCardDialog.show();
            // The sizing is applied to the dialog's window after show.
            setBs();
        }
    }

    private void setBs() {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = mShowIdCardDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // For instance, on a 1080-pixel-wide display where dip2px(50) gives 150, the dialog
        // becomes 930 pixels wide.
        p.width = d.getWidth() - AppUtils.dip2px(50); //宽度设置为屏幕宽度减去50dp
        mShowIdCardDialog.getWindow().setAttributes(p);     //设置生效
    }
}

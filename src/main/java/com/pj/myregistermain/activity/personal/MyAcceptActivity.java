/*
 * Shows the list of orders the current user has accepted, filtered by status and loaded page by
 * page with pull-to-refresh. A pull-down (or a programmatic setRefreshing) resets to page 1 and
 * StringAsy1 replaces the list. A pull-up asks for the next page and StringAsy2 appends to it. The
 * filter picker sets type, which both request paths read. The click handler stores the clicked
 * position in p so that onStart can reload the list and scroll back to that row on return from the
 * detail screen.
 */
package com.pj.myregistermain.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.Order;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.OrdersReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DateTools;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的接单
 */
public class MyAcceptActivity extends FragmentActivity {
    private PullToRefreshListView listview;//订单列表
    private List<Order> orders = new ArrayList<>();//订单集合
    private MyAdapter myAdapter;
    private TextView doctor_advice_tx;//标题
    private HttpUtils httpUtils;
    /**
     * Next page number to request, starting at 1. A pull-down resets it to 1, and each non-empty
     * successful load moves it up by one, so a pull-up after the first page asks for page 2, then
     * page 3.
     */
    private int orderPageNo = 1; //订单分页页数
    private OptionsPickerView pvOptions;
    private ArrayList<String> options2Items = new ArrayList<>();//订单状态筛选项
    private LinearLayout search;//搜索按钮
    private TextView type1;
    /**
     * Status filter sent to the server: 0 means all (no type parameter), 1 to 3 follow the picker
     * entries after "全部".
     */
    private int type = 0;
    /**
     * Row position of the last clicked order; 0 until a row is clicked, and while 0 onStart does
     * no reload and the list is not scrolled after loading.
     */
    private int p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        httpUtils = new HttpUtils(getApplicationContext());
        findview();
        initList();
        init();
        setAdapter();
        setlisetener();
        doctor_advice_tx.setText("我的接单");
        // setRefreshing starts the pull-down callback, so the first page is fetched half a second
        // after the views and listeners are set up.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                listview.setRefreshing();
            }
        }, 500);
    }

    @Override
    protected void onStart() {
        // Reloads only after a row has been opened, so the first onStart after onCreate does not
        // start a second load on top of the delayed refresh above.
        if (p > 0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    listview.setRefreshing();
                }
            }, 500);
        }
        super.onStart();
    }

    private void init() {
        pvOptions = new OptionsPickerView(this);
        options2Items.add("全部");
        options2Items.add("待上传凭证");
        options2Items.add("待确认");
        options2Items.add("已完成");
        pvOptions.setPicker(options2Items);
        pvOptions.setTitle("");
        pvOptions.setCyclic(false);
        // The wheel opens on the second entry; type itself changes only when the user confirms a
        // choice in the listener.
        pvOptions.setSelectOptions(1);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The chosen label is shown and mapped back to a type code by text, e.g. picking
                // "待确认" (index 2) sets type 2.
                String tx = options2Items.get(options1);
                type1.setText(tx);
                switch (tx) {
                    case "全部":
                        type = 0;
                        break;
                    case "待上传凭证":
                        type = 1;
                        break;
                    case "待确认":
                        type = 2;
                        break;
                    case "已完成":
                        type = 3;
                        break;
                }
                // Starts a pull-down refresh so page 1 is reloaded with the new type.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        listview.setRefreshing();
                    }
                }, 500);
            }
        });
    }

    private void findview() {
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        doctor_advice_tx = (TextView) findViewById(R.id.doctor_advice_tx);
        search = (LinearLayout) findViewById(R.id.search);
        type1 = (TextView) findViewById(R.id.type);

    }

    private void setAdapter() {
        myAdapter = new MyAdapter();
        listview.setAdapter(myAdapter);
    }

    private void setlisetener() {
        //下拉刷新 上拉分页
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh always starts from the first page again, whatever was loaded before.
                orderPageNo = 1;
                String path;
                // With type 0 the path has no type parameter; with type 2 it becomes
                // "order/myAcceptedOrders?pageSize=10&pageNo=1&type=2".
                switch (type) {
                    case 0:
                        path = "order/myAcceptedOrders?pageSize=10&pageNo=" + orderPageNo;
                        break;
                    default:
                        path = "order/myAcceptedOrders?pageSize=10&pageNo=" + orderPageNo + "&type=" + type;
                        break;
                }
                httpUtils.loadGetByHeader(path, new StringAsy1());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Uses the current orderPageNo without changing it; StringAsy2 advances it only
                // after a successful response.
                String path;
                switch (type) {
                    case 0:
                        path = "order/myAcceptedOrders?pageSize=10&pageNo=" + orderPageNo;
                        break;
                    default:
                        path = "order/myAcceptedOrders?pageSize=10&pageNo=" + orderPageNo + "&type=" + type;
                        break;
                }
                httpUtils.loadGetByHeader(path, new StringAsy2());
            }
        });
        //点击查看订单详情
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position counts one row ahead of the orders index here, so position 1
                // reads orders.get(0).
                Order order = orders.get(position - 1);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", order);
                Intent intent = new Intent(MyAcceptActivity.this, OrderDetialsActivity.class);
                // Saved before opening details so that onStart reloads the list and StringAsy1
                // scrolls back to this row.
                p = position;
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptions.show();
            }
        });
    }

    //listview刷新更多控件
    private void initList() {
        // Enables both ends of the list: pulling down calls onPullDownToRefresh and pulling up
        // calls onPullUpToRefresh.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = listview
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.startLabelspullLabel));
        startLabels.setRefreshingLabel(getString(R.string.refreshingLabel));
        startLabels.setReleaseLabel(getString(R.string.releaseLabel));

        ILoadingLayout endLabels = listview.getLoadingLayoutProxy(
                false, true);
        endLabels.setPullLabel(getString(R.string.endLabelspullLabel));
        endLabels.setRefreshingLabel(getString(R.string.refreshingLabel));
        endLabels.setReleaseLabel(getString(R.string.releaseLabel));
    }

    /**
     * Reads the activity's orders field on every call, so it keeps working after StringAsy1
     * assigns a new list to that field.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and sets only the fields the order carries; a missing
            // value leaves the layout's default text in place.
            View v = View.inflate(getApplicationContext(), R.layout.item_listview_my_order, null);
            TextView order_id = (TextView) v.findViewById(R.id.order_id);
            TextView order_type = (TextView) v.findViewById(R.id.order_type);
            TextView textview_hospital_name = (TextView) v.findViewById(R.id.hospital);
            TextView depart = (TextView) v.findViewById(R.id.depart);
            TextView name = (TextView) v.findViewById(R.id.name);
            TextView date = (TextView) v.findViewById(R.id.date);
            TextView view = (TextView) v.findViewById(R.id.time);
            ImageView img_two_dimention_code = (ImageView) v.findViewById(R.id.img_two_dimention_code);
            TextView doctor = (TextView) v.findViewById(R.id.doctor);
            TextView is_essential = (TextView) v.findViewById(R.id.is_essential);
            TextView amount = (TextView) v.findViewById(R.id.amount);
            TextView sattues = (TextView) v.findViewById(R.id.sattues);
            TextView date1 = (TextView) v.findViewById(R.id.date1);
            Order order = orders.get(position);
            if (order != null) {
                if (order.getAcceptDate() != null) {
                    date1.setText(DateTools.getFormatDateTime(order.getAcceptDate(), "yyyy-MM-dd HH:mm"));
                }
                if (!TextUtils.isEmpty(order.getSerialNo())) {
                    order_id.setText(order.getSerialNo());
                }
                // Codes 0, 1 and 2 map to the three ticket types; any other code leaves the label
                // untouched.
                switch (order.getOutpatientType()) {
                    case 0:
                        order_type.setText("(普通号)");
                        break;
                    case 1:
                        order_type.setText("(专家号)");
                        break;
                    case 2:
                        order_type.setText("(特需号)");
                        break;
                }
                // Status 0 is split by the ticket image: with an image it shows as waiting for
                // confirmation, without one as waiting for a voucher upload. These match the
                // picker entries.
                switch (order.getOrderStatus()) {
                    case 0:
                        if (order.getTicketImage() != null) {
                            sattues.setText("待确认");
                        } else {
                            sattues.setText("待上传凭证");
                        }
                        break;
                    case 1:
                        sattues.setText("已完成");
                        break;
                    case 2:
                        sattues.setText("已取消");
                        break;
                }
                if (order.getHospital() != null) {
                    if (!TextUtils.isEmpty(order.getHospital().getName())) {
                        textview_hospital_name.setText(order.getHospital().getName());
                    }
                }
                if (order.getDepartment() != null) {
                    if (!TextUtils.isEmpty(order.getDepartment().getName())) {
                        depart.setText(order.getDepartment().getName());
                    }
                }
                if (order.getPatient() != null) {
                    if (!TextUtils.isEmpty(order.getPatient().getName())) {
                        // Names longer than four characters are cut, e.g. a five-character name
                        // shows its first four followed by "...".
                        if (order.getPatient().getName().length() > 4) {
                            name.setText(order.getPatient().getName().substring(0, 4) + "...");
                        }else{
                            name.setText(order.getPatient().getName());
                        }
                    }
                }
                if (!TextUtils.isEmpty(order.getVisitDate())) {
                    date.setText(order.getVisitDate());
                }
                if (order.getAmount() != null) {
                    // Always two decimals and at least one integer digit, so 12.5 shows as "12.50"
                    // and 0.3 as "0.30".
                    DecimalFormat df = new DecimalFormat("######0.00");
                    amount.setText(df.format(order.getAmount()));
                }
                if (!TextUtils.isEmpty(order.getQrCode())) {
                    httpUtils.myImageloader(order.getQrCode(), img_two_dimention_code);
                }
                if (!TextUtils.isEmpty(order.getDoctor())) {
                    doctor.setText(order.getDoctor());
                    // The required/optional label is only set when a doctor is named; otherwise
                    // the doctor shows "无" and the label keeps its layout text.
                    if (order.isAgreeAdjustment()) {
                        is_essential.setText("非必须");
                    } else {
                        is_essential.setText("必须");
                    }
                } else {
                    doctor.setText("无");
                }
            }
            return v;
        }
    }

    /**
     * Handles pull-up responses by appending the returned page to the list already shown.
     */
    private class StringAsy2 implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            LogUtil.e("ddd", s);
            // The reply is first read as a generic response to check its code; only a code of "0"
            // is parsed again as an order list, with the date pattern the order dates use.
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            if ("0".equals(objectReporse.getCode())) {
                Gson gson = new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                OrdersReporse ordersReporse = gson.fromJson(s, OrdersReporse.class);
                //解析订单信息
                orders.addAll(ordersReporse.getObject());
                //订单页数增加一页
                if (orders.size() != 0) {
                    // orderPageNo is checked against the whole list's size, not the size of the
                    // page just returned.
                    orderPageNo++;
                }
                //刷新数据
                myAdapter.notifyDataSetChanged();
                listview.onRefreshComplete();
            } else {
                // The refresh indicator is stopped on failure as well; otherwise the list stays in
                // its loading state.
                listview.onRefreshComplete();
                if (TextUtils.isEmpty(objectReporse.getMsg())) {
                    ToastUtils.showLong(getApplicationContext(), "获取订单失败，请稍后再试");
                } else {
                    ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            // Network or HTTP errors end the refresh and show the generic failure message; the
            // list and page number stay as they were.
            listview.onRefreshComplete();
            ToastUtils.showLong(getApplicationContext(), "获取订单失败，请稍后再试");
        }

    }

    /**
     * Handles pull-down responses, replacing the whole list with page 1 for the current type.
     */
    private class StringAsy1 implements StringAsyncTask {
        @Override
        public Object onPostExecut(String s) {
            LogUtil.e("ddd", s);
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            if ("0".equals(objectReporse.getCode())) {
                Gson gson = new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                OrdersReporse ordersReporse = gson.fromJson(s, OrdersReporse.class);
                //清空已有的订单信息
                orders.clear();
                //解析订单信息
                orders = ordersReporse.getObject();
                //订单页数增加一页
                if (orders.size() != 0) {
                    // After page 1 loads with any orders, the next pull-up requests page 2.
                    orderPageNo++;
                } else {
                    // The hint to accept orders appears only when the unfiltered list is empty; an
                    // empty filtered list shows nothing.
                    if (type == 0) {
                        ToastUtils.showLong(getApplicationContext(), "亲，快来接单吧");
                    }
                    // Dividers are removed when the list is empty, when it holds a single order,
                    // and when the request fails.
                    listview.getRefreshableView().setDivider(null);
                }
                if (orders.size() == 1) {
                    listview.getRefreshableView().setDivider(null);
                }
                //返回时定位到上次点击的订单
                if (p > 0) {
                    // Scrolls back to the row opened before, e.g. after returning from the details
                    // of position 3.
                    listview.setSelection(p);
                }
                //刷新数据
                myAdapter.notifyDataSetChanged();
                listview.onRefreshComplete();
            } else {
                listview.onRefreshComplete();
                if (TextUtils.isEmpty(objectReporse.getMsg())) {
                    ToastUtils.showLong(getApplicationContext(), "获取订单失败，请稍后再试");
                } else {
                    ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
                }
                listview.getRefreshableView().setDivider(null);
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            listview.onRefreshComplete();
            ToastUtils.showLong(getApplicationContext(), "获取订单失败，请稍后再试");
        }

    }
}

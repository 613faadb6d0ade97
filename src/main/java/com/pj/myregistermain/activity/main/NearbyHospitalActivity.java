/*
 * Shows a pull-to-refresh list of waiting orders and lets the user accept one. If the logged-in
 * user has no bound hospital, it first locates the device and asks the server for nearby
 * hospitals. It then opens a picker dialog, whose choice comes back as a ChoseHospital event on
 * EventBus and triggers a bind request. A successful bind stores the returned user on the
 * application object and refreshes the list. Pull-down replaces the shared orders list and pull-up
 * appends to it, both driven by orderPageNo. A single progressDialog field is reused by every
 * blocking request, and each callback dismisses whichever dialog was shown last.
 */
package com.pj.myregistermain.activity.Main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.OrderDetialsActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.ChoseHospital;
import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.bean.Order;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ChoseHospitalReporse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.OrdersReporse;
import com.pj.myregistermain.bean.reporse.UserReporse;
import com.pj.myregistermain.fragment.main.fragmentdialog.ChoseHospitalFragmnetDialog;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyHospitalActivity extends FragmentActivity implements AMapLocationListener, StringAsyncTask, View.OnClickListener {

    /**
     * Created in onCreate from the application context; every request in this screen goes through
     * it, and its callbacks run the matching StringAsyncTask.
     */
    private HttpUtils httpUtils;
    private TextView hospital;
    /**
     * Set to this activity in init, so location fixes arrive in onLocationChanged.
     */
    public AMapLocationListener mLocationListener;
    /**
     * Latitude and longitude of the last successful fix, copied into the nearby-hospital query.
     */
    private double latitude;
    private double longitude;
    /**
     * Reassigned each time a blocking dialog is shown (locating, binding, accepting), so a
     * callback always dismisses the most recent one.
     */
    private ProgressDialog progressDialog;
    /**
     * Recreated by init and released in onDestroy; null before the first locating round and after
     * destroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private PullToRefreshListView orderlist;
    /**
     * Gate for the nearby-hospital request: 0 means no request has been sent in this locating
     * round; the search button sets it back to 0.
     */
    private int location = 0;
    private LinearLayout search;
    /**
     * Only read in the shown code, so the nearby query always asks for this page with pageSize 20.
     */
    private int pageNo = 1;
    /**
     * Filled from the nearby-hospital response and handed to the application object for the picker
     * dialog.
     */
    private List<ChoseHospital> choseHospitals = new ArrayList<>();
    /**
     * Null means the user still has to pick a hospital; onCreate branches on it and a successful
     * bind sets it.
     */
    private Hospital bindhospital;
    private User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view lookups must run before the listener, label and adapter setup, because those
        // steps dereference the found views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearbyhospital);
        httpUtils = new HttpUtils(getApplicationContext());
        findview();
        setlisetener();
        initList();
        setAdpter();
        MyApplication myApplication = (MyApplication) getApplication();
        // The user is read from the application object; when it is null, bindhospital stays null
        // and the locating path is taken.
        user = myApplication.getUser_2();
        if (user != null) {
            bindhospital = user.getHospital();
        }
        // With no bound hospital, a non-cancelable dialog is shown and continuous locating starts;
        // with one, its name is shown and the order list loads.
        if (bindhospital == null) {
            progressDialog = ProgressDialog.show(this, "", "获取附近的医院...", true, false);
            init();
        } else {
            hospital.setText(bindhospital.getName());
            // setRefreshing is posted 500 ms later on the main thread; it goes through the refresh
            // listener's pull-down branch and so loads page 1.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    orderlist.setRefreshing();
                }
            }, 500);
        }
        // Registers for ChoseHospital events handled by onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private MyAdapter myAdapter;
    /**
     * Backing data for MyAdapter; pull-down swaps in a new list object and pull-up appends, and
     * the adapter always reads this field.
     */
    private List<Order> orders = new ArrayList<>();

    private void findview() {
        hospital = (TextView) findViewById(R.id.hospital);
        orderlist = ((PullToRefreshListView) findViewById(R.id.order));
        search = (LinearLayout) findViewById(R.id.search);
    }

    private void setAdpter() {
        myAdapter = new MyAdapter();
        orderlist.setAdapter(myAdapter);
    }

    private void initList() {
        // BOTH enables the header refresh (reload) and the footer refresh (next page).
        orderlist.setMode(PullToRefreshBase.Mode.BOTH);
        // The proxy for (true, false) changes only the header labels; the second proxy, for
        // (false, true), changes only the footer labels.
        ILoadingLayout startLabels = orderlist
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.startLabelspullLabel));
        startLabels.setRefreshingLabel(getString(R.string.refreshingLabel));
        startLabels.setReleaseLabel(getString(R.string.releaseLabel));
        ILoadingLayout endLabels = orderlist
                .getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getString(R.string.endLabelspullLabel));
        endLabels.setRefreshingLabel(getString(R.string.refreshingLabel));
        endLabels.setReleaseLabel(getString(R.string.releaseLabel));
    }
    private void setlisetener() {
        search.setOnClickListener(this);
        orderlist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {


            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Reset to 1 so a pull-down always restarts from the first page; StringAsy1
                // advances it after a non-empty result.
                orderPageNo = 1;
                String path = "order/waitingList?pageSize=10&pageNo=" + orderPageNo;
                httpUtils.loadGetByHeader(path, new StringAsy1());

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Uses orderPageNo as the next unread page: after a pull-down returns page 1 with
                // orders it is 2, so this requests pageNo=2, and a non-empty append makes it 3.
                String path = "order/waitingList?pageSize=10&pageNo=" + orderPageNo;
                httpUtils.loadGetByHeader(path, new StringAsy2());

            }
        });
    }

    private void init() {
        // Any earlier client is stopped and destroyed before a new one is made, so repeated search
        // clicks leave only one client reporting to this listener.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationListener = this;
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//返回地址信息
        mLocationOption.setNeedAddress(true);
//连续定位
        mLocationOption.setOnceLocation(false);
//主动刷新WIFI
        mLocationOption.setWifiActiveScan(true);
//不允许模拟位置
        mLocationOption.setMockEnable(false);
//定位间隔（ms）
        mLocationOption.setInterval(10000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位，定位结果在定位监听器的回调接口返回。
        mLocationClient.startLocation();
    }
    /**
     * Locating is continuous with a 10 s interval, so this runs repeatedly; only the first
     * successful fix after init sends the nearby-hospital request.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        //判断是否有定位结果
        if (null != aMapLocation) {
            //判断错误码
            if (aMapLocation.getErrorCode() == 0) {
                //保存经纬度，定位成功
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                // Incrementing before the request means later fixes take the else branch and only
                // dismiss the dialog, while latitude and longitude keep updating.
                if (location == 0) {
                    location++;
                    String path = "hospital/nearbyHospital?pageSize=20&pageNo=" + pageNo + "&longitude=" + longitude + "&latitude=" + latitude;
                    System.out.println(path);
                    // The response is handled by this activity's own onPostExecut or onError.
                    httpUtils.loadGetByHeader(path, this);
                } else {
                    progressDialog.dismiss();
                }
                LogUtil.e("dddd", aMapLocation.getAddress());

            } else {
                //定位失败
                LogUtil.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

            }
        }
    }
    /**
     * Called through EventBus with the picked hospital; sends its id as the hospitalId form value
     * and blocks with a dialog until StringBindAsytask responds.
     */
    public void onEvent(ChoseHospital choseHospital) {
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", "" + choseHospital.getId());
        String path = "user/bindHospital";
        progressDialog = ProgressDialog.show(this, "", "正在绑定...", true, false);
        httpUtils.loadPostByHeader(path, map, new StringBindAsytask());
    }
    @Override
    public void onClick(View v) {
        // Only the search view is registered with this listener; it restarts locating and the
        // nearby-hospital lookup.
        switch (v.getId()) {
            case R.id.search:
                progressDialog = ProgressDialog.show(this, "", "获取附近的医院...", true, false);
                // Reopens the gate so the first fix from the new client sends the nearby request
                // again.
                location = 0;
                init();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops locating and drops the client so no more fixes reach this destroyed activity.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the nearby-hospital response. The JSON is parsed once as ObjectReporse to read code
     * and msg, then again as ChoseHospitalReporse on success.
     */
    @Override
    public Object onPostExecut(String obj) {
        progressDialog.dismiss();
        LogUtil.e("ss", obj);
        LogUtil.e("ddd", obj);
        progressDialog.dismiss();
        ObjectReporse reporse = new Gson().fromJson(obj, ObjectReporse.class);
        // Code "0" means success; otherwise the server message is toasted, or a fixed message when
        // msg is empty.
        if ("0".equals(reporse.getCode())) {
            ChoseHospitalReporse reporse1 = new Gson().fromJson(obj, ChoseHospitalReporse.class);
            choseHospitals = reporse1.getObject();
            MyApplication myApplication = (MyApplication) getApplication();
            // The list goes on the application object and the dialog is created without arguments,
            // so the list must be stored before show is called.
            myApplication.setChoseHospitals(choseHospitals);
            ChoseHospitalFragmnetDialog choseHospitalFragmnetDialog = new ChoseHospitalFragmnetDialog();
            choseHospitalFragmnetDialog.show(getSupportFragmentManager(), "ddd");
        } else if (TextUtils.isEmpty(reporse.getMsg())) {
            ToastUtils.showLong(getApplicationContext(), "获取医院数据失败，请稍后再试");
        } else {
            ToastUtils.showLong(getApplicationContext(), reporse.getMsg());
        }
        return null;
    }

    @Override
    public void onError(VolleyError e) {
        progressDialog.dismiss();
        ToastUtils.showLong(getApplicationContext(), "获取医院数据失败，请稍后再试");
    }

    /**
     * The order whose accept request is in flight; the row click sets it and AcceptAsy reads it on
     * success, so a second click before the reply replaces it.
     */
    private Order order1;
    private class AcceptAsy implements StringAsyncTask{

        @Override
        public Object onPostExecut(String obj) {
            LogUtil.e("ss",obj);
            progressDialog.dismiss();
            ObjectReporse reporse1 = new Gson().fromJson(obj,ObjectReporse.class);
            if ("0".equals(reporse1.getCode())) {
                ToastUtils.showLong(getApplicationContext(),"接单成功");
                // The local order copy is marked as accepted by the current user before it is
                // serialized into the details screen's extras under the key "order".
                order1.setAcceptUser(((MyApplication)getApplication()).getUser_2());
                Bundle bundle = new Bundle();
                bundle.putSerializable("order",order1);
                Intent intent = new Intent(NearbyHospitalActivity.this,OrderDetialsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // The list is refreshed 500 ms later through the pull-down path, so it reloads
                // from page 1 after the accept.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        orderlist.setRefreshing();
                    }
                },500);
            }else if (TextUtils.isEmpty(reporse1.getMsg())) {
                ToastUtils.showLong(getApplicationContext(),"接单失败，请稍后再试");
            }else{
                ToastUtils.showLong(getApplicationContext(),reporse1.getMsg());
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showLong(getApplicationContext(),"接单失败，请稍后再试");
        }
    }
    //医院绑定回调
    private class StringBindAsytask implements StringAsyncTask{

        @Override
        public Object onPostExecut(String obj) {
            progressDialog.dismiss();
            LogUtil.e("sss",obj);
            ObjectReporse reporse = new Gson().fromJson(obj,ObjectReporse.class);
            if ("0".equals(reporse.getCode())) {
                // The GsonBuilder date pattern lets date fields in the user JSON, written as
                // yyyy-MM-dd HH:mm:ss, be parsed.
                UserReporse reporse1 = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(obj,UserReporse.class);
                User user1 = reporse1.getObject();
                MyApplication myApplication = (MyApplication) getApplication();
                myApplication.setUser(user1);
                user = user1;
                bindhospital = user.getHospital();
                hospital.setText(bindhospital.getName());
                // After binding, the order list for the new hospital is loaded through the
                // pull-down path.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        orderlist.setRefreshing();
                    }
                },500);
            }else if (TextUtils.isEmpty(reporse.getMsg())) {
                ToastUtils.showLong(getApplicationContext(),"登录失败，请稍后再试");
            }else{

                ToastUtils.showLong(getApplicationContext(),reporse.getMsg());
            }

            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showLong(getApplicationContext(),"医院绑定失败，请稍后再试！");

        }
    }
    /**
     * Renders orders as accept-able rows; getCount reads the orders field on each call, so it
     * follows the list swapped in by a pull-down.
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
            // A new row is inflated for every call; convertView is not reused.
            View v = View.inflate(getApplicationContext(), R.layout.item_real_time_order_receiving, null);
            TextView order_id = (TextView) v.findViewById(R.id.order_id);
            TextView order_type = (TextView) v.findViewById(R.id.order_type);
            TextView textview_hospital_name = (TextView) v.findViewById(R.id.textview_hospital_name);
            TextView depart = (TextView) v.findViewById(R.id.depart);
            TextView name = (TextView) v.findViewById(R.id.name);
            TextView commet = (TextView) v.findViewById(R.id.commet);
            TextView date = (TextView) v.findViewById(R.id.date);
            TextView view = (TextView) v.findViewById(R.id.time);
            TextView amount = (TextView) v.findViewById(R.id.amount);
            TextView get_order = (TextView) v.findViewById(R.id.get_order);
            TextView doctor = (TextView) v.findViewById(R.id.doctor);
            TextView is_essential = (TextView) v.findViewById(R.id.is_essential);
            final Order order = orders.get(position);
            if (order != null) {
                if (!TextUtils.isEmpty(order.getSerialNo())) {
                    order_id.setText(order.getSerialNo());
                }
                // Maps outpatient type 0, 1 and 2 to the three label texts; any other value leaves
                // the layout's default text.
                switch (order.getOutpatientType()) {
                    case 0:
                        order_type.setText("普通号");
                        break;
                    case 1:
                        order_type.setText("专家号");
                        break;
                    case 2:
                        order_type.setText("特需号");
                        break;
                }
                if (order.getHospital() != null&&!TextUtils.isEmpty(order.getHospital().getName())) {
                    textview_hospital_name.setText(order.getHospital().getName());
                }
                if (order.getDepartment() != null&&!TextUtils.isEmpty(order.getDepartment().getName())) {
                    depart.setText(order.getDepartment().getName());
                }
                if (order.getPatient() != null) {
                    // Names longer than four characters are cut to the first four plus an
                    // ellipsis: "ABCDEF" shows as "ABCD...".
                    if (order.getPatient().getName().length()>4)
                    {
                        name.setText(order.getPatient().getName().substring(0,4)+"...");
                    }else
                    {
                        name.setText(order.getPatient().getName());
                    }
                }
                if (!TextUtils.isEmpty(order.getVisitDate())) {
                    date.setText(order.getVisitDate());
                }
                if (order.getAmount() != null) {
                    // The pattern always gives two decimals and at least one integer digit: 12.5
                    // shows as 12.50 and 0.5 as 0.50.
                    DecimalFormat df = new DecimalFormat("######0.00");
                    amount.setText(df.format(order.getAmount()));
                }
                if (!TextUtils.isEmpty(order.getPatientComments())) {
                    commet.setText(order.getPatientComments());
                }
                // The adjustment flag is only shown when a doctor is named; with no doctor the
                // doctor field shows a fixed placeholder text instead.
                if (!TextUtils.isEmpty(order.getDoctor())) {
                    doctor.setText(order.getDoctor());
                    if(order.isAgreeAdjustment()){
                        is_essential.setText("非必须");
                    }else{
                        is_essential.setText("必须");
                    }
                } else {
                    doctor.setText("无");
                }
                get_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For an order with id 42 this posts to order/42/accept with an empty form
                        // map.
                        String path = "order/" + order.getId() + "/accept";
                        final Map<String, String> map = new HashMap<>();
                        order1 = order;
                        progressDialog = ProgressDialog.show(NearbyHospitalActivity.this, "", ".", true, false);
                        httpUtils.loadPostByHeader(path,map,new AcceptAsy());
                    }
                });
            }
            return v;
        }
    }
    /**
     * Pull-down callback: on code "0" it replaces the whole list with the returned page and ends
     * the header refresh animation in every branch.
     */
    private class StringAsy1 implements StringAsyncTask {

        @Override
        public Object onPostExecut(String obj) {
            LogUtil.e("ddd", obj);
            ObjectReporse reporse = new Gson().fromJson(obj, ObjectReporse.class);
            if ("0".equals(reporse.getCode())) {
                OrdersReporse ordersReporse = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(obj, OrdersReporse.class);
                orders.clear();
                // The cleared list is then replaced by the response's list object, which the
                // adapter reads from this point on.
                orders = ordersReporse.getObject();
                // Only a non-empty first page advances orderPageNo to 2; an empty one leaves it at
                // 1 and removes the list divider.
                if (orders.size() != 0) {
                    orderPageNo++;
                }else
                {
                    orderlist.getRefreshableView().setDivider(null);
                }
                myAdapter.notifyDataSetChanged();
                orderlist.onRefreshComplete();
            } else {
                orderlist.getRefreshableView().setDivider(null);
                orderlist.onRefreshComplete();
                if (TextUtils.isEmpty(reporse.getMsg())) {
                    ToastUtils.showLong(getApplicationContext(), "获取订单失败，请稍后再试");
                }else {
                    ToastUtils.showLong(getApplicationContext(), reporse.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            orderlist.onRefreshComplete();
            ToastUtils.showLong(getApplicationContext(), "获取订单失败，请稍后再试");

        }
    }

    /**
     * Pull-up callback: appends the returned page and ends the footer refresh in every branch.
     */
    private class StringAsy2 implements StringAsyncTask {

        @Override
        public Object onPostExecut(String obj) {
            LogUtil.e("ddd", obj);
            ObjectReporse reporse = new Gson().fromJson(obj, ObjectReporse.class);
            if ("0".equals(reporse.getCode())) {
                OrdersReporse ordersReporse = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(obj, OrdersReporse.class);
                orders.addAll(ordersReporse.getObject());
                // The check is on the combined list, so the page number advances whenever any
                // orders are shown, even if this page came back empty.
                if (orders.size() != 0) {
                    orderPageNo++;
                }
                myAdapter.notifyDataSetChanged();
                orderlist.onRefreshComplete();
            } else {
                orderlist.onRefreshComplete();
                if (TextUtils.isEmpty(reporse.getMsg())) {
                    ToastUtils.showLong(getApplicationContext(), "获取订单失败，请稍后再试");
                }else {
                    ToastUtils.showLong(getApplicationContext(), reporse.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            orderlist.onRefreshComplete();
            ToastUtils.showLong(getApplicationContext(), "获取订单失败，请稍后再试");

        }
    }
    /**
     * Next order page to request, starting at 1; pull-down resets it and both refresh callbacks
     * advance it.
     */
    private int orderPageNo = 1;
}

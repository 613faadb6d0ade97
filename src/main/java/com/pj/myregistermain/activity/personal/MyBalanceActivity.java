/*
 * Shows the user's account balance and a paged list of cash log entries, loaded from the "account"
 * endpoint ten entries at a time. Pull-down asks for page 1 and the activity handles the reply
 * itself, replacing the list; pull-up asks for the current pageNo and StringAsy2 handles the
 * reply, appending to the list. Both handlers share pageNo, userCashLogs and the adapter, and they
 * advance pageNo only when the reply code is "0". The balance is shown with two decimals and
 * written back to the application's user, from a page-1 reply or from a "banlance" EventBus event.
 */
package com.pj.myregistermain.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.UserCashLog;
import com.pj.myregistermain.bean.reporse.BalanceReporse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DateTools;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the response callback for page-1 loads; pull-up loads use the separate StringAsy2
 * callback so their replies append instead of replace.
 */
public class MyBalanceActivity extends FragmentActivity implements StringAsyncTask {
    private TextView agreement;
    private PullToRefreshListView listview;
    private MyAdapter myAdapter;
    //请求页面
    private int pageNo = 1;
    private User user;
    /**
     * Backing list for MyAdapter. It is replaced wholesale on a page-1 reply and grown on a
     * pull-up reply, so the adapter must always read this field, never a cached copy.
     */
    private List<UserCashLog> userCashLogs = new ArrayList<>();
    private HttpUtils httpUtils;
    private TextView textview_balance;
    private TextView withdrawal;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. Views must be found before the list and adapter are set up. init assigns
        // myApplication, user and httpUtils, which the listeners and onEvent use later.
        // Registering with EventBus last means onEvent never sees a null myApplication.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);
        finview();
        initList();
        setAdapter();
        setlistener();
        init();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering balance events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void finview() {
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        textview_balance = (TextView) findViewById(R.id.textview_balance);
        withdrawal = (TextView) findViewById(R.id.withdrawal);
        agreement = (TextView) findViewById(R.id.agreement);
    }

    /**
     * 收到余额更新事件时刷新余额显示
     */
    public void onEvent(Map<String, String> map) {
        // Only maps carrying the "banlance" key are handled; any other event map is ignored.
        if (map.containsKey("banlance")) {
            String banlance = map.get("banlance");
            User user = myApplication.getUser_2();
            if (user != null) {
                // A non-numeric or null value throws here and is only logged, so the user keeps
                // the previous balance, which is still saved and shown below.
                try {
                    user.setBanlance(Double.valueOf(banlance));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                myApplication.setUser(user);
                // Formats with "######0.00": 5 shows as "5.00" and 1234.5 as "1234.50"; a null
                // balance shows as "0".
                if (user.getBanlance() == null) {
                    textview_balance.setText("0");
                } else {
                    DecimalFormat df = new DecimalFormat("######0.00");
                    textview_balance.setText("" + df.format(user.getBanlance()));
                }
            }
        }
    }

    private void setlistener() {
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // A pull-down always restarts from page 1; after a successful reply, pageNo is 2,
                // ready for the next pull-up.
                pageNo = 1;
                String path = "account?pageSize=" + 10 + "&pageNo=" + pageNo;
                httpUtils.loadGetByHeader(path, MyBalanceActivity.this);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // pageNo already points at the next unloaded page: after page 1 it is 2, and a
                // success moves it to 3. A failed reply leaves it unchanged, so the next pull asks
                // for the same page again.
                String path = "account?pageSize=" + 10 + "&pageNo=" + pageNo;
                httpUtils.loadGetByHeader(path, new StringAsy2());
            }
        });
        //提现页面
        withdrawal.setOnClickListener(new View.OnClickListener() {
            // Only a user whose verify status is 2 can open the withdrawal screen; anyone else
            // gets a toast.
            @Override
            public void onClick(View v) {
                //提现
                if (user.getVerifyStatus() == 2) {
                    //提现页面
                    Intent intent = new Intent(MyBalanceActivity.this, WithdrawalsActivity1.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showLong(MyBalanceActivity.this, "您没有通过实名认证，暂时不能提现！");
                }
            }
        });
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(MyBalanceActivity.this, AgreementActivity.class);
                intent3.putExtra("from", 3);
                startActivity(intent3);
            }
        });
    }

    private void setAdapter() {
        myAdapter = new MyAdapter();
        listview.setAdapter(myAdapter);
    }

    private void init() {
        myApplication = (MyApplication) getApplication();
        user = myApplication.getUser_2();
        httpUtils = new HttpUtils(getApplicationContext());
        // Waits 500 ms, then starts a refresh from the top, which runs the pull-down handler and
        // loads page 1 and the balance.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //调用网络数据
                listview.setRefreshing();
            }
        }, 500);
    }

    private void initList() {
        //去除头部分割线
        listview.getRefreshableView().setHeaderDividersEnabled(false);
        //设置上拉下拉刷新
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        //顶部刷新
        ILoadingLayout startLabels = listview
                .getLoadingLayoutProxy(true, false);
        // Labels for the top loading area; the bottom one below uses the same refreshing and
        // release strings.
        startLabels.setPullLabel(getString(R.string.startLabelspullLabel));// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel(getString(R.string.refreshingLabel));// 刷新时
        startLabels.setReleaseLabel(getString(R.string.releaseLabel));// 下拉达到一定距离时，显示的提示
        //底部刷新
        ILoadingLayout endLabels = listview.getLoadingLayoutProxy(false,
                true);
        endLabels.setPullLabel(getString(R.string.endLabelspullLabel));// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel(getString(R.string.refreshingLabel));// 刷新时
        endLabels.setReleaseLabel(getString(R.string.releaseLabel));// 上拉达到一定距离时，显示的提示
    }

    @Override
    public Object onPostExecut(String s) {
        LogUtil.e("ss", s);
        // The first parse reads only the code and message, so that failures can be reported
        // without the full typed body.
        ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
        if ("0".equals(objectReporse.getCode())) {
            // The second parse uses the "yyyy-MM-dd HH:mm:ss" date format so each entry's
            // operateTime string becomes a Date.
            BalanceReporse balanceReporse = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, BalanceReporse.class);
            //返回账单列表
            userCashLogs.clear();
            // The adapter now reads the list from the reply; the clear above empties the previous
            // list object.
            userCashLogs = balanceReporse.getObject().getUserCashLogs();
            // An empty first page removes the list divider, so no separator lines are drawn.
            if (userCashLogs.size() == 0) {
                listview.getRefreshableView().setDivider(null);
            }
            //返回余额
            DecimalFormat df = new DecimalFormat("######0.00");
            // The same balance is shown and stored on the cached user, keeping the application's
            // user in step with the server.
            textview_balance.setText(df.format(balanceReporse.getObject().getMoney()));
            user.setBanlance(balanceReporse.getObject().getMoney());
            //更新user
            myApplication.setUser(user);
            // After page 1 succeeds, pageNo becomes 2.
            pageNo++;
            //刷新
            myAdapter.notifyDataSetChanged();
            //停止加载动画
            listview.onRefreshComplete();
        } else {
            // The refresh indicator is stopped on failure too, otherwise the list would stay in
            // its loading state; the server message is shown when present, otherwise a generic
            // one.
            listview.onRefreshComplete();
            if (TextUtils.isEmpty(objectReporse.getMsg())) {
                ToastUtils.showLong(getApplicationContext(), "获取数据失败，请稍后再试！");
            } else {
                ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        // A network or server error leaves the list and pageNo as they were and only ends the
        // refresh.
        listview.onRefreshComplete();
        //网络异常或者服务器异常
        ToastUtils.showLong(getApplicationContext(), "获取数据失败，请稍后再试！");
    }

    /**
     * Builds one row per cash log entry straight from userCashLogs.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return userCashLogs.size();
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
            // A new row view is inflated on every call; convertView is not reused.
            View v = View.inflate(getApplicationContext(), R.layout.item_listview_my_balance, null);
            TextView textview_withdraw = (TextView) v.findViewById(R.id.textview_withdraw);
            TextView staues = (TextView) v.findViewById(R.id.staues);
            TextView money = (TextView) v.findViewById(R.id.money);
            TextView id = (TextView) v.findViewById(R.id.id);
            TextView date = (TextView) v.findViewById(R.id.date);
            UserCashLog userCashLog = userCashLogs.get(position);
            // The status view is hidden on every row.
            staues.setVisibility(View.INVISIBLE);
            /*
            用户日志记录 type: 0-收入，1支出类型
            title 标题  value 值
            comments 备注 operateTime 操作时间
            */
            if (userCashLog != null) {
                if (!TextUtils.isEmpty(userCashLog.getTitle())) {
                    textview_withdraw.setText(userCashLog.getTitle());
                }
                // Type 0 is income, shown as "+value元". Type 1 is an expense, shown as "-value元"
                // in grey. Any other type leaves the amount text as the layout sets it.
                switch (userCashLog.getType()) {
                    case 0:
                        if (userCashLog.getValue() != null) {
                            money.setText("+" + userCashLog.getValue() + "元");
                        }
                        break;
                    case 1:
                        if (userCashLog.getValue() != null) {
                            money.setText("-" + userCashLog.getValue() + "元");
                            money.setTextColor(Color.rgb(180, 180, 180));
                        }
                        break;
                }
                if (!TextUtils.isEmpty(userCashLog.getComments())) {
                    id.setText(userCashLog.getComments());
                }
                // The Date parsed from the reply is formatted back into the same "yyyy-MM-dd
                // HH:mm:ss" pattern.
                if (userCashLog.getOperateTime() != null) {
                    date.setText(DateTools.getFormatDateTime(userCashLog.getOperateTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }
            return v;
        }
    }

    private class StringAsy2 implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            LogUtil.e("ddd", s);
            // Same two-step parse as the page-1 handler.
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            if ("0".equals(objectReporse.getCode())) {
                BalanceReporse balanceReporse = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, BalanceReporse.class);
                //追加账单列表
                userCashLogs.addAll(balanceReporse.getObject().getUserCashLogs());
                // New entries are appended, not replaced. pageNo moves on only on success, so a
                // failed page is asked for again on the next pull-up.
                pageNo++;
                myAdapter.notifyDataSetChanged();
                listview.onRefreshComplete();
            } else {
                listview.onRefreshComplete();
                if (TextUtils.isEmpty(objectReporse.getMsg())) {
                    ToastUtils.showLong(getApplicationContext(), "获取数据失败，请稍后再试");
                } else {
                    ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            // A failed pull-up keeps the entries already loaded and only ends the bottom refresh.
            listview.onRefreshComplete();
            //网络异常或者服务器异常
            ToastUtils.showLong(getApplicationContext(), "获取数据失败，请稍后再试");
        }
    }
}

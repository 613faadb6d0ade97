/*
 * Shows the wallet screen: onCreate wires the views, adds the prepaid fragment to the layout
 * container, and requests the account balance. The balance that comes back is written both into
 * the application's cached user and into the balance label. Event.BalanceChanged events posted on
 * EventBus update that same user and label with two decimals. The activity stays registered from
 * the end of onCreate until onDestroy. Tapping the prepaid label re-shows the fragment and opens
 * NewRechargeActivity with type 1.
 */
package com.pj.myregistermain.activity.personal.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.MyPrepaidFragment;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.BalanceReporse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.text.DecimalFormat;

/**
 * @Description 我的钱包
 */
public class MyMoneyBagActivity extends BaseActivity {

    private TextView mTvTitle = null;
    private TextView mTvPrepaidValue = null;
    private TextView mTvPrepaid = null;

    private FragmentManager fragmentManager;
    /**
     * Created lazily by the first setTabSelection(0) and reused afterwards, so it is added to the
     * container only once.
     */
    private MyPrepaidFragment myPrepaidFragment = null;
    private MyApplication myApplication;
    private HttpUtils mHttpUtils=null;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymoneybag);

        // initData must run first because setTabSelection and getData use fragmentManager,
        // mHttpUtils and myApplication. initView must also run before getData, since the request
        // callback writes to mTvPrepaidValue.
        initData();
        initView();
        setView();
        initEvent();
        setTabSelection(0);
        getData(0);

        // From here until onDestroy unregisters it, BalanceChanged events are delivered to
        // onEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * The balance arrives as a string. If Double.valueOf fails, the stack trace is printed and the
     * user keeps its old balance, but the user is still stored and the label still refreshed.
     */
    public void onEvent(Event.BalanceChanged event){
        String balance=event.balance;
        User user = myApplication.getUser_2();
        if (user!=null){
            try {
                user.setBanlance(Double.valueOf(balance));
            } catch (Exception e){
                e.printStackTrace();
            }
            myApplication.setUser(user);
            // The pattern keeps at least one integer digit and exactly two decimals: 0.5 gives
            // "0.50" and 1234.567 gives "1234.57", shown as "￥1234.57".
            DecimalFormat df = new DecimalFormat("######0.00");
            mTvPrepaidValue.setText("￥" + df.format(user.getBanlance()));
        }
    }

    private void initData() {
        mHttpUtils=HttpUtils.getInstance(this);
        fragmentManager = getSupportFragmentManager();
        myApplication=MyApplication.getInstance();
    }

    /**
     * 获取账号余额
     */
    private void getData(int pageIndex){
        // Only page 0 is requested, from onCreate, with 10 items per page.
        String path = "account?pageSize=10&pageNo=" + pageIndex;
        mHttpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String result) {
                // The response is first read as the generic ObjectReporse to check code and msg.
                // Only on CODE_OK is it parsed again as BalanceReporse to get the typed money
                // value.
                ObjectReporse reporse = new Gson().fromJson(result, ObjectReporse.class);
                if (reporse.getCode() == Constants.CODE_OK){
                    BalanceReporse balanceReporse = new GsonBuilder().create().fromJson(result, BalanceReporse.class);
                    User user = myApplication.getUser_2();
                    if (user!=null){
                        user.setBanlance(balanceReporse.getObject().getMoney());
                        myApplication.setUser(user);
                    }
                    // Here the money is shown as the response returns it, without the
                    // DecimalFormat used in onEvent.
                    mTvPrepaidValue.setText("￥"+balanceReporse.getObject().getMoney());
                }else if (TextUtils.isEmpty(reporse.getMsg())){
                    ToastUtils.showShort("为了给您更好的服务，服务器正在升级，请稍后再试");
                }else{
                    ToastUtils.showShort(reporse.getMsg());
                }
                return null;
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtils.showShort("为了给您更好的服务，服务器正在升级，请稍后再试");
            }
        }, "2");
    }

    // 隐藏fragment
    private void hideFragments(FragmentTransaction transaction) {
        // The fragment is null until the first selection, so there is nothing to hide on the first
        // call.
        if (myPrepaidFragment != null) {
            transaction.hide(myPrepaidFragment);
        }
    }

    // 这个方法是设置当前点击的是哪个fragment
    public void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (myPrepaidFragment == null) {
                    myPrepaidFragment = new MyPrepaidFragment();
                    transaction.add(R.id.mymoneybag_relativelayout, myPrepaidFragment);
                } else {
                    transaction.show(myPrepaidFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    private void initView() {
        mTvTitle = getViewById(R.id.title);
        mTvPrepaidValue = getViewById(R.id.mymoneybag_tv_prepaidvalue);
        mTvPrepaid = getViewById(R.id.mymoneybag_tv_prepaid);
    }

    private void setView() {
        mTvTitle.setText("我的钱包");
    }

    private void initEvent() {
        // Clicks on this label are handled in onClick below.
        mTvPrepaid.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mymoneybag_tv_prepaid:
                setTabSelection(0);
                Intent intent = new Intent(this,NewRechargeActivity.class);
                // Type 1 marks the wallet as the entry point. After a recharge that changes the
                // member level, NewRechargeActivity then posts Event.ShowDialog.
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}

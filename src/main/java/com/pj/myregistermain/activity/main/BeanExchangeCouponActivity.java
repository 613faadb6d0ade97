/*
 * Shows a coupon that can be bought with points and lets the user exchange points for it. The
 * coupon arrives as a Serializable extra along with expiry text. Tapping exchange compares the
 * user's point balance from MyApplication with the coupon cost: it shows a toast if the balance is
 * short and a confirm dialog otherwise. Confirming posts the coupon id to "point/exchangeCoupons"
 * through HttpUtils. ExchangeCupons parses the JSON reply with Gson, and on success it posts
 * BeanChanged on EventBus and closes the screen.
 */
package com.pj.myregistermain.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.PJBeansRespons;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class BeanExchangeCouponActivity extends BaseActivity {
    /**
     * title is set in initTitle and the rest in init. initTitle must run first because init writes
     * title last.
     */
    private TextView money, needBeans, rangeTop, condition, range, exp, tips, change, title;
    private HttpUtils httpUtils;
    private DialogUtil.ConfirmDialog dialog;
    private PJBeansRespons.ObjectBean.CouponsesBean coupon;
    /**
     * Extra keys shared by the static startActivity and init.
     */
    private static final String EXP_DATE = "exp_date";
    private static final String COUPON = "data";
    private String expDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bean_exchange_coupon);
        init();
    }

    private void init() {
        initTitle();
        httpUtils = HttpUtils.getInstance(this);
        money = (TextView) findViewById(R.id.value);
        needBeans = (TextView) findViewById(R.id.cost);
        rangeTop = (TextView) findViewById(R.id.condition_top);
        condition = (TextView) findViewById(R.id.condition_value);
        range = (TextView) findViewById(R.id.range_value);
        exp = (TextView) findViewById(R.id.exp_date_value);
        tips = (TextView) findViewById(R.id.intro);
        change = (TextView) findViewById(R.id.change_now);
        // Without a coupon, init returns here. The views stay blank, no click listener or dialog
        // is made, and exchangeCupons can never run.
        coupon = (PJBeansRespons.ObjectBean.CouponsesBean) getIntent().getSerializableExtra(COUPON);
        expDate = getIntent().getStringExtra(EXP_DATE);
        if (coupon == null) {
            return;
        }
        // The same use-condition text fills both the top line and the range field.
        range.setText(getStringValue(coupon.getUseCondition()));
        rangeTop.setText(getStringValue(coupon.getUseCondition()));
        // Joining with "" gives setText a String, so a numeric value is shown as text rather than
        // read as a resource id.
        money.setText("" + coupon.getMoney());
        needBeans.setText("" + coupon.getExchangePoint());
        condition.setText(getStringValue(coupon.getUseScope()));
        exp.setText(getStringValue(expDate));
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeCupons();
            }
        });
        // The dialog is built once and reused. Its confirm button dismisses it and then sends the
        // exchange request, and its text states the point cost.
        dialog = DialogUtil.getConfirmDialog(this).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String url = "point/exchangeCoupons";
                Map<String, String> map = new HashMap<String, String>();
                // The coupon id is sent as a string form field named "couponsId".
                map.put("couponsId", "" + coupon.getId());
                httpUtils.loadPostByHeader(url, map, new ExchangeCupons(BeanExchangeCouponActivity.this));
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setContent("您将消耗" + coupon.getExchangePoint()+"挂号豆兑换优惠券");
        title.setText("挂号豆专享" + coupon.getMoney() + "元");
    }

    private void initTitle() {
        findViewById(R.id.layout_title).setBackgroundResource(R.color.white);
        title = (TextView) findViewById(R.id.title);
        title.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Turns null or empty text into "", so setText never receives null.
     */
    private String getStringValue(String src) {
        return TextUtils.isEmpty(src) ? "" : src;
    }

    private void exchangeCupons() {
        // With no user the balance counts as 0. Because the test is strictly less-than, a balance
        // of 50 against a cost of 100 shows the toast, while 100 against 100 opens the dialog.
        User user = MyApplication.getInstance().getUser_2();
        int bean = 0;
        if (user != null) {
            bean = user.getPoint();
        }
        if (bean < coupon.getExchangePoint()) {
            ToastUtils.showShort(this, "您的挂号豆不足,请继续签到哦~");
        } else {
            dialog.show();
        }
    }

    /**
     * Response handler for the exchange request. It keeps the activity for its toasts.
     */
    private class ExchangeCupons implements StringAsyncTask {
        BeanExchangeCouponActivity activity;

        public ExchangeCupons(BeanExchangeCouponActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object onPostExecut(String result) {
            // Success is decided only by the parsed code matching Constants.CODE_OK.
            ObjectReporse objectReporse = new Gson().fromJson(result, ObjectReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK) {
                ToastUtils.showShort(activity, "兑换成功请在“我的优惠券”查收");
                // Notifies EventBus subscribers that the point balance changed before the screen
                // closes.
                EventBus.getDefault().post(new Event.BeanChanged());
                finish();
            } else {
                // Shows the server message when it is not empty and a generic failure text
                // otherwise. The screen stays open so the user can retry.
                ToastUtils.showShort(activity, TextUtils.isEmpty(objectReporse.getMsg()) ? "请求失败,稍后再试" : objectReporse.getMsg());
            }
            return null;
        }
        @Override
        public void onError(VolleyError error) {
            ToastUtils.showShort(activity, "请求失败,稍后再试");
        }
    }

    /**
     * The coupon travels in a Bundle as a Serializable, and the expiry text travels as a plain
     * string extra.
     */
    public static void startActivity(Activity activity, PJBeansRespons.ObjectBean.CouponsesBean coupon, String expMessage) {
        Intent intent = new Intent(activity, BeanExchangeCouponActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(COUPON, coupon);
        intent.putExtras(bundle);
        intent.putExtra(EXP_DATE, expMessage);
        activity.startActivity(intent);
    }
}

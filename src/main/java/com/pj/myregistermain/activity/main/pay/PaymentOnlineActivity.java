/*
 * Runs the online payment screen for an order: it loads the order's payable data, shows the serial
 * number, amount, description, a countdown and a fee breakdown, and lets the user pick one of two
 * payment channels. Confirming posts a pay request. If the server returns a charge object, the
 * screen hands it to an in-app payment activity for a result; on success it sends the charge id
 * back to the server and opens the detail screen for the order type. If the server returns no
 * object, the screen goes straight to a success screen. The prefix ORDER and mOrderType, both set
 * in onCreate, choose every request path and header variant. orderDetailBean from the first
 * response and charge from the pay response are kept in fields for the later callbacks, and one
 * progress dialog is shared by all three network callbacks.
 */
package com.pj.myregistermain.activity.main.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.PaySuccessActivity;
import com.pj.myregistermain.activity.personal.myorder.GetDrugsOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.GetReportOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.NormalOrderDetialsActivity;
import com.pj.myregistermain.activity.personal.myorder.PzOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.SpecialOrderDetialsActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.PayOnlineBean;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityPaymentOnlineBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentOnlineActivity extends BaseActivity implements StringAsyncTask {
    /**
     * Request code passed to startActivityForResult in GotoPay and matched again in
     * onActivityResult; the two must stay equal.
     */
    private static final int PAY = 18;                       // 支付请求码
    private ActivityPaymentOnlineBinding binding;    // 数据绑定
    private RelativeLayout wechatPay;           // 微信支付
    private RelativeLayout aliPay;              //支付宝
    private CheckBox cbALiPay;                  //支付宝按钮
    /**
     * Starts true, so the first tap on the description switches it to single-line; onClick flips
     * it on each tap.
     */
    private boolean isOrderDetailShowing = true;  // 标识是否显示订单详情
    /**
     * Assumes the fee list starts hidden, so the first tap on the amount makes llFeeDetail
     * VISIBLE.
     */
    private boolean isPaymentDetailShowing = false;  // 标识是否显示费用明细
    private TextView orderDetail;
    private TextView paymentAmount;
    private Context context;
    private CheckBox cbWecahtPay;    //微信按钮
    private TextView tvSerialNo;     //订单编号
    private TextView tvRestTime;    // 剩余时间
    /**
     * Reassigned on every confirm from whichever box is checked, so the channel sent follows the
     * boxes, not this initial value.
     */
    private String payMethod = "alipay";   // 默认支付
    /**
     * Countdown in seconds. The timer thread writes it, and runnables posted to the UI thread read
     * it when they run.
     */
    private long seconds = 0;       // 剩余时间  秒
    /**
     * Stored by onPostExecut and read later by Asytask and GotoPay for the serial number and id,
     * so both of those paths rely on the page data having loaded.
     */
    private PayOnlineBean orderDetailBean;    // 订单详情
    private TextView tvOrderDetail;  // 订单详情
    private Dialog progressDialog;  // 加载框
    private String orderId;
    /**
     * Only consulted for order type 3, where it picks which detail screen opens after payment.
     */
    private int serviceType;
    /**
     * Order type of this instance, set in onCreate from the launching Intent.
     */
    private int mOrderType = -1;
    /**
     * JSON form of the charge object, written by GotoPay just before the payment activity starts
     * and parsed for its "id" in onActivityResult.
     */
    private String charge;
    /**
     * Path prefix shared by every request this screen builds. It is only reassigned for
     * order types 1, 2 and 3; any other type keeps the default "order/" prefix.
     */
    private String ORDER = "order/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding, so the findViewById calls in initView only
        // work after this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_online);
        context = this;
        orderId = getIntent().getStringExtra("orderId");
        serviceType = getIntent().getIntExtra("serviceType", -1);
        mOrderType = getIntent().getIntExtra("ordertype", -1);
        // Maps the order type to a path prefix: 2 gives "pjOrder/", 3 gives "pzOrder/", and 1 or
        // any other value gives "order/".
        if (mOrderType == 2) {
            ORDER = "pjOrder/";
        } else if (mOrderType == 1) {
            ORDER = "order/";
        } else if (mOrderType == 3) {
            ORDER = "pzOrder/";
        }
        // Must come before loadData, which shows the dialog that initView creates.
        initView();
        loadData(context);
    }

    // 获取网络数据
    private void loadData(Context context) {
        // The dialog is created in initView, so initView must run before this method. It is
        // dismissed in onPostExecut and in onError.
        progressDialog.show();
        // For example, type 3 with orderId "A1" gives "pzOrder/A1/getPayOrderPageData".
        String path = ORDER + orderId + "/getPayOrderPageData";
        // Type 3 passes "2" and type 2 passes "4" as the extra argument; other types use the
        // overload without it. The confirm request in onClick uses the same mapping.
        if (mOrderType == 3) {
            HttpUtils.getInstance(context).loadGetByHeader(path, this, "2");
        } else if (mOrderType == 2) {
            HttpUtils.getInstance(context).loadGetByHeader(path, this, "4");
        } else {
            HttpUtils.getInstance(context).loadGetByHeader(path, this);
        }
    }


    private void initView() {
        binding.setTitle("在线支付");
        (findViewById(R.id.image_left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // Created here and shared by loadData, the confirm click and all three callbacks, each of
        // which dismisses it.
        progressDialog = DialogUtil.getLoadingDialog(context);
        orderDetail = (TextView) findViewById(R.id.tv_order_details);
        // The activity is the click listener for each view here, so every tap lands in the switch
        // in onClick.
        orderDetail.setOnClickListener(this);
        paymentAmount = (TextView) findViewById(R.id.tv_payment_amount);
        paymentAmount.setOnClickListener(this);
        wechatPay = (RelativeLayout) findViewById(R.id.rl_wechat_pay);
        wechatPay.setOnClickListener(this);
        aliPay = (RelativeLayout) findViewById(R.id.rl_ali_pay);
        aliPay.setOnClickListener(this);
        cbALiPay = (CheckBox) findViewById(R.id.cb_ali_pay);
        cbWecahtPay = (CheckBox) findViewById(R.id.cb_wechat_pay);
        binding.tvPaymentConfirm.setOnClickListener(this);
        tvSerialNo = (TextView) findViewById(R.id.tv_reservation_number);//预约号
        // Uses the same id as orderDetail, so text set here and the single-line toggle in onClick
        // act on the same TextView.
        tvOrderDetail = (TextView) findViewById(R.id.tv_order_details);   //订单详情
        tvRestTime = (TextView) findViewById(R.id.tv_rest_time_value);    //预约剩余时间
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The two rows behave as an exclusive toggle. A tap clears the other box and flips its
            // own, so at most one box is checked, and tapping a checked row leaves neither
            // checked.
            case R.id.rl_wechat_pay:
                if (cbALiPay.isChecked()) {
                    cbALiPay.setChecked(false);
                }
                if (cbWecahtPay.isChecked()) {
                    cbWecahtPay.setChecked(false);
                } else {
                    cbWecahtPay.setChecked(true);
                }

                break;
            case R.id.rl_ali_pay:
                if (cbWecahtPay.isChecked()) {
                    cbWecahtPay.setChecked(false);
                }
                if (cbALiPay.isChecked()) {
                    cbALiPay.setChecked(false);
                } else {
                    cbALiPay.setChecked(true);
                }
                break;
            case R.id.tv_payment_confirm:     // 确定支付
                // Without a checked box the method returns before any request, so the dialog is
                // not shown.
                if (cbALiPay.isChecked()) {
                    payMethod = "alipay";
                } else if (cbWecahtPay.isChecked()) {
                    payMethod = "wx";
                } else {
                    ToastUtils.showShort("请先选择支付方式");
                    return;
                }
                // For example, "order/A1/pay" is posted with channel "wx" or "alipay".
                String path = ORDER + orderId + "/pay";
                Map<String, String> map = new HashMap<>();
                map.put("channel", payMethod);
                // Shown just before the request and dismissed in GotoPay's onPostExecut or
                // onError.
                progressDialog.show();
                if (mOrderType == 3) {
                    HttpUtils.getInstance(context).loadPostByHeader(path, map, new GotoPay(), "2");
                } else if (mOrderType == 2) {
                    HttpUtils.getInstance(context).loadPostByHeader(path, map, new GotoPay(), "4");
                } else {
                    HttpUtils.getInstance(context).loadPostByHeader(path, map, new GotoPay());
                }

                break;
            case R.id.tv_order_details:   // 订单详情点击事件，即订单的描述
                // Collapses the description to one line when it is shown in full, and expands it
                // again on the next tap.
                if (isOrderDetailShowing) {
                    orderDetail.setSingleLine(true);
                    isOrderDetailShowing = false;
                } else {
                    orderDetail.setSingleLine(false);
                    isOrderDetailShowing = true;
                }
                break;
            case R.id.tv_payment_amount:
                // Toggles the fee breakdown that setFeeDetail filled after the page data loaded.
                if (isPaymentDetailShowing) {
                    binding.llFeeDetail.setVisibility(View.GONE);
                    isPaymentDetailShowing = false;
                } else {
                    binding.llFeeDetail.setVisibility(View.VISIBLE);
                    isPaymentDetailShowing = true;
                }
                break;
        }
    }

    @Override
    public Object onPostExecut(String s) {
        LogUtil.e("ss", s);
        progressDialog.dismiss();
        Gson gson = new GsonBuilder().create();
        orderDetailBean = gson.fromJson(s, PayOnlineBean.class);
        if (orderDetailBean.getCode() == Constants.CODE_OK) {
            addData(orderDetailBean);
        } else {
            if (TextUtils.isEmpty(orderDetailBean.getMsg())) {
                ToastUtils.showLong(context, "订单创建失败，请稍后再试");
            } else {
                ToastUtils.showLong(context, orderDetailBean.getMsg());
            }
        }

        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        progressDialog.dismiss();
        ToastUtils.showShort(context.getString(R.string.error_msg));
    }


    // 添加数据
    private void addData(final PayOnlineBean orderDetail) {
        // Taken from the server and treated as seconds by getTimeText.
        seconds = orderDetail.getObject().getPayRemainingTime();
        tvSerialNo.setText(orderDetail.getObject().getSerialNo());
        binding.tvPaymentAmount.setText("￥" + orderDetail.getObject().getActualPay());
        tvOrderDetail.setText(orderDetail.getObject().getOrderDetail());

        // A background thread ticks once a second. Each tick posts a UI update of tvRestTime and
        // then decrements seconds. The loop runs while seconds >= 0, so a start of 3 gives four
        // ticks before the thread ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (seconds >= 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvRestTime.setText(getTimeText(seconds));
                        }
                    });
                    --seconds;
                    try {
                        Thread.sleep(1000);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        // Builds the fee rows after the timer starts; each call appends views to llFeeDetail.
        setFeeDetail(orderDetail);
    }

    /**
     * Appends one row per fee, with the name on the left and "￥" plus the value on the right. A
     * divider goes before the third fee and after the last fee, and an "实际支付" row with the actual
     * amount is always added last. With three fees the order is row, row, divider, row, divider,
     * total. A null or empty list gives only the total row.
     */
    private void setFeeDetail(PayOnlineBean mEntity) {
        if (mEntity.getObject().getOrderFee() != null && mEntity.getObject().getOrderFee().size() > 0) {
            for (int i = 0; i < mEntity.getObject().getOrderFee().size(); i++) {
                if (i == 2) {
                    View view1 = new View(PaymentOnlineActivity.this);
                    LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    rlParams.setMargins(0, 14, 0, 0);
                    view1.setBackgroundResource(R.mipmap.divider_line);
                    view1.setLayerType(View.LAYER_TYPE_SOFTWARE, null); //虚线
                    view1.setLayoutParams(rlParams);
                    binding.llFeeDetail.addView(view1);
                }
                RelativeLayout relativeLayout = new RelativeLayout(PaymentOnlineActivity.this);
                LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so these gaps are not scaled by screen density.
                rlParams.setMargins(0, 14, 70, 0);
                relativeLayout.setLayoutParams(rlParams);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView tvName = new TextView(PaymentOnlineActivity.this);
                tvName.setText(mEntity.getObject().getOrderFee().get(i).getName());
                tvName.setTextColor(PaymentOnlineActivity.this.getResources().getColor(R.color.color_acacac));
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                relativeLayout.addView(tvName, params);

                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView tvValue = new TextView(PaymentOnlineActivity.this);
                tvValue.setText("￥" + mEntity.getObject().getOrderFee().get(i).getValue());
                tvValue.setTextColor(PaymentOnlineActivity.this.getResources().getColor(R.color.text_color_orange));
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Pins the value to the row's right edge, opposite the name on the left.
                params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tvValue.setLayoutParams(params1);
                relativeLayout.addView(tvValue, params1);
                binding.llFeeDetail.addView(relativeLayout);
                if (i == mEntity.getObject().getOrderFee().size() - 1) {
                    View view1 = new View(PaymentOnlineActivity.this);
                    LinearLayout.LayoutParams rlParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    rlParams1.setMargins(0, 14, 0, 0);
                    view1.setBackgroundResource(R.mipmap.divider_line);
                    view1.setLayerType(View.LAYER_TYPE_SOFTWARE, null); //虚线
                    view1.setLayoutParams(rlParams1);
                    binding.llFeeDetail.addView(view1);
                }
            }
        }
        // Added outside the loop, so the actual-pay total appears even when there are no fees.
        RelativeLayout relativeLayout = new RelativeLayout(PaymentOnlineActivity.this);
        LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rlParams.setMargins(0, 14, 70, 14);
        relativeLayout.setLayoutParams(rlParams);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvName = new TextView(PaymentOnlineActivity.this);
        tvName.setText("实际支付");
        tvName.setTextColor(PaymentOnlineActivity.this.getResources().getColor(R.color.color_acacac));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        relativeLayout.addView(tvName, params);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvValue = new TextView(PaymentOnlineActivity.this);
        tvValue.setText("￥" + mEntity.getObject().getActualPay());
        tvValue.setTextColor(PaymentOnlineActivity.this.getResources().getColor(R.color.text_color_orange));
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvValue.setLayoutParams(params1);
        relativeLayout.addView(tvValue, params1);
        binding.llFeeDetail.addView(relativeLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 得到文本
    private String getTimeText(long seconds) {
        String time;
        // Values from 0 down to -4 show the timeout text, so the -1 the timer can leave behind
        // also reads as timed out.
        if (seconds <= 0 && seconds > -5) {
            time = "支付超时";
        } else {
            // For example, 125 seconds gives minute 2 and second 5, which are zero-padded to
            // "02分05秒".
            long minute = seconds / 60;
            long second = seconds % 60;
            time = (minute < 10 ? "0" + minute : minute) + "分" + (second < 10 ? "0" + second : second) + "秒";
        }

        return time;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with data is handled; any other result leaves the screen unchanged.
        if (Activity.RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                case PAY:
                    // The payment activity reports "success" in "pay_result"; any other value
                    // shows the failure toast.
                    String result = data.getExtras().getString("pay_result");
                    // 错误信息
                    String errorMsg = data.getExtras().getString("error_msg");
                    // 微信错误码
                    String wxCode = data.getExtras().getString("wx_err_code");
                    if ("success".equals(result)) {
                        String chargeid = "";
                        try {
                            // Reads "id" from the charge stored by GotoPay. If parsing fails,
                            // chargeid stays empty and the notify request is still sent.
                            JSONObject object = new JSONObject(charge);
                            chargeid = object.getString("id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // For example, type 3 with charge id "X" gives
                        // "pzOrder/notify?chargeid=X".
                        String path = ORDER + "notify?chargeid=" + chargeid;
                        // Only type 3 passes the extra "2" argument here; every other type uses
                        // the plain overload.
                        if (mOrderType == 3) {
                            HttpUtils.getInstance(context).loadGetByHeader(path, new Asytask(), "2");
                        } else {
                            HttpUtils.getInstance(context).loadGetByHeader(path, new Asytask());
                        }
                    } else {
                        ToastUtils.showShort("支付失败，请稍后再试");
                    }
            }

        }
    }

    /**
     * Handles the notify response. On CODE_OK it posts Event.RefreshList so listening screens
     * reload, opens the detail screen matching the order type with the serial number, and finishes
     * this one. For types other than 1, 2 and 3, only the toast is shown and the screen stays.
     */
    private class Asytask implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            progressDialog.dismiss();
            Gson gson = new Gson();
            ObjectReporse objectReporse = gson.fromJson(s, ObjectReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK) {
                ToastUtils.showShort("支付成功");
                if (mOrderType == 2) {
                    Event.RefreshList rl = new Event.RefreshList();
                    EventBus.getDefault().post(rl);
                    Intent intent = new Intent(context, SpecialOrderDetialsActivity.class);
                    intent.putExtra("serialNo", orderDetailBean.getObject().getSerialNo());
                    startActivity(intent);
                    finish();
                } else if (mOrderType == 1) {
                    Event.RefreshList rl = new Event.RefreshList();
                    EventBus.getDefault().post(rl);
                    Intent intent = new Intent(context, NormalOrderDetialsActivity.class);
                    intent.putExtra("serialNo", orderDetailBean.getObject().getSerialNo());
                    startActivity(intent);
                    finish();
                } else if (mOrderType == 3) {
                    Event.RefreshList rl = new Event.RefreshList();
                    EventBus.getDefault().post(rl);
                    Intent intent = null;
                    // Service type 0 opens the escort order, 1 the report order and 2 the drugs
                    // order detail screen.
                    if (serviceType == 0) {
                        intent = new Intent(context, PzOrderDetailActivity.class);
                    } else if (serviceType == 1) {
                        intent = new Intent(context, GetReportOrderDetailActivity.class);
                    } else if (serviceType == 2) {
                        intent = new Intent(context, GetDrugsOrderDetailActivity.class);
                    }
                    intent.putExtra("serialNo", orderDetailBean.getObject().getSerialNo());
                    startActivity(intent);
                    finish();
                }
            } else {
                ToastUtils.showShort("支付失败");
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showShort("支付失败");
        }

    }

    /**
     * Handles the pay response. A non-null object is a charge that must be paid through the in-app
     * payment activity. A null object on CODE_OK means the order is already settled, so the screen
     * skips straight to PaySuccessActivity with the order id and type.
     */
    private class GotoPay implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            progressDialog.dismiss();
            Gson gson = new Gson();
            ObjectReporse objectReporse = gson.fromJson(s, ObjectReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK) {
                if (objectReporse.getObject() != null) {
                    ToastUtils.showShort("支付请求成功");
                    // Kept in a field because onActivityResult needs the charge's id after the
                    // payment activity returns.
                    charge = new Gson().toJson(objectReporse.getObject());
                    Intent intent = new Intent();
                    String packageName = getPackageName();
                    // The component is built from this app's package name, so it resolves to the
                    // ".wxapi.WXPayEntryActivity" class inside this app; that activity receives
                    // the charge under the extra below.
                    ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                    intent.setComponent(componentName);
                    intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
                    startActivityForResult(intent, PAY);
                } else {
                    ToastUtils.showShort("支付成功");
                    Event.RefreshList rl = new Event.RefreshList();
                    EventBus.getDefault().post(rl);
                    Intent intent = new Intent(PaymentOnlineActivity.this, PaySuccessActivity.class);
                    // Uses the id from the page data loaded earlier, so this relies on
                    // onPostExecut having stored orderDetailBean.
                    intent.putExtra("id", orderDetailBean.getObject().getId());
                    intent.putExtra("ordertype", mOrderType);
                    startActivity(intent);
                    finish();
                }

            } else {
                if (TextUtils.isEmpty(objectReporse.getMsg())) {
                    ToastUtils.showShort("支付请求失败，请稍后再试");
                } else {
                    ToastUtils.showShort(objectReporse.getMsg());
                }

            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showShort("支付请求失败，请稍后再试");
        }

    }


}

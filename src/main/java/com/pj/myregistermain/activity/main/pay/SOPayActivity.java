/*
 * Loads the payment-page data for the order named by the "orderId" intent extra and shows its
 * fees, discount, coupon, a countdown and the amount to pay. It then sends a pay request with the
 * chosen channel, coupon and balance flag. The activity is itself the callback for the page-data
 * request, the inner GotoPay handles the pay reply, and Asytask handles the later notify call. The
 * fetched bean and the pre-balance amount (balancePay) are kept in fields so that the balance
 * switch and a coupon picked on another screen can recompute the totals. A charge returned by the
 * pay request goes to a separate entry activity, and its result comes back through
 * onActivityResult.
 */
package com.pj.myregistermain.activity.main.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.PaySuccessActivity;
import com.pj.myregistermain.activity.personal.coupon.SpecialCouponActivity;
import com.pj.myregistermain.activity.personal.myorder.SpecialOrderDetialsActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.MyCouponResponse;
import com.pj.myregistermain.bean.SOPayBean;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityPayBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.ToggleButton;
import com.ypy.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特需订单支付
 */
public class SOPayActivity extends BaseActivity implements StringAsyncTask {
    /**
     * Loading dialog shown before requests and dismissed in the success and error callbacks; it is
     * created in initView, so initView must run before loadData.
     */
    private Dialog progressDialog;

    private RelativeLayout wechatPay, aliPay;
    private CheckBox cbALiPay, cbWecahtPay;
    /**
     * Channel code sent as "channel"; payOrder overwrites it from the checkbox state on every
     * confirm.
     */
    private String payMethod = "alipay";
    /**
     * Coupon id sent with the pay request; set from the server's coupon in addData or from the
     * coupon picker result (request 777), and left out of the request while null.
     */
    private Long couponseId;
    private SOPayBean.ObjectBean payBean;
    private ActivityPayBinding binding;
    private String orderId;
    private TextView tvSerialNo, tvRestTime;
    /**
     * Request code for the external payment screen, matched in onActivityResult.
     */
    private static final int PAY = 18;

    /**
     * Amount due before balance: companion fee plus registration fee minus member discount and
     * coupon value, e.g. 100 + 20 - 10 - 5 = 105.
     */
    private double balancePay;

    /**
     * Remaining pay time in seconds, decremented by the countdown thread and read on the UI thread
     * for display.
     */
    private long seconds = 0;
    /**
     * JSON of the charge object from the pay reply, kept so the notify call can read its "id" once
     * the payment screen returns.
     */
    private String charge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        // orderId must be read before loadData, which builds the request path from it.
        this.orderId = getIntent().getStringExtra("orderId");
        initView();
        loadData(this);
    }

    /**
     * Requests the page data; the reply arrives in this activity's onPostExecut or onError.
     */
    private void loadData(Context context) {
        progressDialog.show();
        String path = "pjOrder/" + orderId + "/getPayOrderPageData";
        HttpUtils.getInstance(context).loadGetByHeader(path, this, "4");
    }

    private void initView() {
        progressDialog = DialogUtil.getLoadingDialog(this);
        binding.setTitle("在线支付");
        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, clearing
                // activities above it instead of only finishing this screen.
                Intent intent = new Intent(SOPayActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        wechatPay = (RelativeLayout) findViewById(R.id.rl_wechat_pay);
        wechatPay.setOnClickListener(this);
        aliPay = (RelativeLayout) findViewById(R.id.rl_ali_pay);
        aliPay.setOnClickListener(this);
        cbALiPay = (CheckBox) findViewById(R.id.cb_ali_pay);
        cbWecahtPay = (CheckBox) findViewById(R.id.cb_wechat_pay);
        binding.tvPaymentConfirm.setOnClickListener(this);
        tvSerialNo = (TextView) findViewById(R.id.tv_reservation_number);
        tvRestTime = (TextView) findViewById(R.id.tv_rest_time_value);
        binding.tvSelectCoupon.setOnClickListener(this);
        // Flipping the balance switch only redraws the totals from the stored balancePay, with no
        // request; it does nothing until the page data has arrived.
        binding.sbVisits.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (payBean != null) {
                    setBalance(payBean, balancePay);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_coupon://选择卡券
                // The picked coupon comes back under request code 777 in onActivityResult.
                startActivityForResult(new Intent(this, SpecialCouponActivity.class), 777);
                break;
            // Each row unchecks the other channel and toggles its own box, so at most one box is
            // checked; tapping the checked row leaves none checked, which payOrder rejects.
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
            case R.id.tv_payment_confirm:
                payOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the channel from the checkboxes, checking alipay first, builds the fields channel,
     * optional couponseId and useBalance, and posts them; the reply goes to GotoPay. With neither
     * box checked it shows a toast and sends nothing.
     */
    private void payOrder() {
        if (cbALiPay.isChecked()) {
            payMethod = "alipay";
        } else if (cbWecahtPay.isChecked()) {
            payMethod = "wx";
        } else {
            ToastUtils.showShort("请先选择支付方式");
            return;
        }
        String path = "pjOrder/" + orderId + "/pay";

        Map<String, String> map = new HashMap<>();
        map.put("channel", payMethod);
        if (couponseId != null) {
            map.put("couponseId", String.valueOf(couponseId));
        }
        // useBalance is sent as the text "true" or "false" from the switch state.
        if (binding.sbVisits.isToggleOn()) {
            map.put("useBalance", String.valueOf(true));
        } else {
            map.put("useBalance", String.valueOf(false));
        }
        progressDialog.show();
        HttpUtils.getInstance(this).loadPostByHeader(path, map, new GotoPay(), "4");
    }

    @Override
    public Object onPostExecut(String s) {
        progressDialog.dismiss();
        SOPayBean sopb = new GsonBuilder().create().fromJson(s, SOPayBean.class);
        if (sopb.getCode() == Constants.CODE_OK) {
            payBean = sopb.getObject();
            addData(payBean);
        } else {
            if (TextUtils.isEmpty(sopb.getMsg())) {
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            } else {
                ToastUtils.showShort(sopb.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        progressDialog.dismiss();
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }

    /**
     * A server-given coupon becomes the current couponseId, then the countdown starts, fees and
     * discount are shown, and balancePay is computed and handed to setBalance.
     */
    private void addData(final SOPayBean.ObjectBean obj) {
        if (obj.getCouponse_pay() != null) {
            couponseId = obj.getCouponse_pay().getId();
            binding.tvCouponSave.setText("-" + obj.getCouponse_pay().getMoney() + "元");
            binding.tvCouponDesc.setText(obj.getCouponse_pay().getName());
        }
        seconds = obj.getPayRemainingTime();
        tvSerialNo.setText(obj.getSerialNo());
        // Background thread posts the remaining time to the UI thread, decrements it and sleeps
        // one second per pass; the loop ends once seconds drops below zero.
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
                    seconds--;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        binding.tvPzFee.setText(obj.getPzFee() + "元");
        binding.tvRegisterFee.setText(obj.getRegistrationFee() + "元");
        // The discount rate is shown multiplied by 10 as the 折 figure, e.g. 0.8 shows as 8.0; rate
        // and name are drawn in the highlight color.
        Spanned sp = Html.fromHtml("陪诊费<font color='#FF7B53'>" + obj.getDiscountRate() * 10 + "</font>折<font color='#FF7B53'>（" + obj.getDiscountName() + "）</font>");
        binding.tvDiscount.setText(sp);
        binding.tvVipSave.setText("-" + obj.getDiscountMoney() + "元");

        // Without a coupon, e.g. fee 100, registration 20 and discount 10 give 110.
        if (obj.getCouponse_pay() != null) {
            balancePay = obj.getPzFee() + obj.getRegistrationFee() - obj.getDiscountMoney() - obj.getCouponse_pay().getMoney();
        } else {
            balancePay = obj.getPzFee() + obj.getRegistrationFee() - obj.getDiscountMoney();
        }
        setBalance(obj, balancePay);
    }

    /**
     * Switch on: a null or 0 balance shows "0元" and full totals; a smaller balance is subtracted,
     * e.g. 30 against 105 shows 30.00 and 75.00; a balance that covers the amount shows minus the
     * amount and totals of 0元. Switch off hides the balance line. "#.00" drops the leading zero,
     * so 0.5 shows as .50.
     */
    private void setBalance(SOPayBean.ObjectBean obj, double balancePay) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (binding.sbVisits.isToggleOn()) { //用余额
            binding.tvBalance.setVisibility(View.VISIBLE);
            if (obj.getBanlance() == null || obj.getBanlance() == 0) {
                binding.tvBalance.setText("0元");
                binding.tvTotal.setText(df.format(balancePay) + "元");
                binding.tvActualPay.setText(df.format(balancePay) + "元");
            } else {
                if (obj.getBanlance() < balancePay) {
                    binding.tvBalance.setText(df.format(obj.getBanlance()) + "元");
                    binding.tvTotal.setText(df.format(balancePay - obj.getBanlance()) + "元");
                    binding.tvActualPay.setText(df.format(balancePay - obj.getBanlance()) + "元");
                } else {
                    binding.tvBalance.setText("-" + df.format(balancePay) + "元");
                    binding.tvTotal.setText("0元");
                    binding.tvActualPay.setText("0元");
                }
            }
        } else {
            binding.tvBalance.setVisibility(View.GONE);
            binding.tvActualPay.setText(df.format(balancePay) + "元");
            binding.tvTotal.setText(df.format(balancePay) + "元");
        }
    }

    /**
     * Formats as minutes and seconds with two digits each, e.g. 125 gives 02分05秒; values from 0
     * down to -4 show the timeout text instead.
     */
    private String getTimeText(long seconds) {
        String s;
        if (seconds <= 0 && seconds > -5) {
            s = "支付超时";
        } else {
            long minute = seconds / 60; // 分钟
            long second = seconds % 60;// 秒
            s = (minute < 10 ? ("0" + minute) : minute) + "分" + (second < 10 ? ("0" + second) : second) + "秒";
        }
        return s;
    }

    /**
     * Pay reply: a non-null object is a charge to pay outside this screen and is sent as JSON to
     * WXPayEntryActivity in this package, with its result under PAY. A null object on CODE_OK
     * counts as paid at once, so it posts RefreshList, opens PaySuccessActivity with the order id
     * and ordertype 2, and finishes.
     */
    private class GotoPay implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            progressDialog.dismiss();
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK) {
                if (objectReporse.getObject() != null) {
                    ToastUtils.showShort("支付请求成功");
                    charge = new Gson().toJson(objectReporse.getObject());
                    Intent intent = new Intent();
                    String packageName = getPackageName();
                    ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                    intent.setComponent(componentName);
                    intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
                    startActivityForResult(intent, PAY);
                } else {
                    ToastUtils.showShort("支付成功");
                    Event.RefreshList refreshList = new Event.RefreshList();
                    EventBus.getDefault().post(refreshList);
                    Intent intent = new Intent(SOPayActivity.this, PaySuccessActivity.class);
                    intent.putExtra("id", payBean.getId());
                    intent.putExtra("ordertype", 2);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with non-null data is handled; any other result is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                case PAY:
                    //支付页面返回处理
                    String result = data.getExtras().getString("pay_result");
                    data.getExtras().getString("error_msg");
                    data.getExtras().getString("wx_err_code");
                    // On "success", the charge id is read from the stored charge JSON and sent to
                    // pjOrder/notify; if parsing fails, chargeid stays empty and the request is
                    // still sent with it. Any other result shows a failure toast.
                    if ("success".equals(result)) {
                        String chargeid = "";
                        try {
                            JSONObject jsonObject = new JSONObject(charge);
                            chargeid = jsonObject.getString("id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String path = "pjOrder/notify?chargeid=" + chargeid;
                        HttpUtils.getInstance(this).loadGetByHeader(path, new Asytask());
                    } else {
                        ToastUtils.showShort("支付失败，请稍后再试");
                    }

                    break;
                case 777:

                    // The picker returns the coupon as the Serializable extra "coupon"; it
                    // replaces couponseId and the shown name and amount.
                    MyCouponResponse.ObjectBean obj = (MyCouponResponse.ObjectBean) data.getSerializableExtra("coupon");
                    couponseId = obj.getId();
                    binding.tvCouponDesc.setText(obj.getName());
                    binding.tvCouponSave.setText("-" + obj.getMoney() + "元");
                    // Recomputes the amount with the newly chosen coupon, replacing any coupon
                    // given by the server, and shows it with the balance as the toggle says.
                    if (payBean != null) {
                        balancePay = payBean.getPzFee() + payBean.getRegistrationFee() - payBean.getDiscountMoney() - obj.getMoney();
                        setBalance(payBean, balancePay);
                    }
                    break;
            }
        }
    }

    /**
     * Notify reply: on CODE_OK it posts RefreshList, opens the order detail by serial number with
     * FLAG_ACTIVITY_REORDER_TO_FRONT so an existing detail activity is brought forward, and
     * finishes; otherwise it shows a failure toast.
     */
    private class Asytask implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            progressDialog.dismiss();
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK) {
                ToastUtils.showShort("支付成功");
                Event.RefreshList refreshList = new Event.RefreshList();
                EventBus.getDefault().post(refreshList);
                Intent intent = new Intent(SOPayActivity.this, SpecialOrderDetialsActivity.class);
                intent.putExtra("serialNo", payBean.getSerialNo());
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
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
}

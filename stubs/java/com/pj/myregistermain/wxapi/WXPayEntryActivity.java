/*
 * Billing stand-in for the Ping++ payment screen, which the app starts as
 * <package>.wxapi.WXPayEntryActivity with the charge (JSON) in the extra
 * "com.pingplusplus.android.PaymentActivity.CHARGE" (the SDK is not served). No payment channel
 * is here, so it answers at once, with RESULT_OK and the extras the callers read: pay_result
 * "cancel" (error_msg "user_cancelled") by default, "invalid" when no charge came, and "success"
 * only after a test's own call to succeedNextPayment(), which is good for one payment.
 */
package com.pj.myregistermain.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {

    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    private static boolean succeedNext;

    /** For tests only: the next payment is made. */
    public static void succeedNextPayment() {
        succeedNext = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String charge = getIntent().getStringExtra(EXTRA_CHARGE);
        String result;
        String error;
        if (charge == null || charge.isEmpty()) {
            result = "invalid";
            error = "charge_missing";
        } else if (succeedNext) {
            succeedNext = false;
            result = "success";
            error = "";
        } else {
            result = "cancel";
            error = "user_cancelled";
        }
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result).putExtra("error_msg", error)
                .putExtra("extra_msg", "").putExtra("wx_err_code", ""));
        finish();
    }
}

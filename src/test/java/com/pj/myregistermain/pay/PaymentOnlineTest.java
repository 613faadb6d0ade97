/*
 * Drives the online payment screen for registration, escort and report pick-up orders. Each order
 * is created through `post`, then the screen is opened with the extras its caller would pass.
 * Before any click, the test waits for the order's serial number to show on the screen. Confirming
 * goes through `answerPayment`; without `WXPayEntryActivity.succeedNextPayment()` first, the
 * payment fails. The server-side status is read from `Backend.orders()` to check that only a
 * successful payment moves an order from 1 to 2, and that the matching detail screen opens.
 */
package com.pj.myregistermain.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.activity.personal.myorder.GetReportOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.NormalOrderDetialsActivity;
import com.pj.myregistermain.activity.personal.myorder.PzOrderDetailActivity;
import com.pj.myregistermain.wxapi.WXPayEntryActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test logs in with its own mobile, so orders and patients of one test never show up in
 * another.
 */
public class PaymentOnlineTest extends PayJobTest {

    /**
     * A linear scan over all orders. An unknown id fails the test instead of returning a default.
     */
    private static long status(String id) {
        for (JsonObject o : Backend.orders()) if (id.equals(o.get("id").getAsString())) return o.get("status").getAsLong();
        throw new AssertionError("no order " + id);
    }

    /** Opens the payment screen for an order as the given caller's extras say, and waits for its page. */
    private static PaymentOnlineActivity open(Intent extras, JsonObject order) {
        // `setClass` changes the caller's intent in place and returns it, so the extras travel
        // unchanged.
        Intent i = extras.setClass(RuntimeEnvironment.getApplication(), PaymentOnlineActivity.class);
        PaymentOnlineActivity pay = Robolectric.buildActivity(PaymentOnlineActivity.class, i).setup().get();
        // The serial number appearing is the sign that the order finished loading. Clicks made
        // before that could act on an empty screen.
        waitFor(() -> order.get("serialNo").getAsString()
                .equals(((TextView) pay.findViewById(R.id.tv_reservation_number)).getText().toString()));
        // Clears whatever the screen started while setting up, so later start checks begin empty.
        forgetStarts(pay);
        return pay;
    }

    /** Logs in and opens the payment screen of a new escort order, as CreatPZOrderActivity hands it on. */
    private static PaymentOnlineActivity escortPayment(String mobile) {
        login(mobile);
        String patient = patient(mobile);
        JsonObject escort = post("pzOrder", null, "serviceType", "0", "hospitalId", "1", "patientId", patient,
                "serviceDate", "2026-12-28 09:00", "payType", "1", "drugFee", "0");
        // `ordertype` 3 with `serviceType` 0 is the escort case. The second test sends
        // `serviceType` 1 for report pick-up.
        return open(new Intent().putExtra("orderId", escort.get("id").getAsString())
                .putExtra("ordertype", 3).putExtra("serviceType", 0), escort);
    }

    /** The fee rows above the last one, which repeats what is charged, added up. */
    private static double feeRows(PaymentOnlineActivity pay) {
        ViewGroup rows = pay.findViewById(R.id.ll_fee_detail);
        double sum = 0;
        // The loop stops one short of the last row, because that row repeats the total and
        // counting it would double the sum.
        for (int i = 0; i < rows.getChildCount() - 1; i++)
            if (rows.getChildAt(i) instanceof ViewGroup)
                sum += Double.parseDouble(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).getText().toString().substring(1));
        return sum;
    }

    private static void confirm(PaymentOnlineActivity pay) {
        pay.findViewById(R.id.tv_payment_confirm).performClick();
        // Whether the charge succeeds depends on whether `succeedNextPayment` was called before
        // this.
        answerPayment(pay);
    }

    @Test
    public void registrationIsPaidByWechatOnlyWhenThePaymentGoesThrough() {
        login("13901000001");
        // The answer's object is not used.
        post("point/sign", null);
        String patient = patient("13901000001");
        JsonObject order = post("order", null, "patientId", patient, "hospitalId", "1", "departmentId", "101",
                "visitDate", "2026-12-28", "registrationFee", "20", "serviceFee", "30", "issuingFee", "1", "payType", "1");
        String id = order.get("id").getAsString();
        // the extras NormalRegisterFragment puts for a new registration
        PaymentOnlineActivity pay = open(new Intent().putExtra("orderId", id).putExtra("ordertype", 1), order);
        // The total 51.0 is the registration fee 20 plus the service fee 30 plus the issuing fee
        // 1.
        assertEquals("￥51.0", ((TextView) pay.findViewById(R.id.tv_payment_amount)).getText().toString());
        assertEquals(51.0, feeRows(pay), 0.001); // 挂号费, 服务费 and 办卡费

        pay.findViewById(R.id.rl_wechat_pay).performClick();
        // No success is armed for this charge, so it fails, the failure toast shows, and the order
        // stays at status 1.
        confirm(pay);
        waitFor(() -> "支付失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, status(id));

        // Arming success before the second confirm takes the order to status 2 and opens the
        // registration detail.
        WXPayEntryActivity.succeedNextPayment();
        confirm(pay);
        waitFor(() -> status(id) == 2);
        waitForStart(pay, NormalOrderDetialsActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void escortAndReportPickUpArePaidByAlipayAndOpenTheirDetail() throws Exception {
        login("13901000002");
        String patient = patient("13901000002");
        JsonObject escort = post("pzOrder", null, "serviceType", "0", "hospitalId", "1", "patientId", patient,
                "serviceDate", "2026-12-28 09:00", "payType", "1", "drugFee", "0", "transferType", "1", "isInsured", "true");
        // An empty temporary file is enough, since `post` only needs a file to upload.
        File receipt = File.createTempFile("receipt", ".jpg");
        JsonObject report = post("pzOrder", receipt, "serviceType", "1", "hospitalId", "1", "patientId", patient,
                "serviceDate", "2026-12-28 00:00", "payType", "1", "drugFee", "0", "receiverMobile", "13901000002");

        // as CreatPZOrderActivity hands on a new escort order
        PaymentOnlineActivity pay = open(new Intent().putExtra("orderId", escort.get("id").getAsString())
                .putExtra("ordertype", 3).putExtra("serviceType", 0), escort);
        assertEquals("上海市第一人民医院 全程陪诊", ((TextView) pay.findViewById(R.id.tv_order_details)).getText().toString());
        // the fee rows (escort fee, transfer, insurance) add up to what is charged, which the last row repeats
        assertEquals(Double.parseDouble(((TextView) pay.findViewById(R.id.tv_payment_amount)).getText().toString().substring(1)), feeRows(pay), 0.001);
        pay.findViewById(R.id.rl_ali_pay).performClick();
        WXPayEntryActivity.succeedNextPayment();
        confirm(pay);
        // An escort order, `serviceType` 0, opens `PzOrderDetailActivity`. The report order below,
        // `serviceType` 1, opens `GetReportOrderDetailActivity` instead.
        waitForStart(pay, PzOrderDetailActivity.class);
        assertEquals(2, status(escort.get("id").getAsString()));

        // as the report pick-up detail screen hands on its unpaid order
        PaymentOnlineActivity pay2 = open(new Intent().putExtra("orderId", report.get("id").getAsString())
                .putExtra("ordertype", 3).putExtra("serviceType", 1), report);
        pay2.findViewById(R.id.rl_ali_pay).performClick();
        WXPayEntryActivity.succeedNextPayment();
        confirm(pay2);
        waitForStart(pay2, GetReportOrderDetailActivity.class);
        assertEquals(2, status(report.get("id").getAsString()));
    }

    @Test
    public void noChannelChosenSendsNoPayment() {
        PaymentOnlineActivity pay = escortPayment("13901000003");
        pay.findViewById(R.id.rl_ali_pay).performClick();
        // The second click on the same row undoes the first, as the asserted toast shows, so no
        // channel is chosen.
        pay.findViewById(R.id.rl_ali_pay).performClick();
        pay.findViewById(R.id.tv_payment_confirm).performClick();
        assertEquals("请先选择支付方式", ShadowToast.getTextOfLatestToast());
        // `open` already cleared earlier starts, so any for-result start here would have come from
        // the confirm click.
        assertEquals(null, shadowOf(pay).peekNextStartedActivityForResult());
    }

    @Test
    public void titleArrowClosesTheOrderDetailWhileThePaymentScreenKeepsItsOwn() {
        PaymentOnlineActivity pay = escortPayment("13901000004");
        // On the payment screen the arrow starts `MainActivity` and the screen does not finish.
        pay.findViewById(R.id.image_left).performClick();
        assertFalse(pay.isFinishing());
        waitForStart(pay, MainActivity.class);

        String serial = ((TextView) pay.findViewById(R.id.tv_reservation_number)).getText().toString();
        // The detail screen is opened by serial number, taken from what the payment screen
        // displays.
        Intent i = new Intent(pay, PzOrderDetailActivity.class).putExtra("serialNo", serial);
        PzOrderDetailActivity detail = Robolectric.buildActivity(PzOrderDetailActivity.class, i).setup().get();
        detail.findViewById(R.id.image_left).performClick();
        assertTrue(detail.isFinishing());
    }
}

/*
 * Pays expert orders of doctor 2 on the special payment screen. The fees are 200 for registration
 * and 150 for escort, 350 in all. The tests cover coupons picked through `SpecialCouponActivity`
 * and delivered back as an activity result, and the member discount fixed when the order was made.
 * They also cover balance deduction, which skips the payment activity when it covers everything.
 * Coupons come from exchanging points, and balances and levels from `recharge`. Each test reads
 * the stored order and user back through `Backend` to check the amounts.
 */
package com.pj.myregistermain.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.PaySuccessActivity;
import com.pj.myregistermain.activity.main.pay.SOPayActivity;
import com.pj.myregistermain.activity.personal.coupon.SpecialCouponActivity;
import com.pj.myregistermain.activity.personal.myorder.SpecialOrderDetialsActivity;
import com.pj.myregistermain.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Each test books a different `scheduleId` with its own mobile.
 */
public class SOPayTest extends PayJobTest {

    private static JsonObject order(String id) {
        // Returns the whole stored order, so tests can check `status`, `paid` and `couponsePay`
        // together.
        for (JsonObject o : Backend.orders()) if (id.equals(o.get("id").getAsString())) return o;
        throw new AssertionError("no order " + id);
    }

    /** An expert order (a session of doctor 2: 200 registration + 150 escort) and its payment screen, as the order detail opens it. */
    private static SOPayActivity specialOrderToPay(String mobile, String scheduleId) {
        return payScreen(specialOrder(mobile, scheduleId));
    }

    private static JsonObject specialOrder(String mobile, String scheduleId) {
        return post("pjOrder", null, "patientId", patient(mobile), "doctorId", "2", "scheduleId", scheduleId,
                "mobile", mobile, "serviceType", "1");
    }

    private static SOPayActivity payScreen(JsonObject o) {
        // Only the order id is passed; the screen loads everything else itself.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SOPayActivity.class)
                .putExtra("orderId", o.get("id").getAsString());
        SOPayActivity pay = Robolectric.buildActivity(SOPayActivity.class, i).setup().get();
        // The serial number showing means the order has loaded. `forgetStarts` then clears starts
        // made during setup.
        waitFor(() -> o.get("serialNo").getAsString().equals(text(pay, R.id.tv_reservation_number)));
        forgetStarts(pay);
        return pay;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aChosenCouponIsTakenOffAndTheRestPaidOnline() {
        login("13901000011");
        JsonObject coupon = post("point/exchangeCoupons", null, "couponsId", "2");
        SOPayActivity pay = specialOrderToPay("13901000011", "2000");
        // `String.valueOf` turns a missing extra into the text "null" rather than null.
        String id = String.valueOf(pay.getIntent().getStringExtra("orderId"));
        assertEquals("陪诊费10.0折（暂无会员折扣）", text(pay, R.id.tv_discount)); // a non-member's order

        pay.findViewById(R.id.tv_select_coupon).performClick();
        // The coupon button starts the picker for a result, and that request is used both to build
        // the picker and to answer it.
        ShadowActivity.IntentForResult pick = shadowOf(pay).getNextStartedActivityForResult();
        SpecialCouponActivity coupons = Robolectric.buildActivity(SpecialCouponActivity.class, pick.intent).setup().get();
        waitFor(() -> coupons.findViewById(R.id.recyclerview) != null && screenText(coupons.getWindow().getDecorView()).contains("挂号代金券"));
        android.support.v7.widget.RecyclerView list = coupons.findViewById(R.id.recyclerview);
        // Without a measure and layout pass the `RecyclerView` creates no child rows to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The second child is clicked; the other test picks rows by text instead.
        list.getChildAt(1).performClick();
        shadowOf(pay).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("挂号代金券", text(pay, R.id.tv_coupon_desc));
        // 350 less the 10 coupon leaves 340.
        assertEquals("340.00元", text(pay, R.id.tv_actual_pay));

        pay.findViewById(R.id.rl_ali_pay).performClick();
        pay.findViewById(R.id.tv_payment_confirm).performClick();
        WXPayEntryActivity.succeedNextPayment();
        answerPayment(pay);
        waitForStart(pay, SpecialOrderDetialsActivity.class);
        assertEquals(2, order(id).get("status").getAsInt());
        // The stored order splits the 350 into 340 paid online and 10 covered by the coupon.
        assertEquals(340.0, order(id).get("paid").getAsDouble(), 0.001);
        assertEquals(10.0, order(id).get("couponsePay").getAsDouble(), 0.001);
    }

    @Test
    public void pickingASmallerCouponThanTheOneOfferedRaisesTheAmountToPay() {
        login("13901000013");
        String code = Backend.user("13901000013").get("selfcode").getAsString();
        // Each friend logs in and enters this user's invitation code. The 20 beans this earns pay
        // for the two exchanges below.
        for (String friend : new String[]{"13901000014", "13901000015"}) {   // two invited friends: 10 beans each
            login(friend);
            waitFor(() -> friend.equals(com.pj.myregistermain.application.MyApplication.getInstance().getUser_2().getMobile()));
            post("user/fillInvitationCode", null, "referrercode", code);
        }
        login("13901000013");
        // Logging back in waits for the app's user to switch back before exchanging coupons as
        // this user.
        waitFor(() -> "13901000013".equals(com.pj.myregistermain.application.MyApplication.getInstance().getUser_2().getMobile()));
        post("point/exchangeCoupons", null, "couponsId", "1");   // 20 yuan
        post("point/exchangeCoupons", null, "couponsId", "2");   // 10 yuan
        SOPayActivity pay = specialOrderToPay("13901000013", "2001");
        // The 20 coupon is offered by default, so 350 − 20 = 330.
        assertEquals("330.00元", text(pay, R.id.tv_actual_pay));   // the larger coupon is offered

        pay.findViewById(R.id.tv_select_coupon).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(pay).getNextStartedActivityForResult();
        SpecialCouponActivity coupons = Robolectric.buildActivity(SpecialCouponActivity.class, pick.intent).setup().get();
        waitFor(() -> screenText(coupons.getWindow().getDecorView()).contains("挂号代金券"));
        android.support.v7.widget.RecyclerView list = coupons.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Every row from the second on whose text names that coupon is clicked, which swaps the
        // offered 20 for the 10.
        for (int i = 1; i < list.getChildCount(); i++)
            if (screenText(list.getChildAt(i)).contains("挂号代金券")) list.getChildAt(i).performClick();
        shadowOf(pay).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("挂号代金券", text(pay, R.id.tv_coupon_desc));
        assertEquals("340.00元", text(pay, R.id.tv_actual_pay));
        // After the swap, 350 − 10 = 340 shows in both the amount to pay and the total.
        assertEquals("340.00元", text(pay, R.id.tv_total));
    }

    @Test
    public void aMemberPaysTheEscortDiscountTheOrderWasMadeWithAfterTheLevelChanged() {
        String m = "13901000016";
        login(m);
        // After this recharge the balance is 500, and the order below is made at this level.
        recharge("500");   // 普通会员: the escort fee at 9.5折
        JsonObject o = specialOrder(m, "2003");
        // The balance becomes 1500, but the order keeps the rate it was made with.
        recharge("1000");  // 白金会员 (9折) before paying
        SOPayActivity pay = payScreen(o);
        assertEquals("-7.5元", text(pay, R.id.tv_vip_save));   // 150 × (1 − 0.95)
        pay.findViewById(R.id.sb_visits).performClick();
        // With the balance switched on it pays 350 − 7.5 = 342.50, the whole amount.
        assertEquals("-342.50元", text(pay, R.id.tv_balance));

        pay.findViewById(R.id.rl_wechat_pay).performClick();
        pay.findViewById(R.id.tv_payment_confirm).performClick();
        // The balance covers everything, so the success screen opens without a payment activity
        // even though WeChat was chosen.
        waitForStart(pay, PaySuccessActivity.class);
        // 1500 − 342.5 leaves 1157.5.
        assertEquals(1500 - 342.5, Backend.user(m).get("banlance").getAsDouble(), 0.001);
    }

    @Test
    public void aBalanceThatCoversTheOrderPaysItWithoutThePaymentScreen() {
        login("13901000012");
        recharge("400");
        SOPayActivity pay = specialOrderToPay("13901000012", "2002");
        String id = pay.getIntent().getStringExtra("orderId");
        pay.findViewById(R.id.sb_visits).performClick();
        // A balance of 400 covers the 350 order, so nothing is left to pay online.
        assertEquals("0元", text(pay, R.id.tv_actual_pay));

        pay.findViewById(R.id.rl_wechat_pay).performClick();
        pay.findViewById(R.id.tv_payment_confirm).performClick();
        waitForStart(pay, PaySuccessActivity.class);
        assertEquals(2, order(id).get("status").getAsInt());
        // 400 − 350 = 50, with no member discount taken off.
        assertEquals(50.0, Backend.user("13901000012").get("banlance").getAsDouble(), 0.001);
        assertTrue(pay.isFinishing());
    }
}

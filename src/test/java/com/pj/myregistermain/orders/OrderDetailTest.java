/*
 * Checks the customer-side order detail screens for registrations, appointments, expert, escort
 * and severe-illness orders. Each test logs in, creates its order through the inherited helpers,
 * then either taps a row in a list or builds a detail activity directly from an intent carrying
 * the serialNo extra, and drives its buttons and dialogs. Results are checked on the screen, in
 * the intents the detail starts, and in the order as stored() reads it back from the backend.
 * Countdowns are driven by advancing the Robolectric main looper with idleFor, and offline() is
 * used to make a detail's first load fail.
 */
package com.pj.myregistermain.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.RemarksDetailActivity;
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.activity.main.pay.SOPayActivity;
import com.pj.myregistermain.activity.personal.myorder.AppointmentDetialsActivity;
import com.pj.myregistermain.activity.personal.myorder.NormalOrderDetialsActivity;
import com.pj.myregistermain.activity.personal.myorder.NormalOrderListActivity;
import com.pj.myregistermain.activity.personal.myorder.PzOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.SIOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.SIOrderListActivity;
import com.pj.myregistermain.activity.personal.myorder.SpecialOrderDetialsActivity;
import com.pj.myregistermain.activity.personal.myorder.SpecialOrderListActivity;
import com.pj.myregistermain.dialog.NewPatientDetailDialog;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

public class OrderDetailTest extends OrderJobTest {

    /** An unpaid registration's detail counts its payment time down and opens payment with what that screen reads. */
    @Test
    public void unpaidRegistrationCountsDownAndOpensPayment() {
        login("13901100011");
        // The last argument is 1 here and 2 in the pay-at-hospital test below.
        JsonObject o = registration(patient("李四", "310101198001010022"), 0, 1);
        NormalOrderListActivity list = Robolectric.buildActivity(NormalOrderListActivity.class).setup().get();
        waitFor(() -> text(list).contains(o.get("serialNo").getAsString()));
        tapRow(list, 0);
        NormalOrderDetialsActivity detail = next(list, NormalOrderDetialsActivity.class);
        TextView pay = detail.findViewById(R.id.tv_pay);
        // The label starts at 29 minutes and some seconds, so under thirty minutes remain when the
        // detail first shows.
        waitFor(() -> pay.getText().toString().startsWith("去支付(剩余时间29:"));
        assertTrue(text(detail).contains("在线支付"));
        String before = pay.getText().toString();
        // Advancing the main looper by two seconds lets the countdown tick at least once, so the
        // label must differ from the text read before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(before, pay.getText().toString());
        pay.performClick();
        Intent i = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaymentOnlineActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(o.get("id").getAsString(), i.getStringExtra("orderId"));
        // The payment screen reads ordertype; registrations pass 1, while the escort order below
        // passes 3.
        assertEquals(1, i.getIntExtra("ordertype", -1));
        // The payment screen is built from the very intent the detail started, so it shows what
        // those extras select.
        PaymentOnlineActivity payment = Robolectric.buildActivity(PaymentOnlineActivity.class, i).setup().get();
        waitFor(() -> text(payment).contains(o.get("serialNo").getAsString()));
        assertTrue(text(payment).contains("￥50.0"));
    }

    /** Cancelling, then deleting, from a registration's detail changes the order and the list behind it. */
    @Test
    public void cancelThenDeleteFromTheDetail() {
        login("13901100012");
        JsonObject o = registration(patient("王五", "310101198001010033"), 0, 1);
        NormalOrderListActivity list = Robolectric.buildActivity(NormalOrderListActivity.class).setup().get();
        waitFor(() -> text(list).contains(o.get("serialNo").getAsString()));
        tapRow(list, 0);
        NormalOrderDetialsActivity detail = next(list, NormalOrderDetialsActivity.class);
        TextView cancel = detail.findViewById(R.id.tv_cancel);
        waitFor(() -> text(detail).contains("去支付"));
        // The same tv_cancel view first cancels and is then relabelled to delete, so the second
        // tap below deletes.
        cancel.performClick();
        confirm();
        waitFor(() -> "删除订单".equals(cancel.getText().toString()));
        // Status 10 is what these tests await for a cancelled order; the same value is checked in
        // the expert and refund tests.
        assertEquals(10, stored(o).get("status").getAsInt());
        cancel.performClick();
        confirm();
        // The delete must close the detail, and the list behind it must drop the row without being
        // rebuilt.
        waitFor(detail::isFinishing);
        assertTrue(stored(o).get("deleted").getAsBoolean());
        waitFor(() -> !text(list).contains(o.get("serialNo").getAsString()));
    }

    /** A pay-at-hospital registration, cancelled from its detail, offers to register again. */
    @Test
    public void cancelledWaitingRegistrationOffersRegisterAgain() {
        login("13901100019");
        JsonObject o = registration(patient("卫六", "310101198001010199"), 0, 2);
        NormalOrderListActivity list = Robolectric.buildActivity(NormalOrderListActivity.class).setup().get();
        waitFor(() -> text(list).contains(o.get("serialNo").getAsString()));
        tapRow(list, 0);
        NormalOrderDetialsActivity detail = next(list, NormalOrderDetialsActivity.class);
        TextView cancel = detail.findViewById(R.id.tv_cancel);
        // Unlike the online-paid case, there is no pay label to wait for here, so the test waits
        // for the cancel label itself.
        waitFor(() -> "取消订单".equals(cancel.getText().toString()));
        cancel.performClick();
        confirm();
        waitFor(() -> "删除订单".equals(cancel.getText().toString()));
        TextView again = detail.findViewById(R.id.tv_pay);
        // Joining the label and isShown() into one string checks both in one assertion and shows
        // both when it fails.
        assertEquals("再次挂号 true", again.getText() + " " + again.isShown());
    }

    /** A severe-illness application cancelled from its detail shows as cancelled in the list behind it. */
    @Test
    public void severeIllnessCancelReachesItsList() {
        login("13901100018");
        JsonObject o = severe(patient("孔二", "310101198001010144"));
        SIOrderListActivity list = Robolectric.buildActivity(SIOrderListActivity.class).setup().get();
        // The list must show the pending-review state first, so the later change to cancelled is
        // seen as a change.
        waitFor(() -> text(list).contains(o.get("serialNo").getAsString()) && text(list).contains("待审核"));
        tapRow(list, 0);
        SIOrderDetailActivity detail = next(list, SIOrderDetailActivity.class);
        waitFor(() -> text(detail).contains(o.get("serialNo").getAsString()));
        // No confirm() follows this tap, unlike the other cancels in this class.
        detail.findViewById(R.id.tv_cancel).performClick();
        // The list behind the detail must swap its state label without being reopened.
        waitFor(() -> text(list).contains("已取消") && !text(list).contains("待审核"));
    }

    /** An expert order's remark opens with its picture and its pay button opens the expert payment; deleting the cancelled order from its detail drops it from the list. */
    @Test
    public void expertOrderRemarkAndDeletion() {
        login("13901100013");
        JsonObject o = expert(patient("赵六", "310101198001010044"));
        SpecialOrderListActivity list = Robolectric.buildActivity(SpecialOrderListActivity.class).setup().get();
        waitFor(() -> text(list).contains(o.get("serialNo").getAsString()));
        tapRow(list, 0);
        SpecialOrderDetialsActivity detail = next(list, SpecialOrderDetialsActivity.class);
        waitFor(() -> text(detail).contains("需要轮椅"));
        detail.findViewById(R.id.neworderdetials_tv_remarksvalue).performClick();
        RemarksDetailActivity remarks = next(detail, RemarksDetailActivity.class);
        assertTrue(text(remarks).contains("需要轮椅"));
        // Exactly one picture is expected in the remark's grid.
        assertEquals(1, ((GridView) remarks.findViewById(R.id.gridview)).getAdapter().getCount());
        detail.findViewById(R.id.tv_pay).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(SOPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(o.get("id").getAsString(), pay.getStringExtra("orderId"));
        detail.findViewById(R.id.tv_cancel).performClick();
        confirm();
        // Both the stored status and the detail's own refresh are awaited, so the second tap acts
        // as delete rather than as cancel.
        waitFor(() -> stored(o).get("status").getAsInt() == 10 && !text(detail).contains("去支付"));
        detail.findViewById(R.id.tv_cancel).performClick();
        confirm();
        waitFor(detail::isFinishing);
        waitFor(() -> !text(list).contains(o.get("serialNo").getAsString()));
    }

    /** An expert detail that could not load answers no tap on the order; each reload counts the pay time down once. */
    @Test
    public void expertDetailWaitsForItsOrderAndReloadsCountDownOnce() {
        login("13901100018");
        JsonObject o = expert(patient("卫五", "310101198001010144"));
        Intent open = new Intent().putExtra("serialNo", o.get("serialNo").getAsString());
        ActivityController<SpecialOrderDetialsActivity> screen = Robolectric.buildActivity(SpecialOrderDetialsActivity.class, open);
        // Setup runs offline, so the detail's order load fails and the taps below find no order.
        offline(screen::setup);
        screen.get().findViewById(R.id.tv_cancel).performClick();
        screen.get().findViewById(R.id.rl_evaluate).performClick();
        // Neither tap may open a dialog: either no dialog exists or the latest one is no longer
        // showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // Each newIntent with the same intent reloads the detail; two reloads must still leave a
        // single running countdown.
        screen.newIntent(open);
        waitForAnswers();
        screen.newIntent(open);
        waitForAnswers();
        TextView pay = screen.get().findViewById(R.id.tv_pay);
        waitFor(() -> pay.getText().toString().startsWith("去支付(剩余时间"));
        int left = secondsLeft(pay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // With one countdown the label falls by ten seconds over ten seconds: from 1790 it must
        // read 1780, within one second for a tick at the edge. Two timers would take it down by
        // about twenty.
        assertEquals(left - 10, secondsLeft(pay), 1);
    }

    /**
     * Reads the pay label's minutes and seconds as a count of seconds. For a label ending in
     * 29:50) the filter keeps 29:50, which gives 29 * 60 + 50 = 1790.
     */
    private static int secondsLeft(TextView pay) {
        // Keeping only digits and colons works because the label's fixed text holds neither.
        String[] mmss = pay.getText().toString().replaceAll("[^0-9:]", "").split(":");
        return Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]);
    }

    /** An expert order that staff have taken shows its escort, whom the call button dials. */
    @Test
    public void acceptedExpertOrderCallsItsEscort() {
        login("13901100014");
        JsonObject o = expert(patient("吴十", "310101198001010088"));
        // The order is paid before staff accept it, so the detail shows the escort.
        pay("pjOrder", o);
        call(staff("13901100096"), "POST", "order/" + o.get("id").getAsString() + "/accept");
        Intent open = new Intent().putExtra("serialNo", o.get("serialNo").getAsString());
        SpecialOrderDetialsActivity detail = Robolectric.buildActivity(SpecialOrderDetialsActivity.class, open).setup().get();
        // The detail is ready once the accepting staff member's phone number is shown.
        waitFor(() -> text(detail).contains("13901100096"));
        detail.findViewById(R.id.iv_callphone).performClick();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13901100096", dial.getDataString());
    }

    /** An unpaid escort order's detail opens payment with the service type that payment returns to. */
    @Test
    public void unpaidEscortOrderOpensPaymentWithItsKind() {
        login("13901100015");
        // Escort order booked three days ahead at 09:00, which the detail below loads by its
        // serial number.
        JsonObject o = call(token(), "POST", "pzOrder", "patientId", patient("郑一", "310101198001010099"), "hospitalId", "1", "serviceType", "0",
                "serviceDate", LocalDate.now().plusDays(3) + " 09:00", "payType", "1", "transferType", "2", "isInsured", "true");
        Intent open = new Intent().putExtra("serialNo", o.get("serialNo").getAsString());
        PzOrderDetailActivity detail = Robolectric.buildActivity(PzOrderDetailActivity.class, open).setup().get();
        waitFor(() -> text(detail).contains("去支付(剩余时间29:"));
        // the fee rows add up: 服务费 − 优惠券 − 余额 = 实付金额, and 服务费 is the order's amount (escort fee, car, insurance)
        int[] rows = {R.id.fee_service_fee, R.id.fee_coupon, R.id.fee_balance, R.id.fee_actual_pay};
        double[] fee = new double[rows.length];
        // Each fee row is read as a number after dropping its 元 suffix, so a row holding any other
        // text would fail to parse.
        for (int k = 0; k < rows.length; k++) fee[k] = Double.parseDouble(((TextView) detail.findViewById(rows[k])).getText().toString().replace("元", ""));
        // The rows are added rather than subtracted, so the coupon and balance rows are expected
        // to carry their own minus signs; for example 200, -20 and -30 give 150.
        assertEquals(fee[3], fee[0] + fee[1] + fee[2], 0.001);
        double total = stored(o).get("totalFee").getAsDouble();
        assertEquals("￥" + total, ((TextView) detail.findViewById(R.id.tv_moneycountvalue)).getText().toString());
        assertEquals(total, fee[0], 0.001);
        // the QR picture keeps its size whatever picture it shows, so the order number and fees follow it
        ImageView qr = detail.findViewById(R.id.img_two_dimention_code);
        waitFor(() -> qr.getDrawable() != null && qr.getHeight() > 0);
        // 120dp in pixels at the test screen's density: 120 at density 1.0, 240 at 2.0.
        int size = Math.round(120 * qr.getResources().getDisplayMetrics().density);
        assertEquals(size, qr.getWidth());
        assertEquals(size, qr.getHeight());
        detail.findViewById(R.id.neworderdetials_tv_pay).performClick();
        Intent i = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaymentOnlineActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(o.get("id").getAsString(), i.getStringExtra("orderId"));
        // ordertype 3 marks an escort order for the payment screen, and serviceType is passed
        // through unchanged from the order's 0.
        assertEquals(3, i.getIntExtra("ordertype", -1));
        assertEquals(0, i.getIntExtra("serviceType", -1));
    }

    /** An expert order whose clinic the escort reports stopped asks the patient to confirm, which cancels and refunds it. */
    @Test
    public void stoppedClinicIsConfirmedAndRefunded() {
        login("13901100016");
        JsonObject o = expert(patient("陈三", "310101198001010122"));
        pay("pjOrder", o);
        String staff = staff("13901100095");
        call(staff, "POST", "order/" + o.get("id").getAsString() + "/accept");
        Intent open = new Intent().putExtra("serialNo", o.get("serialNo").getAsString());
        // A detail opened before any escort report must not show the confirm dialog.
        SpecialOrderDetialsActivity before = Robolectric.buildActivity(SpecialOrderDetialsActivity.class, open).setup().get();
        waitFor(() -> text(before).contains("13901100095"));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // Staff operation 1 is sent after the first detail is open, so the dialog is expected on a
        // newly built detail.
        call(staff, "POST", "pjOrder/" + o.get("id").getAsString() + "/doOperation", "operation", "1");
        SpecialOrderDetialsActivity detail = Robolectric.buildActivity(SpecialOrderDetialsActivity.class, open).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewPatientDetailDialog && ShadowDialog.getLatestDialog().isShowing());
        // Tapping confirm in the dialog cancels the order, which is awaited as status 10.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> stored(o).get("status").getAsInt() == 10);
        // The refund is checked by the customer's stored banlance field equalling the stored paid
        // amount.
        assertEquals(stored(o).get("paid").getAsDouble(), Backend.user("13901100016").get("banlance").getAsDouble(), 0.001);
    }

    /** An appointment whose escort reports the day's numbers full is acknowledged from its detail. */
    @Test
    public void fullDayIsAcknowledgedOnAnAppointment() {
        login("13901100017");
        JsonObject o = registration(patient("褚四", "310101198001010133"), 1, 2);
        String staff = staff("13901100094");
        call(staff, "POST", "order/" + o.get("id").getAsString() + "/accept");
        // Operation 4 is sent on a registration made with first argument 1, which opens as an
        // appointment detail.
        call(staff, "POST", "order/" + o.get("id").getAsString() + "/doOperation", "operation", "4");
        Intent open = new Intent().putExtra("serialNo", o.get("serialNo").getAsString());
        Robolectric.buildActivity(AppointmentDetialsActivity.class, open).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewPatientDetailDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The dialog must close at once on confirm, before the backend has answered.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> stored(o).has("feedback"));
        assertTrue(stored(o).get("feedback").getAsBoolean());
        // Acknowledging sets feedback and puts acceptorOperation back to 0.
        assertEquals(0, stored(o).get("acceptorOperation").getAsInt());
    }
}

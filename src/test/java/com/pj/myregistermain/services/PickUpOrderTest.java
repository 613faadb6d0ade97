/*
 * Runs the report and drug pick-up forms through to online payment. filledForm uses the shared
 * steps to fill a form with the family member, the first hospital, tomorrow and a recipient. It
 * also attaches one photo. submitToPayment submits, waits for the form to finish and for payment
 * to show the stored order's serial number. The tests compare the stored order with what the form
 * showed, check that the drug detail's fee rows add up, and check that a server refusal keeps the
 * user on the form.
 */
package com.pj.myregistermain.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.activity.main.pz.CreatGetDrugsActivity;
import com.pj.myregistermain.activity.main.pz.CreatGetReportActivity;
import com.pj.myregistermain.activity.main.pz.PzHomePageActivity;
import com.pj.myregistermain.activity.personal.myorder.GetDrugsOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Report and drug pick-up orders, each with a receipt photo, up to payment. */
public class PickUpOrderTest extends ServiceJobTest {

    /** From the home page to a pick-up form with hospital, tomorrow, patient, recipient and a photo. */
    private static <T extends Activity> T filledForm(String mobile, int entry, Class<T> type) {
        MainActivity main = homeWithPatient(mobile);
        main.findViewById(R.id.rl_pz).performClick();
        PzHomePageActivity home = next(main, PzHomePageActivity.class);
        home.findViewById(entry).performClick();
        Intent i = shadowOf(home).getNextStartedActivityForResult().intent;
        T order = Robolectric.buildActivity(type, i).setup().get();
        TextView patient = order.findViewById(R.id.tv_patient_value);
        // The patient field is filled from the server, so hospital and date are chosen only after
        // it appears.
        waitFor(() -> patient.getText().length() > 0);
        // Each picker helper takes the screen's next started-for-result intent, so it must follow
        // the click that starts that screen.
        order.findViewById(R.id.rl_hospital).performClick();
        pickFirstHospital(order);
        order.findViewById(R.id.rl_time).performClick();
        chooseTomorrow(order);
        ((TextView) order.findViewById(R.id.tv_addressee_value)).setText("Li Lei");
        ((TextView) order.findViewById(R.id.tv_addressee_phone_value)).setText("13912345678");
        ((TextView) order.findViewById(R.id.tv_address_value)).setText("Room 2, Road 3");
        order.findViewById(R.id.ib_add_pic).performClick();
        pickPhoto(order);
        return order;
    }

    private static JsonObject submitToPayment(Activity order) {
        order.findViewById(R.id.tv_confirm).performClick();
        waitFor(order::isFinishing);
        PaymentOnlineActivity pay = next(order, PaymentOnlineActivity.class);
        JsonObject o = lastOrder();
        // The serial number on the payment screen proves it loaded the order just stored.
        waitFor(() -> screenText(pay.getWindow().getDecorView()).contains(o.get("serialNo").getAsString()));
        return o;
    }

    @Test
    public void reportPickUpOrderReachesPayment() {
        CreatGetReportActivity order = filledForm("13909000101", R.id.rl_get_report, CreatGetReportActivity.class);
        String time = ((TextView) order.findViewById(R.id.tv_time_value)).getText().toString();
        JsonObject o = submitToPayment(order);
        assertEquals(1, o.get("serviceType").getAsInt());
        assertEquals(time, o.get("serviceDate").getAsString());
        assertEquals("Li Lei", o.get("receiverName").getAsString());
        assertEquals(1, o.getAsJsonArray("imgs").size());
    }

    @Test
    public void drugPickUpOrderReachesPaymentWithTheTypedFee() {
        CreatGetDrugsActivity order = filledForm("13909000102", R.id.rl_get_drugs, CreatGetDrugsActivity.class);
        ((TextView) order.findViewById(R.id.tv_drugs_fee)).setText("12.345");
        // Typing the drug fee updates tv_fee, read here as the expected actual payment.
        String shown = ((TextView) order.findViewById(R.id.tv_fee)).getText().toString();
        JsonObject o = submitToPayment(order);
        // Only two decimals reach the order: 12.345 is stored as 12.34, and the shown total equals
        // actualPay followed by "元".
        assertEquals(12.34, o.get("drugFee").getAsDouble(), 0);
        assertEquals(shown, o.get("actualPay").getAsDouble() + "元");
        // its detail's rows add up: 服务费 + 药费 = 订单金额, and with 优惠券 and 余额 (shown negative) 实付金额
        Intent i = new Intent().putExtra("serialNo", o.get("serialNo").getAsString());
        GetDrugsOrderDetailActivity detail = Robolectric.buildActivity(GetDrugsOrderDetailActivity.class, i).setup().get();
        waitFor(() -> screenText(detail.getWindow().getDecorView()).contains(o.get("serialNo").getAsString()));
        ViewGroup rows = detail.findViewById(R.id.ll_fee_detail);
        double[] fee = new double[5];
        // Each of the first five fee rows holds its amount in its second child; "元" is stripped
        // before parsing, and negative amounts keep their sign.
        for (int k = 0; k < fee.length; k++) fee[k] = Double.parseDouble(((TextView) ((ViewGroup) rows.getChildAt(k)).getChildAt(1)).getText().toString().replace("元", ""));
        // Row 1 is the drug fee, the same 12.34 stored on the order.
        assertEquals(12.34, fee[1], 0);
        // The 0.001 tolerance absorbs binary rounding when two-decimal amounts are added as
        // doubles.
        assertEquals(Double.parseDouble(((TextView) detail.findViewById(R.id.tv_moneycountvalue)).getText().toString()), fee[0] + fee[1], 0.001);
        assertEquals(fee[4], fee[0] + fee[1] + fee[2] + fee[3], 0.001);
    }

    @Test
    public void aRefusedOrderShowsTheServersWordAndStays() {
        CreatGetReportActivity order = filledForm("13909000103", R.id.rl_get_report, CreatGetReportActivity.class);
        // Deleting the member on the server after the form chose it makes the server refuse the
        // order.
        removePatientElsewhere();
        int before = backend.Backend.orders().size();
        while (shadowOf(order).getNextStartedActivity() != null) ;
        // Clears earlier toasts so the wait ends on the server's answer.
        ShadowToast.reset();
        order.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("就诊人不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals(before, backend.Backend.orders().size());
    }
}

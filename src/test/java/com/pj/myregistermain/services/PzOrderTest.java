/*
 * Covers the accompanied-visit order from the escort home. filledForm chooses the family member
 * and the first hospital. It keeps the date picker's preset time and types a transfer address. One
 * test pays online and checks the stored order against the price and time the form showed. The
 * other switches to paying at the hospital and ends on the appointment-success screen instead of
 * payment.
 */
package com.pj.myregistermain.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.activity.main.pz.CreatPZOrderActivity;
import com.pj.myregistermain.activity.main.pz.PzAppointmentSuccessActivity;
import com.pj.myregistermain.activity.main.pz.PzHomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The escort home and an accompanied-visit order. */
public class PzOrderTest extends ServiceJobTest {

    /** From the home page to a filled accompanied-visit form whose page data has arrived. */
    private static CreatPZOrderActivity filledForm(String mobile) {
        MainActivity main = homeWithPatient(mobile);
        main.findViewById(R.id.rl_pz).performClick();
        PzHomePageActivity home = next(main, PzHomePageActivity.class);
        home.findViewById(R.id.rl_pz).performClick();
        Intent i = shadowOf(home).getNextStartedActivityForResult().intent;
        CreatPZOrderActivity order = Robolectric.buildActivity(CreatPZOrderActivity.class, i).setup().get();
        TextView patient = order.findViewById(R.id.visitsorder_tv_choosepatient);
        // Waiting for the patient line means the form's page data has loaded before other rows are
        // tapped.
        waitFor(() -> patient.getText().length() > 0);
        order.findViewById(R.id.visitsorder_rl_hospital).performClick();
        pickFirstHospital(order);
        // Opening the time picker and tapping its submit straight away keeps the wheels' preset
        // value, later read from visitsorder_tv_choosetime.
        order.findViewById(R.id.visitsorder_rl_choosetime).performClick();
        order.findViewById(R.id.submit).performClick();
        ((TextView) order.findViewById(R.id.visitsorder_et_transferaddressvalue)).setText("Room 1");
        return order;
    }

    @Test
    public void accompaniedVisitOrderReachesPaymentAtTheShownPrice() {
        CreatPZOrderActivity order = filledForm("13909000001");
        order.findViewById(R.id.visitsorder_rl_insurance).performClick();
        // The total is read after the insurance row is tapped, so it includes whatever that row
        // changes.
        String shown = ((TextView) order.findViewById(R.id.visitsorder_tv_countvalue)).getText().toString();
        String time = ((TextView) order.findViewById(R.id.visitsorder_tv_choosetime)).getText().toString();
        order.findViewById(R.id.visitsorder_tv_submit).performClick();
        waitFor(order::isFinishing);
        PaymentOnlineActivity pay = next(order, PaymentOnlineActivity.class);
        JsonObject o = lastOrder();
        // a first order: the page's first-order price comes off, as the form counts it
        assertEquals(shown, o.get("actualPay").getAsDouble() + "元");
        assertEquals(time, o.get("serviceDate").getAsString());
        assertEquals("Room 1", o.get("transferAddr").getAsString());
        waitFor(() -> screenText(pay.getWindow().getDecorView()).contains(o.get("serialNo").getAsString()));
    }

    @Test
    public void payingAtTheHospitalEndsInTheAppointmentNotPayment() {
        CreatPZOrderActivity order = filledForm("13909000002");
        order.findViewById(R.id.visitsorder_rl_onlinepayment).performClick();
        // The payment choice opens a popup window; its tv_offline picks paying at the hospital,
        // which the stored order records as payType 2.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_offline).performClick();
        order.findViewById(R.id.visitsorder_tv_submit).performClick();
        waitFor(order::isFinishing);
        PzAppointmentSuccessActivity done = next(order, PzAppointmentSuccessActivity.class);
        // The success screen gets the stored order's serial number through its intent.
        assertEquals(lastOrder().get("serialNo").getAsString(), done.getIntent().getStringExtra("serialNo"));
        assertEquals(2, lastOrder().get("payType").getAsInt());
    }
}

/*
 * Checks the payment-success screen for both kinds of order. Orders are created and paid directly
 * through backend calls, so the screen is opened with only the id and ordertype extras.
 * successPage waits for the serial number to load, verifies it and the status text, then taps OK,
 * which must finish the screen. opens then checks that the next started activity is the matching
 * order detail screen, carrying the serial number. Ordertype 1 goes with the registration order
 * and its detail screen, 2 with the expert order.
 */
package com.pj.myregistermain.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.PaySuccessActivity;
import com.pj.myregistermain.activity.personal.myorder.NormalOrderDetialsActivity;
import com.pj.myregistermain.activity.personal.myorder.SpecialOrderDetialsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PaySuccessTest extends BookingJob {

    /** Pays an order as the payment provider would confirm it: a charge, then its notify. */
    static void pay(String kind, String id) {
        // The notify call needs the charge id returned by the pay call, so the two calls must run
        // in this order.
        JsonObject charge = call(kind + "/" + id + "/pay", "channel", "wx");
        call(kind + "/notify?chargeid=" + charge.get("id").getAsString());
    }

    static PaySuccessActivity successPage(JsonObject order, int ordertype) {
        // the extras the payment screens put (PaymentOnlineActivity, SOPayActivity)
        PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class, new Intent()
                .putExtra("id", order.get("id").getAsLong()).putExtra("ordertype", ordertype)).setup().get();
        TextView serial = page.findViewById(R.id.paysuccess_tv_codevalue);
        // The serial number loads after start. Asserting before it arrives would compare an empty
        // text.
        waitFor(() -> serial.getText().length() > 0);
        assertEquals(order.get("serialNo").getAsString(), serial.getText().toString());
        assertEquals("支付成功", ((TextView) page.findViewById(R.id.paysuccess_tv_nowstatevalue)).getText().toString());
        page.findViewById(R.id.paysuccess_tv_ok).performClick();
        assertTrue(page.isFinishing());
        return page;
    }

    /** The order's detail screen is started for this order. */
    static void opens(PaySuccessActivity page, Class<?> detail, JsonObject order) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call to
        // opens consumes one started screen.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(detail.getName(), started.getComponent().getClassName());
        assertEquals(order.get("serialNo").getAsString(), started.getStringExtra("serialNo"));
    }

    @Test
    public void successPagesOpenThePaidRegistrationAndExpertOrders() {
        login("13908000061");
        familyMember("吴敏", "310104198503120021", "13908000062", "");
        String patient = call("patient/list?pageSize=10&pageNo=1").getAsJsonArray("object").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject normal = call("order", "patientId", patient, "hospitalId", "3", "departmentId", "101", "outpatientType", "0",
                "registrationFee", "22.0", "serviceFee", "0.0", "issuingFee", "1.0", "visitDate", "2026-12-21 09:00",
                "visitType", "0", "payType", "1");
        pay("order", normal.get("id").getAsString());
        PaySuccessActivity page = successPage(normal, 1);
        // The total is the registration fee 22.0 plus the service fee 0.0 plus the issuing fee
        // 1.0, shown with two decimals as 23.00.
        assertEquals("总计：￥23.00", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());
        opens(page, NormalOrderDetialsActivity.class, normal);

        JsonObject expert = call("pjOrder", "patientId", patient, "mobile", "13908000062", "hospitalId", "1",
                "departmentId", "101", "doctorId", "2", "scheduleId", "2000", "serviceType", "1", "isCanUpdateTime", "false");
        pay("pjOrder", expert.get("id").getAsString());
        opens(successPage(expert, 2), SpecialOrderDetialsActivity.class, expert);
    }
}

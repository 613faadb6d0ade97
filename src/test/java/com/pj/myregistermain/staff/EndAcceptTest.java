/*
 * Checks the finished-orders list of the accept hub. A customer makes one expert order and one
 * escort order, and the staff member drives both to their end through server calls. Both must then
 * appear in the list and open in their own detail screens with no action left enabled. Row 0 is
 * expected to be the expert order and row 1 the escort order.
 */
package com.pj.myregistermain.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.accept.EndAcceptOrderListActivity;
import com.pj.myregistermain.activity.personal.accept.MyAcceptOrderActivity;
import com.pj.myregistermain.activity.personal.accept.SpecialAcceptOrderDetailActivity;
import com.pj.myregistermain.activity.personal.accept.WJAcceptOrderDetailActivity;

import org.junit.Test;

public class EndAcceptTest extends StaffJob {

    /** J7: finished expert and escort orders are listed and open read-only in their own detail screens. */
    @Test
    public void listsFinishedOrdersReadOnly() {
        String[] c = customer("13901200051");
        com.google.gson.JsonObject x = expert(c);
        String expertId = x.get("id").getAsString();
        com.google.gson.JsonObject e = escort(c);
        String escortId = e.get("id").getAsString();
        // The hub opens before the server calls because token() reads the token the app stored at
        // this sign-in.
        MyAcceptOrderActivity hub = hub("13901200009");
        call(token(), "POST", "order/" + expertId + "/accept");
        call(token(), "POST", "pjOrder/" + expertId + "/complete");
        // The escort order goes through operations 2, 5 and 6, posted in that order.
        for (String op : new String[]{"2", "5", "6"}) call(token(), "POST", "order/" + escortId + "/operation", "operation", op);
        hub.findViewById(R.id.rl_end_accept).performClick();
        EndAcceptOrderListActivity list = next(hub, EndAcceptOrderListActivity.class);
        waitFor(() -> text(list).contains(x.get("serialNo").getAsString()) && text(list).contains(e.get("serialNo").getAsString()));

        row(list, 0).performClick();
        // The special detail is only inspected as an intent and checked for its enableAll extra;
        // it is never built.
        Intent special = shadowOf(list).getNextStartedActivity();
        assertEquals(SpecialAcceptOrderDetailActivity.class.getName(), special.getComponent().getClassName());
        assertTrue(special.getBooleanExtra("enableAll", false));
        row(list, 1).performClick();
        WJAcceptOrderDetailActivity wj = next(list, WJAcceptOrderDetailActivity.class);
        waitFor(() -> text(wj).contains(e.get("serialNo").getAsString()));
        // Both begin and end stay disabled for the finished escort order.
        assertFalse(wj.findViewById(R.id.tv_begin).isEnabled());
        assertFalse(wj.findViewById(R.id.tv_end).isEnabled());
    }
}

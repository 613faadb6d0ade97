/*
 * Drives the staff-side screens for an accepted expert order. The first test accepts the order as
 * the hub's staff and confirms the dispatch from the list row's countdown label. It then uses the
 * detail's priority request and completion buttons, checking each step through a toast and the
 * stored order. The second builds the detail offline so its load fails, taps its action views one
 * by one, and checks that none starts a screen or changes the order.
 */
package com.pj.myregistermain.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.accept.MyAcceptOrderActivity;
import com.pj.myregistermain.activity.personal.accept.SpecialAcceptOrderDetailActivity;
import com.pj.myregistermain.activity.personal.accept.SpecialAcceptOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SpecialAcceptTest extends StaffJob {

    /** J4: a taken expert order: the dispatch confirmation, then its detail's priority request and completion. */
    @Test
    public void confirmsDispatchAndServesAnExpertOrder() {
        JsonObject o = expert(customer("13901200031"));
        String serial = o.get("serialNo").getAsString();
        MyAcceptOrderActivity hub = hub("13901200006");
        call(token(), "POST", "order/" + o.get("id").getAsString() + "/accept");
        hub.findViewById(R.id.rl_special_accept).performClick();
        SpecialAcceptOrderListActivity list = next(hub, SpecialAcceptOrderListActivity.class);
        waitFor(() -> text(list).contains(serial));
        assertTrue(text(list).contains("派单确认"));
        ShadowToast.reset();
        // The dispatch is confirmed from the countdown label inside the row, not by tapping the
        // row itself.
        row(list, 0).findViewById(R.id.myreceiveorder_tv_countdownstate).performClick();
        waitFor(() -> "确认领单成功".equals(ShadowToast.getTextOfLatestToast()));
        // hasSubmit marks the confirmed dispatch; the list must then drop the
        // dispatch-confirmation label without being reopened.
        assertTrue(stored(serial).get("hasSubmit").getAsBoolean());
        waitFor(() -> !text(list).contains("派单确认"));

        row(list, 0).performClick();
        SpecialAcceptOrderDetailActivity detail = next(list, SpecialAcceptOrderDetailActivity.class);
        waitFor(() -> text(detail).contains(serial));
        // Both pushes answer with the same toast text, so toasts are cleared before each tap to
        // tell the two apart.
        ShadowToast.reset();
        detail.findViewById(R.id.btn_query).performClick();
        waitFor(() -> "推送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stored(serial).get("privilege").getAsBoolean());
        ShadowToast.reset();
        detail.findViewById(R.id.tv_end).performClick();
        waitFor(() -> "推送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Completion is checked as stored status 9.
        assertEquals(9, stored(serial).get("status").getAsInt());
    }

    /** A detail that could not load answers no tap on the order. */
    @Test
    public void aDetailThatCouldNotLoadWaitsForItsOrder() {
        JsonObject o = expert(customer("13901200032"));
        // staffLogin is used instead of hub(), since the detail is built straight from an intent.
        staffLogin("13901200013");
        call(token(), "POST", "order/" + o.get("id").getAsString() + "/accept");
        Intent open = new Intent().putExtra("serialNo", o.get("serialNo").getAsString());
        ActivityController<SpecialAcceptOrderDetailActivity> screen = Robolectric.buildActivity(SpecialAcceptOrderDetailActivity.class, open);
        offline(screen::setup);
        // Each of the five views is tapped once while the detail has no order.
        for (int id : new int[]{R.id.im1, R.id.tv_show_pay_dialog, R.id.tv_end, R.id.btn_stop, R.id.btn_query})
            screen.get().findViewById(id).performClick();
        // None of the taps may start another screen, and the stored order must keep
        // acceptorOperation 0.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        assertEquals(0, stored(o.get("serialNo").getAsString()).get("acceptorOperation").getAsInt());
    }
}

/*
 * Follows an expert order taken by a staff member: first the list's dispatch confirmation, then
 * the priority request and the completion from its detail. A customer makes and pays for the
 * order, and it is accepted through the server with the app's token. Each click is checked by its
 * toast and by the stored order's hasSubmit, privilege and status fields.
 */
package com.pj.myregistermain.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.accept.MyAcceptOrderActivity;
import com.pj.myregistermain.activity.personal.accept.SpecialAcceptOrderDetailActivity;
import com.pj.myregistermain.activity.personal.accept.SpecialAcceptOrderListActivity;

import org.junit.Test;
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
        // An order that is accepted but not yet confirmed shows the dispatch-confirmation label on
        // its row.
        assertTrue(text(list).contains("派单确认"));
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.myreceiveorder_tv_countdownstate).performClick();
        waitFor(() -> "确认领单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stored(serial).get("hasSubmit").getAsBoolean());
        // The label disappears once the list reloads after the confirmation.
        waitFor(() -> !text(list).contains("派单确认"));

        row(list, 0).performClick();
        SpecialAcceptOrderDetailActivity detail = next(list, SpecialAcceptOrderDetailActivity.class);
        waitFor(() -> text(detail).contains(serial));
        ShadowToast.reset();
        detail.findViewById(R.id.btn_query).performClick();
        waitFor(() -> "推送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stored(serial).get("privilege").getAsBoolean());
        ShadowToast.reset();
        // Completion gives the same toast as the priority request, hence the reset before each
        // click; the status then reaches 9.
        detail.findViewById(R.id.tv_end).performClick();
        waitFor(() -> "推送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, stored(serial).get("status").getAsInt());
    }
}

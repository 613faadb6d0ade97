/*
 * Checks the escort and enterprise lists of the accept hub and the detail screens they lead to. A
 * customer makes the orders through the server and the staff member acts through the app. Each
 * step is confirmed both by its toast and by the status stored in the backend replacement. The
 * tests therefore pin the status each button produces: 3 after taking or confirming, 4 after
 * begin, 9 after end and 10 after stop.
 */
package com.pj.myregistermain.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.accept.EnterpriseAcceptOrderDetailActivity;
import com.pj.myregistermain.activity.personal.accept.EnterpriseAcceptOrderListActivity;
import com.pj.myregistermain.activity.personal.accept.MyAcceptOrderActivity;
import com.pj.myregistermain.activity.personal.accept.WJAcceptOrderDetailActivity;
import com.pj.myregistermain.activity.personal.accept.WJPZAcceptListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EscortAcceptTest extends StaffJob {

    /** J5: an escort order is taken from the escort list, then begun and ended from its detail. */
    @Test
    public void takesAndServesAnEscortOrder() {
        String[] c = customer("13901200041");
        String serial = escort(c).get("serialNo").getAsString();
        escort(c); // a second order, left untaken
        MyAcceptOrderActivity hub = hub("13901200007");
        hub.findViewById(R.id.rl_wjpz_accept).performClick();
        WJPZAcceptListActivity list = next(hub, WJPZAcceptListActivity.class);
        waitFor(() -> text(list).contains(serial));
        // Reset so that only the take's own toast ends the wait.
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "成功接单".equals(ShadowToast.getTextOfLatestToast()));
        // Taking sets the stored status to 3; the row then shows the dispatched label and its
        // button is disabled.
        assertEquals(3, stored(serial).get("status").getAsInt());
        waitFor(() -> text(list).contains("已派发"));
        assertFalse(row(list, 0).findViewById(R.id.tv_confirm).isEnabled());
        // a view that showed the taken order, reused for the untaken one, offers 接单 again
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Adapter position 1 is row 0, the taken order, and position 2 is row 1, the second order.
        // One holder is bound to each in turn, so the second bind must re-enable the button the
        // first disabled and restore its text.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(1));
        TextView b = h.itemView.findViewById(R.id.tv_confirm);
        rv.getAdapter().bindViewHolder(h, 1);
        assertFalse(b.isEnabled());
        rv.getAdapter().bindViewHolder(h, 2);
        assertTrue(b.isEnabled());
        assertEquals("接单", b.getText().toString());

        // Clicking the row itself, not its button, opens the detail.
        row(list, 0).performClick();
        WJAcceptOrderDetailActivity detail = next(list, WJAcceptOrderDetailActivity.class);
        waitFor(() -> text(detail).contains(serial));
        // End is tried before begin: the server refuses it and the stored status stays 3.
        detail.findViewById(R.id.tv_end).performClick();
        waitFor(() -> "当前状态不能进行该操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, stored(serial).get("status").getAsInt());
        detail.findViewById(R.id.tv_begin).performClick();
        waitFor(() -> "陪诊开始".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, stored(serial).get("status").getAsInt());
        detail.findViewById(R.id.tv_end).performClick();
        waitFor(() -> "陪诊结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, stored(serial).get("status").getAsInt());
    }

    /** J6: an enterprise order is confirmed from its list, which opens its detail; the steps there reload it. */
    @Test
    public void confirmsAndServesAnEnterpriseOrder() {
        String[] c = customer("13901200042");
        // The enterprise order is created directly on the health/order endpoint, since StaffJob
        // has no helper for it.
        JsonObject o = object(call(c[0], "POST", "health/order", "patientId", c[1], "serviceType", "1", "packageType", "1",
                "monthNumbers", "3", "teamNumbers", "8", "mobile", "13901200042"));
        String serial = o.get("serialNo").getAsString();
        MyAcceptOrderActivity hub = hub("13901200008");
        hub.findViewById(R.id.rl_enterprise_accept).performClick();
        EnterpriseAcceptOrderListActivity list = next(hub, EnterpriseAcceptOrderListActivity.class);
        waitFor(() -> text(list).contains(serial));
        assertTrue(text(list).contains("派单确认"));
        row(list, 0).findViewById(R.id.myreceiveorder_tv_countdownstate).performClick();
        // The detail opens only after the confirm call answers, so waitNext waits for the started
        // intent.
        EnterpriseAcceptOrderDetailActivity detail = waitNext(list, EnterpriseAcceptOrderDetailActivity.class);
        waitFor(() -> text(detail).contains(serial));
        // Confirming from the list already sets status 3, before any step is taken in the detail.
        assertEquals(3, stored(serial).get("status").getAsInt());
        ShadowToast.reset();
        detail.findViewById(R.id.tv_begin).performClick();
        waitFor(() -> "陪诊开始".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, stored(serial).get("status").getAsInt());
        // Stop sets status 10, and the detail reloads to show the cancelled label.
        detail.findViewById(R.id.tv_stop).performClick();
        waitFor(() -> "停诊".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, stored(serial).get("status").getAsInt());
        waitFor(() -> text(detail).contains("已取消"));
    }
}

/*
 * Checks the staff accept hub and the waiting-order list it opens, all against the backend
 * replacement: the position handed on from the hub, taking a waiting order, a stale row whose
 * order another staff member already took, and that a user who is not staff sees no staff rows.
 * Each test signs a fresh number in through the app with hub or login. Other users act only
 * through server endpoints with call. Toasts and started activities are the signals read, and
 * waitFor polls until the asynchronous network answers arrive.
 */
package com.pj.myregistermain.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.accept.MyAcceptOrderActivity;
import com.pj.myregistermain.activity.personal.accept.NormalAcceptOrderDetailActivity;
import com.pj.myregistermain.activity.personal.accept.WaitAcceptOrderListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class AcceptHubTest extends StaffJob {

    /** J1: the hub takes the staff member's position and hands it to the list it opens. */
    @Test
    public void hubPassesThePositionToTheWaitingList() throws Exception {
        // the app's location singleton outlives the application an earlier test made (one process has one)
        java.lang.reflect.Field util = com.pj.myregistermain.tool.MapLocationUtil.class.getDeclaredField("util");
        // setAccessible is needed because util is not public; setting it on a static field takes
        // null as the instance, and the next use builds a new instance against the current
        // application.
        util.setAccessible(true);
        util.set(null, null);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        // The fix is simulated on this application's shadow LocationManager before the hub opens,
        // so a position exists when the row is clicked; the extras are compared as the decimal
        // strings of these two values.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        MyAcceptOrderActivity hub = hub("13901200001");
        hub.findViewById(R.id.rl_wait_accept).performClick();
        // getNextStartedActivity only inspects the intent; the list activity itself is never built
        // in this test.
        Intent i = shadowOf(hub).getNextStartedActivity();
        assertEquals(WaitAcceptOrderListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("31.2304", i.getStringExtra("lat"));
        assertEquals("121.4737", i.getStringExtra("lon"));
    }

    /** J2: a waiting order made by another user is listed and taken; its detail opens. */
    @Test
    public void takesAWaitingOrder() {
        // The order belongs to a different user than the staff member and is made through the
        // server endpoints only.
        String serial = registration(customer("13901200011")).get("serialNo").getAsString();
        MyAcceptOrderActivity hub = hub("13901200002");
        hub.findViewById(R.id.rl_wait_accept).performClick();
        WaitAcceptOrderListActivity list = next(hub, WaitAcceptOrderListActivity.class);
        // The list loads asynchronously, so the serial must appear before row 0 is touched; row 0
        // is adapter position 1, below the refresh header.
        waitFor(() -> text(list).contains(serial));
        row(list, 0).findViewById(R.id.myreceiveorder_tv_countdownstate).performClick();
        // Taking the order is a network call and the detail starts only after it answers, hence
        // the wait before next.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        NormalAcceptOrderDetailActivity detail = next(list, NormalAcceptOrderDetailActivity.class);
        waitFor(() -> text(detail).contains(serial));
        // The backend's stored order, found by serial, must name this staff member as
        // acceptUserId.
        assertEquals(Backend.user("13901200002").get("id").getAsLong(),
                Backend.orders().stream().filter(o -> serial.equals(o.get("serialNo").getAsString())).findFirst().get()
                        .get("acceptUserId").getAsLong());
    }

    /** J2: an order another member took while the list was open says so. */
    @Test
    public void anOrderTakenFirstBySomeoneElseSaysSo() {
        com.google.gson.JsonObject o = registration(customer("13901200012"));
        MyAcceptOrderActivity hub = hub("13901200003");
        hub.findViewById(R.id.rl_wait_accept).performClick();
        WaitAcceptOrderListActivity list = next(hub, WaitAcceptOrderListActivity.class);
        String serial = o.get("serialNo").getAsString();
        waitFor(() -> text(list).contains(serial));
        // A second staff member signs in and takes the order purely through the server, so the
        // open list still shows the row as takeable.
        String other = "13901200004";
        call(null, "GET", "common/getVerifyCode", "mobile", other);
        String t = object(call(null, "POST", "user/loginByCode", "mobile", other, "code", Backend.lastCode(other))).get("token").getAsString();
        Backend.verifyStaff(other);
        call(t, "POST", "order/" + o.get("id").getAsString() + "/accept");
        // Reset so that no earlier toast can satisfy the wait below.
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.myreceiveorder_tv_countdownstate).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该订单已被接单", ShadowToast.getTextOfLatestToast());
        // No detail screen is started when the take is refused.
        assertTrue(shadowOf(list).peekNextStartedActivity() == null);
    }

    /** The staff rows stay hidden for a user who is not verified staff, and the server refuses the staff lists. */
    @Test
    public void anOrdinaryUserHasNoStaffSide() {
        // This user signs in through the app but is never passed to Backend.verifyStaff.
        com.pj.myregistermain.activity.MainActivity main = next(login("13901200015"), com.pj.myregistermain.activity.MainActivity.class);
        main.findViewById(R.id.mi_menu_li).performClick();
        // rl_register being shown proves the personal menu has rendered, so the staff rows checked
        // next are hidden rather than not yet loaded.
        waitFor(() -> main.findViewById(R.id.rl_register) != null && main.findViewById(R.id.rl_register).isShown());
        assertTrue(!main.findViewById(R.id.rl_myacceptorder).isShown());
        assertTrue(!main.findViewById(R.id.rl_scanorder).isShown());
        // Built directly, bypassing the hidden row, so the toast awaited next can only come from
        // the server refusing the list.
        org.robolectric.Robolectric.buildActivity(WaitAcceptOrderListActivity.class).setup().get();
        waitFor(() -> "您还不是认证陪诊员".equals(ShadowToast.getTextOfLatestToast()));
    }
}

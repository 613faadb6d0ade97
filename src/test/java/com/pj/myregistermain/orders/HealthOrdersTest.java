/*
 * Drives the health-management order list screen against orders created through the backend calls
 * inherited from OrderJobTest. Each test logs in, makes a patient and its orders by direct calls,
 * builds HMOrderListActivity with Robolectric, then waits for the fragments' RecyclerViews to fill
 * before tapping rows. The first test follows each row to the detail or report screen it starts.
 * The second makes a page load fail, asks for it again, and closes the screen while a refresh is
 * still unanswered.
 */
package com.pj.myregistermain.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.SimpleWebViewActivity;
import com.pj.myregistermain.activity.personal.healthmanager.BaseHMOrderDetailActivity;
import com.pj.myregistermain.activity.personal.healthmanager.CusHMOrderDetailActivity;
import com.pj.myregistermain.activity.personal.healthmanager.HMOrderListActivity;
import com.pj.myregistermain.activity.personal.healthmanager.OrderListFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HealthOrdersTest extends OrderJobTest {

    /**
     * Returns the item view of data row i in a fragment's list. Adapter position 0 holds the
     * header, so row 0 is position 1 and row 1 is position 2. It waits until the holder at that
     * position has been laid out.
     */
    private static View row(Fragment f, int i) {
        RecyclerView rv = f.getView().findViewById(R.id.recyclerview);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i + 1) != null);
        return rv.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /** The health-management orders list opens each order's detail by its kind, and a finished order's report. */
    @Test
    public void ordersAndReports() {
        login("13901100031");
        String pid = patient("孙八", "310101198001010066");
        JsonObject base = call(token(), "POST", "health/order", "patientId", pid, "serviceType", "1", "packageType", "1",
                "monthNumbers", "3", "teamNumbers", "6", "mobile", "13900000000");
        JsonObject custom = call(token(), "POST", "health/order", "patientId", pid, "serviceType", "2", "teamNumbers", "8",
                "mobile", "13900000000", "packageContent", "体检,营养咨询,");
        String staff = staff("13901100097");
        // Applies staff operations 2, 5 and 6, in this order, to the base order only, so it
        // reaches the state the second tab lists and offers a report, while the custom order stays
        // on the first tab.
        for (String op : new String[]{"2", "5", "6"})
            call(staff, "POST", "2b/pjorder/acceptedOrder/" + base.get("id").getAsString() + "/operation", "operation", op);
        HMOrderListActivity a = Robolectric.buildActivity(HMOrderListActivity.class).setup().get();
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        // Both tabs must exist and both orders' texts must be shown before any row is tapped,
        // since row() needs the lists to be filled.
        waitFor(() -> tabs.size() == 2 && text(a).contains("营养") && text(a).contains("团体包月"));
        // The custom order, made second, is expected at row 0 and the base order at row 1, so the
        // first tab is expected to list newer orders first.
        row(tabs.get(0), 0).findViewById(R.id.tv_see_detail).performClick();
        CusHMOrderDetailActivity cus = next(a, CusHMOrderDetailActivity.class);
        waitFor(() -> text(cus).contains("营养咨询"));
        assertTrue(text(cus).contains("8人"));
        row(tabs.get(0), 1).findViewById(R.id.tv_see_detail).performClick();
        BaseHMOrderDetailActivity b = next(a, BaseHMOrderDetailActivity.class);
        waitFor(() -> text(b).contains("6人"));
        assertTrue(text(b).contains("3个月") && text(b).contains("310101198001010066") && text(b).contains("到院支付"));
        row(tabs.get(1), 0).findViewById(R.id.tv_see_detail).performClick();
        // The report opens a web page rather than a detail; the checks cover the target class and
        // that its url extra carries the order's serial number.
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("url").contains(base.get("serialNo").getAsString()));
    }

    /** A page that failed to load is asked for again, and an answer that comes after the list has closed is let go. */
    @Test
    public void aFailedPageIsAskedForAgain() {
        login("13901100032");
        String pid = patient("钱九", "310101198001010155");
        // Seven orders make one full page of six plus one order on the next page.
        for (int i = 0; i < 7; i++)
            call(token(), "POST", "health/order", "patientId", pid, "serviceType", "1", "packageType", "1",
                    "monthNumbers", "3", "teamNumbers", "6", "mobile", "13900000000");
        ActivityController<HMOrderListActivity> screen = Robolectric.buildActivity(HMOrderListActivity.class).setup();
        OrderListFragment orders = (OrderListFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = orders.getView().findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() == 8); // a page of six, between the header and the footer
        // The first load of page two is made while offline so it fails; the second call must ask
        // for the same page again, which brings the seventh order and lifts the count from 8 to 9.
        offline(orders::onLoadMore);
        orders.onLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 9);
        // A refresh sent offline is still unanswered when the screen is destroyed; the test passes
        // only if the late answer is dropped without touching the closed list.
        offline(() -> {
            orders.onRefresh();
            screen.pause().stop().destroy();
        });
    }
}

/*
 * Checks that the order screens list the logged-in user's orders. One test creates one order of
 * each kind and walks from the main screen's menu through the order hub into all four lists. The
 * other creates twelve escort orders and checks that the list pages through them. Every order is
 * made before any list opens, so each list's first load already includes it.
 */
package com.pj.myregistermain.orders;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.personal.myorder.MyOrderActivity;
import com.pj.myregistermain.activity.personal.myorder.NormalOrderListActivity;
import com.pj.myregistermain.activity.personal.myorder.PzOrderListActivity;
import com.pj.myregistermain.activity.personal.myorder.SIOrderListActivity;
import com.pj.myregistermain.activity.personal.myorder.SpecialOrderListActivity;

import android.support.v7.widget.RecyclerView;

import com.pj.myregistermain.recyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderListsTest extends OrderJobTest {

    @Test
    public void hubOpensEachListWithTheUsersOrders() {
        MainActivity main = next(login("13901100001"), MainActivity.class);
        String pid = patient("张三", "310101198001010011");
        String normal = registration(pid, 0, 1).get("serialNo").getAsString();
        String expert = expert(pid).get("serialNo").getAsString();
        String escort = escort(pid, 1).get("serialNo").getAsString();
        String severe = severe(pid).get("serialNo").getAsString();
        main.findViewById(R.id.mi_menu_li).performClick();
        // The personal page must be attached before its register entry can be tapped, and more
        // than three fragments is taken as the sign that it is.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 3);
        main.findViewById(R.id.rl_register).performClick();
        MyOrderActivity hub = next(main, MyOrderActivity.class);
        hub.findViewById(R.id.normal_order).performClick();
        NormalOrderListActivity list = next(hub, NormalOrderListActivity.class);
        waitFor(() -> text(list).contains(normal));
        hub.findViewById(R.id.special_order).performClick();
        SpecialOrderListActivity special = next(hub, SpecialOrderListActivity.class);
        waitFor(() -> text(special).contains(expert));
        hub.findViewById(R.id.pz_order).performClick();
        PzOrderListActivity pz = next(hub, PzOrderListActivity.class);
        waitFor(() -> text(pz).contains(escort));
        hub.findViewById(R.id.severe_illness_order).performClick();
        SIOrderListActivity si = next(hub, SIOrderListActivity.class);
        waitFor(() -> text(si).contains(severe));
    }


    /** A list shows ten orders a page; scrolling to its end loads the next page. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        login("13901100002");
        String pid = patient("周九", "310101198001010077");
        // Twelve orders span two pages of ten, with two on the second page.
        for (int i = 0; i < 12; i++) escort(pid, 2);
        PzOrderListActivity list = Robolectric.buildActivity(PzOrderListActivity.class).setup().get();
        XRecyclerView rv = list.findViewById(R.id.recyclerview);
        // The item count adds a header and a footer to the rows: 1 + 10 + 1 = 12 after the first
        // page.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 + 10 + 1);
        rv.scrollToPosition(11);
        waitFor(() -> rv.getChildCount() > 0);
        // The scroll-state callback is called by hand after the jump to the end, and that idle
        // state is what makes the list load its next page here.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // After the second page the count is 1 + 12 + 1 = 14.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 + 12 + 1);
    }
}

/*
 * Checks the path from a new-order notice to taking the order. The staff member signs in first and
 * a customer then makes a registration. The notice is expected in the order-messages group and is
 * opened through MessageActivity into NewLatestOrderActivity. There the take button either takes
 * the order or, when another staff member already took it, is hidden and the dispatched marker
 * shows instead. listOf finds a list inside a fragment once that fragment has a view.
 */
package com.pj.myregistermain.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.NewLatestOrderActivity;
import com.pj.myregistermain.activity.message.MessageActivity;
import com.pj.myregistermain.activity.personal.accept.NormalAcceptOrderDetailActivity;
import com.pj.myregistermain.fragment.message.MessageFragment;
import com.pj.myregistermain.fragment.message.MessageListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class PushedOrderTest extends StaffJob {

    /** J9: a new order is announced to staff in the order messages; opening it shows the order, and it is taken there. */
    @Test
    public void takesAnOrderFromItsNotice() {
        // Signed in before the order is made, so the notice for that order can be expected in this
        // member's messages.
        MainActivity main = staffLogin("13901200014");
        String serial = registration(customer("13901200071")).get("serialNo").getAsString();
        main.findViewById(R.id.news_menu_li).performClick();
        RecyclerView groups = listOf(main, MessageFragment.class);
        waitFor(() -> screenText(groups).contains("订单消息"));
        // The test takes position 1 of the groups list to be the order-messages group.
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        MessageActivity messages = next(main, MessageActivity.class);
        RecyclerView notices = listOf(messages, MessageListFragment.class);
        waitFor(() -> screenText(notices).contains(serial));
        // The notice row at position 1 may be bound after its text appears, so it is waited for
        // separately.
        waitFor(() -> notices.findViewHolderForAdapterPosition(1) != null);
        notices.findViewHolderForAdapterPosition(1).itemView.performClick();
        NewLatestOrderActivity latest = waitNext(messages, NewLatestOrderActivity.class);
        waitFor(() -> text(latest).contains(serial));
        // The bottom bar holding the take button is visible for an order nobody has taken.
        assertEquals(View.VISIBLE, latest.findViewById(R.id.myreceiveorder_ad_rl_bot).getVisibility());
        ShadowToast.reset();
        latest.findViewById(R.id.myreceiveorder_tv_countdownstate).performClick();
        waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Backend.user("13901200014").get("id").getAsLong(), stored(serial).get("acceptUserId").getAsLong());
        // Taking starts the order detail and finishes the notice screen.
        next(latest, NormalAcceptOrderDetailActivity.class);
        assertTrue(latest.isFinishing());
    }

    /** J9: a notice of an order someone else has taken shows it as dispatched, without the take button. */
    @Test
    public void aNoticeOfATakenOrderOffersNoTake() {
        MainActivity main = staffLogin("13901200016");
        com.google.gson.JsonObject o = registration(customer("13901200072"));
        call(null, "GET", "common/getVerifyCode", "mobile", "13901200017");
        String other = object(call(null, "POST", "user/loginByCode", "mobile", "13901200017", "code", Backend.lastCode("13901200017")))
                .get("token").getAsString();
        Backend.verifyStaff("13901200017");
        // The other member takes the order through the server before the notice is opened.
        call(other, "POST", "order/" + o.get("id").getAsString() + "/accept");
        // The notice id is read from the first entry of group 1 in this staff member's notify
        // list, using the app's token.
        long notice = call(token(), "GET", "notify/list", "groupId", "1", "pageNo", "1", "pageSize", "10")
                .getAsJsonArray("object").get(0).getAsJsonObject().get("id").getAsLong();
        // The notice screen is built directly from the id extra, skipping both message lists.
        NewLatestOrderActivity latest = org.robolectric.Robolectric.buildActivity(NewLatestOrderActivity.class,
                new android.content.Intent(main, NewLatestOrderActivity.class).putExtra("id", notice)).setup().get();
        waitFor(() -> text(latest).contains(o.get("serialNo").getAsString()));
        assertEquals(View.VISIBLE, latest.findViewById(R.id.myreceiveorder_iv_paifa).getVisibility());
        assertEquals(View.GONE, latest.findViewById(R.id.myreceiveorder_ad_rl_bot).getVisibility());
    }

    private static RecyclerView listOf(android.support.v4.app.FragmentActivity a, Class<? extends Fragment> type) {
        // A one-element array lets the lambda store its find; if several fragments match, the last
        // one in the manager's list wins.
        Fragment[] f = new Fragment[1];
        waitFor(() -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments()) if (type.isInstance(x) && x.getView() != null) f[0] = x;
            return f[0] != null;
        });
        return f[0].getView().findViewById(R.id.recyclerview);
    }
}

/*
 * Drives the messages feature end to end against the test backend. A helper posts orders and
 * cancellations straight to the server with the stored login token, so notices exist before any
 * screen asks for them. The main test follows those notices from the home page badge into the
 * order group. It pages through the group, opens the newest notice and clears the group. A second
 * test opens an empty group by intent. The login must come first in each test, because every
 * server call and every screen reads the token it stores.
 */
package com.pj.myregistermain.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.message.MessageActivity;
import com.pj.myregistermain.activity.personal.myorder.NormalOrderDetialsActivity;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

import backend.Backend;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Message groups with unread counts, a group's list with paging, reading one, clearing all. */
public class MessagesTest extends JobTest {

    /** What another client of the logged-in user sends the server (here: orders that leave notices). */
    static JsonObject api(String path, String... kv) throws Exception {
        // Each call goes to a path under Backend.url(). The login's saved token is sent as the
        // authorization header, and an empty string is sent when no token is stored.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("authorization", SharedPreferencesUtils.getInstance().getString("token", ""));
        StringBuilder b = new StringBuilder();
        // kv holds names and values in turn, so its length must be even. For example,
        // "a","1","b","x y" becomes a=1&b=x+y: only the values pass through URLEncoder, and the
        // first pair gets no leading ampersand.
        for (int i = 0; i < kv.length; i += 2)
            b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        // Writing and closing the body sends the request, and this must happen before the reply is
        // read below.
        try (OutputStream o = c.getOutputStream()) {
            o.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The whole reply is read as UTF-8 and must be a JSON object, from which callers take the
        // "object" member. HttpURLConnection throws an IOException here on an error status, so a
        // refused call fails the test at this point.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Books n registrations and cancels each: 2n order notices, all unread. */
    static void ordersBookedAndCanceled(int n) throws Exception {
        // One patient is created and shared by every order, and its id comes from the reply's
        // object.id.
        String patient = api("patient", "name", "张三", "idcard", "110101199003071234", "mobile", "13900000000")
                .getAsJsonObject("object").get("id").getAsString();
        for (int i = 0; i < n; i++) {
            // Each order is cancelled right after it is booked. So n=6 gives six bookings and six
            // cancellations, which are the twelve unread notices the main test expects.
            String id = api("order", "patientId", patient, "hospitalId", "1", "departmentId", "101", "visitDate", "2026-12-20")
                    .getAsJsonObject("object").get("id").getAsString();
            api("order/" + id + "/cancel");
        }
    }

    /**
     * Returns the MessageFragment's view once the activity has added it, and null before then.
     * Callers therefore poll it with waitFor.
     */
    static View messages(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof com.pj.myregistermain.fragment.message.MessageFragment) return f.getView();
        return null;
    }

    @Test
    public void groupsListPagingReadAndClearAll() throws Exception {
        next(login("13907000601"), MainActivity.class);
        // The notices are made on the server before the home page is built, so its first unread
        // count already includes all twelve.
        ordersBookedAndCanceled(6);
        // The home page reports the unread count: the messages tab shows its badge.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge appears only after the unread count comes back, so the test waits for it.
        waitFor(() -> main.findViewById(R.id.has_msg).getVisibility() == View.VISIBLE);
        // the badge leaves 消息's word level with 首页's
        int[] home = new int[2], news = new int[2];
        // Window locations are read only after the menu has finished layout. Before that, both
        // labels could report stale positions and the comparison would prove nothing.
        waitFor(() -> !main.findViewById(R.id.fl_menu).isLayoutRequested());
        main.findViewById(R.id.main_menu_tv).getLocationInWindow(home);
        main.findViewById(R.id.news_menu_tv).getLocationInWindow(news);
        assertEquals(home[1], news[1]);
        main.findViewById(R.id.news_menu_li).performClick();
        waitFor(() -> messages(main) != null);
        RecyclerView groups = messages(main).findViewById(R.id.recyclerview);
        waitFor(() -> screenText(groups).contains("订单消息"));
        // Six bookings plus six cancellations give the 12 that the order group must show as
        // unread.
        assertTrue(screenText(groups), screenText(groups).contains("12"));

        // Position 1 is taken as the order group's row.
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        MessageActivity group = next(main, MessageActivity.class);
        assertEquals("订单消息", ((TextView) group.findViewById(R.id.title)).getText().toString());
        RecyclerView list = group.findViewById(R.id.recyclerview);
        // The adapter holds two rows that are not notices. The first page adds 10 notices, giving
        // 12 rows. Scrolling to the end fetches the remaining 2, giving 14.
        waitFor(() -> list.getAdapter().getItemCount() == 10 + 2);
        ArticlesTest.scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 12 + 2);

        // The newest notice: the last order's cancellation. Opening it marks it read and opens that order.
        list.scrollToPosition(0);
        // Idling lets the list lay out after the jump, so a holder exists for position 1 before it
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shadowOf(group).peekNextStartedActivity() != null);
        Intent order = shadowOf(group).getNextStartedActivity();
        assertEquals(NormalOrderDetialsActivity.class.getName(), order.getComponent().getClassName());
        // The order booked last is the newest, so the opened detail must carry its serial.
        JsonObject last = Backend.orders().get(Backend.orders().size() - 1);
        assertEquals(last.get("serialNo").getAsString(), order.getStringExtra("serialNo"));
        // Idling again lets the list rebind the notice it just opened. Text turning grey (#acacac)
        // is how the read state shows.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.alert);
        assertEquals(Color.parseColor("#acacac"), title.getCurrentTextColor());

        group.findViewById(R.id.title_right).performClick();
        waitFor(() -> "清空数据成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the clear, only the two rows that are not notices remain.
        assertEquals(2, list.getAdapter().getItemCount());
        // A fresh MainActivity reloads the groups from the server. A missing 12 therefore shows
        // the clear reached the backend, not only this list.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.news_menu_li).performClick();
        waitFor(() -> messages(again) != null && screenText(messages(again)).contains("订单消息"));
        assertTrue(!screenText(messages(again)).contains("12"));
    }

    @Test
    public void anEmptyGroupSaysSoAndHasNothingToClear() {
        login("13907000602");
        // Group id 3 is opened directly by intent, for a new user who has no notices in it.
        Intent intent = new Intent().setClassName("com.pj.myregistermain", MessageActivity.class.getName())
                .putExtra("group_name", "系统消息").putExtra("group_id", 3L);
        MessageActivity group = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        waitFor(() -> "您还没有任何消息".equals(ShadowToast.getTextOfLatestToast()));
        group.findViewById(R.id.title_right).performClick();
        // The toast is checked right after the click with no wait, so the refusal is shown at
        // once.
        assertEquals("您当前没有可以清空的消息！", ShadowToast.getTextOfLatestToast());
    }
}

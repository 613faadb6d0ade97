/*
 * Feeds the app's push receiver the same broadcast the push library sends for a custom message. It
 * then checks what each message type becomes: an event on the default EventBus, the home page
 * badge, a system notification or an app broadcast. A subscriber records events in arrival order,
 * so each push's outcome is read by its index. Every push idles the main looper, so the checks
 * after it see all of the receiver's work.
 */
package com.pj.myregistermain.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.event.Event;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Each push type the host delivers becomes its event, the messages badge and a notification. */
public class PushTest extends JobTest {

    /** Records what the receiver posts. */
    public static class Events {
        /**
         * Events in arrival order. Pushes that post no event leave no entry, so the indices skip
         * them.
         */
        final List<Object> seen = new ArrayList<>();

        /**
         * This EventBus delivers to methods named onEvent by parameter type, so each recorded
         * event type needs its own method.
         */
        public void onEvent(Event.NewOrder e) { seen.add(e); }
        public void onEvent(Event.OnNewPushReceive e) { seen.add(e); }
        public void onEvent(Event.BalanceChanged e) { seen.add(e); }
        public void onEvent(Event.VerifyStatusChanged e) { seen.add(e); }
        public void onEvent(Event.AuthNameChanged e) { seen.add(e); }
        public void onEvent(Event.PzOrder e) { seen.add(e); }
    }

    /** The broadcast JPush sends the app for a custom message. */
    static void push(String message, String extras) {
        // The category is the app's package, so the app's receiver matches the broadcast. The
        // message text and the JSON extras travel under the library's own extra keys.
        Intent i = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory("com.pj.myregistermain")
                .putExtra(JPushInterface.EXTRA_MESSAGE, message).putExtra(JPushInterface.EXTRA_EXTRA, extras);
        RuntimeEnvironment.getApplication().sendBroadcast(i);
        // Runs the receiver and anything it posted to the main thread before the caller checks the
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int notifications() {
        // Counts the notifications that Robolectric's notification manager currently holds.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void eachPushTypeBecomesItsEventBadgeAndNotification() {
        // Gives every media source a 300 ms length, so the sound for a push can be prepared under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        MainActivity main = next(login("13907000701"), MainActivity.class);
        Events events = new Events();
        // The default bus is shared by the whole process, so this subscriber is unregistered at
        // the end of the test.
        EventBus.getDefault().register(events);
        View badge = main.findViewById(R.id.has_msg);
        assertTrue(badge.getVisibility() != View.VISIBLE);

        // obj carries key:value pairs, each ended by a semicolon. Type 2 must post
        // OnNewPushReceive, show the badge and leave one notification.
        push("您的订单已提交", "{\"type\":2,\"title\":\"订单提交成功\",\"obj\":\"orderId:1201;\",\"sound\":\"\"}");
        assertTrue(events.seen.get(0) instanceof Event.OnNewPushReceive);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(1, notifications());

        push("有新的订单", "{\"type\":0,\"title\":\"新订单预警\",\"obj\":\"orderId:1202;\",\"sound\":\"neworder\"}");
        assertTrue(events.seen.get(1) instanceof Event.NewOrder);
        push("余额变动", "{\"type\":5,\"title\":\"余额变动\",\"obj\":\"balance:88.5;\"}");
        assertEquals("88.5", ((Event.BalanceChanged) events.seen.get(2)).balance);
        push("审核通过", "{\"type\":6,\"title\":\"审核结果\",\"obj\":\"verifyStatus:2;\"}");
        assertEquals("2", ((Event.VerifyStatusChanged) events.seen.get(3)).verifyStatus);
        // Here two pairs are separated by a space. Reading back status 1 and id 42 shows the
        // second key still matches after the space.
        push("就诊人认证", "{\"type\":14,\"title\":\"实名认证\",\"obj\":\"status:1; id:42;\"}");
        Event.AuthNameChanged auth = (Event.AuthNameChanged) events.seen.get(4);
        assertEquals("1", auth.status);
        assertEquals("42", auth.id);
        // The segment after the serial has no colon, yet the escort order event is still posted.
        push("陪诊订单", "{\"type\":31,\"title\":\"陪诊\",\"obj\":\"serialNo:PZ1;0;\"}");
        assertTrue(events.seen.get(5) instanceof Event.PzOrder);
        // A share push is passed on as an app broadcast instead of an event.
        push("分享成功", "{\"type\":10,\"title\":\"分享\",\"obj\":\"\"}");
        List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.pj.myregistermain.share", sent.get(sent.size() - 1).getAction());
        push("系统公告", "{\"type\":100,\"title\":\"公告\"}");
        // Eight pushes were sent. The share push and the unknown type 100 post no event, leaving
        // six events, yet all eight leave a notification.
        assertEquals(6, events.seen.size());
        assertEquals(8, notifications());
        Notification last = null;
        // Keeps the last notification titled like the announcement push, whose text must be that
        // push's message.
        for (Notification n : shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            if ("公告".equals(n.extras.getString(Notification.EXTRA_TITLE))) last = n;
        assertEquals("系统公告", last.extras.getString(Notification.EXTRA_TEXT));

        // Opening the messages tab takes the badge away.
        main.findViewById(R.id.news_menu_li).performClick();
        assertTrue(badge.getVisibility() != View.VISIBLE);
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void aMessageWithoutExtrasOrWithABrokenOrderIsDropped() {
        MainActivity main = next(login("13907000702"), MainActivity.class);
        // Neither an empty extras string nor an obj whose pair has no colon produces a
        // notification or the badge.
        push("没有附加信息", "");
        push("坏的订单号", "{\"type\":2,\"title\":\"订单\",\"obj\":\"orderId-1203\"}");
        assertEquals(0, notifications());
        assertTrue(main.findViewById(R.id.has_msg).getVisibility() != View.VISIBLE);
    }
}

/*
 * Posts a notification that opens StartPageActivity with SWITCHTOMSG set. Notifications for the
 * same non-zero order id replace each other; each one without an order id gets a new slot.
 */
package com.pj.myregistermain.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.pj.myregistermain.activity.login.StartPageActivity;
import com.pj.myregistermain.constant.Constants;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 推送消息的通知栏提醒，点击打开应用的消息页
 */
public class MyNotification {
    private static final String CHANNEL_ID = "push";
    /**
     * incrementAndGet gives a new id to each call across threads; the seed is the clock cast to
     * int, which can be any int value.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger((int) System.currentTimeMillis());

    public static void showNotification(String content, Context context, int type, String title, long orderId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on. Creating the same channel id again on every call keeps a
        // single channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, StartPageActivity.class);
        intent.putExtra(Constants.SWITCHTOMSG, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 同一订单的通知相互覆盖，其他的各占一条
        int id = orderId != 0 ? (int) orderId : NEXT_ID.incrementAndGet();
        // The notification id doubles as the request code, so each slot keeps its own
        // PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras when a slot is reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Falls back to a system chat icon when the application declares no icon.
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.stat_notify_chat;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }
}

/*
 * Handles incoming push broadcasts by parsing the JSON extras, choosing an EventBus event (or, for
 * one type, a plain broadcast) from the numeric "type", and pulling a value from the "obj" string.
 * It then optionally plays a sound, vibrates when the app is not in the foreground, shows a
 * notification tied to any parsed order id, and finally posts the raw extras bundle on EventBus.
 * The media player and the last-vibration time are instance fields, so they carry over only
 * between calls on the same receiver instance. Any exception is printed and ends processing for
 * that message.
 */
package com.pj.myregistermain.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.pj.myregistermain.R;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.notification.MyNotification;
import com.pj.myregistermain.tool.AppisBackground;
import com.pj.myregistermain.tool.StringUtils;
import com.ypy.eventbus.EventBus;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    /**
     * Holds the time of the current vibration check, in milliseconds.
     */
    private long now;
    /**
     * The value -1 marks that no vibration has happened yet, so the first background message
     * always vibrates.
     */
    private long lastVibratorTime = -1;
    MediaPlayer mBackGroundPlayer = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);


            // Without extras nothing else runs: no sound, vibration, notification or bundle post.
            if (extras == null || extras.trim().length() == 0) return;
            int type = 0;
            String orderidStr = null;
            String title = null;
            String sound = null;
            if (extras != null && extras.trim().length() != 0) {
                JSONObject jsonObject = new JSONObject(extras);

                // A missing type becomes -1, which has no case of its own and so takes the default
                // branch.
                type = jsonObject.optInt("type", -1);

                // obj holds "key:value;" segments
                String obj;
                obj = jsonObject.optString("obj");

                title = jsonObject.optString("title");
                sound = jsonObject.optString("sound");
                switch (type) {
                    case 0:
                        // Takes the text between the first ':' and the first ';', so "a:42;" gives
                        // "42". If there is no ';', substring throws and the catch below skips the
                        // rest of the message.
                        orderidStr = obj.substring((obj.indexOf(":") + 1), obj.indexOf(";"));
                        EventBus.getDefault().post(new Event.NewOrder());
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 7:
                        orderidStr = obj.substring((obj.indexOf(":") + 1), obj.indexOf(";"));
                        EventBus.getDefault().post(new Event.OnNewPushReceive());
                        break;
                    case 5:
                        String banlance = obj.substring((obj.indexOf(":") + 1), obj.indexOf(";"));
                        Event.BalanceChanged balanceChanged = new Event.BalanceChanged();
                        balanceChanged.balance = banlance;
                        EventBus.getDefault().post(balanceChanged);
                        break;
                    case 6:
                        String verifyStatus = obj.substring((obj.indexOf(":") + 1), obj.indexOf(";"));
                        Event.VerifyStatusChanged verifyStatusChanged = new Event.VerifyStatusChanged();
                        verifyStatusChanged.verifyStatus = verifyStatus;
                        EventBus.getDefault().post(verifyStatusChanged);
                        break;
                    case 8:
                        // Type 8 accepts an empty obj, leaving the order id null so the
                        // notification gets id 0.
                        if (!TextUtils.isEmpty(obj))
                            orderidStr = obj.substring((obj.indexOf(":") + 1), obj.indexOf(";"));
                        EventBus.getDefault().post(new Event.OnNewPushReceive());
                        break;
                    case 9:
                        String realnameAuthStatus = obj.substring((obj.indexOf(":") + 1), obj.indexOf(";"));
                        Event.RealNameAuthChanged realNameAuthChanged = new Event.RealNameAuthChanged();
                        realNameAuthChanged.status = realnameAuthStatus;
                        EventBus.getDefault().post(realNameAuthChanged);
                        break;
                    case 10:
                        // Type 10 sends an app-specific broadcast instead of an EventBus event.
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.pj.myregistermain.share");
                        context.sendBroadcast(mIntent);
                        break;
                    case 12:
                        orderidStr = obj.substring((obj.indexOf(":") + 1), obj.indexOf(";"));
                        EventBus.getDefault().post(new Event.OnNewPushReceive());
                        break;
                    case 13:
                        EventBus.getDefault().post(new Event.OnNewPushReceive());
                        break;
                    case 14:
                        // The first segment gives the status. Skipping the ';' and one more
                        // character yields the second segment, so "a:x; b:7;" gives status "x" and
                        // id "7".
                        String realname = obj.substring((obj.indexOf(":") + 1), obj.indexOf(";"));
                        String realId = obj.substring((obj.indexOf(";") + 2), obj.length());
                        String mRealId = realId.substring((realId.indexOf(":") + 1), realId.indexOf(";"));
                        Event.AuthNameChanged authNameChanged = new Event.AuthNameChanged();
                        authNameChanged.status = realname;
                        authNameChanged.id = mRealId;
                        EventBus.getDefault().post(authNameChanged);
                        break;
                    case 31:
                        Event.PzOrder pzOrder=new Event.PzOrder();
                        EventBus.getDefault().post(pzOrder);
                        break;
                    // Type 100 posts no event but still reaches the sound, vibration and
                    // notification steps below.
                    case 100:
                        break;
                    default:
                        orderidStr = obj.substring((obj.indexOf(":") + 1), obj.indexOf(";"));
                        EventBus.getDefault().post(new Event.OnNewPushReceive());
                        break;
                }
            }

            // Only a sound value of "neworder" plays the tone; the player is created on first use
            // and reused after that.
            if (!StringUtils.isEmpty(sound) && sound.equals("neworder")) {
                if (mBackGroundPlayer == null) {
                    mBackGroundPlayer = MediaPlayer.create(context, R.raw.tuisong);
                    mBackGroundPlayer.start();
                } else {
                    mBackGroundPlayer.start();
                }
            }

            // Vibrates only while the app is not in the foreground, at most once per 3000 ms. A
            // message 2500 ms after the last vibration stays silent; one at 3500 ms vibrates.
            if (!AppisBackground.isForeground(context)) {
                now = System.currentTimeMillis();
                if (lastVibratorTime == -1 || now - lastVibratorTime > 3000) {
                    lastVibratorTime = now;
                    Vibrator mVibrator01 = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    // The pattern alternates off and on durations in milliseconds; -1 means play
                    // once with no repeat.
                    mVibrator01.vibrate(new long[]{10, 1, 10, 100}, -1);
                }
            }

            // With no order id the notification uses 0. A non-numeric id makes parseLong throw, so
            // neither the notification nor the bundle post happens.
            if (TextUtils.isEmpty(orderidStr)) {
                MyNotification.showNotification(content, context, type, title, 0);
            } else {
                MyNotification.showNotification(content, context, type, title, Long.parseLong(orderidStr));
            }
            // The bundle is posted last, after the notification has been shown.
            EventBus.getDefault().post(bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

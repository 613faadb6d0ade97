/*
 * Polls the customer-service gateway every ten seconds for messages addressed to the current user
 * and turns each new text message into a received EMMessage. One background loop on a
 * single-thread executor calls KefuHttpClient.receiveMessages and parses the JSON reply. For each
 * entity that is text and sent to the current user, it builds a message whose attributes are the
 * entity's "ext" object. The message id comes from "msgId" inside the "weichat" attribute; it is
 * used to skip messages already in the database before a new one is saved and a new-message event
 * is published. startPolling and stopPolling control the loop through two shared volatile fields,
 * a cancel flag and a generation counter.
 */
package com.easemob.chat;

import android.text.TextUtils;
import android.util.Log;

import com.easemob.EMNotifierEvent;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMMessage.Status;
import com.easemob.util.EMLog;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class KefuPolling {
    private static final String TAG = "kefu service";
    /**
     * This is the pause between the start of one fetch and the next. receiveMessages returns once
     * its thread starts, so a slow response does not delay the next request, and replies from
     * different cycles may overlap.
     */
    private static final int INTERVAL_SECOND = 10;//second
    /**
     * A single thread runs one loop at a time: a loop submitted by a later startPolling waits in
     * the queue until the earlier loop breaks, which can take up to one interval.
     */
    private static ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
    /**
     * stopPolling sets this flag and startPolling clears it. It is checked only at the top of each
     * cycle, so a stop takes effect once the current sleep ends.
     */
    static volatile boolean isCancel = false;
    private static volatile int pollGeneration = 0;


    /**
     * Returns the non-empty "msgId" string from the "weichat" JSON attribute. It returns null when
     * the attribute or key is missing, when the value is empty or the literal text "null", or when
     * reading throws.
     */
    static String getEMMessageExtMsgId(EMMessage message) {
        try {
            JSONObject jsonExt = message.getJSONObjectAttribute("weichat");
            if (jsonExt != null) {
                String string = jsonExt.getString("msgId");
                if (!TextUtils.isEmpty(string) && !string.equals("null")) {
                    return string;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public static void startPolling(final String toUsername) {
        // A null or empty peer name starts nothing and leaves any running loop and the current
        // generation unchanged.
        if (TextUtils.isEmpty(toUsername))
            return;
        EMLog.d(TAG, "startPolling");
        // A new generation ends any earlier loop, even one that was stopped but is still sleeping.
        final int generation = ++pollGeneration;
        // Clearing the flag lets a restart after stopPolling run, while any older loop still exits
        // on the generation check.
        isCancel = false;
        singleThreadPool.execute(new Runnable() {
            public void run() {
                while (true) {
                    // Both exit conditions are checked only here, before each fetch, and never
                    // during the sleep.
                    if (KefuPolling.isCancel || generation != pollGeneration)
                        break;
                    try {
                        KefuHttpClient.receiveMessages(toUsername,
                                new EMValueCallBack<String>() {
                                    @Override
                                    public void onSuccess(String value) {
                                        EMLog.d("kefu receive", "message:" + value);
                                        try {
                                            JSONObject jsonValue = new JSONObject(value);
                                            // A reply with no status, or with any status other
                                            // than OK, is ignored without reporting an error.
                                            String status = jsonValue.optString("status", "");
                                            if (status.equalsIgnoreCase("OK")) {
                                                JSONArray jsonEntities = jsonValue
                                                        .getJSONArray("entities");
                                                if (jsonEntities != null
                                                        && jsonEntities.length() != 0) {
                                                    for (int k = 0; k < jsonEntities.length(); k++) {
                                                        try {
                                                        JSONObject jsonEntityOne = jsonEntities.getJSONObject(k);
                                                        // Only the first body of each entity is read. An
                                                        // entity with an empty "bodies" array throws, which
                                                        // skips only that entity.
                                                        JSONArray jsonMsgBodys = jsonEntityOne.getJSONArray("bodies");
                                                        JSONObject jsonExt = jsonEntityOne.getJSONObject("ext");
                                                        String fromParam = jsonEntityOne.getString("from");
                                                        String toParam = jsonEntityOne.getString("to");
                                                        JSONObject jsonMsgBody = jsonMsgBodys.getJSONObject(0);
                                                        if (jsonMsgBody.getString("type").equalsIgnoreCase("txt")) {
                                                            String txtMsg = jsonMsgBody.getString("msg");
                                                            // Entities addressed to anyone other than the
                                                            // current user, or whose first body is not text, are
                                                            // dropped silently.
                                                            if (toParam.equals(EMChatManager
                                                                    .getInstance().getCurrentUser())) {
                                                                EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                                                                message.setFrom(fromParam);
                                                                message.addBody(new TextMessageBody(txtMsg));
                                                                // The entity's ext object replaces the new message's
                                                                // attributes entirely, which is what lets the next
                                                                // lines read "weichat".
                                                                message.attributes = json2Map(jsonExt);

                                                                // 判重，对比msgId
                                                                String extMsgId = getEMMessageExtMsgId(message);
                                                                // Without an ext id the message id is set to null,
                                                                // and the check below then never saves or publishes
                                                                // the message.
                                                                message.setMsgId(extMsgId);
                                                                message.status = Status.SUCCESS;
                                                                
                                                                Log.e("###","extMsgId:" + extMsgId);
                                                                if (extMsgId != null) {
                                                                    // An entity returned by several polls is stored only
                                                                    // once, because later polls find its ext id already
                                                                    // in the database.
                                                                    boolean isExist = KefuDBManager.getInstance().isMessageExistedByExtMsgId(extMsgId);
                                                                    Log.e("###","isExist:" + isExist);
                                                                    if (!isExist) {
                                                                        // The message is saved first, and then the event is
                                                                        // published with the same message object.
                                                                        KefuConversationManager
                                                                                .getInstance()
                                                                                .saveMessage(
                                                                                        message);
                                                                        KefuChatManager
                                                                                .getInstance()
                                                                                .publishEvent(
                                                                                        EMNotifierEvent.Event.EventNewMessage,
                                                                                        message);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(int error, String errorMsg) {
                                        // Errors are only logged; the loop carries on and tries
                                        // again after the next sleep.
                                        EMLog.e(TAG, "" + errorMsg);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                        EMLog.e(TAG, "" + e.getMessage());
                    }

                    try {
                        // 10 * 1000 gives a pause of 10000 ms.
                        Thread.sleep(INTERVAL_SECOND * 1000);
                        EMLog.d(TAG, "ping...");
                    } catch (InterruptedException e) {
                        // An interrupt only cuts the current sleep short; the loop keeps running
                        // until one of the flag checks stops it.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void stopPolling() {
        EMLog.d(TAG, "stopPolling");
        // Nothing wakes the loop, so it notices the stop only when its sleep ends.
        isCancel = true;
    }
    
    /**
     * Copies each top-level key of the JSON object into a new Hashtable. Nested objects and arrays
     * are kept as JSON values rather than converted, and null is returned if reading a value
     * throws.
     */
    static Hashtable<String, Object> json2Map(JSONObject jsonObj) {
        try {
            Iterator<String> keyIter = jsonObj.keys();
            Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                Object value = jsonObj.get(key);
                hashtable.put(key, value);
            }
            return hashtable;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}

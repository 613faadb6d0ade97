/*
 * Wraps the underlying IM chat manager for a customer-service chat. It keeps its own message store
 * and forwards chosen IM events to listeners registered per event type. Incoming messages whose
 * "weichat" extension carries an ack id wake a waiting sender. Other incoming messages are saved
 * and republished only when they carry a service msgId that is not already stored. Outgoing text
 * messages are tagged with an ack id and sent over IM on a pooled thread, which then waits up to
 * 30 seconds for the matching ack and otherwise resends over REST with one retry. Login opens the
 * per-user database before the IM login and loads conversations afterwards, while logout ends the
 * IM session, clears the cache and closes the database.
 */
package com.easemob.chat;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMNotifierEvent.Event;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Status;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.core.EMDBManager;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 环信聊天相关的管理类 该类负责管理current login user的所有与环信服务器相关的操作，包括发送消息，接受消息，
 * 创建和管理conversation
 * 
 */
public class KefuChatManager {
    // 添加消息到发送锁超时的最大时间，30s
    static final int WAIT_TIME_OUT = 30;

    /**
     * 唤醒等待该消息ack的发送线程
     * 
     * @param lockName
     */
    synchronized void notifySendLock(String lockName) {
        // sendLocks is created lazily by addSendLock, so it is still null when an ack arrives
        // before any text message has been sent; in that case there is nobody to wake.
        if (sendLocks != null) {
            // Removing the entry is itself the signal: the sending thread later checks whether its
            // entry is still present, and a missing entry means the ack arrived, even if this
            // happens before the sender begins waiting.
            Object s = sendLocks.remove(lockName);
            if (s != null) {
                // Java requires holding the object's monitor to call notify; the sender holds this
                // same mutex from its presence check until wait releases it, so a notify cannot
                // fall between that check and the wait.
                synchronized (s) {
                    s.notify();
                }
            }
        }
    }

    /**
     * Called by the sending thread just before it waits; a second put under the same name replaces
     * the earlier mutex, and the thread waiting on that earlier one is then released only by its
     * timeout.
     */
    synchronized void addSendLock(String lockName, Object s) {
        if (sendLocks == null) {
            sendLocks = new Hashtable<String, Object>();
        }
        sendLocks.put(lockName, s);
    }

    private static final String TAG = KefuChatManager.class.getSimpleName();

    /**
     * Created eagerly, so the IM event listener is registered the first time this class is used.
     */
    private static KefuChatManager instance = new KefuChatManager();

    /**
     * Instance field initializers run before this body, so eventListener is already set when it is
     * handed to the IM manager; from then on every IM event passes through it.
     */
    private KefuChatManager() {
        // 注册到im sdk，接收并转发事件
        EMChatManager.getInstance().registerEventListener(eventListener);
    }

    public static synchronized KefuChatManager getInstance() {
        return instance;
    }

    /**
     * Maps the ack id of each text message whose sending thread is waiting to the mutex it waits
     * on; while an entry is present, no ack for that id has been seen.
     */
    Hashtable<String, Object> sendLocks;
    // filtered by event type，
    Hashtable<EMNotifierEvent.Event, List<EMEventListener>> filteredEventListeners = new Hashtable<EMNotifierEvent.Event, List<EMEventListener>>();

    /**
     * A single thread delivers every published event, so listeners run off the IM thread and in
     * the order the events were published.
     */
    private ExecutorService notifierThread = Executors.newSingleThreadExecutor();
    /**
     * A cached pool gives each outgoing message its own thread, because a text send blocks its
     * thread for up to 30 seconds while waiting for the ack.
     */
    private ExecutorService sendMsgThread = Executors.newCachedThreadPool();

    /**
     * 登录
     * 
     * @param username
     *            :nick name
     * @param password
     *            :password
     * @param callback
     */
    public void login(final String username, final String password, final EMCallBack callback) {
        // The per-user database is opened before the IM login so that loadDB, run from onSuccess,
        // reads this user's store; an empty name skips this step, but the login is still
        // attempted.
        if (!TextUtils.isEmpty(username)) {
            initDB(username);
        }

        // Only success adds work here; progress and errors pass straight through, and a null
        // callback is allowed.
        EMChatManager.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // load from DB
                loadDB();
                // loadDB returns as soon as its loader thread has started, so the caller's
                // onSuccess can run before the conversations are in memory.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    /**
     * 退出登录 同步调用
     */
    public void logout() {
        // Runs on the caller's thread; the cache is cleared and the database closed only after the
        // IM session has ended.
        EMChatManager.getInstance().logout();

        // close connection before clear db
        KefuConversationManager.getInstance().clear();

        // A failure to close the database is printed and swallowed, so this step does not throw
        // out of logout().
        try {
            if (KefuDBManager.getInstance() != null) {
                KefuDBManager.getInstance().closeDatabase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 退出登录 异步调用
     *
     * @param callback
     */
    public void logout(final EMCallBack callback) {
        // Callers get onProgress(0, null) first and onSuccess once logout() returns; this overload
        // has no path to onError.
        final Thread logoutThread = new Thread() {
            @Override
            public void run() {
                // in case that logout takes some time, notify onProgress(0, XXX) at first to let user know something..
                if (callback != null) {
                    callback.onProgress(0, null);
                }

                logout();

                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };
        // Priority 9 is one below Thread.MAX_PRIORITY (10).
        logoutThread.setPriority(9);
        logoutThread.start();
    }

    /**
     * 退出登录 异步调用
     *
     * @param unbindDeviceToken
     *            是否解绑设备标识
     * @param callback
     */
    public void logout(final boolean unbindDeviceToken, final EMCallBack callback) {
        // Unlike the other asynchronous overload, a null callback is rejected here on the caller's
        // thread, before any thread is started.
        if (callback == null) {
            throw new RuntimeException("callback is null");
        }
        Thread logoutThread = new Thread() {
            @Override
            public void run() {
                // in case that logout takes some time, notify onProgress(0, XXX) at first to let user know something..
                callback.onProgress(0, null);

                // The synchronous overload returns only 0 or -3000, so any nonzero value is
                // reported as an unbind failure with code -3000.
                int emError = logout(unbindDeviceToken);
                if (emError == 0)
                    callback.onSuccess();
                else
                    callback.onError(-3000, "unbind devicetoken failed");
            }
        };
        logoutThread.setPriority(9);
        logoutThread.start();
    }

    /**
     * 同步方法
     *
     * @param unbindDeviceToken
     *            表示是否在登出时解绑device token
     *
     * @return 0 成功，-3000 解绑失败
     */
    public int logout(boolean unbindDeviceToken) {
        // If releasing the push registration throws anything, the method returns -3000 before
        // reaching logout(), so the IM session, cache and database stay open.
        try {
            EMPushNotificationHelper.getInstance().onDestroy(unbindDeviceToken);
        } catch (EaseMobException e) {
            return -3000;
        } catch (Exception e) {
            return -3000;
        }

        logout();
        return 0;
    }

    /**
     * 创建账户
     * 
     * @param username
     *            用户名
     * @param pwd
     *            密码
     * @throws EaseMobException
     *             创建失败抛出异常， 成功不返回信息
     */
    public void createAccountOnServer(final String username, final String pwd) throws EaseMobException {
        EMChatManager.getInstance().createAccountOnServer(username, pwd);
    }

    /**
     * 是否连接IM服务器(已经登录了IM服务器)
     * 
     * @return true 连接中
     */
    public boolean isConnected() {
        return EMChatManager.getInstance().isConnected();
    }

    /**
     * 根据消息类型注册事件监听， 可注册多种类型，除了聊天室相关
     *
     * @listener listener object
     *
     */
    public void registerEventListener(EMEventListener listener) {
        // The seven default types leave out EventDeliveryAck and the chat room events, so a
        // listener registered here gets no delivery acks even though eventListener forwards them.
        if (listener != null) {
            registerEventListener(listener, new Event[] { Event.EventNewMessage, Event.EventNewCMDMessage,
                    Event.EventReadAck, Event.EventOfflineMessage, Event.EventConversationListChanged,
                    Event.EventMessageChanged, Event.EventLogout });
        }
    }

    /**
     * 反注册事件
     *
     * @listener listener object
     *
     */
    public void unregisterEventListener(EMEventListener listener) {
        if (listener != null) {
            // Listeners are matched by identity and removed from every type's list. Emptied lists
            // stay in the map, so containsType stays true for those types and their events are
            // still queued, reaching no one.
            synchronized (filteredEventListeners) {
                Collection<List<EMEventListener>> c = filteredEventListeners.values();
                if (c != null) {
                    Iterator<List<EMEventListener>> iter = c.iterator();
                    while (iter.hasNext()) {
                        remove(iter.next(), listener);
                    }
                }
            }
        }
    }

    /**
     * 注册消息接受监听事件
     * 
     * @listener listener object
     * @eventTypes event types to be filtered this listener will be notified
     *             only for the filtered message type
     */
    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] eventTypes) {
        // The whole batch is added under the map's lock, which the private overload relies on
        // because it takes no lock of its own.
        synchronized (filteredEventListeners) {
            for (Event eventType : eventTypes) {
                registerEventListener(listener, eventType);
            }
        }
    }

    /**
     * 根据type注册接受监听
     * 
     * @param listener
     * @param type
     */
    private void registerEventListener(EMEventListener listener, EMNotifierEvent.Event type) {
        // The first listener for a type starts a new list, and later ones are inserted at the
        // front, so the most recent is notified first. A listener already in the list (by equals)
        // is not added again. Example: registering A, then B, for EventNewMessage gives [B, A].
        if (!filteredEventListeners.containsKey(type)) {
            List<EMEventListener> listeners = new ArrayList<EMEventListener>();
            listeners.add(listener);
            filteredEventListeners.put(type, listeners);
        } else {
            List<EMEventListener> listeners = filteredEventListeners.get(type);
            if (!listeners.contains(listener))
                listeners.add(0, listener);
        }
    }

    /**
     * 移除事件
     * 
     * @param l
     * @param listener
     */
    private void remove(List<EMEventListener> l, EMEventListener listener) {
        // Uses the iterator's remove so that every entry identical to the listener is dropped
        // during a single pass.
        Iterator<EMEventListener> iter = l.iterator();
        while (iter.hasNext()) {
            EMEventListener obj = iter.next();
            if (obj == listener) {
                iter.remove();
            }
        }
    }

    /**
     * 判断事件类型是否包含过滤事件
     * 
     * @param type
     * @return
     */
    private boolean containsType(Event type) {
        return filteredEventListeners.containsKey(type);
    }

    /**
     * 发送长连接事件通知监听
     * 
     * @param event
     * @param obj
     */
    boolean publishEvent(final Event event, final Object obj) {
        // The type check avoids queueing a task when no list exists for this type. A true result
        // means the task was queued, not that any listener ran.
        EMLog.d(TAG, "publish event, event type: " + event.toString());
        boolean published = false;
        if (containsType(event)) {
            this.notifierThread.submit(new Runnable() {
                @Override
                public void run() {
                    // The check is repeated on the notifier thread under the lock, because the map
                    // can change between submission and execution.
                    synchronized (filteredEventListeners) {
                        if (containsType(event)) {
                            List<EMEventListener> filterListeners = filteredEventListeners
                                    .get(event);
                            if (filterListeners != null) {
                                // Iterating over a copy lets a listener register or unregister
                                // from inside onEvent without a ConcurrentModificationException.
                                // The lock is reentrant and is already held by this thread, so
                                // such calls do not block.
                                Iterator<EMEventListener> iter = new ArrayList<EMEventListener>(
                                        filterListeners).iterator();
                                publishEvent(iter, event, obj);
                            }
                        }
                    }
                }
            });
            published = true;
        }
        return published;
    }

    /**
     * 具体发送具体消息
     * 
     * @param iter
     * @param event
     * @param obj
     */
    private void publishEvent(Iterator<EMEventListener> iter, Event event,
            Object obj) {
        while (iter.hasNext()) {
            // A fresh event object is built for each listener, so one listener changing its event
            // cannot affect the next; null entries are skipped.
            EMNotifierEvent eventToPush = new EMNotifierEvent();
            eventToPush.setEventData(obj);
            eventToPush.setEvent(event);
            EMEventListener listener = iter.next();
            if (listener != null) {
                listener.onEvent(eventToPush);
            }
        }
    }

    private EMEventListener eventListener = new EMEventListener() {
        @Override
        public void onEvent(EMNotifierEvent event) {
            // Each IM event arrives here on the IM manager's thread; types without a case below
            // are dropped.
            switch (event.getEvent()) {
                case EventNewMessage:
                    EMMessage message = (EMMessage) event.getData();
                    // 检验是否是Kefu消息的Ack消息
                    String ackForMsgId = checkKefuMessageAck(message);
                    if (ackForMsgId != null) {
                        // 是KeFuMessageAck消息，则唤醒相应的发送线程
                        notifySendLock(ackForMsgId);
                    } else {
                        // Only messages carrying a service msgId in their weichat extension are
                        // kept. One already stored under that id is treated as a duplicate and
                        // dropped, and messages with no id are dropped as well.
                        String kefuMsgId = getKefuExtMsgId(message);
                        if (kefuMsgId != null) {
                            boolean exists = KefuDBManager.getInstance().isMessageExistedByExtMsgId(kefuMsgId);
                            if (!exists) {
                                KefuConversationManager.getInstance()
                                        .saveMessage(message);
                                publishEvent(event.getEvent(), event.getData());
                            }
                        }
                    }
                    break;
                // These cases fall through to the publish below and are not stored locally.
                case EventNewCMDMessage:
                case EventReadAck:
                case EventDeliveryAck:
                    // 不保存到本地，直接转发
                case EventConversationListChanged:
                case EventLogout:
                    publishEvent(event.getEvent(), event.getData());
                    break;
                // Each offline message goes through the same ack, id and duplicate checks as a new
                // message and is published on its own as EventNewMessage; the EventOfflineMessage
                // batch itself is never republished.
                case EventOfflineMessage:
                    // 离线消息逐条处理，作为新消息转发
                    @SuppressWarnings("unchecked")
                    List<EMMessage> messages = (List<EMMessage>) event
                            .getData();
                    if (messages != null) {
                        for (EMMessage msg : messages) {
                            String ackMsgId = checkKefuMessageAck(msg);
                            if (ackMsgId != null) {
                                // 是KeFuMessageAck消息，则唤醒相应的发送线程
                                notifySendLock(ackMsgId);
                            } else {
                                String kefuMsgId = getKefuExtMsgId(msg);
                                if (kefuMsgId != null) {
                                    boolean exists = KefuDBManager.getInstance().isMessageExistedByExtMsgId(kefuMsgId);
                                    if (!exists) {
                                        KefuConversationManager
                                                .getInstance()
                                                .saveMessage(msg);
                                        publishEvent(Event.EventNewMessage, msg);
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 如果扩展属性weichat中有ack_for_msg_id，则认为是Kefu消息的Ack信息
     * 
     * @param emMessage
     * @return null表示不是Kefu消息的Ack消息，否则是Kefu消息的Ack消息，返回的是消息的id
     */
    public String checkKefuMessageAck(EMMessage emMessage) {
        // JSONObject.getString throws when the key is missing, and a null message throws too; both
        // are caught and give null, as does an empty value or the text "null". Example: weichat
        // {"ack_for_msg_id":"m1"} gives "m1", while weichat {"msgId":"k9"} gives null.
        String ackForMsgId = null;
        try {
            JSONObject jsonWeichat = emMessage.getJSONObjectAttribute("weichat");
            if (jsonWeichat != null) {
                ackForMsgId = jsonWeichat.getString("ack_for_msg_id");
                if (TextUtils.isEmpty(ackForMsgId) || ackForMsgId.equals("null")) {
                    ackForMsgId = null;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return ackForMsgId;
    }

    /**
     * 获取扩展属性weichat中的msgId
     *
     * @param emMessage
     * @return null表示没有，否则返回Kefu消息的id
     */
    public String getKefuExtMsgId(EMMessage emMessage) {
        // Same rules as checkKefuMessageAck but reads the msgId key; eventListener uses this id to
        // spot duplicate incoming messages.
        String kefuMsgId = null;
        try {
            JSONObject jsonWeichat = emMessage.getJSONObjectAttribute("weichat");
            if (jsonWeichat != null) {
                kefuMsgId = jsonWeichat.getString("msgId");
                if (TextUtils.isEmpty(kefuMsgId) || kefuMsgId.equals("null")) {
                    kefuMsgId = null;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return kefuMsgId;
    }

    /**
     * 获取message的ExtMsgId
     *
     * @param emMessage
     * @return
     */
    public String getEMMessageExtMsgId(EMMessage emMessage) {
        // Reads msg_id_for_ack, which sendMessage writes into outgoing text messages;
        // sendIMEMMessage uses it as its key in sendLocks.
        String ackForMsgId = null;
        try {
            JSONObject jsonWeichat = emMessage.getJSONObjectAttribute("weichat");
            if (jsonWeichat != null) {
                ackForMsgId = jsonWeichat.getString("msg_id_for_ack");
                if (TextUtils.isEmpty(ackForMsgId) || ackForMsgId.equals("null")) {
                    ackForMsgId = null;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return ackForMsgId;
    }

    /**
     * 发送消息
     *
     * @param message
     * @throws EaseMobException
     */
    public void sendMessage(final EMMessage message) throws EaseMobException {
        // Same as the asynchronous overload with no callback; the outcome is visible only through
        // the message status and messageStatusCallBack.
        sendMessage(message, null);
    }

    /**
     * 异步发送消息
     *
     * @param message
     * @param callback
     */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        // The id is assigned first because it becomes the key of the local record and, for text,
        // the ack id written below.
        if (message.msgId == null) {
            message.msgId = EMMessageUtils
                    .getUniqueMessageId();
        }

        // Only text messages get an ack id, so only they take the wait-and-REST path in
        // sendIMEMMessage. Existing weichat keys are kept and msg_id_for_ack is added; if the
        // extension cannot be read, a new object replaces it.
        if (message.getType() == EMMessage.Type.TXT) {

            JSONObject jsonWeichat = null;
            try {
                jsonWeichat = message.getJSONObjectAttribute("weichat");
            } catch (EaseMobException e) {
                // 这里吞掉异常，是为了能真正的去发送消息，让消息状态确定
            }
            if (jsonWeichat == null) {
                jsonWeichat = new JSONObject();
            }
            try {
                jsonWeichat.put("msg_id_for_ack", message.getMsgId());
            } catch (JSONException e) {
            }
            message.setAttribute("weichat", jsonWeichat);
        }
        // The message is stored before validation so that a failed check below has a record to
        // mark FAIL; CMD messages are not stored and so have no local record.
        if (message.getType() != EMMessage.Type.CMD) {
            // cmd类型的消息不保存
            KefuConversationManager.getInstance().saveMessage(message);
        }

        EMCallBack innerCallBack = getInnerCallBack(callback, message);

        // A nonzero result marks the message FAIL in both the service and the IM databases and
        // reports that code through the callback, without touching the network.
        int checkResult = EMMessageUtils.checkMessageError(message);
        if (checkResult != 0) {
            // 消息检查不通过，不能通过网络发送消息
            message.status = Status.FAIL;
            ContentValues values = new ContentValues();
            values.put("status", message.status.ordinal() + "");
            KefuDBManager.getInstance().updateMessage(message.msgId, values);
            EMDBManager.getInstance().updateMessage(message.msgId, values);
            if (innerCallBack != null) {
                EMMessageUtils.asyncCallback(innerCallBack, checkResult,
                        "send message error");
            }
        } else {
            // 使用callback异步回调结果
            if (message.getChatType() == ChatType.GroupChat || message.getChatType() == ChatType.ChatRoom) {
                // 不支持群聊和聊天室
                if(innerCallBack != null){
                    // The code passed here is checkResult, which is 0 on this branch, and the
                    // message status is left as it was.
                    EMMessageUtils.asyncCallback(innerCallBack, checkResult,
                            "no support GroupChat and chatRoom");
                }
            } else {
                // INPROGRESS and the sender are set before the hand-off; sendIMEMMessage only
                // queues the work, and the outcome arrives later through the callback.
                message.status = Status.INPROGRESS;
                message.from = EMSessionManager.getInstance().currentUser;
                sendIMEMMessage(message, innerCallBack);
            }
        }
    }

    /**
     * 用restApi发送Kefu消息
     * @param message
     * @param callback
     */
    private void sendRESTMessage(final EMMessage message, final EMCallBack callback) {
        // 发送消息体给服务器
        KefuHttpClient.sendMessageByKefuRest(message, new EMValueCallBack<String>(){
            // Success sets SUCCESS and writes it to both the IM and the service databases before
            // firing messageStatusCallBack and the callback. A throwing messageStatusCallBack is
            // printed so that the callback still runs.
            @Override
            public void onSuccess(String responseStr) {
                message.status = Status.SUCCESS;
                // 更新message的状态
                EMChatManager.getInstance().updateMessageState(message);
                KefuChatManager.getInstance().updateMessageState(message);

                try {
                    if (message.messageStatusCallBack != null) {
                        message.messageStatusCallBack.onSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int i, String error) {
                // 发送失败，用restApi再重试一次
                KefuHttpClient.sendMessageByKefuRest(message, new EMValueCallBack<String>(){
                    @Override
                    public void onSuccess(String responseStr) {
                        EMLog.d(TAG, "send kefu message by rest:" + responseStr);
                        message.status = Status.SUCCESS;
                        // 更新message的状态
                        EMChatManager.getInstance().updateMessageState(message);
                        KefuChatManager.getInstance().updateMessageState(message);

                        try {
                            if (message.messageStatusCallBack != null) {
                                message.messageStatusCallBack.onSuccess();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int i, String error) {
                        EMLog.d(TAG, "send kefu message:" + error);
                        message.status = Status.FAIL;
                        // 更新message的状态
                        EMChatManager.getInstance().updateMessageState(message);
                        KefuChatManager.getInstance().updateMessageState(message);
                        if (callback != null) {
                            callback.onError(-1004, "do not connect network ");
                        }
                    }
                });
            }
        });
    }

    /**
     * 用IM发送消息
     *
     * @param message
     * @param callback
     */
    private void sendIMEMMessage(final EMMessage message, final EMCallBack callback) {
        // Runs on the pooled thread because a text send blocks below while it waits for its ack.
        sendMsgThread.submit(new Runnable() {
            @Override
            public void run() {
                // The id is captured before the IM send because that send can give the message a
                // new id; onSuccess then moves the service record from the old id to the current
                // one.
                final String oldMsgId = message.getMsgId();
                EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // 移动db,非text类型不涉及ackMessage
                        KefuConversationManager.getInstance().replaceMessageId(oldMsgId, message.getMsgId());
                        // sync message state with db
                        if (message.getType() != Type.TXT) {
                            // For non-text messages the IM result is final: SUCCESS is stored and
                            // the callback fires here.
                            message.status = Status.SUCCESS;
                            // 更新message的状态
                            KefuChatManager.getInstance().updateMessageState(message);
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else {
                            // For text, em_state only sets the in-memory status: 0 means waiting
                            // for the ack, 2 means FAIL, and any other value counts as sent. The
                            // stored status and the callback come after the ack wait below.
                            int mState = message.getIntAttribute("em_state", 0);
                            EMLog.d(TAG, "sendMessage: onSuccess state:" + mState);
                            switch (mState) {
                                case 0:
                                    message.status = Status.INPROGRESS; // 等待ack
                                    break;
                                case 2:
                                    message.status = Status.FAIL;
                                    break;
                                default:
                                    message.status = Status.SUCCESS; // 当作仅发送消息成功也算成功
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        if (callback != null) {
                            callback.onProgress(progress, status);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        EMLog.d(TAG, "sendMessage: onError oldMsgId:" + oldMsgId);

                        // Non-text errors are acted on only for code -1001; any other code leaves
                        // the status unchanged and does not call the callback.
                        if (message.getType() != Type.TXT) {
                            if (code == -1001) {
                                message.status = Status.FAIL;
                                // 更新message的状态
                                KefuChatManager.getInstance().updateMessageState(message);
                                if (callback != null) {
                                    callback.onError(code, error);
                                }
                            }
                        } else {
                            // Text errors use the same em_state mapping as onSuccess and are
                            // likewise settled after the wait.
                            int mState = message.getIntAttribute("em_state", 0);
                            EMLog.d(TAG, "sendMessage: onError state:" + mState);
                            switch (mState) {
                                case 0:
                                    message.status = Status.INPROGRESS;
                                    break;
                                case 2:
                                    message.status = Status.FAIL;
                                    break;
                                default:
                                    message.status = Status.SUCCESS;
                                    break;
                            }
                        }
                    }
                });

                // Runs once EMChatManager.sendMessage has returned, whether or not the IM
                // callbacks above have fired yet.
                if (message.getType() == Type.TXT) {
                    // 最多等待30s，等待服务器的ack消息
                    Object mutex = new Object();

                    // The key is the value that sendMessage wrote into msg_id_for_ack, which need
                    // not equal getMsgId() once the IM send has replaced the id.
                    String ackMsgId = getEMMessageExtMsgId(message);
                    KefuChatManager.getInstance().addSendLock(ackMsgId, mutex);
                    synchronized (mutex) {
                        // The mutex is locked before the check, and notifySendLock must take the
                        // same lock to notify, so an ack arriving between check and wait still
                        // wakes this thread; if the ack already removed the entry, the wait is
                        // skipped.
                        if (sendLocks.containsKey(ackMsgId)) {
                            try {
                                // Waits at most 30 * 1000 ms, which is 30 seconds; an interrupt is
                                // printed and then handled like a wake-up, with the map deciding
                                // what happened.
                                mutex.wait(30 * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    EMLog.d(TAG, "exit from wait");
                    // An entry that is still present means no ack arrived in time. Removing it
                    // also means a later ack finds no waiter: an ack at 31 s reaches
                    // notifySendLock, finds nothing and does nothing. The message then goes to
                    // REST.
                    if (sendLocks.remove(ackMsgId) != null) {
                        // 接收ack消息超时，更换为restful的方式
                        EMLog.d(TAG, "did not receive ack from server for msg:" + message.getMsgId() + " then send by rest");
                        sendRESTMessage(message, callback);

                    } else {
                        // A received ack overrides whatever em_state gave: SUCCESS is written to
                        // both databases and the callback succeeds.
                        message.status = Status.SUCCESS;
                        // 更新message的状态
                        EMChatManager.getInstance().updateMessageState(message);
                        KefuChatManager.getInstance().updateMessageState(message);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                }
            }
        });
    }

    /**
     * 内部回调
     * @param callback
     * @param message
     * @return
     */
    private EMCallBack getInnerCallBack(final EMCallBack callback, final EMMessage message) {
        // Sends each outcome to the caller's callback and then to the message's
        // messageStatusCallBack, both optional; messageStatusCallBack is read when the outcome
        // fires, not when this wrapper is built.
        EMCallBack innerCallBack = new EMCallBack() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
                if (message.messageStatusCallBack != null) {
                    message.messageStatusCallBack.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
                if (message.messageStatusCallBack != null) {
                    message.messageStatusCallBack.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
                if (message.messageStatusCallBack != null) {
                    message.messageStatusCallBack.onError(code, error);
                }

            }
        };
        return innerCallBack;
    }


    /**
     * set the message to be listened and update the listened flag in db
     * 
     * @param message
     */
    public void setMessageListened(EMMessage message) {

        message.setListened(true);
        // 这里只更新数据库，不更新对话的cache中的message，如果需要则重新加载内存中的数据。
        KefuDBManager.getInstance().updateMessageListened(message.getMsgId(), true);
    }

    /**
     * register the connection listener
     * 
     * @param listener
     */
    public void addConnectionListener(EMConnectionListener listener) {
        EMChatManager.getInstance().addConnectionListener(listener);
    }

    /**
     * remove a connection listener
     * 
     * @param listener
     */
    public void removeConnectionListener(EMConnectionListener listener) {
        EMChatManager.getInstance().removeConnectionListener(listener);
    }

 
    /**
     * Looks the id up through the service conversation manager, not the IM one.
     */
    public EMMessage getMessage(String messageid) {

        return KefuConversationManager.getInstance().getMessage(messageid);
    }

    /**
     * 替换消息id
     * 
     * @param oldId
     * @param newId
     */
    void replaceMessageId(String oldId, String newId) {
        KefuConversationManager.getInstance().replaceMessageId(oldId, newId);
    }

    /**
     * 添加消息
     * 
     * @param msg
     */
    void addMessage(EMMessage msg) {
        KefuConversationManager.getInstance().addMessage(msg);
    }

    /**
     * 添加消息
     *
     * @param msg
     * @param unreadcountIncrease
     */
    void addMessage(EMMessage msg, boolean unreadcountIncrease){
        KefuConversationManager.getInstance().addMessage(msg,unreadcountIncrease);
    }

    /**
     * 获取会话对象，  <br /> <font color=red>** 必看</font> <br /> 你应该使用这个方法来获取conversaiton
     * 
     * @param username
     * @return
     */
    public KefuConversation getConversation(String username) {
        return KefuConversationManager.getInstance()
                .getConversation(username);
    }

    /**
     * 删除conversation及聊天记录
     * 
     * @param username
     * @return
     */
    public boolean deleteConversation(String username) {
        // The IM copy is deleted first; the returned result comes only from the service-side
        // deletion.
        EMConversationManager.getInstance().deleteConversation(username);
        return KefuConversationManager.getInstance().deleteConversation(username);
    }

    /**
     * 删除所有的conversation及聊天记录
     */
    public void deleteAllConversation() {
        EMConversationManager.getInstance().deleteAllConversations();
        KefuConversationManager.getInstance().deleteAllConversations();
    }

    /**
     * Kefu reset unread msg
     * Do this to clear red dot
     */
    public void resetAllUnreadMsgCount(){
        KefuConversationManager.getInstance().resetAllUnreadMsgCount();
    }

    /**
     * 所有会话标为已读
     */
    public void markAllConversationsAsRead(){
        resetAllUnreadMsgCount();
    }



    /**
     * 清空conversation
     * 
     * @param chatterId
     * @return
     */
    public boolean clearConversation(String chatterId) {
        // As with deleteConversation, the IM side is cleared first and only the service side's
        // result is returned.
        EMConversationManager.getInstance().clearConversation(chatterId);
        return KefuConversationManager.getInstance().clearConversation(chatterId);
    }

    /**
     * 此为异步方法
     * 
     * @param callback
     */
    public void asyncLoadAllConversations(final EMCallBack callback) {
        // The number of messages loaded per conversation comes from the current chat options.
        asyncLoadAllConversations(callback,
                getChatOptions().getNumberOfMessagesLoaded());
    }

    void asyncLoadAllConversations(final EMCallBack callback,
            int initMessagesToBeLoaded) {
        KefuConversationManager.getInstance().asyncloadAllConversations(callback,
                initMessagesToBeLoaded);
    }

    /**
     * 同步调用 将会获取所有的conversation到memory,同时按配置的条数load最新的聊天记录到内存
     */
    public void loadAllConversations() {
        KefuConversationManager.getInstance().loadAllConversations(
                getChatOptions().getNumberOfMessagesLoaded());
    }

    public Hashtable<String, KefuConversation> getAllConversations() {
        return KefuConversationManager.getInstance().getAllConversations();
    }

    /**
     * 获取未读聊天消息数量
     * 
     * @return
     */
    public int getUnreadMsgsCount() {
        return KefuConversationManager.getInstance().getUnreadMsgsCount();
    }

    /**
     * 当前所有的未读消息人列表
     * 
     * @return
     */
    public List<String> getConversationsUnread() {
        return KefuConversationManager.getInstance().getConversationsUnread();
    }

    /**
     * 通知im sdk界面已恢复
     * 
     * @hide
     */
    public void activityResumed() {
        EMChatManager.getInstance().activityResumed();
    }

    /**
     * both save message to db and add message to adapter
     * 
     * @param message
     */
    public void saveMessage(EMMessage message) {
        // The message goes to the IM store first and then the service store; the overload below
        // uses the opposite order.
        EMConversationManager.getInstance().saveMessage(message);
        KefuConversationManager.getInstance().saveMessage(message);
    }

    /**
     * 保存消息
     *
     * @param message
     * @param unreadcountIncrease
     */
    public void saveMessage(EMMessage message, boolean unreadcountIncrease){
        KefuConversationManager.getInstance().saveMessage(message,unreadcountIncrease);
        EMConversationManager.getInstance().saveMessage(message,unreadcountIncrease);
    }

    /**
     * update message body
     * @param message
     * @return
     */
    public boolean updateMessageBody(EMMessage message) {
        // Only the service database is updated, not the IM one.
        return KefuDBManager.getInstance().updateMessageBody(message);
    }

    /**
     * update db for message states.
     * @param message
     */
    void updateMessageState(EMMessage message) {
        // Writes only the status column, as the Status ordinal in text form, and only to the
        // service database; the send paths that also need the IM record call
        // EMChatManager.updateMessageState themselves.
        ContentValues values = new ContentValues();
        values.put("status", message.status.ordinal() + "");
        KefuDBManager.getInstance().updateMessage(message.msgId, values);
    }

    public String getCurrentUser() {
        return EMChatManager.getInstance().getCurrentUser();
    }


    public EMChatOptions getChatOptions() {
        return EMChatManager.getInstance().getChatOptions();
    }

    /**
     * set chat option
     * 
     * @param chatOptions
     */
    public void setChatOptions(EMChatOptions chatOptions) {
        EMChatManager.getInstance().setChatOptions(chatOptions);
    }

    /**
     * 设置加密的提供者
     * 
     * @param provider
     */
    public void setEncryptProvider(EncryptProvider provider) {
        EMChatManager.getInstance().setEncryptProvider(provider);
    }

    /**
     * 异步获取消息
     * 
     * @param msg
     */
    public void asyncFetchMessage(EMMessage msg) {
        EMChatManager.getInstance().asyncFetchMessage(msg);
    }

    /**
     * import message properties to db ,用于从备份文件导入消息记录
     * @param message
     * file
     * @addToMessageList
     * try adding to EMMessage so chat UI can be notified of the change
     * @return
     * msgId
     */
    public String importMessage(EMMessage message, boolean addToMessageList) {
        // The database row is always written; addToMessageList also adds the message to the
        // in-memory conversation, and the return value is the message's own id.
        KefuDBManager.getInstance().importMessage(message);
        if (addToMessageList) {
            addMessage(message);
        }
        return message.getMsgId();
    }

    /**
     * 批量导入消息
     *
     * @param msgs
     */
    public synchronized void importMessages(List<EMMessage> msgs) {
        // Writes to the database only. It is synchronized on this manager, the same monitor as
        // addSendLock and notifySendLock, so a long import holds up ack handling while it runs.
        KefuDBManager.getInstance().importMessages(msgs);
    }

    /**
     * 修改当前用户昵称
     * 
     * @param nickname
     */
    public boolean updateCurrentUserNick(final String nickname) {
        return EMChatManager.getInstance().updateCurrentUserNick(nickname);
    }

    /**
     * 初始化 db
     * 
     * @param userName
     */
    void initDB(String userName) {
        // Without an application context no database is opened, and login continues anyway.
        Context context = EMChat.getInstance().getAppContext();
        if (context != null) {
            KefuDBManager.initDB(userName);
        }
    }

    /**
     * 清空缓存后在新线程中载入数据库的conversation
     */
    void loadDB() {
        // The cache is emptied synchronously, so earlier conversations are gone before the loader
        // thread refills it from the database.
        KefuConversationManager.getInstance().clear();
        Thread thread = new Thread() {
            public void run() {
                loadAllConversations();
            }
        };

        // Same priority as the logout threads, one below Thread.MAX_PRIORITY.
        thread.setPriority(9);
        thread.start();
    }

    /**
     * 获取accessToken
     * 
     * @return
     */
    public String getAccessToken() {
        return EMChatManager.getInstance().getAccessToken();
    }

 
    public boolean areAllConversationsLoaded() {
        return KefuConversationManager.getInstance().areAllConversationsLoaded();
    }

    /**
     * 判断是否静默消息
     *
     * @hide
     * @param message
     * @return 标志消息是否静音
     */
    public boolean isSlientMessage(EMMessage message) {
        // A missing attribute reads as false, so messages count as not silent by default.
        return message.getBooleanAttribute("em_ignore_notification", false);
    }

    /**
     * 下载文件
     *
     * @param remoteUrl
     *            the url of the file in the remote server
     * @param localFilePath
     *            The path of saving the file
     * @param headers
     *            For requesting file， such as secretKey
     * @param callback
     */
    public void downloadFile(String remoteUrl, String localFilePath,
            Map<String, String> headers, final EMCallBack callback) {
        EMChatManager.getInstance().downloadFile(remoteUrl, localFilePath,
                headers, callback);
    }

    /**
     * @hide
     * @param gcmProjectNumber
     */
    public void setGCMProjectNumber(String gcmProjectNumber) {
        EMChatManager.getInstance().setGCMProjectNumber(gcmProjectNumber);
    }

    /**
     * @hide
     * @param mipushAppid
     * @param mipushAppkey
     */
    public void setMipushConfig(String mipushAppid, String mipushAppkey){
    	EMChatManager.getInstance().setMipushConfig(mipushAppid, mipushAppkey);
    }

    /**
     * 设置华为推送的 APPID
     * @param huaweiPushAppId 华为推送app id
     */
    public void setHuaweiPushAppId(String huaweiPushAppId) {
        EMChatManager.getInstance().setHuaweiPushAppId(huaweiPushAppId);
    }

    /**
     * 接受邀请 （双向加好友验证时，用户A邀请B为好友，B接受邀请加A为好友）
     *
     * @param username
     *            邀请的人
     */
    public void acceptInvitation(String username) throws EaseMobException {
        EMChatManager.getInstance().acceptInvitation(username);

    }

    /**
     * 拒绝邀请 （双向加好友验证时，用户A邀请B为好友，B拒绝邀请不加A为好友）
     *
     * @param username
     *            邀请的人
     */
    public void refuseInvitation(String username) throws EaseMobException {
        EMChatManager.getInstance().refuseInvitation(username);
    }

    /**
     * 已读回执，不做任何处理
     *
     * @param username
     *            对方的id
     * @param msgId
     *            消息id
     */
    public void ackMessageRead(String username, String msgId) throws EaseMobException {
    }

    /**
     * 不支持获取聊天室，始终返回null
     *
     * @param useEChatRoom
     *            聊天室id
     */
    public EMChatRoom getChatRoom(String useEChatRoom) {
        return null;
    }


    /**
     * 离开聊天室
     *
     * @param roomId
     *            聊天室的ID
     */
    public void leaveChatRoom(String roomId) {
        EMChatManager.getInstance().leaveChatRoom(roomId);
    }

    /**
     * 移除聊天社群成员事件的管理
     * @param changeListener
     *            群聊成员监听器
     */
    public void removeChatRoomChangeListener(EMChatRoomChangeListener changeListener){
        EMChatManager.getInstance().removeChatRoomChangeListener(changeListener);
    }

    /**
     * 加入聊天室房间
     *
     * @param roomId
     *            参数为聊天室聊天室的ID
     * @param callBack
     *            操作结果回调
     */
    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callBack) {
        EMChatManager.getInstance().joinChatRoom(roomId,callBack);
    }

    /**
     * 增加聊天室中成员事件管理
     *
     * @param changeListener
     *            聊天室中成员监听事件
     */
    public void addChatRoomChangeListener(EMChatRoomChangeListener changeListener){
        EMChatManager.getInstance().addChatRoomChangeListener(changeListener);
    }

    /**
     * 绑定聊天界面，开始轮询获取客服消息
     */
    public void bindChatUI(String toChatUsername) {
        // Polling is started for the given chat partner, and unBind stops it.
        KefuPolling.startPolling(toChatUsername);
    }

    /**
     * 解绑聊天界面，停止轮询
     */
    public void unBind() {
        KefuPolling.stopPolling();
    }

}

/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.EMChatManager (not served). The IM server is
 * not here: sign-in is a local session (no account check), messages are kept in memory, and
 * sending over the IM fails with -1001 (no connection), which makes the Kefu code fall back to
 * its HTTP gateway. Features that only the server has (rooms, tokens, push) do nothing.
 */
package com.easemob.chat;

import android.content.ContentValues;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMValueCallBack;
import com.easemob.chat.core.EMDBManager;
import com.easemob.exceptions.EaseMobException;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    static final int NO_CONNECTION = -1001;

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<EMEventListener>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private EMChatOptions chatOptions = new EMChatOptions();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void registerEventListener(EMEventListener listener) {
        // Listeners are only kept: nothing here ever calls onEvent on them, while the SDK delivers
        // new-message and other IM events to each registered listener.
        if (!eventListeners.contains(listener)) eventListeners.add(listener);
    }

    public void login(final String username, String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMSessionManager.getInstance().currentUser = new EMContact(username);
                if (callback != null) callback.onSuccess();
            }
        }).start();
    }

    public void logout() {
        EMSessionManager.getInstance().currentUser = null;
    }

    /** Accounts are not checked here (see login), so there is nothing to create. */
    public void createAccountOnServer(String username, String password) throws EaseMobException {
    }

    public boolean isConnected() {
        // True as soon as login has set a user, with no network behind it; the SDK answers from
        // its live connection to the IM server.
        return EMSessionManager.getInstance().currentUser != null;
    }

    public String getCurrentUser() {
        EMContact user = EMSessionManager.getInstance().currentUser;
        return user == null ? null : user.username;
    }

    public void sendMessage(EMMessage message, EMCallBack callback) {
        EMConversationManager.getInstance().saveMessage(message);
        // The error reaches the callback on the calling thread before sendMessage returns, and the
        // message's status is left as it was; the SDK reports on its own thread and marks a failed
        // message FAIL.
        if (callback != null) callback.onError(NO_CONNECTION, "no IM server to send to");
    }

    public void updateMessageState(EMMessage message) {
        ContentValues values = new ContentValues();
        values.put("status", message.status.ordinal() + "");
        EMDBManager.getInstance().updateMessage(message.msgId, values);
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** Clears the IM's notifications in the SDK; none are shown here. */
    public void activityResumed() {
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void setChatOptions(EMChatOptions chatOptions) {
        this.chatOptions = chatOptions;
    }

    /** Messages only stay in memory here, so nothing is encrypted. */
    public void setEncryptProvider(EncryptProvider provider) {
    }

    /** Fetches a message's attachment; text messages have none. */
    public void asyncFetchMessage(EMMessage message) {
    }

    /** The nick is kept by the IM server, which is not here: not updated. */
    public boolean updateCurrentUserNick(String nickname) {
        return false;
    }

    /** Tokens come from the IM server; there is none. */
    public String getAccessToken() {
        return null;
    }

    public void downloadFile(final String remoteUrl, final String localFilePath,
                             final Map<String, String> headers, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(remoteUrl).openConnection();
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        callback.onError(connection.getResponseCode(), "download failed");
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(localFilePath);
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    out.close();
                    in.close();
                    callback.onSuccess();
                } catch (Exception e) {
                    callback.onError(-1, e.getMessage());
                }
            }
        }).start();
    }

    /** Push settings; no push service is bound here. */
    public void setGCMProjectNumber(String number) {
    }

    public void setMipushConfig(String appId, String appKey) {
    }

    public void setHuaweiPushAppId(String appId) {
    }

    /** Friend invitations arrive from the IM server; none is pending here. */
    public void acceptInvitation(String username) throws EaseMobException {
    }

    public void refuseInvitation(String username) throws EaseMobException {
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        if (callback != null) callback.onError(NO_CONNECTION, "no IM server for chat rooms");
    }

    public void leaveChatRoom(String roomId) {
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
    }

    public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
    }
}

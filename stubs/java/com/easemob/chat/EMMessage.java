/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.EMMessage (not served): one IM message kept
 * in memory, with its id, state, sender, receiver, body and extension attributes (the Kefu code
 * keeps JSON objects there, e.g. under "weichat").
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Hashtable;

public class EMMessage {

    /**
     * Only text and command messages exist in this stub, whereas the Easemob SDK's Type also has
     * image, voice, video, location and file.
     */
    public enum Type { TXT, CMD }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    String msgId;
    Status status = Status.CREATE;
    Hashtable<String, Object> attributes = new Hashtable<String, Object>();
    EMContact from;
    EMContact to;
    EMCallBack messageStatusCallBack;
    boolean received;
    boolean listened;
    private final Type type;
    private ChatType chatType = ChatType.Chat;
    private MessageBody body;

    EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.received = true;
        return message;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    /** The other side of the conversation this message belongs to. */
    String chatter() {
        EMContact who = received ? from : to;
        return who == null || who.username == null ? "" : who.username;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public MessageBody getBody() {
        return body;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public void setFrom(String from) {
        this.from = new EMContact(from);
    }

    public String getFrom() {
        return from == null ? null : from.username;
    }

    public void setReceipt(String to) {
        this.to = new EMContact(to);
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    /**
     * Only JSON objects can be stored through this stub, whereas the SDK also has setAttribute
     * overloads for strings, ints and booleans.
     */
    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    public JSONObject getJSONObjectAttribute(String key) throws EaseMobException {
        Object value = attributes.get(key);
        if (value instanceof JSONObject) return (JSONObject) value;
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                throw new EaseMobException("attribute " + key + " is not a JSON object");
            }
        }
        throw new EaseMobException("attribute " + key + " not found");
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}

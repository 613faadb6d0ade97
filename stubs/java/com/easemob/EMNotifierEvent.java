/*
 * Stand-in for the Easemob IM SDK's com.easemob.EMNotifierEvent (not served): one IM event, its
 * type and its data (a message or a list of messages).
 */
package com.easemob;

public class EMNotifierEvent {

    public enum Event {
        EventNewMessage, EventNewCMDMessage, EventReadAck, EventDeliveryAck, EventOfflineMessage,
        EventConversationListChanged, EventMessageChanged, EventLogout
    }

    private Event event;
    private Object data;

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public Object getData() {
        return data;
    }

    public void setEventData(Object data) {
        this.data = data;
    }
}

/*
 * Models one entry of the message list. The read flag is the only writable state, and it is
 * reachable through two getter/setter pairs, so setIsReaded(true) makes getReaded() return true as
 * well.
 */
package com.pj.myregistermain.bean;

import java.util.Date;

/**
 * A notification of the account's message list; readed marks it read (getIsReaded/setIsReaded are
 * the older names of the same flag).
 */
public class PushMessage {
    private long id;
    private int type;
    private String title;
    private String alert;
    private String data;
    private MessageType msgType;
    /**
     * getCreateDate returns this Date object itself, so changing it through the returned reference
     * changes the message.
     */
    private Date createDate;
    private boolean readed;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAlert() {
        return alert;
    }

    public String getData() {
        return data;
    }

    public boolean getReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public boolean getIsReaded() {
        return readed;
    }

    public void setIsReaded(boolean isReaded) {
        this.readed = isReaded;
    }

    public MessageType getMsgType() {
        return msgType;
    }

    public Date getCreateDate() {
        return createDate;
    }
}

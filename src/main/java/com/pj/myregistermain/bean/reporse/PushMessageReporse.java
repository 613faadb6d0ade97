/*
 * Response wrapper whose object is a list of PushMessage; setObject keeps the caller's list
 * reference, and getObject returns it unchanged.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.PushMessage;

import java.util.List;

/**
 * 获取消息标签
 */
public class PushMessageReporse extends Reporse {

    private List<PushMessage> object;

    public List<PushMessage> getObject() {
        return object;
    }

    public void setObject(List<PushMessage> object) {
        this.object = object;
    }
}

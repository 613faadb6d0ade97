/*
 * Base envelope that every response type here extends; each subclass adds its own payload field
 * named object beside code and msg.
 */
package com.pj.myregistermain.bean.reporse;

import android.databinding.BaseObservable;

/**
 * Envelope of every backend answer: a result code (0 = ok) and a message. Observable because
 * data-binding layouts register the answers they show.
 */
public class Reporse extends BaseObservable {

    /**
     * Boxed, so a missing code is null; comparing it with == 0 unboxes it and throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

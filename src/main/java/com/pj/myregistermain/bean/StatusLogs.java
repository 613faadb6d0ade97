/*
 * Read-only step record; an ordered list of these makes up an order's progress trail, as
 * WJPZOrderDetailBean holds it.
 */
package com.pj.myregistermain.bean;

/**
 * One step of an order's progress; checked marks the steps already reached.
 */
public class StatusLogs {
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}

/*
 * One read-only balance-log entry: a title, a numeric type whose codes are not defined here, a
 * boxed amount that can be null, a note and a java.util.Date time.
 */
package com.pj.myregistermain.bean;

import java.util.Date;

/**
 * One entry of the account's balance log.
 */
public class UserCashLog {
    private String title;
    private int type;
    private Double value;
    private String comments;
    private Date operateTime;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public Double getValue() {
        return value;
    }

    public String getComments() {
        return comments;
    }

    public Date getOperateTime() {
        return operateTime;
    }
}

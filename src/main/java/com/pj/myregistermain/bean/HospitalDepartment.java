/*
 * Serializable department of an order. weekSchedule has a getter, while expertWeekSchedule is only
 * a public field.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

/**
 * The department an order is booked in, with its normal and expert weekly schedules.
 */
public class HospitalDepartment implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String weekSchedule;
    /**
     * There is no getter, so callers read the field itself.
     */
    public String expertWeekSchedule;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWeekSchedule() {
        return weekSchedule;
    }
}

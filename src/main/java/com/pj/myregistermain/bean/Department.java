/*
 * Serializable department record. serviceFee is a boxed Double and may be null, while openStatus
 * and startByHalfDay are ints that default to 0.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

/**
 * A department of a hospital, with its booking schedule and service fee.
 */
public class Department implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private int openStatus;
    private Double serviceFee;
    /**
     * Kept as the raw string received, and nothing here parses it.
     */
    private String weekSchedule;
    private int startByHalfDay;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public Double getServiceFee() {
        return serviceFee;
    }

    public String getWeekSchedule() {
        return weekSchedule;
    }

    public int getStartByHalfDay() {
        return startByHalfDay;
    }
}

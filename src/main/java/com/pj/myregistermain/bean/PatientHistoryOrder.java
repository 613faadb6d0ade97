/*
 * Holds where a patient last booked. The ids are boxed Long, so they are null when absent, and
 * unboxing a null id to long throws NullPointerException.
 */
package com.pj.myregistermain.bean;

/**
 * Where a patient's last order was booked, to fill a new booking in.
 */
public class PatientHistoryOrder {
    private Long hospitalId;
    private String hospitalName;
    private Long departmentId;
    private String departmentName;

    public Long getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}

/*
 * A flat, serializable record of a special order. It holds the patient's identity and contact
 * data, and the ids and names of the hospital, department, doctor and schedule. It also holds the
 * order status code with its display text and flags for which action buttons to show. All fields
 * are public and have no accessors.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

public class PjSpecialOrder implements Serializable {
    public long id;
    public String patientIdcard;
    public String patientSex;
    public String visitDate;
    public String patientComments;
    public String patientMobile;
    public String patientName;
    public int patientType;
    public String patientBirthday;
    public long hospitalId;
    public long scheduleId;
    public long departmentId;
    public long doctorId;
    /**
     * The distance and coordinates are strings, so no numeric range or format is enforced here.
     */
    public String hospitalDistance;
    public String hospitalLatitude;
    public String hospitalLongitude;
    public String hospitalName;
    public String doctorGrade;
    public String departmentName;
    public String doctorName;
    public long patientId;
    public int orderStatus;
    public String statusCn; //订单状态

    public boolean isShowBtnAgain;
    public boolean isShowBtnCancel;
    public boolean isShowBtnDel;
    public String serialNo;
    public String outpatientType;
}

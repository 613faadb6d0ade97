/*
 * Plain record of an offered enterprise order, with getters only and not Serializable.
 */
package com.pj.myregistermain.bean;

/**
 * An enterprise order offered to the staff account; acceptStatus 1 means it awaits the dispatch
 * confirmation.
 */
public class EnterpriseOrder {
    private long id;
    private String serialNo;
    private String hospitalName;
    private String departmentName;
    private String visitDate;
    private String patientName;
    /**
     * A primitive int, so an absent status reads as 0, which is not the awaiting value 1.
     */
    private int acceptStatus;

    public long getId() {
        return id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getPatientName() {
        return patientName;
    }

    public int getAcceptStatus() {
        return acceptStatus;
    }
}

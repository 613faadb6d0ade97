/*
 * Read-only detail of one enterprise order. It is not a Reporse wrapper, so it carries no code or
 * message of its own.
 */
package com.pj.myregistermain.bean;

import java.util.List;

/**
 * An enterprise order as the staff account sees it, with its progress steps.
 */
public class EnterpriseAcceptOrderDetailBean {
    private String serialNo;
    private String patientName;
    private String patientMobile;
    private String patientIdcard;
    private String hospitalName;
    private String departmentName;
    private String visitDate;
    /**
     * Null when absent, so a caller rendering the steps must guard against it before iterating.
     */
    private List<StatusLogs> statusLogs;

    public String getSerialNo() {
        return serialNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public String getPatientIdcard() {
        return patientIdcard;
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

    public List<StatusLogs> getStatusLogs() {
        return statusLogs;
    }
}

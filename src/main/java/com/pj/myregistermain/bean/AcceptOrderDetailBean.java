/*
 * Carries one order's detail as an AcceptOrderDetailBean whose single payload field holds an
 * ObjectBean, alongside whatever it inherits from Reporse. ObjectBean is a flat holder of order,
 * hospital, patient and status values plus a list of StatusLogs entries. Every accessor reads or
 * writes its field directly, with no validation, conversion or cross-field checks. A field that
 * was never set keeps Java's default: null for objects and boxed numbers, 0 for primitive numbers,
 * false for booleans.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

public class AcceptOrderDetailBean extends Reporse {

    /**
     * Null until setObject is called, so readers must check it before calling any ObjectBean
     * getter.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Static nested class, so it can be created without an outer AcceptOrderDetailBean instance
     * and holds no reference to one.
     */
    public static class ObjectBean {

        private String deptName;
        private String acceptQRCode;
        private String hospName;
        private String serialNo;
        private String servicePhone;
        /**
         * Numeric status is kept apart from statusDesc and statusCn; nothing here keeps the three
         * in step, so whoever sets one must set the others to match.
         */
        private int status;
        /**
         * Primitive long, so an order whose id was never set reads as 0 rather than null.
         */
        private long id;
        private String statusDesc;
        private String statusCn;
        /**
         * Stored as a double, so amounts can carry binary rounding error; round before displaying
         * or comparing, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double totalFee;
        /**
         * A string rather than a number, so it is shown as received and cannot be compared or
         * sorted numerically without parsing first.
         */
        private String hospDistance;
        private String visitDate;
        private String outpatientType;
        private String patientName;
        /**
         * Boolean despite its name, so only two card types can be told apart; its getter uses the
         * isX form that booleans take.
         */
        private boolean patientCardType;
        private String patientIdcard;
        private String patientSex;
        private int patientStatus;
        private String patientBirthday;
        private String patientMobile;
        private String patientComments;
        private String ticketImgUrl;
        private String commentImgs;
        /**
         * Boxed Integer, unlike visitType and qrPaidStatus, so it can be null to mean unset while
         * those two default to 0; unboxing a null value into an int throws NullPointerException.
         */
        private Integer operation;
        private int visitType;
        private int qrPaidStatus;
        /**
         * Null when never set; it holds whatever list the setter was given.
         */
        private List<StatusLogs> statusLogs;

        public String getCommentImgs() {
            return commentImgs;
        }

        public void setCommentImgs(String commentImgs) {
            this.commentImgs = commentImgs;
        }

        public long getId() {

            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusCn() {
            return statusCn;
        }

        public void setStatusCn(String statusCn) {
            this.statusCn = statusCn;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getOutpatientType() {
            return outpatientType;
        }

        public void setOutpatientType(String outpatientType) {
            this.outpatientType = outpatientType;
        }

        public String getHospName() {
            return hospName;
        }

        public void setHospName(String hospName) {
            this.hospName = hospName;
        }

        public String getHospDistance() {
            return hospDistance;
        }

        public void setHospDistance(String hospDistance) {
            this.hospDistance = hospDistance;
        }


        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }


        public String getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }


        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }


        public boolean isPatientCardType() {
            return patientCardType;
        }

        public void setPatientCardType(boolean patientCardType) {
            this.patientCardType = patientCardType;
        }

        public String getPatientIdcard() {
            return patientIdcard;
        }

        public void setPatientIdcard(String patientIdcard) {
            this.patientIdcard = patientIdcard;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public int getPatientStatus() {
            return patientStatus;
        }

        public void setPatientStatus(int patientStatus) {
            this.patientStatus = patientStatus;
        }

        public String getPatientBirthday() {
            return patientBirthday;
        }

        public void setPatientBirthday(String patientBirthday) {
            this.patientBirthday = patientBirthday;
        }

        public String getPatientMobile() {
            return patientMobile;
        }

        public void setPatientMobile(String patientMobile) {
            this.patientMobile = patientMobile;
        }

        public String getPatientComments() {
            return patientComments;
        }

        public void setPatientComments(String patientComments) {
            this.patientComments = patientComments;
        }

        public String getTicketImgUrl() {
            return ticketImgUrl;
        }

        public void setTicketImgUrl(String ticketImgUrl) {
            this.ticketImgUrl = ticketImgUrl;
        }


        public String getAcceptQRCode() {
            return acceptQRCode;
        }

        public void setAcceptQRCode(String acceptQRCode) {
            this.acceptQRCode = acceptQRCode;
        }


        public Integer getOperation() {
            return operation;
        }

        public void setOperation(Integer operation) {
            this.operation = operation;
        }

        public int getVisitType() {
            return visitType;
        }

        public void setVisitType(int visitType) {
            this.visitType = visitType;
        }


        public int getQrPaidStatus() {
            return qrPaidStatus;
        }

        public void setQrPaidStatus(int qrPaidStatus) {
            this.qrPaidStatus = qrPaidStatus;
        }

        /**
         * Returns the stored reference itself, not a copy, and may return null; changes made
         * through it change this bean.
         */
        public List<StatusLogs> getStatusLogs() {
            return statusLogs;
        }

        /**
         * Keeps the caller's list rather than copying it, so later changes to that list show
         * through this bean.
         */
        public void setStatusLogs(List<StatusLogs> statusLogs) {
            this.statusLogs = statusLogs;
        }
    }


}

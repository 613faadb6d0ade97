/*
 * Models the response for a special order's accept detail. Its object carries one OrderDetial with
 * the order id, status codes and their display texts, a service phone, the serial number, the
 * hospital and department, the visit date and the total fee. It also carries the patient's
 * identity and contact fields, comment and ticket images, an accept QR code, an operation code and
 * a list of status logs. All accessors only store and return values, so every field keeps its
 * default until set.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

public class SpeciaOrderAcceptDetailBean extends Reporse {

    /**
     * The single order detail payload. It is null until set, so getObject can return null.
     */
    private OrderDetial object;

    public OrderDetial getObject() {
        return object;
    }

    public void setObject(OrderDetial object) {
        this.object = object;
    }

    /**
     * A flat detail record of one special order, kept as private fields with plain getters and
     * setters.
     */
    public static class OrderDetial {

        private long id;
        private int qrPaidStatus;
        /**
         * status is an integer code. statusCn and statusDesc carry display text beside it, and
         * nothing here keeps the three in step.
         */
        private int status;
        private String statusCn;
        private String statusDesc;
        private String servicePhone;
        private String serialNo;
        /**
         * The outpatient type is a String here, while Order keeps outpatientType as an int, so a
         * value moves between the two only after conversion.
         */
        private String outpatientType;
        private String hospName;
        /**
         * The distance is kept as text, so no unit or number format is enforced here.
         */
        private String hospDistance;
        private String deptName;
        private String visitDate;
        /**
         * The total fee is a primitive double, so it reads 0.0 when not set.
         */
        private double totalFee;
        private String patientName;
        private String patientIdcard;
        /**
         * The card type is a boolean here, so it can distinguish only two kinds.
         */
        private boolean patientCardType;
        private String patientSex;
        /**
         * The patient status is an int code kept apart from the order status above.
         */
        private int patientStatus;
        private String patientBirthday;
        private String patientMobile;
        private String patientComments;
        /**
         * The image references are single strings. This class does not fix whether commentImgs
         * holds one URL or several joined together.
         */
        private String commentImgs;
        private String ticketImgUrl;
        private String acceptQRCode;
        private int operation;
        /**
         * Holds the status history entries of type StatusLogs. It is null until set, so callers
         * must check it before iterating.
         */
        private List<StatusLogs> statusLogs;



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

        public String getPatientIdcard() {
            return patientIdcard;
        }

        public void setPatientIdcard(String patientIdcard) {
            this.patientIdcard = patientIdcard;
        }

        public boolean isPatientCardType() {
            return patientCardType;
        }

        public void setPatientCardType(boolean patientCardType) {
            this.patientCardType = patientCardType;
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

        public String getCommentImgs() {
            return commentImgs;
        }

        public void setCommentImgs(String commentImgs) {
            this.commentImgs = commentImgs;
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

        /**
         * 1能确定就诊
         */
        public int getOperation() {
            return operation;
        }

        public void setOperation(int operation) {
            this.operation = operation;
        }

        public List<StatusLogs> getStatusLogs() {
            return statusLogs;
        }

        public void setStatusLogs(List<StatusLogs> statusLogs) {
            this.statusLogs = statusLogs;
        }

        /**
         * The paid status tied to the QR code, as an int code separate from status.
         */
        public int getQrPaidStatus() {
            return qrPaidStatus;
        }

        public void setQrPaidStatus(int qrPaidStatus) {
            this.qrPaidStatus = qrPaidStatus;
        }
    }
}

/*
 * Holds the detail of an ordinary order as a response. The Reporse subclass carries one
 * OrderDetials payload with status, hospital, patient, fee, acceptor and transfer fields, plus two
 * lists of OrderFeeBean name and value pairs. Unlike NewOrderDetailsResponse.OrderDetials, every
 * numeric field here is a primitive, so unset values read as 0, 0.0 or false instead of null, and
 * the acceptor is a String rather than an object. All members are plain fields with accessors and
 * no logic or checks.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

public class NormalOrderDetailBean extends Reporse {

    /**
     * Null until setObject is called, and getObject returns it unchanged, so check it before
     * reading the order.
     */
    private OrderDetials object;

    public OrderDetials getObject() {
        return object;
    }

    public void setObject(OrderDetials object) {
        this.object = object;
    }

    /**
     * Shares its simple name with the nested class in NewOrderDetailsResponse but is a separate
     * type. An instance of one cannot be assigned to the other, so code handling both kinds of
     * response must copy fields across one by one.
     */
    public static class OrderDetials {
        private long id;
        /**
         * Primitive boolean, so it reads false unless set.
         */
        private boolean onlineQueue;

        public boolean isOnlineQueue() {
            return onlineQueue;
        }

        public void setOnlineQueue(boolean onlineQueue) {
            this.onlineQueue = onlineQueue;
        }

        public String getVisitSeqNotice() {
            return visitSeqNotice;
        }

        public void setVisitSeqNotice(String visitSeqNotice) {
            this.visitSeqNotice = visitSeqNotice;
        }

        /**
         * A text field kept apart from visitSeq; the two are set independently and nothing keeps
         * them in step.
         */
        private String visitSeqNotice;

        public boolean isEvaluated() {
            return evaluated;
        }

        public void setEvaluated(boolean evaluated) {
            this.evaluated = evaluated;
        }

        /**
         * Reads false until setEvaluated(true) is called.
         */
        private boolean evaluated;

        public List<OrderFeeBean> getOrderFeeFrom() {
            return orderFeeFrom;
        }

        public void setOrderFeeFrom(List<OrderFeeBean> orderFeeFrom) {
            this.orderFeeFrom = orderFeeFrom;
        }

        public List<OrderFeeBean> getOrderFeeTo() {
            return orderFeeTo;
        }

        public void setOrderFeeTo(List<OrderFeeBean> orderFeeTo) {
            this.orderFeeTo = orderFeeTo;
        }

        /**
         * orderFeeFrom and orderFeeTo are separate lists of OrderFeeBean. The setters keep the
         * caller's list reference and the getters return it, so both lists are null until set and
         * edits to a returned list change the bean.
         */
        private List<OrderFeeBean> orderFeeFrom;

        private List<OrderFeeBean> orderFeeTo;

        public String getGetTicketQRCode() {
            return getTicketQRCode;
        }

        public void setGetTicketQRCode(String getTicketQRCode) {
            this.getTicketQRCode = getTicketQRCode;
        }

        /**
         * As in the other order detail class, the get prefix in the field name yields accessors
         * getGetTicketQRCode and setGetTicketQRCode.
         */
        private String getTicketQRCode;

        public String getVisitSeq() {
            return visitSeq;
        }

        public void setVisitSeq(String visitSeq) {
            this.visitSeq = visitSeq;
        }

        private String visitSeq;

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

        /**
         * hospDistance is a double here, so it can be used in arithmetic directly, but it carries
         * no unit and reads 0.0 when never set.
         */
        public double getHospDistance() {
            return hospDistance;
        }

        public void setHospDistance(double hospDistance) {
            this.hospDistance = hospDistance;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        /**
         * A boolean despite the name, so it records only one of two card kinds.
         */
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

        /**
         * commentImgs is a single String; nothing here splits it into separate images.
         */
        public String getCommentImgs() {
            return commentImgs;
        }

        public void setCommentImgs(String commentImgs) {
            this.commentImgs = commentImgs;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public double getCouponsePay() {
            return couponsePay;
        }

        public void setCouponsePay(double couponsePay) {
            this.couponsePay = couponsePay;
        }

        public double getDiscountPay() {
            return discountPay;
        }

        public void setDiscountPay(double discountPay) {
            this.discountPay = discountPay;
        }

        public double getActualPay() {
            return actualPay;
        }

        public void setActualPay(double actualPay) {
            this.actualPay = actualPay;
        }

        /**
         * pzFee and registrationFee are fee parts that NewOrderDetailsResponse does not carry.
         * Like the other fees they are stored independently, so nothing keeps actualPay equal to
         * any combination of them.
         */
        public double getPzFee() {
            return pzFee;
        }

        public void setPzFee(double pzFee) {
            this.pzFee = pzFee;
        }

        public double getRegistrationFee() {
            return registrationFee;
        }

        public void setRegistrationFee(double registrationFee) {
            this.registrationFee = registrationFee;
        }

        /**
         * acceptUser is only a String here, in contrast to the AcceptUser object in
         * NewOrderDetailsResponse, so no acceptor id, mobile or avatar can be read from it.
         */
        public String getAcceptUser() {
            return acceptUser;
        }

        public void setAcceptUser(String acceptUser) {
            this.acceptUser = acceptUser;
        }

        public String getAcceptDate() {
            return acceptDate;
        }

        public void setAcceptDate(String acceptDate) {
            this.acceptDate = acceptDate;
        }

        public String getAcceptorMobile() {
            return acceptorMobile;
        }

        public void setAcceptorMobile(String acceptorMobile) {
            this.acceptorMobile = acceptorMobile;
        }

        public String getTicketImgUrl() {
            return ticketImgUrl;
        }

        public void setTicketImgUrl(String ticketImgUrl) {
            this.ticketImgUrl = ticketImgUrl;
        }

        /**
         * payRemainingTime and regRemainingTime are primitive longs, so a missing value reads as 0
         * rather than null, and nothing here counts them down.
         */
        public long getPayRemainingTime() {
            return payRemainingTime;
        }

        public void setPayRemainingTime(long payRemainingTime) {
            this.payRemainingTime = payRemainingTime;
        }

        public long getRegRemainingTime() {
            return regRemainingTime;
        }

        public void setRegRemainingTime(long regRemainingTime) {
            this.regRemainingTime = regRemainingTime;
        }

        /**
         * acceptorOperation is a primitive int here, so it is never null and an unset value reads
         * as 0. A null check that means no acceptor action in NewOrderDetailsResponse has no
         * equivalent for this class.
         */
        public int getAcceptorOperation() {
            return acceptorOperation;
        }

        public void setAcceptorOperation(int acceptorOperation) {
            this.acceptorOperation = acceptorOperation;
        }

        private int status;
        private String statusCn;
        private String statusDesc;
        private String servicePhone;
        private String serialNo;
        private String outpatientType;
        private String hospName;
        private double hospDistance;
        private String deptName;
        private String doctorName;
        private String visitDate;
        private String patientName;
        private boolean patientCardType;
        private String patientIdcard;
        private String patientSex;
        private String patientBirthday;
        private String patientMobile;
        private String patientComments;
        private String commentImgs;
        private String payType;
        private double totalFee;
        private double serviceFee;
        private double couponsePay;
        private double discountPay;
        private double actualPay;
        private double pzFee;
        private double registrationFee;
        private String acceptUser;
        private String acceptDate;
        private String acceptorMobile;
        private String ticketImgUrl;
        private long payRemainingTime;
        private long regRemainingTime;
        /**
         * serviceTypeCn, transferTypeCn and transferAddr are text fields with no counterpart in
         * NewOrderDetailsResponse; each is null until set.
         */
        private String serviceTypeCn;
        private String transferTypeCn;
        private String transferAddr;

        public String getServiceTypeCn() {
            return serviceTypeCn;
        }

        public void setServiceTypeCn(String serviceTypeCn) {
            this.serviceTypeCn = serviceTypeCn;
        }

        public String getTransferTypeCn() {
            return transferTypeCn;
        }

        public void setTransferTypeCn(String transferTypeCn) {
            this.transferTypeCn = transferTypeCn;
        }

        public String getTransferAddr() {
            return transferAddr;
        }

        public void setTransferAddr(String transferAddr) {
            this.transferAddr = transferAddr;
        }

        private int acceptorOperation;

        public List<StatusLogs> getStatusLogs() {
            return statusLogs;
        }

        public void setStatusLogs(List<StatusLogs> statusLogs) {
            this.statusLogs = statusLogs;
        }

        /**
         * Holds the list reference passed to setStatusLogs, so the caller and the bean share one
         * list; it is null until set.
         */
        private List<StatusLogs> statusLogs;

        /**
         * One named amount inside orderFeeFrom or orderFeeTo. value is a primitive double that
         * defaults to 0.0 and name is null until set, and nothing checks the sign or range of
         * value.
         */
        public static class OrderFeeBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }

            private double value;
        }

    }
}

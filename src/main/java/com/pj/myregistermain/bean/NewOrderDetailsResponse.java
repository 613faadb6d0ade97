/*
 * Holds the detail of one order as a response object. The Reporse subclass carries a single
 * OrderDetials payload, and that payload holds order, hospital, patient, fee and timing fields
 * plus a nested AcceptUser for whoever took the order. Every member is a plain field with a getter
 * and setter and no logic, so values come back exactly as they were set, with no validation,
 * copying or derivation. Boxed fields such as the fees, the remaining times and acceptorOperation
 * can be null, while primitive fields read as 0 or false when never set.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.io.Serializable;
import java.util.List;

/**
 * The only state this class adds is the object payload; any other response data comes from
 * Reporse.
 */
public class NewOrderDetailsResponse extends Reporse {

    /**
     * Null until setObject is called, and getObject returns it as stored, so callers must check
     * for null before reading any order field.
     */
    private OrderDetials object;

    public OrderDetials getObject() {
        return object;
    }

    public void setObject(OrderDetials object) {
        this.object = object;
    }

    /**
     * Flat record of one order covering status and history, hospital and department, patient
     * identity, the fee breakdown and the acceptor. Each accessor only reads or writes its own
     * field, so nothing keeps the fees consistent with each other or statusCn and statusDesc
     * consistent with status.
     */
    public static class OrderDetials {

        /**
         * Holds a full AcceptUser object rather than a plain name; it stays null until set, so
         * reaching its members needs a null check first.
         */
        private AcceptUser acceptUser;
        private String doctorName;

        public AcceptUser getAcceptUser() {
            return acceptUser;
        }

        public void setAcceptUser(AcceptUser acceptUser) {
            this.acceptUser = acceptUser;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        /**
         * A boolean despite the name, so it can mark only one of two card kinds, and it reads
         * false when never set.
         */
        private boolean patientCardType;

        public boolean isPatientCardType() {
            return patientCardType;
        }

        public void setPatientCardType(boolean patientCardType) {
            this.patientCardType = patientCardType;
        }

        public int getQrPaidStatus() {
            return qrPaidStatus;
        }

        public void setQrPaidStatus(int qrPaidStatus) {
            this.qrPaidStatus = qrPaidStatus;
        }

        /**
         * A primitive int, so an unset payment status reads as 0 and cannot be told apart from a
         * status whose code really is 0.
         */
        private int qrPaidStatus;

        /**
         * Same default as the other int codes: 0 when the setter was never called.
         */
        private int visitType;

        public int getVisitType() {
            return visitType;
        }

        public void setVisitType(int visitType) {
            this.visitType = visitType;
        }

        /**
         * Kept as a String, so leading zeros or non-digit characters survive exactly as given and
         * it must be parsed before any numeric comparison.
         */
        private String visitSeq;

        public String getVisitSeq() {
            return visitSeq;
        }

        public void setVisitSeq(String visitSeq) {
            this.visitSeq = visitSeq;
        }

        //当接单人没有操作时，该值为null
        private Integer acceptorOperation;

        /**
         * Returns the boxed value; assigning the result straight to an int while it is null throws
         * NullPointerException.
         */
        public Integer getAcceptorOperation() {
            return acceptorOperation;
        }

        public void setAcceptorOperation(Integer acceptorOperation) {
            this.acceptorOperation = acceptorOperation;
        }

        /**
         * Stored and returned as given; nothing here checks or decodes its content.
         */
        private String acceptQRCode;

        public String getAcceptQRCode() {
            return acceptQRCode;
        }

        public void setAcceptQRCode(String acceptQRCode) {
            this.acceptQRCode = acceptQRCode;
        }

        /**
         * Primitive int, so a patient status that was never set reads as 0.
         */
        private int patientStatus;

        public int getPatientStatus() {
            return patientStatus;
        }

        public void setPatientStatus(int patientStatus) {
            this.patientStatus = patientStatus;
        }

        /**
         * Profile of the user who accepted the order. It implements Serializable and its fields
         * are only Long, String and int, so instances can go through standard Java serialization.
         * No serialVersionUID is declared, so the JVM computes one from the class shape, and
         * adding or removing fields changes it. The annotation silences unused-member warnings for
         * the whole class, so accessors that nothing calls are not flagged.
         */
        @SuppressWarnings("unused")
        public static class AcceptUser implements Serializable {
            //接单用户ID
            private Long id;
            //用户名称
            private String name;
            //用户昵称
            private String nickname;
            //用户手机号
            private String mobile;
            //用户头像
            private String avatar;
            private String hxUserName;

            // 用户积分
            private int point;
            //用户性别
            private int sex;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getHxUserName() {
                return hxUserName;
            }

            public void setHxUserName(String hxUserName) {
                this.hxUserName = hxUserName;
            }

            /**
             * A boxed Long, so an id that was never set comes back as null rather than 0.
             */
            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            /**
             * sex is an int code here while the order's patientSex is a String, so the two cannot
             * be compared without converting one of them.
             */
            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

        }

        /**
         * A primitive long, so an order built without an id reports 0.
         */
        private long id;
        private int status;
        private String statusCn;
        private String statusDesc;
        /**
         * setStatusLogs keeps the very list reference it receives and getStatusLogs hands back
         * that same reference, so changes made through either side are seen by the other; it is
         * null until set.
         */
        private List<StatusLogs> statusLogs;
        private String servicePhone;
        private String serialNo;
        private String hospName;
        private String outpatientType;
        /**
         * hospDistance is a String here, unlike the double in NormalOrderDetailBean.OrderDetials,
         * so any unit or formatting text travels with the value and it must be parsed before
         * arithmetic.
         */
        private String hospDistance;
        private String deptName;
        private String patientName;
        private String visitDate;
        private String patientIdcard;
        private String patientSex;
        private String patientMobile;
        private String patientBirthday;
        private String patientComments;
        /**
         * The fee fields are boxed Doubles that stay null until set. Nothing ties actualPay to
         * totalFee, serviceFee, couponsePay or discountPay, so any sum or difference between them
         * is computed by the caller, which must handle null before unboxing.
         */
        private Double totalFee;
        private Double serviceFee;
        private Double couponsePay;
        private Double discountPay;
        private Double actualPay;
        private String acceptDate;
        private String acceptorMobile;
        private String ticketImgUrl;
        /**
         * The remaining-time fields are boxed Longs, null when unset. They hold whatever number
         * the setter was given, in whatever unit it used, and never change on their own.
         */
        private Long payRemainingTime;
        private Long regRemainingTime;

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

        public List<StatusLogs> getStatusLogs() {
            return statusLogs;
        }

        public void setStatusLogs(List<StatusLogs> statusLogs) {
            this.statusLogs = statusLogs;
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

        public String getHospName() {
            return hospName;
        }

        public void setHospName(String hospName) {
            this.hospName = hospName;
        }

        public String getOutpatientType() {
            return outpatientType;
        }

        public void setOutpatientType(String outpatientType) {
            this.outpatientType = outpatientType;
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

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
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

        public String getPatientMobile() {
            return patientMobile;
        }

        public void setPatientMobile(String patientMobile) {
            this.patientMobile = patientMobile;
        }

        public String getPatientBirthday() {
            return patientBirthday;
        }

        public void setPatientBirthday(String patientBirthday) {
            this.patientBirthday = patientBirthday;
        }

        public String getPatientComments() {
            return patientComments;
        }

        public void setPatientComments(String patientComments) {
            this.patientComments = patientComments;
        }

        public Double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(Double totalFee) {
            this.totalFee = totalFee;
        }

        public Double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(Double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public Double getCouponsePay() {
            return couponsePay;
        }

        public void setCouponsePay(Double couponsePay) {
            this.couponsePay = couponsePay;
        }

        public Double getDiscountPay() {
            return discountPay;
        }

        public void setDiscountPay(Double discountPay) {
            this.discountPay = discountPay;
        }

        public Double getActualPay() {
            return actualPay;
        }

        public void setActualPay(Double actualPay) {
            this.actualPay = actualPay;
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
         * The field name starts with get, so by JavaBean naming its accessors become
         * getGetTicketQRCode and setGetTicketQRCode and the property is named getTicketQRCode;
         * renaming the field or its accessors changes that property name.
         */
        private String getTicketQRCode;

        public String getGetTicketQRCode() {
            return getTicketQRCode;
        }

        public void setGetTicketQRCode(String getTicketQRCode) {
            this.getTicketQRCode = getTicketQRCode;
        }

        public Long getPayRemainingTime() {
            return payRemainingTime;
        }

        public void setPayRemainingTime(Long payRemainingTime) {
            this.payRemainingTime = payRemainingTime;
        }

        /**
         * Unboxing a null result into a long throws NullPointerException, so callers reading it
         * into a primitive must check first.
         */
        public Long getRegRemainingTime() {
            return regRemainingTime;
        }

        public void setRegRemainingTime(Long regRemainingTime) {
            this.regRemainingTime = regRemainingTime;
        }
    }
}

/*
 * Carries one appointment's details as the ObjectBean payload of a Reporse subtype. ObjectBean
 * gathers hospital, patient, payment, acceptor and status values, a StatusLogs list and two lists
 * of name/value fee lines, OrderFeeFromBean and OrderFeeToBean. Every accessor reads or writes its
 * field directly, with no validation or derived values. Totals such as totalFee and actualPay are
 * therefore not computed from the fee lists here and can disagree with them. Unset fields keep
 * Java defaults: null for objects and boxed numbers, 0 for primitives, false for booleans.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

public class AppointmentDetailBean extends Reporse {


    /**
     * Null until setObject runs; readers should check it before dereferencing.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }


    public static class ObjectBean {
        /**
         * Boxed Long, so null can mean no value as distinct from 0; this class fixes no unit.
         * Unboxing a null value into a long throws NullPointerException.
         */
        private Long payRemainingTime;
        /**
         * Boxed like payRemainingTime; the two values are independent, and this class never counts
         * either of them down.
         */
        private Long regRemainingTime;

        private String hospName;
        private String deptName;
        private String serialNo;
        /**
         * The field name begins with "get", so its accessors are getGetTicketQRCode and
         * setGetTicketQRCode, and JavaBeans property naming reads the property as getTicketQRCode.
         */
        private String getTicketQRCode;
        /**
         * Primitive long, so an unset id reads as 0.
         */
        private long id;
        /**
         * Numeric status is held separately from statusDesc and statusCn; nothing links them, so
         * set all three together.
         */
        private int status;
        private String statusDesc;
        private String statusCn;
        /**
         * totalFee and actualPay are independent doubles; nothing here derives one from the other
         * or from the fee lists, and double amounts can carry rounding error.
         */
        private double totalFee;
        /**
         * Kept as a string, not an enum, so any value is accepted.
         */
        private String payType;
        private double actualPay;
        private String hospDistance;
        private String visitDate;
        private String patientName;
        /**
         * Boolean, so only two card types can be distinguished.
         */
        private boolean patientCardType;
        private String patientIdcard;
        private String visitSeq;
        private String patientSex;
        private String acceptDate;
        private String patientBirthday;
        private String patientMobile;
        private String patientComments;
        private String acceptUser;
        private String outpatientType;
        private String servicePhone;
        private String acceptorMobile;
        /**
         * Boxed Integer, so null means unset; unboxing a null value throws NullPointerException.
         */
        private Integer acceptorOperation;
        private String ticketImgUrl;
        /**
         * Defaults to false, so a bean that never received this value reads as not evaluated.
         */
        private boolean evaluated;
        /**
         * Both fee lists hold entries of the same shape; the list an entry sits in is the only
         * thing that tells them apart.
         */
        private List<OrderFeeFromBean> orderFeeFrom;
        private List<OrderFeeToBean> orderFeeTo;

        public boolean isEvaluated() {
            return evaluated;
        }

        public void setEvaluated(boolean evaluated) {
            this.evaluated = evaluated;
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

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }


        public double getActualPay() {
            return actualPay;
        }

        public void setActualPay(double actualPay) {
            this.actualPay = actualPay;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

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

        public String getGetTicketQRCode() {
            return getTicketQRCode;
        }

        public void setGetTicketQRCode(String getTicketQRCode) {
            this.getTicketQRCode = getTicketQRCode;
        }


        /**
         * May return null; assigning the result to a primitive long without a check throws
         * NullPointerException.
         */
        public Long getPayRemainingTime() {
            return payRemainingTime;
        }

        public void setPayRemainingTime(Long payRemainingTime) {
            this.payRemainingTime = payRemainingTime;
        }

        public Long getRegRemainingTime() {
            return regRemainingTime;
        }

        public void setRegRemainingTime(Long regRemainingTime) {
            this.regRemainingTime = regRemainingTime;
        }

        public Integer getAcceptorOperation() {
            return acceptorOperation;
        }

        public void setAcceptorOperation(Integer acceptorOperation) {
            this.acceptorOperation = acceptorOperation;
        }

        /**
         * visitSeq is a string, so comparing values as text puts "10" before "9".
         */
        public String getVisitSeq() {
            return visitSeq;
        }

        public void setVisitSeq(String visitSeq) {
            this.visitSeq = visitSeq;
        }

        /**
         * Declared after the accessors above but is an ordinary instance field like the rest; null
         * until set.
         */
        private List<StatusLogs> statusLogs;


        /**
         * Returns the stored list itself, so changes made through it affect this bean.
         */
        public List<StatusLogs> getStatusLogs() {
            return statusLogs;
        }

        public void setStatusLogs(List<StatusLogs> statusLogs) {
            this.statusLogs = statusLogs;
        }

        /**
         * Returns the stored list or null; no copy is made.
         */
        public List<OrderFeeFromBean> getOrderFeeFrom() {
            return orderFeeFrom;
        }

        public void setOrderFeeFrom(List<OrderFeeFromBean> orderFeeFrom) {
            this.orderFeeFrom = orderFeeFrom;
        }

        public List<OrderFeeToBean> getOrderFeeTo() {
            return orderFeeTo;
        }

        public void setOrderFeeTo(List<OrderFeeToBean> orderFeeTo) {
            this.orderFeeTo = orderFeeTo;
        }

        /**
         * A plain name/value pair whose value is a double, with the usual binary rounding caveats.
         */
        public static class OrderFeeFromBean {

            private String name;
            private double value;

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
        }

        /**
         * Same layout as OrderFeeFromBean but a separate type, so entries of one cannot go into
         * the other's list without conversion.
         */
        public static class OrderFeeToBean {

            private String name;
            private double value;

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
        }
    }
}

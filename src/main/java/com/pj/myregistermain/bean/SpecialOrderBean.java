/*
 * Carries the full detail of one order inside a response. SpecialOrderBean adds a single
 * OrderDetials payload to what Reporse provides. OrderDetials holds the order's status, hospital
 * and visit data, patient data, fees, acceptor data, status history and two fee breakdowns. Every
 * member is a plain field or accessor, so data enters through setters or direct field writes and
 * leaves through getters. Nothing is computed, validated or tied to a required order of calls. Two
 * small name/value types describe the fee lines before and after discount.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper whose payload is one OrderDetials; all other response data comes from Reporse.
 */
public class SpecialOrderBean extends Reporse {

    /**
     * Null until setObject is called or the field is filled by deserialization, so callers must
     * check it before reading order fields.
     */
    private OrderDetials object;

    public OrderDetials getObject() {
        return object;
    }

    public void setObject(OrderDetials object) {
        this.object = object;
    }


    /**
     * Flat holder for one order's data with no behaviour of its own; every getter returns exactly
     * what was last stored, and no field is checked against another.
     */
    public static class OrderDetials {
        /**
         * Primitive, so an order whose id was never set reads as 0 rather than null.
         */
        private long id;
        /**
         * A numeric code; statusCn and statusDesc are stored separately, so nothing here keeps the
         * code and its texts consistent when one of them changes.
         */
        private int status;
        private String statusCn;
        private String statusDesc;
        private String servicePhone;
        private String serialNo;
        private String outpatientType;
        /**
         * Kept as text, so any unit or formatting it carries passes through untouched.
         */
        private String hospDistance;
        private String hospName;
        private String deptName;
        private String doctorName;
        /**
         * A string rather than a date type: no format is parsed or enforced here.
         */
        private String visitDate;
        private String patientName;

        /**
         * No setter is declared, so within this class only something that writes the field
         * directly, such as reflection, can give it a value; otherwise it reads as null.
         */
        private String discountName;
        public String getDiscountName(){
            return discountName;
        }
        /**
         * The field and its getter share the name isCanUpdateTime, which Java allows because
         * fields and methods live in separate namespaces. There is no setter, so it stays false
         * unless written directly.
         */
        private boolean isCanUpdateTime; //可否更新就诊时间
        public boolean isCanUpdateTime(){
            return isCanUpdateTime;
        }
        /**
         * A boolean, so it can only hold two states; its getter follows the is-prefix form,
         * isPatientCardType.
         */
        private boolean patientCardType;

        private String patientIdcard;
        private String patientSex;
        private String patientBirthday;
        private String patientMobile;
        private String patientComments;//用户备注信息
        /**
         * Kept as one unsplit string, so any caller that needs the individual images must split it
         * itself.
         */
        private String commentImgs;//上传的图片,逗号分隔

        private String payType;

        /**
         * The four amounts below are stored independently and no line derives one from the others.
         * For example, serviceFee 30, couponsePay 10 and discountPay 5 do not force actualPay to
         * 15; whatever was set is what getActualPay returns.
         */
        private double serviceFee;//pj服务费(PJ服务费)
        private double couponsePay;//抵用券支付（优惠券抵扣）
        private double discountPay;//折扣费用
        private double actualPay;//实付费用

        /**
         * Stored independently of discountMoney and discountPay, so a rate of 0.8 is not checked
         * against any amount.
         */
        private double discountRate;//	折扣率
        private double discountMoney;//	折扣金额

        /**
         * Boxed Long, so it can be null when absent; unboxing a null into a long (for example,
         * assigning the getter's result to a long) throws NullPointerException. The same holds for
         * regRemainingTime.
         */
        private Long payRemainingTime;//	支付剩余时间
        private Long regRemainingTime;// 挂号剩余时间

        private String acceptUser;
        private String acceptDate;
        private String acceptorMobile;

        private String ticketImgUrl;
        /**
         * Boxed Integer, so an absent value stays null instead of defaulting to 0, and unboxing it
         * without a null check throws.
         */
        private Integer acceptorOperation;
        private String serviceTypeCn;
        private String transferTypeCn;
        private String transferAddr;// 传送地址
        /**
         * Null until set; the getter hands back the same list reference, so a caller that changes
         * the list changes this bean's data.
         */
        private List<StatusLogs> statusLogs;//	状态记录
        private boolean evaluated;// 是否已评价
        private String getTicketQRCode;//	取票二维码
        private boolean onlineQueue;//	是否网上排队
        private String visitSeq;//	对外显示的排队前序号
        private String visitSeqNotice;//	排队序号提示

        public String getVisitSeqNotice(){
            return visitSeqNotice;
        }
        public void setVisitSeqNotice(String visitSeqNotice){
            this.visitSeqNotice = visitSeqNotice;
        }

        /**
         * The original and discounted breakdowns are separate lists; nothing pairs their entries
         * by position or checks that they add up to the single fee fields.
         */
        private List<OrderFeeFromBean> orderFeeFrom;//	原费用以及组成
        private List<OrderFeeToBean> orderFeeTo;//	折扣后费用以及组成

        public boolean isOnlineQueue() {
            return onlineQueue;
        }

        public void setOnlineQueue(boolean onlineQueue) {
            this.onlineQueue = onlineQueue;
        }

        public boolean isEvaluated() {
            return evaluated;
        }

        public void setEvaluated(boolean evaluated) {
            this.evaluated = evaluated;
        }

        public String getGetTicketQRCode() {
            return getTicketQRCode;
        }

        public void setGetTicketQRCode(String getTicketQRCode) {
            this.getTicketQRCode = getTicketQRCode;
        }

        public String getVisitSeq() {
            return visitSeq;
        }

        public void setVisitSeq(String visitSeq) {
            this.visitSeq = visitSeq;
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

        public double getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(double discountRate) {
            this.discountRate = discountRate;
        }

        public double getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(double discountMoney) {
            this.discountMoney = discountMoney;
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

        public List<StatusLogs> getStatusLogs() {
            return statusLogs;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * up here.
         */
        public void setStatusLogs(List<StatusLogs> statusLogs) {
            this.statusLogs = statusLogs;
        }

        public List<OrderFeeFromBean> getOrderFeeFrom() {
            return orderFeeFrom;
        }

        /**
         * Keeps the given list reference as is; a null argument clears the breakdown.
         */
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
         * One line of the pre-discount breakdown: a label and an amount, both stored as given.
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
         * Same shape as OrderFeeFromBean but a distinct type, so original and discounted lines
         * cannot be mixed in one list at compile time.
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

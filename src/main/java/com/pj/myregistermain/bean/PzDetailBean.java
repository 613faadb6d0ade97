/*
 * Models the detail response of an escort or pick-up order, gathering status, countdown, service
 * staff, patient, hospital and delivery details, the fee breakdown, an optional coupon, photos and
 * the status history in one object. Only status has a setter, so it is the one value that can
 * change after construction. Fields that were not filled stay null, 0 or false, so check nested
 * objects and lists for null before use.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of an escort, drug or report pick-up order (pz order) in full.
 */
public class PzDetailBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    /**
     * The order; amounts are in yuan, payRemainingTime in seconds, status 1 awaits payment, 9 is
     * done, 10 cancelled.
     */
    public static class ObjectBean {
        private long id;
        private String serialNo;
        private int status;
        private String statusCn;
        private String statusDesc;
        /**
         * canBeCancelled is an int, not a boolean, so it is compared as a number; its values are
         * not defined here.
         */
        private int canBeCancelled;
        private boolean evaluated;
        /**
         * In seconds, so 600 is 10 minutes. Unlike the list row's field it has no setter, so this
         * copy cannot be lowered in place.
         */
        private long payRemainingTime;
        private String ticketQrcode;
        private String waiterName;
        private String waiterMobile;
        private String patientName;
        private String patientMobile;
        private String patientIdcard;
        /**
         * A boolean in this response, although Patient keeps an int cardType; what true and false
         * mean is not defined here.
         */
        private boolean patientCardType;
        private String visitDate;
        private String hospName;
        private String hospAddr;
        private String transferAddr;
        private String transferTypeCn;
        private String receiverName;
        private String receiverMobile;
        private boolean insured;
        private String payTypeCn;
        /**
         * The fees are doubles, so sums can pick up binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, so round before display.
         */
        private double total_fee;
        private double service_fee;
        private double drugFee;
        private double banlance_pay;
        private double actual_pay;
        /**
         * Null when the response has no coupon, so call getMoney only after a null check.
         */
        private CouponsePayBean couponse_pay;
        /**
         * The photo and status-log lists stay null, not empty, when they were not filled.
         */
        private List<ImgsBean> imgs;
        private List<StatusLogs> statusLogs;

        public long getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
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

        public String getStatusDesc() {
            return statusDesc;
        }

        public int getCanBeCancelled() {
            return canBeCancelled;
        }

        public boolean isEvaluated() {
            return evaluated;
        }

        public long getPayRemainingTime() {
            return payRemainingTime;
        }

        public String getTicketQrcode() {
            return ticketQrcode;
        }

        public String getWaiterName() {
            return waiterName;
        }

        public String getWaiterMobile() {
            return waiterMobile;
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

        public boolean isPatientCardType() {
            return patientCardType;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public String getHospName() {
            return hospName;
        }

        public String getHospAddr() {
            return hospAddr;
        }

        public String getTransferAddr() {
            return transferAddr;
        }

        public String getTransferTypeCn() {
            return transferTypeCn;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public boolean isInsured() {
            return insured;
        }

        public String getPayTypeCn() {
            return payTypeCn;
        }

        public double getTotal_fee() {
            return total_fee;
        }

        public double getService_fee() {
            return service_fee;
        }

        public double getDrugFee() {
            return drugFee;
        }

        public double getBanlance_pay() {
            return banlance_pay;
        }

        public double getActual_pay() {
            return actual_pay;
        }

        public CouponsePayBean getCouponse_pay() {
            return couponse_pay;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public List<StatusLogs> getStatusLogs() {
            return statusLogs;
        }

        /**
         * The coupon used to pay.
         */
        public static class CouponsePayBean {
            /**
             * A whole amount as an int, so a coupon value cannot hold the fractions that the
             * double fees can.
             */
            private int money;

            public int getMoney() {
                return money;
            }
        }
        /**
         * Wraps one photo URL of the order.
         */
        public static class ImgsBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}

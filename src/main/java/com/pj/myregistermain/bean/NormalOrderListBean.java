/*
 * Models the list of ordinary registration orders, with one ObjectBean per row. Status comes both
 * as a numeric code and as two ready-made texts, statusCn and statusDesc, so showing it needs no
 * lookup here. Only payRemainingTime can change after construction, which lets a caller write a
 * lowered value back into the same row.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of the account's normal registration orders.
 */
public class NormalOrderListBean extends Reporse {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * An order row; payRemainingTime (seconds) counts down while it waits for payment.
     */
    public static class ObjectBean {
        private long id;
        private String serialNo;
        private String patientName;
        private String patientSex;
        private String hospitalName;
        private String visitDate;
        private String statusCn;
        private String statusDesc;
        /**
         * status, orderType, visitType and payType are plain int codes with no enum behind them
         * here, and an unfilled one reads 0.
         */
        private int status;
        private int orderType;
        private int visitType;
        private int payType;
        private boolean evaluated;
        /**
         * In seconds, so 125 reads as 2 min 5 s. It defaults to 0 when not filled, which looks the
         * same as no time left.
         */
        private long payRemainingTime;

        public long getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public String getStatusCn() {
            return statusCn;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public int getStatus() {
            return status;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getVisitType() {
            return visitType;
        }

        public int getPayType() {
            return payType;
        }

        public boolean isEvaluated() {
            return evaluated;
        }

        public long getPayRemainingTime() {
            return payRemainingTime;
        }

        public void setPayRemainingTime(long payRemainingTime) {
            this.payRemainingTime = payRemainingTime;
        }
    }
}

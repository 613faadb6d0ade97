/*
 * Models the escort-order list, with one row per order giving its kind, status code and texts, and
 * pay countdown. Only payRemainingTime has a setter, so a caller can lower it in place while every
 * other field keeps what the response carried.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of the account's escort (pz) orders.
 */
public class PzListBean extends Reporse {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * An escort order row; pzType 0 is escort, 1 report pick-up, 2 drug pick-up.
     */
    public static class ObjectBean {
        private long id;
        private String serialNo;
        /**
         * pzType is a plain int, so an unfilled row reads 0, which is also the escort code; a
         * missing value therefore looks like an escort order.
         */
        private int pzType;
        private String serviceTypeCn;
        private String patientName;
        private String hospitalName;
        private String visitDate;
        private String statusCn;
        private String statusDesc;
        private int status;
        private boolean evaluated;
        /**
         * In seconds, so 65 reads as 1 min 5 s; lowering it by one per call through the setter
         * reaches 0 after 65 calls.
         */
        private long payRemainingTime;

        public long getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public int getPzType() {
            return pzType;
        }

        public String getServiceTypeCn() {
            return serviceTypeCn;
        }

        public String getPatientName() {
            return patientName;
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

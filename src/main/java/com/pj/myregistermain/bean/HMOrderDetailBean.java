/*
 * Reporse holding one health-management order's details in a nested ObjectBean: the patient, the
 * team size, the package and its months, and the total fee with payment type.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

/**
 * Response wrapper of a health-management order; packageType 1 is monthly, 2 yearly.
 */
public class HMOrderDetailBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String patientName;
        private String idCard;
        private String patientMobile;
        private int teamNumbers;
        /**
         * An int code, so an absent value reads as 0, neither monthly nor yearly.
         */
        private int packageType;
        private int monthNumbers;
        private String packageContent;
        /**
         * A primitive double, so a missing fee reads as 0.0 rather than null.
         */
        private double totalFee;
        /**
         * Kept as the raw string sent, and not mapped to any type here.
         */
        private String payType;

        public String getPatientName() {
            return patientName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getPatientMobile() {
            return patientMobile;
        }

        public int getTeamNumbers() {
            return teamNumbers;
        }

        public int getPackageType() {
            return packageType;
        }

        public int getMonthNumbers() {
            return monthNumbers;
        }

        public String getPackageContent() {
            return packageContent;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public String getPayType() {
            return payType;
        }
    }
}

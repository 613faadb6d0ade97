/*
 * Models the receipt returned after payment; all fields are read-only and stay null or 0 when the
 * response leaves them out.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

/**
 * Response wrapper of a paid order's receipt.
 */
public class PaySuccessBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    /**
     * The receipt; pzType 0 is escort, 1 report pick-up, 2 drug pick-up.
     */
    public static class ObjectBean {
        private String serialNo;
        private int pzType;
        private double total_fee;
        /**
         * payType here is a display string, unlike the int codes in the order models, and payDate
         * stays the raw string the response carried.
         */
        private String payType;
        private String payDate;

        public String getSerialNo() {
            return serialNo;
        }

        public int getPzType() {
            return pzType;
        }

        public double getTotal_fee() {
            return total_fee;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayDate() {
            return payDate;
        }
    }
}

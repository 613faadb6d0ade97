/*
 * Carries the answer for an expert order about to be paid: the inherited envelope plus one
 * ObjectBean with the order's identifiers, fee items, discount data, balance and the applied
 * coupon. Nothing here computes a total, so callers combine the amounts themselves.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

/**
 * Response wrapper of an expert order awaiting payment, with its fees and discounts.
 */
public class SOPayBean extends Reporse {
    /**
     * Stays null until the payload is filled in, so callers check getObject() before reading the
     * order.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    /**
     * The order to pay; amounts in yuan, payRemainingTime in seconds.
     */
    public static class ObjectBean {
        private long id;
        private String serialNo;
        /**
         * There is no setter, unlike the order list row, so any countdown of this value has to be
         * kept outside this object.
         */
        private long payRemainingTime;
        private double pzFee;
        private double registrationFee;
        private double discountRate;
        private String discountName;
        private double discountMoney;
        /**
         * Boxed, unlike the other amounts, so null means the balance was absent rather than zero;
         * unboxing a null here throws NullPointerException.
         */
        private Double banlance;
        /**
         * May be null when no coupon came with the order, so check it before calling getMoney().
         */
        private CouponsePayBean couponse_pay;

        public long getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public long getPayRemainingTime() {
            return payRemainingTime;
        }

        public double getPzFee() {
            return pzFee;
        }

        public double getRegistrationFee() {
            return registrationFee;
        }

        public double getDiscountRate() {
            return discountRate;
        }

        public String getDiscountName() {
            return discountName;
        }

        public double getDiscountMoney() {
            return discountMoney;
        }

        public Double getBanlance() {
            return banlance;
        }

        public CouponsePayBean getCouponse_pay() {
            return couponse_pay;
        }

        /**
         * The coupon the backend applied.
         */
        public static class CouponsePayBean {
            private long id;
            private String name;
            private double money;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getMoney() {
                return money;
            }
        }
    }
}

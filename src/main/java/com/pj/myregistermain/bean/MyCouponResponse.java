/*
 * Reporse listing the account's coupons as serializable ObjectBean entries, so one coupon can be
 * handed to another screen. The list itself is null when absent.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper of the account's coupons.
 */
public class MyCouponResponse extends Reporse {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * A coupon of the account; money in yuan.
     */
    public static class ObjectBean implements Serializable {
        private long id;
        private String name;
        private String desc;
        private String imgUrl;
        /**
         * A primitive double, so a missing amount reads as 0.0.
         */
        private double money;
        /**
         * The end date and the use rules are raw strings. expired is a separate flag and is not
         * derived from endDate here.
         */
        private String endDate;
        private String useCondition;
        private String useScope;
        /**
         * Both flags default to false when absent.
         */
        private boolean expired;
        private boolean used;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public double getMoney() {
            return money;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getUseScope() {
            return useScope;
        }

        public boolean isExpired() {
            return expired;
        }

        public boolean isUsed() {
            return used;
        }
    }
}

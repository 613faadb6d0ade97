/*
 * Models the data for the payment screen: one order with its remaining pay time, the amount to
 * pay, a text detail and the itemized fee lines. Every field is read-only, so a countdown has to
 * keep its own remaining value rather than lower payRemainingTime here.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of an order awaiting online payment.
 */
public class PayOnlineBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    /**
     * The order to pay; payRemainingTime in seconds, amounts in yuan.
     */
    public static class ObjectBean {
        private long id;
        private String serialNo;
        /**
         * In seconds, so 900 is 15 minutes.
         */
        private long payRemainingTime;
        private double actualPay;
        private String orderDetail;
        /**
         * The fee lines are kept as sent; nothing here adds them up or checks them against
         * actualPay.
         */
        private List<OrderFeeBean> orderFee;

        public long getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public long getPayRemainingTime() {
            return payRemainingTime;
        }

        public double getActualPay() {
            return actualPay;
        }

        public String getOrderDetail() {
            return orderDetail;
        }

        public List<OrderFeeBean> getOrderFee() {
            return orderFee;
        }

        /**
         * One line of the fee detail.
         */
        public static class OrderFeeBean {
            private String name;
            private double value;

            public String getName() {
                return name;
            }

            public double getValue() {
                return value;
            }
        }
    }
}

/*
 * Models a points and sign-in response. The object payload carries the point balance, the
 * consecutive sign-in count, whether today's sign-in is done, the points tomorrow's sign-in gives,
 * per-date sign-in entries and coupons that can be exchanged. Each nested class is a plain bean
 * whose accessors only store and return values. The lists are not created here, so they stay null
 * until set, and callers must check them before iterating.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.io.Serializable;
import java.util.List;

public class PJBeansRespons extends Reporse {

    /**
     * This is the payload of the response. It is null until set, so getObject can return null.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Holds a snapshot of the points account together with the sign-in record and the exchangeable
     * coupons.
     */
    public static class ObjectBean implements Serializable {

        /**
         * Link to the point rules, stored as given.
         */
        private String pointRuleUrl;
        /**
         * The validity of exchanged coupons is kept as text, so no date parsing happens here.
         */
        private String validityOfExchangeCoupons;

        public String getPointRuleUrl() {
            return pointRuleUrl;
        }

        public void setPointRuleUrl(String pointRuleUrl) {
            this.pointRuleUrl = pointRuleUrl;
        }

        private int point; //pj 豆 数量
        private int serialSignCount;//连续签到次数
        private boolean openSignWarn;  //今天是否签到（false：没签）
        private int tomorrowPoint; //明天签到可获取豆的数量
        /**
         * Holds the per-date sign-in entries (see SignDatesBean). It is null until set.
         */
        private List<SignDatesBean> signDates;
        /**
         * Holds the coupons offered for exchange. It is null until set.
         */
        private List<CouponsesBean> couponses;

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getSerialSignCount() {
            return serialSignCount;
        }

        public void setSerialSignCount(int serialSignCount) {
            this.serialSignCount = serialSignCount;
        }

        public int getTomorrowPoint() {
            return tomorrowPoint;
        }

        public void setTomorrowPoint(int tomorrowPoint) {
            this.tomorrowPoint = tomorrowPoint;
        }

        public boolean isOpenSignWarn() {
            return openSignWarn;
        }

        public void setOpenSignWarn(boolean openSignWarn) {
            this.openSignWarn = openSignWarn;
        }

        public List<SignDatesBean> getSignDates() {
            return signDates;
        }

        public void setSignDates(List<SignDatesBean> signDates) {
            this.signDates = signDates;
        }

        public List<CouponsesBean> getCouponses() {
            return couponses;
        }

        public void setCouponses(List<CouponsesBean> couponses) {
            this.couponses = couponses;
        }

        public String getValidityOfExchangeCoupons() {
            return validityOfExchangeCoupons;
        }

        public void setValidityOfExchangeCoupons(String validityOfExchangeCoupons) {
            this.validityOfExchangeCoupons = validityOfExchangeCoupons;
        }

        /**
         * Records one date of the sign-in record: the date as a string, the points presented for
         * it and whether sign-in happened.
         */
        public static class SignDatesBean implements Serializable{

            private String date;
            private int presentedPointNum;
            private boolean sign;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getPresentedPointNum() {
                return presentedPointNum;
            }

            public void setPresentedPointNum(int presentedPointNum) {
                this.presentedPointNum = presentedPointNum;
            }

            public boolean isSign() {
                return sign;
            }

            public void setSign(boolean sign) {
                this.sign = sign;
            }
        }

        /**
         * A coupon offered for exchange. money and exchangePoint are ints, so both hold whole
         * numbers only; for example, 10 is stored as 10 and never as 10.5.
         */
        public static class CouponsesBean implements Serializable{

            private long id;
            private String name;
            private String description;
            private int money;
            private int exchangePoint;
            /**
             * The begin, end and create dates are strings, so comparing or ordering them needs
             * parsing outside this class.
             */
            private String beginDate;
            private String endDate;
            private String createDate;
            /**
             * This field is typed as Object, so callers must check its runtime type before using
             * it as a URL string.
             */
            private Object imgUrl;
            /**
             * As far as this class is concerned, the use condition and the use scope are free
             * text.
             */
            private String useCondition;
            private String useScope;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getExchangePoint() {
                return exchangePoint;
            }

            public void setExchangePoint(int exchangePoint) {
                this.exchangePoint = exchangePoint;
            }

            public Object getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(Object imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUseCondition() {
                return useCondition;
            }

            public void setUseCondition(String useCondition) {
                this.useCondition = useCondition;
            }

            public String getUseScope() {
                return useScope;
            }

            public void setUseScope(String useScope) {
                this.useScope = useScope;
            }
        }
    }
}

/*
 * Carries the data for an order-creation page. The object payload gives prices and fees, the
 * hospital, the selectable patients, a default pay type, rule and document links, and flags for
 * the medical card check and the first order. PageData's accessors only store and return values.
 * No fee here is derived from another, so totalFee is whatever was set.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

public class PageDataForOrderCreat extends Reporse {

    private PageData object;

    public PageData getObject() {
        return object;
    }

    public void setObject(PageData object) {
        this.object = object;
    }

    /**
     * A plain holder: its primitive fields read 0, 0.0 or false and its reference fields null
     * until set.
     */
    public static class PageData {
        //order details
        private double normalPrice;
        private double serviceFee;

        private Hospital hospital;
        /**
         * The patient list offered on the page. It is null until set.
         */
        private List<Patient> patients;

        private boolean enabled;
        /**
         * The current and original Pz fees are kept side by side, so both can be shown. Nothing
         * here ties orderPzFee to orderOriginPzFee.
         */
        private double orderPzFee;
        private double totalFee;
        private String pzUrl;
        /**
         * The default payment type as an integer code. This class does not define what each code
         * means.
         */
        private int defPayType;
        private String ruleDocUrl;  //pj豆使用规则
        private double orderOriginPzFee;
        /**
         * The setters for these two flags are named setCheckMedicalCardMatch and setFirstOrder,
         * without the is prefix of the field names.
         */
        private boolean isCheckMedicalCardMatch;
        private boolean isFirstOrder;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public double getOrderOriginPzFee() {
            return orderOriginPzFee;
        }

        public void setOrderOriginPzFee(double orderOriginPzFee) {
            this.orderOriginPzFee = orderOriginPzFee;
        }

        public double getOrderPzFee() {
            return orderPzFee;
        }

        public void setOrderPzFee(double orderPzFee) {
            this.orderPzFee = orderPzFee;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public String getPzUrl() {
            return pzUrl;
        }

        public void setPzUrl(String pzUrl) {
            this.pzUrl = pzUrl;
        }

        public int getDefPayType() {
            return defPayType;
        }

        public void setDefPayType(int defPayType) {
            this.defPayType = defPayType;
        }

        public String getRuleDocUrl() {
            return ruleDocUrl;
        }

        public void setRuleDocUrl(String ruleDocUrl) {
            this.ruleDocUrl = ruleDocUrl;
        }

        public double getNormalPrice() {
            return normalPrice;
        }

        public void setNormalPrice(double normalPrice) {
            this.normalPrice = normalPrice;
        }



        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }


        public boolean isCheckMedicalCardMatch() {
            return isCheckMedicalCardMatch;
        }

        public void setCheckMedicalCardMatch(boolean checkMedicalCardMatch) {
            isCheckMedicalCardMatch = checkMedicalCardMatch;
        }

        public boolean isFirstOrder() {
            return isFirstOrder;
        }

        public void setFirstOrder(boolean firstOrder) {
            isFirstOrder = firstOrder;
        }

        /**
         * This int overload widens its argument to double, so setNormalPrice(30) stores 30.0. An
         * int argument selects this overload, while a double argument selects the one above.
         */
        public void setNormalPrice(int normalPrice) {
            this.normalPrice = normalPrice;
        }



        public List<Patient> getPatients() {
            return patients;
        }

        public void setPatients(List<Patient> patients) {
            this.patients = patients;
        }




        /**
         * This int overload widens its argument to double, so setServiceFee(5) stores 5.0.
         */
        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }



        public Hospital getHospital()
        {
            return hospital;
        }

        public void setHospital(Hospital hospital)
        {
            this.hospital = hospital;
        }
    }
}

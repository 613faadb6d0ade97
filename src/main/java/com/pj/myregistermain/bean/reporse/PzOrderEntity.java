/*
 * Reporse subtype whose payload is an ObjectBean of order-setup data: a default pay type code, a
 * first-order flag with its price, the patients, several fees and three document addresses.
 * Everything is a plain field with accessors. No total is derived from the fees, and no field is
 * checked against another, so callers combine them as needed.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Patient;

import java.util.List;

public class PzOrderEntity extends Reporse{
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Payload holder with no logic. Each getter returns the last stored value, and primitives
     * default to 0 or false when a value is absent.
     */
    public static class ObjectBean {
        /**
         * An int code whose meaning is not defined here; it reads as 0 when never set.
         */
        private int defPayType;
        /**
         * Stored separately from firstOrderPrice, so a price can be present while the flag is
         * false; callers must check the flag themselves.
         */
        private boolean firstOrder;
        /**
         * Null until set; the list reference is kept and returned without copying.
         */
        private List<Patient> patients;
        private double firstOrderPrice;

        /**
         * The fees are independent doubles. With pzFee 20, insuranceFee 2 and normalTransferFee 5,
         * nothing here produces 27; any sum must be computed by the caller.
         */
        private double pzFee;// 服务费
        private double insuranceFee;// 保险费
        private double normalTransferFee;// 首次通话传送费
        private double specialTransferFee;// 咨询老主任传送费
        private String insuranceDocUrl;// 种子用户保险条款地址
        private String transferDocUrl;// 传送服务条款地址
        private String drugPZUrl;// 药品采购条款

        public double getPzFee() {
            return pzFee;
        }

        public void setPzFee(double pzFee) {
            this.pzFee = pzFee;
        }

        public double getInsuranceFee() {
            return insuranceFee;
        }

        public void setInsuranceFee(double insuranceFee) {
            this.insuranceFee = insuranceFee;
        }

        public double getNormalTransferFee() {
            return normalTransferFee;
        }

        public void setNormalTransferFee(double normalTransferFee) {
            this.normalTransferFee = normalTransferFee;
        }

        public double getSpecialTransferFee() {
            return specialTransferFee;
        }

        public void setSpecialTransferFee(double specialTransferFee) {
            this.specialTransferFee = specialTransferFee;
        }

        public String getInsuranceDocUrl() {
            return insuranceDocUrl;
        }

        public void setInsuranceDocUrl(String insuranceDocUrl) {
            this.insuranceDocUrl = insuranceDocUrl;
        }

        public String getTransferDocUrl() {
            return transferDocUrl;
        }

        public void setTransferDocUrl(String transferDocUrl) {
            this.transferDocUrl = transferDocUrl;
        }

        public String getDrugPZUrl() {
            return drugPZUrl;
        }

        public void setDrugPZUrl(String drugPZUrl) {
            this.drugPZUrl = drugPZUrl;
        }

        public double getFirstOrderPrice() {
            return firstOrderPrice;
        }

        public void setFirstOrderPrice(double firstOrderPrice) {
            this.firstOrderPrice = firstOrderPrice;
        }

        public int getDefPayType() {
            return defPayType;
        }

        public void setDefPayType(int defPayType) {
            this.defPayType = defPayType;
        }

        public boolean isFirstOrder() {
            return firstOrder;
        }

        public void setFirstOrder(boolean firstOrder) {
            this.firstOrder = firstOrder;
        }

        public List<Patient> getPatients() {
            return patients;
        }

        public void setPatients(List<Patient> patients) {
            this.patients = patients;
        }
    }
}

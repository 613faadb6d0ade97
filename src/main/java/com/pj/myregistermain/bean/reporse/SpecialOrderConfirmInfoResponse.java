/*
 * Reporse subtype whose serializable Info carries data for confirming a special order: the
 * patients, a pz flag with price and address, a default address, a transfer price, a service call
 * value and current discount details. Members are plain fields, and some have only getters.
 * Nothing here computes a total or ties the flags to the prices.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Patient;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this response succeeds only if the Info and every Patient it holds are
 * serializable.
 */
public class SpecialOrderConfirmInfoResponse extends Reporse implements Serializable {

    /**
     * Null until setObject is called or the field is filled by deserialization.
     */
    private Info object;

    public Info getObject() {
        return object;
    }

    public void setObject(Info object) {
        this.object = object;
    }

    /**
     * Serializable holder with no logic; getters return stored values unchanged.
     */
    public static class Info implements Serializable {
        private String pzUrl;
        private String serviceCall;
        /**
         * Independent of pzPrice: the flag can be true while the price is null, and the reverse,
         * so callers check both.
         */
        private boolean needPz;
        /**
         * Boxed Double, so an absent price stays null, and unboxing it into a double without a
         * check throws NullPointerException.
         */
        private Double pzPrice;
        private String defAddr;
        /**
         * Null until set; the reference is stored and returned without copying.
         */
        private List<Patient> patients;



        /**
         * discountRuleDoc, curDiscountDesc and curDiscountValue have getters but no setters, so
         * they can only be filled by direct field writes; otherwise they read as null, null and 0.
         */
        public String getDiscountRuleDoc() {
            return discountRuleDoc;
        }

        private double curDiscountValue;

        public String getCurDiscountDesc() {
            return curDiscountDesc;
        }

        private String curDiscountDesc;
        private String discountRuleDoc;

        public double getCurDiscountValue(){
            return curDiscountValue;
        }
        public String getPzUrl() {
            return pzUrl;
        }

        public void setPzUrl(String pzUrl) {
            this.pzUrl = pzUrl;
        }

        public boolean isNeedPz() {
            return needPz;
        }

        public void setNeedPz(boolean needPz) {
            this.needPz = needPz;
        }

        public Double getPzPrice() {
            return pzPrice;
        }

        public void setPzPrice(Double pzPrice) {
            this.pzPrice = pzPrice;
        }

        public String getDefAddr() {
            return defAddr;
        }

        public void setDefAddr(String defAddr) {
            this.defAddr = defAddr;
        }

        /**
         * transferPrice is declared below its accessors, which Java allows because field order
         * does not matter for method access. It defaults to 0 when unset.
         */
        public double getTransferPrice() {
            return transferPrice;
        }

        public void setTransferPrice(double transferPrice) {
            this.transferPrice = transferPrice;
        }

        private double transferPrice;

        public String getServiceCall() {
            return serviceCall;
        }

        public void setServiceCall(String serviceCall) {
            this.serviceCall = serviceCall;
        }

        public List<Patient> getPatients() {
            return patients;
        }

        public void setPatients(List<Patient> patients) {
            this.patients = patients;
        }
    }


}

/*
 * Response type for sharing and invitation data. The Reporse subclass exposes one public
 * NewShareInfoEntity field, and that entity holds link strings, an invitation code, a QR code
 * address, a result text and two counters. There is no logic: values are read and written directly
 * or through plain accessors.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

public class NewShareInfo extends Reporse {

    /**
     * The entity carried in object. Every String field is null and both counters are 0 until a
     * setter runs, and setters store values without any checks.
     */
    public static class NewShareInfoEntity {

        private String appShareLink4Other;
        private String resultDesc;
        private String descLink;
        private String docLink;
        private String invitationCode;
        private String qrcodeUrl;
        private String wxShareLink;
        private String appShareLink4Wx;
        /**
         * Primitive ints, so an unset count reads as 0, the same as a real count of zero.
         */
        private int totalNumOfCoupons;
        private int totalNumOfPeople;

        public String getDocLink() {
            return docLink;
        }

        public void setDocLink(String docLink) {
            this.docLink = docLink;
        }

        public String getDescLink() {
            return descLink;
        }

        public void setDescLink(String descLink) {
            this.descLink = descLink;
        }

        public String getResultDesc() {
            return resultDesc;
        }

        public void setResultDesc(String resultDesc) {
            this.resultDesc = resultDesc;
        }

        public int getTotalNumOfCoupons() {
            return totalNumOfCoupons;
        }

        public void setTotalNumOfCoupons(int totalNumOfCoupons) {
            this.totalNumOfCoupons = totalNumOfCoupons;
        }

        public int getTotalNumOfPeople() {
            return totalNumOfPeople;
        }

        public void setTotalNumOfPeople(int totalNumOfPeople) {
            this.totalNumOfPeople = totalNumOfPeople;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }

        public void setQrcodeUrl(String qrcodeUrl) {
            this.qrcodeUrl = qrcodeUrl;
        }

        public String getWxShareLink() {
            return wxShareLink;
        }

        public void setWxShareLink(String wxShareLink) {
            this.wxShareLink = wxShareLink;
        }

        public String getAppShareLink4Other() {
            return appShareLink4Other;
        }

        public void setAppShareLink4Other(String appShareLink4Other) {
            this.appShareLink4Other = appShareLink4Other;
        }

        public String getAppShareLink4Wx() {
            return appShareLink4Wx;
        }

        public void setAppShareLink4Wx(String appShareLink4Wx) {
            this.appShareLink4Wx = appShareLink4Wx;
        }
    }

    /**
     * A public field with no accessors, unlike the private object with a getter and setter in the
     * two order response classes. Callers read and assign it directly, and it is null until
     * assigned.
     */
    public NewShareInfoEntity object;

}

/*
 * Carries a list of staff-side orders in a public field. Each row is read-only apart from
 * acceptStatus and the public remainingTime. A caller can therefore record an accept locally and
 * tick the countdown down without a new request. A row with remainingTime at 0 or below has no
 * time left.
 */
package com.pj.myregistermain.bean.reporse;

import java.util.List;

/**
 * Orders offered to or taken by the staff account, in the "object" field.
 */
public class AcceptOrderResponse extends Reporse {
    /**
     * Public and unwrapped, so it is read directly and may be null.
     */
    public List<AcceptOrder> object;

    /**
     * An order as the staff lists show it; remainingTime counts down (seconds) while it can be
     * accepted.
     */
    public static class AcceptOrder {
        private long id;
        private String serialNo;
        private int type;
        private String hospitalName;
        private String departmentName;
        private String visitDate;
        private String patientName;
        private int patientStatus;
        private String statusCn;
        /**
         * Boxed, so null is a third state besides true and false. isHasSubmit() returns it boxed,
         * and using it as an if condition unboxes it and throws NullPointerException when it is
         * null.
         */
        private Boolean hasSubmit;
        private int acceptStatus;
        private String idcardFrontImg;
        private String idcardBackImg;
        /**
         * Public as well as read through its getter; there is no setter, so a countdown writes the
         * field directly.
         */
        public long remainingTime;

        public long getRemainingTime() {
            return remainingTime;
        }

        public long getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public int getType() {
            return type;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public String getPatientName() {
            return patientName;
        }

        public int getPatientStatus() {
            return patientStatus;
        }

        public String getStatusCn() {
            return statusCn;
        }

        public Boolean isHasSubmit() {
            return hasSubmit;
        }

        public int getAcceptStatus() {
            return acceptStatus;
        }

        public void setAcceptStatus(int acceptStatus) {
            this.acceptStatus = acceptStatus;
        }

        public String getIdcardFrontImg() {
            return idcardFrontImg;
        }

        public String getIdcardBackImg() {
            return idcardBackImg;
        }
    }
}

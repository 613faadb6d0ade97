/*
 * Carries at most one offered order in a public field. The row is fully read-only, so its
 * acceptance window is read once and any countdown is kept by the caller.
 */
package com.pj.myregistermain.bean.reporse;

/**
 * The newest order waiting to be taken, in the "object" field.
 */
public class NewLatestOrderPeponse extends Reporse {
    /**
     * Null until populated, so check it before use.
     */
    public NewLatest object;

    /**
     * An order offered to staff; remainingTime (seconds) is how long it can still be accepted.
     */
    public static class NewLatest {
        private long id;
        private String serialNo;
        private String outpatientType;
        private String hospitalName;
        private String departmentName;
        private String visitDate;
        private String patientName;
        private String patientSex;
        /**
         * Boxed, so getCanBeAccept() can return null. Unboxing that in a condition throws
         * NullPointerException, so compare it with Boolean.TRUE.
         */
        private Boolean canBeAccept;
        /**
         * Unlike remainingTime in AcceptOrder, this one is private and has no setter.
         */
        private long remainingTime;

        public long getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getOutpatientType() {
            return outpatientType;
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

        public String getPatientSex() {
            return patientSex;
        }

        public Boolean getCanBeAccept() {
            return canBeAccept;
        }

        public long getRemainingTime() {
            return remainingTime;
        }
    }
}

/*
 * Wraps three counters for the personal tab in one payload object.
 */
package com.pj.myregistermain.bean.reporse;

/**
 * Counts shown on the personal tab, in the "object" field.
 */
public class PersonalDataResp extends Reporse {
    private PersonalData object;

    public PersonalData getObject() {
        return object;
    }

    public static class PersonalData {
        /**
         * All three counters are primitive ints, so an omitted count reads as 0 and cannot be told
         * apart from a real zero.
         */
        private int pointNum;
        private int patientNum;
        private int couponsNum;

        public int getPointNum() {
            return pointNum;
        }

        public int getPatientNum() {
            return patientNum;
        }

        public int getCouponsNum() {
            return couponsNum;
        }
    }
}

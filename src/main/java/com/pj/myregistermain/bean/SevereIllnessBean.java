/*
 * Wraps one payload for the severe-illness order page: a link to the rules document and the
 * Patient list the user picks from.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of the severe-illness order page: its rules document and the account's patients.
 */
public class SevereIllnessBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String ruleDocUrl;
        /**
         * May be null as well as empty, so both cases need handling.
         */
        private List<Patient> patients;

        public String getRuleDocUrl() {
            return ruleDocUrl;
        }

        public List<Patient> getPatients() {
            return patients;
        }
    }
}

/*
 * Wraps the account's Patient list together with a count of how many more can be added.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Patient;

import java.util.List;

/**
 * Response wrapper of the account's patients and how many more may be added.
 */
public class PatientListBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * A primitive int, so a missing value reads as 0, which looks the same as having no room
         * to add more.
         */
        private int addableNum;
        private List<Patient> patientList;

        public int getAddableNum() {
            return addableNum;
        }

        public List<Patient> getPatientList() {
            return patientList;
        }
    }
}

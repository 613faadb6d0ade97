package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of the health-management order page: the package items, the yearly fee and the
 * account's patients.
 */
public class HMPageInfoBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String yearFee;
        private List<String> packageName;
        private List<Patient> patients;

        public String getYearFee() {
            return yearFee;
        }

        public List<String> getPackageName() {
            return packageName;
        }

        public List<Patient> getPatients() {
            return patients;
        }

        public void setPatients(List<Patient> patients) {
            this.patients = patients;
        }
    }
}

/*
 * Wraps the result of changing a patient's mobile number in one payload object.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

/**
 * Response wrapper of a patient's mobile change; the payload carries the number now stored.
 */
public class UpdatePatientPhoneResponse extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * Null if the payload omits it, so check it before showing or storing it.
         */
        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}

/*
 * Models the full severe-illness order: status and evaluation flag, patient identity, the illness
 * description with photos, the wished operation date, the doctor asked for, the offered doctors
 * and the status history. All fields are read-only, so none can be changed in place. Lists are
 * null rather than empty when they were not filled.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of a severe-illness order in full.
 */
public class SIOrderDetailBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    /**
     * The order; orderStatus 2 means it can be evaluated.
     */
    public static class ObjectBean {
        private long id;
        private String serialNo;
        private int orderStatus;
        private boolean evaluated;
        private String patient;
        private String mobile;
        private String cardID;
        /**
         * patientCardType is a boolean here, as in the pz detail, and what true means is not
         * defined in this class.
         */
        private boolean patientCardType;
        private String illnessDesc;
        /**
         * operationWishDate is kept as the raw string; nothing here parses or checks it.
         */
        private String operationWishDate;
        /**
         * remarkedDoctor is a free name string, separate from the doctors list, so it need not
         * match any entry there.
         */
        private String remarkedDoctor;
        private List<IllnessImgsBean> illnessImgs;
        private List<Doctor> doctors;
        private List<StatusLogs> statusLogs;

        public long getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public boolean isEvaluated() {
            return evaluated;
        }

        public String getPatient() {
            return patient;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCardID() {
            return cardID;
        }

        public boolean isPatientCardType() {
            return patientCardType;
        }

        public String getIllnessDesc() {
            return illnessDesc;
        }

        public String getOperationWishDate() {
            return operationWishDate;
        }

        public String getRemarkedDoctor() {
            return remarkedDoctor;
        }

        public List<IllnessImgsBean> getIllnessImgs() {
            return illnessImgs;
        }

        public List<Doctor> getDoctors() {
            return doctors;
        }

        public List<StatusLogs> getStatusLogs() {
            return statusLogs;
        }

        /**
         * Wraps one illness photo URL.
         */
        public static class IllnessImgsBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}

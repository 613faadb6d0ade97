/*
 * Reporse whose payload lists the account's health-management orders as HMOrderItemBean rows.
 * getObject is null when no list came back, so callers must check it first.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of the account's health-management orders.
 */
public class HMOrderListBean extends Reporse {
    private List<HMOrderItemBean> object;

    public List<HMOrderItemBean> getObject() {
        return object;
    }

    /**
     * A health-management order row; serviceType 1 is the base package, 2 the custom one.
     */
    public static class HMOrderItemBean {
        private long id;
        /**
         * A missing value reads as 0, which is neither the base (1) nor the custom (2) package.
         */
        private int serviceType;
        private String patientName;
        private String patientMobile;
        private String packageName;

        public long getId() {
            return id;
        }

        public int getServiceType() {
            return serviceType;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientMobile() {
            return patientMobile;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}

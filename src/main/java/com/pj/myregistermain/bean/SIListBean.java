/*
 * Models the list of severe-illness orders. Each row gives the order's id and serial number, the
 * patient's name and mobile, the package name, a process status text, a numeric order status and
 * whether the order has been evaluated. All fields are read-only.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of the account's severe-illness orders.
 */
public class SIListBean extends Reporse {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {
        private long id;
        private String serialNo;
        private String patient;
        private String mobile;
        private String packageName;
        /**
         * processStatus is display text and orderStatus is the numeric code; they are separate
         * fields and nothing here keeps them in step.
         */
        private String processStatus;
        private int orderStatus;
        private boolean evaluated;

        public long getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getPatient() {
            return patient;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public boolean isEvaluated() {
            return evaluated;
        }
    }
}

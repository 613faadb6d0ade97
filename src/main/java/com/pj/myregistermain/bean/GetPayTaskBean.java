/*
 * Reporse carrying a payment task. Callers read getObject().getQrPaidStatus() and must first check
 * that the object is not null.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

/**
 * Response wrapper of an order's payment task; qrPaidStatus 2 means the QR payment went through.
 */
public class GetPayTaskBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private int qrPaidStatus;

        public int getQrPaidStatus() {
            return qrPaidStatus;
        }
    }
}

/*
 * Models the create-order answer: the new order's numeric id and its string serial number. Both
 * are read-only and stay 0 or null if the response left them out.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

/**
 * Response wrapper of a newly created order: its id and serial number.
 */
public class OrderCreat extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private long id;
        private String serialNo;

        public long getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }
    }
}

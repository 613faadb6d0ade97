/*
 * Reporse whose nested object gives the new order's id. getObject is null when absent, and a
 * missing id reads as 0.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

/**
 * Response wrapper of a created health-management order (its id).
 */
public class HMResultBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private long id;

        public long getId() {
            return id;
        }
    }
}

/*
 * Holds the parsed order behind a notification; getObject returns null until the object is filled,
 * and visitType reads 0 when that field was never set.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

/**
 * Response wrapper of the order a notification points at; its visitType picks the detail screen.
 */
public class NewOrderWarnBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private int visitType;

        public int getVisitType() {
            return visitType;
        }
    }
}

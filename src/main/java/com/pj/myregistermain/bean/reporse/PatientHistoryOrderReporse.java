/*
 * Reporse subtype carrying one PatientHistoryOrder in object; getObject returns whatever setObject
 * last stored, or null.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.PatientHistoryOrder;

public class PatientHistoryOrderReporse extends Reporse {
    private PatientHistoryOrder object;

    public PatientHistoryOrder getObject() {
        return object;
    }

    public void setObject(PatientHistoryOrder object) {
        this.object = object;
    }
}

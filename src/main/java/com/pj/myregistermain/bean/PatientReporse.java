/*
 * Response wrapper whose object field carries a single Patient through plain accessors.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

public class PatientReporse extends Reporse {
    private Patient object;

    public Patient getObject() {
        return object;
    }

    public void setObject(Patient object) {
        this.object = object;
    }
}

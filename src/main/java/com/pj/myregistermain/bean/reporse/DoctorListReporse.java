/*
 * Reporse subtype holding a doctor list; object is public and also has accessors, so both paths
 * reach the same field.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Doctor;

import java.util.List;

public class DoctorListReporse extends Reporse {
    public List<Doctor> object;

    public List<Doctor> getObject() {
        return object;
    }

    public void setObject(List<Doctor> object) {
        this.object = object;
    }
}

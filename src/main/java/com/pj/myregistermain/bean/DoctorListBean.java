/*
 * Holds a list of Doctor entries as the payload of a Reporse subtype; the list is stored and
 * returned without copying.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

public class DoctorListBean extends Reporse {


    private List<Doctor> object;


    public List<Doctor> getObject() {
        return object;
    }

    public void setObject(List<Doctor> object) {
        this.object = object;
    }


}

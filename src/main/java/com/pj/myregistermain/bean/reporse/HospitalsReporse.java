/*
 * Response wrapper whose object is an ArrayList of Hospital, stored and returned by reference; it
 * is null until set.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Hospital;

import java.util.ArrayList;

public class HospitalsReporse extends Reporse {
    private ArrayList<Hospital> object;

    public ArrayList<Hospital> getObject() {
        return object;
    }

    public void setObject(ArrayList<Hospital> object) {
        this.object = object;
    }
}

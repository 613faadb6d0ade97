/*
 * Response wrapper whose object is an ArrayList of DepartmentType; the accessors store and return
 * the same reference.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.DepartmentType;

import java.util.ArrayList;

public class DepartmentTypesReporse extends Reporse {
    private ArrayList<DepartmentType> object;

    public ArrayList<DepartmentType> getObject() {
        return object;
    }

    public void setObject(ArrayList<DepartmentType> object) {
        this.object = object;
    }
}

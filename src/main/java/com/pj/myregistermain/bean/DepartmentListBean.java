/*
 * Reporse plus a department list payload. getObject is null when the answer carries none, so
 * callers must check it.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper whose payload is the list of departments in the "object" field.
 */
public class DepartmentListBean extends Reporse {
    private List<Department> object;

    public List<Department> getObject() {
        return object;
    }
}

/*
 * Response wrapper whose object field carries a list of SpecialDepartmentBean entries, null until
 * set.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

public class SpecialDepartmentList extends Reporse {

    private List<SpecialDepartmentBean> object;

    public List<SpecialDepartmentBean> getObject() {
        return object;
    }

    public void setObject(List<SpecialDepartmentBean> object) {
        this.object = object;
    }


}

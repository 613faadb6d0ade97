/*
 * Holds a list of EnterpriseOrder entries as the payload of a Reporse subtype, stored and returned
 * as the same list instance.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

public class EnterpriseOrderList extends Reporse {

    private List<EnterpriseOrder> object;

    public List<EnterpriseOrder> getObject() {
        return object;
    }

    public void setObject(List<EnterpriseOrder> object) {
        this.object = object;
    }
}

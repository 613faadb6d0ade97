/*
 * Wraps one EnterpriseAcceptOrderDetailBean as the payload of a Reporse subtype; the payload is
 * null until setObject is called.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

public class EnterpriseOrderDetail extends Reporse {

    private EnterpriseAcceptOrderDetailBean object;

    public EnterpriseAcceptOrderDetailBean getObject() {
        return object;
    }

    public void setObject(EnterpriseAcceptOrderDetailBean object) {
        this.object = object;
    }

}

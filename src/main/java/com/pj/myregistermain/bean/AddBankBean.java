/*
 * Wraps a single BankListBean.ObjectBean as the payload of a Reporse subtype that also implements
 * Serializable.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.io.Serializable;

public class AddBankBean extends Reporse implements Serializable{

    private BankListBean.ObjectBean object;

    public BankListBean.ObjectBean getObject() {
        return object;
    }

    public void setObject(BankListBean.ObjectBean object) {
        this.object = object;
    }

}

/*
 * Wraps one MoneyBag in object; unlike most sibling responses, it does not extend Reporse.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.MoneyBag;

/**
 * 钱包
 */
public class MoneyBagReporse {

    private MoneyBag object;

    public MoneyBag getObject() {
        return object;
    }

    public void setObject(MoneyBag object) {
        this.object = object;
    }
}

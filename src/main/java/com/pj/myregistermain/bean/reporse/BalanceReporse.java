/*
 * Wraps one Banlance in object; unlike most sibling responses, it does not extend Reporse.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Banlance;

public class BalanceReporse {
    private Banlance object;

    public Banlance getObject() {
        return object;
    }

    public void setObject(Banlance object) {
        this.object = object;
    }
}

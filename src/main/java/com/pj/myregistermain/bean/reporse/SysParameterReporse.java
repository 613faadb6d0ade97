/*
 * Reporse subtype carrying one SysParameter in object, which stays null until setObject is called.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.SysParameter;

public class SysParameterReporse extends Reporse {

    private SysParameter object;

    public SysParameter getObject() {
        return object;
    }

    public void setObject(SysParameter object) {
        this.object = object;
    }
}

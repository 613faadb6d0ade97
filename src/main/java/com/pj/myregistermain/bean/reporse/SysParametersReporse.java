/*
 * Extends Reporse with a list of SysParameter entries, held in object and exposed through a plain
 * getter and setter.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.SysParameter;

import java.util.List;

public class SysParametersReporse extends Reporse {
    private List<SysParameter> object;

    public List<SysParameter> getObject() {
        return this.object;
    }

    public void setObject(List<SysParameter> object) {
        this.object = object;
    }

}

/*
 * Response wrapper whose object is a list of ChoseHospital entries; setObject stores the reference
 * without copying, and getObject returns it unchanged.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.ChoseHospital;

import java.util.List;

/**
 * 选择医院返回信息
 */
public class ChoseHospitalReporse extends Reporse {


    private List<ChoseHospital> object;

    public List<ChoseHospital> getObject() {
        return object;
    }

    public void setObject(List<ChoseHospital> object) {
        this.object = object;
    }
}

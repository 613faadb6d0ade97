/*
 * Response wrapper whose object is a list of Bank entries, stored and returned by reference
 * without copying.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Bank;

import java.util.List;

/**
 * 获取支持的银行
 */
public class BanKReporse extends Reporse {

    private List<Bank> object;

    public List<Bank> getObject() {
        return object;
    }

    public void setObject(List<Bank> object) {
        this.object = object;
    }
}

/*
 * Extends Reporse with a list of UserBankInfo entries held in object; the setter stores the given
 * list reference unchanged.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.UserBankInfo;

import java.util.List;

public class UserBankInfosReporse extends Reporse {

    private List<UserBankInfo> object;

    public List<UserBankInfo> getObject() {
        return object;
    }

    public void setObject(List<UserBankInfo> object) {
        this.object = object;
    }
}

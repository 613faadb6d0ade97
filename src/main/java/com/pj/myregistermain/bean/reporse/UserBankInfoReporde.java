/*
 * Extends Reporse with a single UserBankInfo, held in object and exposed through a plain getter
 * and setter.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.UserBankInfo;

public class UserBankInfoReporde extends Reporse {
    private UserBankInfo object;

    public UserBankInfo getObject() {
        return this.object;
    }

    public void setObject(UserBankInfo object) {
        this.object = object;
    }
}

/*
 * Typed envelope for the User account; getObject() is null until populated, so check it first.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.User;

/**
 * Response wrapper whose payload is the account in the "object" field.
 */
public class UserReporse extends Reporse {

    private User object;

    public User getObject() {
        return object;
    }
}

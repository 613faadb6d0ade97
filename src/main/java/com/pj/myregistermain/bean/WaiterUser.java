/*
 * Subtype of User that adds only a fixed serialization version and no fields.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

public class WaiterUser extends User implements Serializable {
    private static final long serialVersionUID = 1L;

}

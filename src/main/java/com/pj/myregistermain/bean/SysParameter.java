/*
 * Serializable holder of one parameter value kept as a string, so any numeric use needs its own
 * parsing.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

/**
 * A system parameter from the backend (read by its position in the list).
 */
public class SysParameter implements Serializable {
    private static final long serialVersionUID = 1L;

    private String value;

    public String getValue() {
        return value;
    }
}

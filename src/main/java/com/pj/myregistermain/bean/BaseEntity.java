/*
 * Serializable base with a primitive long id, which reads 0 when nothing fills it.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

/**
 * Base of the persisted entities: their id.
 */
public class BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;

    public long getId() {
        return id;
    }
}

/*
 * Read-only bank record with id, name and icon address. Being Serializable, it can travel in an
 * Intent or Bundle.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

/**
 * A bank that withdrawals can be paid to.
 */
public class Bank implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String iconUrl;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}

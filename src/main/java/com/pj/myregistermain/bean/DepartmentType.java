/*
 * Serializable id and name pair with setters, so it can also be built locally. The id is a boxed
 * Long and may be null.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

/**
 * A department group (first- or second-grade department) of a hospital.
 */
public class DepartmentType implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

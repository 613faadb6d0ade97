/*
 * Read-only summary of a featured department, holding only its id, name and picture address. With
 * no setters, its fields keep their defaults (0 and null) until populated.
 */
package com.pj.myregistermain.bean;

/**
 * A featured department as the home page and its list show it.
 */
public class SpecialDepartmentBean {
    private long id;
    private String name;
    private String imageUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

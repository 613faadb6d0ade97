/*
 * Id and name only. Unlike the other hospital beans, it is not Serializable.
 */
package com.pj.myregistermain.bean;

/**
 * A hospital in the short list the user chooses from.
 */
public class ChoseHospital {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

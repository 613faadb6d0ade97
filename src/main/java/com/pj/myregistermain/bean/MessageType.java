/*
 * Mutable name and value pair with setters. The value is an int that defaults to 0 until set.
 */
package com.pj.myregistermain.bean;

/**
 * The kind of a notification: its display name and numeric value.
 */
public class MessageType {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

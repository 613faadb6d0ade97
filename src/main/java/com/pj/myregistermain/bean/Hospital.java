/*
 * Serializable hospital record holding identity and display fields, location, booking requirements
 * as booleans, and an optional issuing fee. Most fields are read-only. id and name have setters,
 * and type and distance are public fields that can be written directly.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

/**
 * A hospital of the catalogue, with what booking there requires.
 */
public class Hospital implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String alias;
    private String address;
    private String image;
    private int level;
    /**
     * Public as well as exposed through getType, so code may write it without a setter.
     */
    public int type;
    private String expert;
    private int outpatientCount;
    /**
     * The distance is a string, as are the coordinates below, so any arithmetic needs parsing
     * first.
     */
    public String distance;
    private String longitude;
    private String latitude;
    /**
     * These booleans default to false when absent, which reads as the requirement being off.
     */
    private boolean onlineQueue;
    private boolean needRealnameAuth;
    private boolean needSSC;
    private boolean openMedicalCard;
    private boolean openSocialSecurityCard;
    /**
     * Boxed, so it can be null, which differs from a fee of 0.0. Unboxing a null value throws.
     */
    private Double issuingFee;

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

    public String getAlias() {
        return alias;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public String getExpert() {
        return expert;
    }

    public int getOutpatientCount() {
        return outpatientCount;
    }

    public String getDistance() {
        return distance;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public boolean isOnlineQueue() {
        return onlineQueue;
    }

    public boolean isNeedRealnameAuth() {
        return needRealnameAuth;
    }

    public boolean isNeedSSC() {
        return needSSC;
    }

    public boolean isOpenMedicalCard() {
        return openMedicalCard;
    }

    public boolean isOpenSocialSecurityCard() {
        return openSocialSecurityCard;
    }

    public Double getIssuingFee() {
        return issuingFee;
    }
}

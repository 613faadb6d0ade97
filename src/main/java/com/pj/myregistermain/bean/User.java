/*
 * Holds the signed-in account as one serializable object: identity, credentials and session token,
 * chat login, member data, points, balance and the linked Hospital. Only the profile details,
 * verification status, points, balance and push switch have setters. These are the values a caller
 * can update locally after an edit; the rest change only when a fresh copy replaces this one.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

/**
 * The signed-in account (patient or staff), as the backend sends it in UserReporse.
 */
public class User implements Serializable {

    /**
     * Kept fixed so that Java serialization accepts stored or passed copies across compatible
     * field changes; an incompatible change needs a new value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so null means no id arrived, which a primitive long could not express.
     */
    private Long id;
    private String loginName;
    private String password;
    private String token;
    private String mobile;
    private String name;
    private String nickName;
    private String avatar;
    private String idcard;
    private int sex;
    private String selfcode;
    private String hxUsername;
    private String hxPassword;
    private int verifyStatus;
    private int memberLevel;
    private double discountRate;
    /**
     * Boxed as well, so null stays distinct from zero remaining uses.
     */
    private Integer curAvailableTimes;
    private int point;
    /**
     * Boxed, so an absent balance reads as null; unboxing it into a double throws
     * NullPointerException.
     */
    private Double banlance;
    private Hospital hospital;
    /**
     * Public as well as wrapped by its getter and setter, so writes can bypass the setter.
     */
    public boolean acceptOrderPush;

    public Long getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSelfcode() {
        return selfcode;
    }

    public String getHxUsername() {
        return hxUsername;
    }

    public String getHxPassword() {
        return hxPassword;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public Integer getCurAvailableTimes() {
        return curAvailableTimes;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public Double getBanlance() {
        return banlance;
    }

    public void setBanlance(Double banlance) {
        this.banlance = banlance;
    }

    public Hospital getHospital() {
        return hospital;
    }

    public boolean isAcceptOrderPush() {
        return acceptOrderPush;
    }

    public void setAcceptOrderPush(boolean acceptOrderPush) {
        this.acceptOrderPush = acceptOrderPush;
    }
}

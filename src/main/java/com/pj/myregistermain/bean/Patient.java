/*
 * Models a patient the account books for; Serializable lets it be carried between screens and
 * BaseObservable lets data binding watch it. The editable identity fields have plain setters,
 * while id, the card numbers and the verification images have getters only and keep the values
 * they were built with. None of the setters sends a property-change notification, so bound views
 * see a change only when they read the object again.
 */
package com.pj.myregistermain.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * A person the account books for (a family member). Observable because the personal-info
 * binding registers it.
 */
public class Patient extends BaseObservable implements Serializable {

    /**
     * Fixed at 1 so a serialized patient still reads back after compatible changes to the class.
     * Changing it makes older serialized copies fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private int sex;
    private String birthday;
    private String mobile;
    private String idcard;
    private String cardNo;
    private int cardType;
    private String idcardModifyDate;
    private String socialSecurityCard;
    private int status;
    /**
     * Must stay Serializable, as CertificationInfo is, or serializing a patient whose
     * certificationInfo is set throws NotSerializableException.
     */
    private CertificationInfo certificationInfo;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public String getIdcardModifyDate() {
        return idcardModifyDate;
    }

    public String getSocialSecurityCard() {
        return socialSecurityCard;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CertificationInfo getCertificationInfo() {
        return certificationInfo;
    }

    /**
     * Images sent with the real-name verification.
     */
    public static class CertificationInfo implements Serializable {
        private String idcardFrontImg;
        private String idcardBackImg;
        private String passportImg;

        public String getIdcardFrontImg() {
            return idcardFrontImg;
        }

        public String getIdcardBackImg() {
            return idcardBackImg;
        }

        public String getPassportImg() {
            return passportImg;
        }
    }
}

/*
 * Holds a verified profile's identity data in public fields, with no accessors or checks.
 */
package com.pj.myregistermain.bean;

/**
 * 已经认证过的档案
 */
public class VerifiedEntity {
    public String idcard;
    public String name;
    public String birthday;
    public int sex;  // 性别
    public boolean isSetNicknameByRealname;
    public String medicalCard;
    public String socialSecurityCard;
}

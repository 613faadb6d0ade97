/*
 * Read-only card record that pairs a stored card number with its Bank object; the number is a
 * string, so leading zeros survive.
 */
package com.pj.myregistermain.bean;

/**
 * A bank card the account withdraws to.
 */
public class UserBankInfo {
    private long id;
    private String cardNo;
    private Bank bank;

    public long getId() {
        return id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public Bank getBank() {
        return bank;
    }
}

/*
 * Holds a balance, share and order income figures and a list of UserCashLog entries; unlike most
 * beans here, it does not extend Reporse.
 */
package com.pj.myregistermain.bean;

import java.util.List;

/**
 * 余额bean
 */

public class Banlance {

    private double money;
    /**
     * Public and also exposed through a getter and setter, as is orderIncome, so direct field
     * writes and setter calls change the same value.
     */
    public double shareIncome;
    public double orderIncome;
    private List<UserCashLog> userCashLogs;

    public double getShareIncome() {
        return shareIncome;
    }

    public void setShareIncome(double shareIncome) {
        this.shareIncome = shareIncome;
    }

    public double getOrderIncome() {
        return orderIncome;
    }

    public void setOrderIncome(double orderIncome) {
        this.orderIncome = orderIncome;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public List<UserCashLog> getUserCashLogs() {
        return userCashLogs;
    }

    public void setUserCashLogs(List<UserCashLog> userCashLogs) {
        this.userCashLogs = userCashLogs;
    }

}

/*
 * Holds a balance, an order income figure and cash log rows as string-to-string maps, so no type
 * here fixes the row keys; readers must know the keys and parse the values themselves. It does not
 * extend Reporse.
 */
package com.pj.myregistermain.bean;

import java.util.List;
import java.util.Map;

public class MoneyBag {

    private double money;
    private double orderIncome;
    private List<Map<String, String>> userCashLogs;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getOrderIncome() {
        return orderIncome;
    }

    public void setOrderIncome(double orderIncome) {
        this.orderIncome = orderIncome;
    }

    public List<Map<String, String>> getUserCashLogs() {
        return userCashLogs;
    }

    public void setUserCashLogs(List<Map<String, String>> userCashLogs) {
        this.userCashLogs = userCashLogs;
    }



}

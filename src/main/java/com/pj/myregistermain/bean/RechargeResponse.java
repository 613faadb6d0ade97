/*
 * Response for recharging. Its object gives the current balance and the offered recharge packages,
 * each with an id, an integer amount and gift text.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.ArrayList;

public class RechargeResponse extends Reporse {
    public Details object;

    public static class Details {
        public double banlance;
        public ArrayList<RechargePackage> rechargePackages;
    }

    public static class RechargePackage{
        public int id;
        public int rechargeAmount;
        public String extraGift;
    }
}

/*
 * Holds an amount and a list of coupon details reused from CouponResponse, as public fields with
 * no accessors.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.ArrayList;

public class AmountAndCouponResponse extends Reporse {
	public AmountAndCoupons object;
	public static class AmountAndCoupons{
		public double money;
		public ArrayList<CouponResponse.CouponDetail> userCouponses;
	}
}

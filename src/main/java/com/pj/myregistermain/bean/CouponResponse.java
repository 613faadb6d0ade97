/*
 * Carries a list of coupon details, each pairing a Coupon with validity dates, used and expired
 * flags, a creation date and an id, all as public fields.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.io.Serializable;
import java.util.ArrayList;

public class CouponResponse extends Reporse implements Serializable {
	public ArrayList<CouponDetail> object;
	/**
	 * Each nested class implements Serializable, which Java serialization requires of every object
	 * reached through the outer list.
	 */
	public static class CouponDetail implements Serializable {
		public Coupon coupons;
		public String beginDate;
		public String endDate;
		public boolean isExpired;
		public boolean isUsed;
		public String createDate;//获取时间
		public long id;
	}
	public static class Coupon implements Serializable{
		public String name;
		public String description;
		public double money;
		public String imgUrl;
	}
}

/*
 * Carries a list of Banner entries, each a public-field record of id, name, picture link, target
 * link and type.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.ArrayList;

public class BannerResponse extends Reporse {
	public ArrayList<Banner> object;
	public static class Banner{
		public int id;
		public String name;
		public String picUrl;
		public String linkUrl;
		public int type;
		
	}
}

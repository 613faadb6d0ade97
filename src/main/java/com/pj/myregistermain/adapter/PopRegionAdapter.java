/*
 * A RegionAdapter that takes its list in the constructor through setList, so null still becomes an
 * empty list.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;

import com.pj.myregistermain.bean.RegionListBean;

import java.util.List;

/**
 * The region (or sort order) list of the hospital list's drop-down.
 */
public class PopRegionAdapter extends RegionAdapter {
    public PopRegionAdapter(List<RegionListBean.Region> list, Context context) {
        super(context);
        setList(list);
    }
}

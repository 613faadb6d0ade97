/*
 * Subclasses ArrowRefreshHeader without adding anything, so it draws and behaves exactly like its
 * parent; the constructor only passes the context up.
 */
package com.pj.myregistermain.recyclerview.header;

import android.content.Context;

import com.pj.myregistermain.recyclerview.ArrowRefreshHeader;

/**
 * The refresh header the app's lists hand to XRecyclerView.setRefreshHeader.
 */
public class CustomRefreshHeader extends ArrowRefreshHeader {
    public CustomRefreshHeader(Context context) {
        super(context);
    }
}

/*
 * Adds nothing to HospitalListAdapter and only passes the context through, so its rows behave
 * exactly the same.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;

/**
 * The hospitals of the staff's accept screen: the rows of HospitalListAdapter.
 */
public class MyAcceptHospitalAdapter extends HospitalListAdapter {
    public MyAcceptHospitalAdapter(Context context) {
        super(context);
    }
}

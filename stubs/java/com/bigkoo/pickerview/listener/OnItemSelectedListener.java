/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnItemSelectedListener (not
 * served): told the new index when the user moves a WheelView.
 */
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}

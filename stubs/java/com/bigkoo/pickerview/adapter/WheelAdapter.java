/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.adapter.WheelAdapter (not served):
 * the item source a WheelView reads on every draw.
 */
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}

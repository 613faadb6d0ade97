/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.OptionsPickerView (2.x API, not
 * served): a one-wheel picker over the activity that hands the chosen index to
 * OnOptionsSelectListener when 确定 is pressed (the second and third indexes are 0).
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final WheelView wheel;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context, null);
        wheel = new WheelView(context);
        addWheel(wheel);
    }

    /**
     * Only the single-list form exists in this stub, whereas the library's picker also accepts
     * second and third lists for up to three linked wheels.
     */
    public void setPicker(final ArrayList<T> items) {
        wheel.setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public T getItem(int index) {
                return items.get(index);
            }

            @Override
            public int indexOf(T o) {
                return items.indexOf(o);
            }
        });
    }

    public void setCyclic(boolean cyclic) {
        wheel.setCyclic(cyclic);
    }

    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void onSubmit(View v) {
        if (listener != null) listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0);
    }
}

/*
 * Turns off hour selection in SelectPzTimeView and narrows setListener's return type so chained
 * calls keep this class.
 */
package com.pj.myregistermain.ui;

import android.content.Context;

import com.pj.myregistermain.tool.SelectPzTimeView;

/**
 * Date-only picker: the year, month and day wheels of SelectPzTimeView without the time slots;
 * onSubmit gets "yyyy-MM-dd ".
 */
public class CustomTimePickerView extends SelectPzTimeView {
    public CustomTimePickerView(Context context) {
        super(context);
        setShowHours(false);
    }

    @Override
    public CustomTimePickerView setListener(Listener listener) {
        super.setListener(listener);
        return this;
    }
}

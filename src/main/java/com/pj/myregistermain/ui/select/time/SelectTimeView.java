/*
 * Adds a way to set the picker's date a number of half days ahead, and narrows the chained
 * setter's return type.
 */
package com.pj.myregistermain.ui.select.time;

import android.content.Context;

import com.pj.myregistermain.tool.SelectPzTimeView;

import java.util.Date;

/**
 * The visit-time picker of ordinary registration: SelectPzTimeView (weekly schedule, half-hour
 * slots), which can also be told how many half days from now the first bookable slot lies.
 */
public class SelectTimeView extends SelectPzTimeView {
    /**
     * Twelve hours in milliseconds: 43,200,000.
     */
    private static final long HALF_DAY = 12 * 60 * 60 * 1000L;

    public SelectTimeView(Context context) {
        super(context);
    }

    @Override
    public SelectTimeView setListener(Listener listener) {
        super.setListener(listener);
        return this;
    }

    /**
     * Moves the picker to the first day bookable when booking opens halfDays half days from now.
     */
    public void setChoosableDates(int halfDays) {
        // Negative values count as zero, meaning now. The long constant keeps the product from
        // overflowing int. For example, 3 gives now plus 36 hours.
        setDate(new Date(System.currentTimeMillis() + Math.max(0, halfDays) * HALF_DAY));
    }
}

/*
 * Draws date wheels as a full-screen overlay added to the window's content view, with a white
 * panel at the bottom that holds a title, a confirm label and year, month and day NumberPickers.
 * Each wheel's change handler first trims the day range to the chosen month, then reports the
 * shown date to the listener. setTime and setRange set values directly, and NumberPicker does not
 * report those, so the listener hears only changes the user makes on the wheels. show attaches the
 * overlay and dismiss removes it. Tapping the overlay or the confirm label dismisses without
 * notifying the listener.
 */
package com.pj.myregistermain.dialog.PJTimePicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Year/month/day wheels shown at the bottom of a window (e.g. a dialog's). Each time a wheel
 * settles on a new value the listener gets the date now shown. A tap outside the wheels closes
 * them unless setCancelable(false).
 */
public class TimePickerView {
    public enum Type {
        YEAR_MONTH_DAY
    }

    private final ViewGroup parent;
    private final FrameLayout overlay;
    private final TextView titleView;
    private final TextView confirmView;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private OnWheelScrollListener onWheelScrollListener;

    public TimePickerView(Context context, Type type, Window window) {
        parent = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        overlay = new FrameLayout(context);
        // Setting a click listener also makes the overlay clickable. By default, then, a tap
        // outside the panel dismisses, and touches never reach the window below.
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // A clickable panel consumes its own taps, so touching the panel between the wheels does
        // not fall through to the overlay and dismiss.
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setPadding(24, 16, 24, 16);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(confirmView);
        panel.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        // Wheels are added left to right as year, month, day. The day wheel starts at 1 to 31 and
        // is narrowed by fitDays.
        year = wheel(context, wheels, 1900, 2200);
        month = wheel(context, wheels, 1, 12);
        day = wheel(context, wheels, 1, 31);
        panel.addView(wheels);
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Starts on today's date. No listener is set yet, and setValue does not notify anyway.
        setTime(now.getTime());
    }

    private NumberPicker wheel(Context context, LinearLayout wheels, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
                if (onWheelScrollListener != null) {
                    onWheelScrollListener.onStop(getTime());
                }
            }
        });
        wheels.addView(picker);
        return picker;
    }

    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are zero-based, so wheel month 2 becomes 1. Day 1 keeps the maximum tied
        // to that month. For 2024 and month 2 the day wheel's max becomes 29, and NumberPicker
        // lowers a current value above the new max, so 31 becomes 29.
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the time of day, so the reported date is always midnight in the default time
        // zone.
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, day.getValue());
        return calendar.getTime();
    }

    public void setRange(int startYear, int endYear) {
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        // Narrowing the year range can move the current year, so the day limit is recomputed.
        fitDays();
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year.setValue(calendar.get(Calendar.YEAR));
        month.setValue(calendar.get(Calendar.MONTH) + 1);
        // The day max is fitted to the new month before the day is set. Moving from a 28-day month
        // to 31 March is therefore not clamped to 28.
        fitDays();
        day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCyclic(boolean cyclic) {
        year.setWrapSelectorWheel(cyclic);
        month.setWrapSelectorWheel(cyclic);
        day.setWrapSelectorWheel(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        // A picker that can't be cancelled lets touches outside its panel reach the window below.
        overlay.setClickable(cancelable);
    }

    public void setShowBtn(boolean show) {
        // Hiding the label leaves tapping the overlay as the only way to close the picker, unless
        // the caller calls dismiss.
        confirmView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void show() {
        // Adding a view that already has a parent throws, so a second show while visible does
        // nothing.
        if (overlay.getParent() == null) {
            parent.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        parent.removeView(overlay);
    }

    public void setOnWheelScrollListener(OnWheelScrollListener listener) {
        this.onWheelScrollListener = listener;
    }

    public interface OnWheelScrollListener {
        void onStop(Date date);
    }
}

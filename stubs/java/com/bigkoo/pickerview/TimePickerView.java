/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.TimePickerView (not served), with both
 * APIs the callers use: the 2.x one (new TimePickerView(context, Type[, window]), setRange, setTime,
 * OnTimeSelectListener.onTimeSelect(Date)) and the 3.x Builder (setType(boolean[6]), setLabel,
 * setDate, setRangDate, onTimeSelect(Date, View)). Wheels for year, month, day, hour, minute and
 * second (the hidden ones keep the set date's values); 确定 hands the date to the listener, and
 * a 3.x range keeps the chosen day inside it.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public enum Type { YEAR_MONTH_DAY, Hour }

    /** 2.x callers implement onTimeSelect(Date), 3.x callers onTimeSelect(Date, View). */
    public interface OnTimeSelectListener {
        default void onTimeSelect(Date date) {
        }

        default void onTimeSelect(Date date, View v) {
            onTimeSelect(date);
        }
    }

    public interface OnWheelScrollListener {
        void onStop(Date date);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final Range[] ranges = {new Range(1900, 2100), new Range(1, 12), new Range(1, 31),
            new Range(0, 23), new Range(0, 59), new Range(0, 59)};
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnTimeSelectListener listener;
    private OnWheelScrollListener scrollListener;

    public TimePickerView(Context context, Type type) {
        this(context, type, null);
    }

    public TimePickerView(Context context, Type type, Window window) {
        this(context, new boolean[]{true, true, true, type == Type.Hour, false, false}, window);
    }

    private TimePickerView(Context context, boolean[] shown, Window window) {
        super(context, window);
        String[] labels = {"年", "月", "日", "时", "分", "秒"};
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setAdapter(ranges[i]);
            wheels[i].setLabel(labels[i]);
            wheels[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    fitDays();
                    if (scrollListener != null) scrollListener.onStop(getDate());
                }
            });
            addWheel(wheels[i]);
        }
        setTime(new Date());
    }

    public void setRange(int startYear, int endYear) {
        int year = value(0);
        ranges[0].min = startYear;
        ranges[0].max = endYear;
        wheels[0].setCurrentItem(year - startYear);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        setDate(calendar);
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) {
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i].setCurrentItem(value - ranges[i].min);
        }
        fitDays();
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) wheel.setCyclic(cyclic);
    }

    public void setShowBtn(boolean show) {
        bar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void setOnWheelScrollListener(OnWheelScrollListener listener) {
        this.scrollListener = listener;
    }

    /** Days follow the chosen year and month. */
    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, 1);
        ranges[2].max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        wheels[2].invalidate();
    }

    private int value(int i) {
        return ranges[i].min + wheels[i].getCurrentItem();
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        if (rangeStart != null && calendar.before(dayOf(rangeStart, calendar))) {
            calendar = dayOf(rangeStart, calendar);
        } else if (rangeEnd != null && calendar.after(dayOf(rangeEnd, calendar))) {
            calendar = dayOf(rangeEnd, calendar);
        }
        return calendar.getTime();
    }

    /** The range bound's day with the chosen time of day, so only the date is kept in range. */
    private static Calendar dayOf(Calendar bound, Calendar time) {
        Calendar day = (Calendar) time.clone();
        day.set(bound.get(Calendar.YEAR), bound.get(Calendar.MONTH), bound.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    @Override
    void onSubmit(View v) {
        if (listener != null) listener.onTimeSelect(getDate(), v);
    }

    private static class Range implements WheelAdapter<Integer> {
        int min;
        int max;

        Range(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels;
        private int contentSize;
        private int subCalSize;
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private ViewGroup decorView;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Every label is drawn beside the selected item only, so this changes nothing. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** The wheels draw their own grey dividers; the colour is not taken. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /**
         * Ignored here; in the library this picks the divider style.
         */
        public Builder setDividerType(WheelView.DividerType type) {
            return this;
        }

        /**
         * Ignored here; in the library this sets the spacing between wheel rows.
         */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Here only the year wheel is limited by the range: months and days outside it can still
         * be scrolled to, and getDate moves them to the bound's day on submit, while the library
         * also limits the month and day wheels at the range's ends.
         */
        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /** null keeps the default: the activity's content view. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public TimePickerView build() {
            TimePickerView view = new TimePickerView(context, type, null);
            view.listener = listener;
            view.decorView = decorView;
            for (int i = 0; i < 6; i++) {
                if (labels != null) view.wheels[i].setLabel(labels[i]);
                if (contentSize > 0) view.wheels[i].setTextSize(contentSize);
            }
            if (subCalSize > 0) {
                view.btnSubmit.setTextSize(subCalSize);
                view.btnCancel.setTextSize(subCalSize);
            }
            if (start != null && end != null) {
                view.rangeStart = start;
                view.rangeEnd = end;
                view.setRange(start.get(Calendar.YEAR), end.get(Calendar.YEAR));
            }
            if (date != null) view.setDate(date);
            return view;
        }
    }
}

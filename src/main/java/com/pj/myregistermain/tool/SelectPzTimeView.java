/*
 * Builds a date-and-slot picker that is added to the hosting Activity's content frame: year, month
 * and day wheels backed by numeric adapters, plus a wheel of half-hour slots from 07:00 to 18:00.
 * Moving the year or month reruns changeDay, which resizes the day range and then calls
 * changeHours; moving the day calls changeHours directly. changeHours turns the selection into a
 * Date, advanced to the current time when it is today, and getListTimes and getListHours narrow
 * the slot list by the weekday rule in choosableDates and by that time. Submit formats the choice
 * and hands it to the Listener.
 */
package com.pj.myregistermain.tool;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.pj.myregistermain.R;
import com.pj.myregistermain.application.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectPzTimeView extends LinearLayout {
    /**
     * Value that setShowWhere compares against; any other value places the panel at the bottom.
     */
    public static final int TOP = 0x1;
    private WheelView year;
    private WheelView month;
    private WheelView day;
    private WheelView hours;
    /**
     * Reads the listDates field on every call, so reassigning that field changes the slot wheel
     * without setting a new adapter.
     */
    private WheelAdapter hoursAdapter;

    private ViewGroup decorView;

    private NumAdapter yearAdapter;
    private NumAdapter monthAdapter;
    private NumAdapter dayAdapter;
    /**
     * Year wheel index 0 is this year; init selects the current year as its offset from here.
     */
    private int defaultStartYear = 1900;
    private int defaultEndYear = 2200;
    private Listener listener;
    private LinearLayout content;
    /**
     * Replaced by every initAllTime call; holds 23 slots, index 0 = 07:00 through index 22 =
     * 18:00.
     */
    private List<String> allDates = initAllTime();//初始化所有半小时时段0700-1800
    /**
     * When this initializer runs, hoursStartIndex and hoursEndIndex below are still 0, so the list
     * starts empty; the changeDay call at the end of init fills it.
     */
    private List<String> listDates = getAllTime();//实际小时数据
    private boolean cancelable = false;
    private boolean showHours = true;
    /**
     * Bounds of the slice of allDates that getAllTime returns, start inclusive and end exclusive:
     * 0–23 is every slot, 0–4 is 07:00 to 08:30, 4–8 is 09:00 to 10:30. getListTimes sets them per
     * weekday.
     */
    private int hoursStartIndex = 0;
    private int hoursEndIndex = 23;
    /**
     * Seven digits, one per weekday starting with Monday; any other length leaves the slice bounds
     * as they were.
     */
    private String choosableDates;
    /**
     * Last weekday digit read from choosableDates, -1 until one is read; getListHours checks it
     * for the afternoon cutoff.
     */
    private int mIndex = -1;

    public SelectPzTimeView(Context context) {
        super(context);
        init();
    }

    public SelectPzTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectPzTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelectPzTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Creates a new list on each call, so clearing a subList view taken from an earlier list does
     * not shrink later ones.
     */
    private List<String> initAllTime() {
        allDates = new ArrayList<String>(23);
        allDates.add("07:00");
        allDates.add("07:30");
        allDates.add("08:00");
        allDates.add("08:30");
        allDates.add("09:00");
        allDates.add("09:30");
        allDates.add("10:00");
        allDates.add("10:30");
        allDates.add("11:00");
        allDates.add("11:30");
        allDates.add("12:00");
        allDates.add("12:30");
        allDates.add("13:00");
        allDates.add("13:30");
        allDates.add("14:00");
        allDates.add("14:30");
        allDates.add("15:00");
        allDates.add("15:30");
        allDates.add("16:00");
        allDates.add("16:30");
        allDates.add("17:00");
        allDates.add("17:30");
        allDates.add("18:00");
        return allDates;
    }


    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_select_time, null);
        content = view.findViewById(R.id.content);
        // Tapping the area outside the panel dismisses only after setCancelable(true); the default
        // is false.
        view.findViewById(R.id.space).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable)
                    dismiss();
            }
        });
        // Both cancel buttons only notify the listener and do not remove the view; removing it is
        // left to the listener.
        view.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCancel();
            }
        });
        view.findViewById(R.id.cancel_b).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCancel();
            }
        });
        // The top and bottom button rows mirror each other; setShowWhere decides which one is
        // visible.
        view.findViewById(R.id.submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
        view.findViewById(R.id.submit_b).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
        year = view.findViewById(R.id.year);
        year.setCyclic(false);
        year.setLabel("年");
        year.setTextSize(16);
        month = view.findViewById(R.id.month);
        month.setCyclic(false);
        month.setLabel("月");
        month.setTextSize(16);
        day = view.findViewById(R.id.day);
        day.setCyclic(false);
        day.setLabel("日");
        day.setTextSize(16);
        hours = view.findViewById(R.id.hours);
        hours.setCyclic(false);
        hours.setTextSize(16);

        // The day range starts at 1–31 and is narrowed by changeDay once the month is known.
        yearAdapter = new NumAdapter(defaultStartYear, defaultEndYear);
        monthAdapter = new NumAdapter(1, 12);
        dayAdapter = new NumAdapter(1, 31);
        // Must run before hours.setAdapter below, or the slot wheel would receive a null adapter.
        initHourAdapter();

        Calendar calendar = Calendar.getInstance();
        year.setAdapter(yearAdapter);
        // Index is the current year minus the adapter's start year.
        year.setCurrentItem(calendar.get(Calendar.YEAR) - defaultStartYear);
        month.setAdapter(monthAdapter);
        // Calendar.MONTH is 0-based, which matches the index of the 1–12 month wheel (January is
        // index 0, value 1).
        month.setCurrentItem(calendar.get(Calendar.MONTH));
        day.setAdapter(dayAdapter);
        hours.setAdapter(hoursAdapter);
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH));
        // Year and month changes can change the number of days, so both rerun changeDay, which
        // also refreshes the slots.
        year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                changeDay();
            }
        });


        month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                changeDay();
            }
        });
        day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                changeHours();
            }
        });
        // Slot selection needs no reaction; onSubmit reads the current index directly.
        hours.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
        addView(view);
        // Requires the context to be an Activity. decorView must be set before changeDay below,
        // because the slot logic can call isShowing, which dereferences it.
        decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView().findViewById(android.R.id.content);
        changeDay();
    }


    private void initHourAdapter() {//初始化小时数据 初始化时必须先加载一下
        hoursAdapter = new WheelAdapter<String>() {

            @Override
            public int getItemsCount() {
                return listDates.size();
            }

            @Override
            public String getItem(int index) {
                return listDates.get(index);
            }

            @Override
            public int indexOf(String o) {
                return listDates.indexOf(o);
            }
        };
    }

    /**
     * Does nothing without a listener; with slots shown but none available, it toasts instead of
     * submitting.
     */
    private void onSubmit() {
        if (listener != null) {
            if (showHours && hoursAdapter.getItemsCount() <= 0) {
                ToastUtils.showShort(MyApplication.getInstance(), "请选择就诊时间段");
            } else {
                // Builds year-MM-dd with zero padding from the wheel indices, e.g. month index 2
                // gives "03" and day index 8 gives "09"; a trailing space separates the slot.
                String dateTime = "" + (yearAdapter.getStartValue() + year.getCurrentItem()) + "-" + (month.getCurrentItem() + 1 < 10 ? "0" + (month.getCurrentItem() + 1) : month.getCurrentItem() + 1) + "-" + (day.getCurrentItem() + 1 < 10 ? "0" + (day.getCurrentItem() + 1) : (day.getCurrentItem() + 1)) + " ";
                // With hours hidden the string keeps only the date and its trailing space.
                if (showHours)
                    dateTime += hoursAdapter.getItem(hours.getCurrentItem());
                if (TextUtils.isEmpty(dateTime)) dateTime = "";
                listener.onSubmit(dateTime);
            }
        }
    }

    /**
     * Recomputes only while the slot wheel is shown; otherwise listDates keeps its last contents.
     */
    private void changeHours() {//改变小时数据
        if (showHours) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Parses the selected day at midnight, so for any day other than today the whole
                // weekday slice is offered.
                Date date = format.parse("" + (yearAdapter.getStartValue() + year.getCurrentItem()) + "-" + (month.getCurrentItem() + 1 < 10 ? "0" + (month.getCurrentItem() + 1) : month.getCurrentItem() + 1) + "-" + (day.getCurrentItem() + 1 < 10 ? "0" + (day.getCurrentItem() + 1) : (day.getCurrentItem() + 1)));
                Date now = new Date();
                if ((date.getYear() == now.getYear()) && (date.getMonth() == now.getMonth()) && (date.getDate() == now.getDate())) {//如果是当日显示的是当前小时之后的时间
                    // Copying the current time makes getStartIndex drop the slots that have
                    // already passed today.
                    date.setHours(now.getHours());
                    date.setMinutes(now.getMinutes());
                    date.setSeconds(now.getSeconds());
                }
                getListTimes(date);
                // Clamps an index at or past the end of a non-empty slot list to the last slot.
                if (hours.getItemsCount() > 0 && hours.getCurrentItem() >= hours.getItemsCount()) {
                    hours.setCurrentItem(hours.getItemsCount() - 1);
                }
                // The adapter's count may have changed, so the wheel is redrawn and measured
                // again.
                hours.invalidate();
                hours.forceLayout();
                hours.requestLayout();
            } catch (ParseException e) {
                // A parse failure leaves the slot list unchanged.
                e.printStackTrace();
            }
        }
    }


    private void changeDay() {
        // Month index + 1 is the calendar month; February's length depends on whether the selected
        // year is a leap year.
        switch (month.getCurrentItem() + 1) {
            case 2:
                if (DateTools.isLeapYear(yearAdapter.getStartValue() + year.getCurrentItem())) {
                    dayAdapter.reset(1, 29);
                } else {
                    dayAdapter.reset(1, 28);
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                dayAdapter.reset(1, 30);
                break;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                dayAdapter.reset(1, 31);
        }

        // Clamps the day when the month became shorter, e.g. index 30 (day 31) in a 30-day month
        // moves to index 29.
        if (day.getCurrentItem() > day.getItemsCount() - 1) {
            day.setCurrentItem(day.getItemsCount() - 1);
        }
        day.invalidate();
        changeHours();
    }


    /**
     * Applies the weekday rule to set the slice bounds, then hands the time of day to
     * getListHours.
     */
    private void getListTimes(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week;
        if (!TextUtils.isEmpty(choosableDates) && choosableDates.length() == 7) {
            char[] temp = choosableDates.toCharArray();
            // choosableDates starts with Monday
            week = calendar.get(Calendar.DAY_OF_WEEK) - 2;
            // Calendar numbers Sunday 1 and Monday 2, so Monday maps to 0 and Sunday's -1 wraps to
            // 6.
            if (week < 0) {
                week += 7;
            }

            // The digit picks the slice: 1 all slots, 2 the four slots from 07:00, 3 the four
            // slots from 09:00.
            int index = Integer.parseInt(String.valueOf(temp[week]));
            mIndex = index;
            switch (index) {
                case 0: {
                    hoursStartIndex = 0;
                    // Toasts only while the picker is on screen, so recomputes during setup stay
                    // silent.
                    if (isShowing())
                        ToastUtils.showShort(MyApplication.getInstance(), "该医院今日不可预约");
                    listDates.clear();
                    return;
                }
                case 1:
                    hoursStartIndex = 0;
                    hoursEndIndex = 23;
                    break;
                case 2:
                    hoursStartIndex = 0;
                    hoursEndIndex = 4;
                    break;
                case 3:
                    hoursStartIndex = 4;
                    hoursEndIndex = 8;
                    break;
                // Any other digit clears the list and, like 0, skips getListHours.
                default:
                    hoursStartIndex = 0;
                    if (isShowing())
                        ToastUtils.showShort(MyApplication.getInstance(), "该医院当前时间不可预约");
                    listDates.clear();
                    return;
            }
        }

        // Also reached without a weekday rule; then mIndex and the slice bounds are whatever was
        // set last, -1 and 0–23 at first.
        getListHours(date.getHours(), date.getMinutes(), mIndex);
    }

    /**
     * Replaces listDates with the tail of the current slice that starts at the first slot not
     * earlier than the given time, or clears it.
     */
    private void getListHours(int startHour, int starMin, int mode) {
        // E.g. rule 3 at 09:10: getStartIndex gives 5, shifted to 1, so listDates becomes 09:30,
        // 10:00, 10:30.
        int startIndex = getStartIndex(startHour, starMin);

        if (startIndex == -1){
            listDates.clear();
            if (isShowing())ToastUtils.showShort("当前无可预约时间");
        }else if (startHour>12 && mIndex==2){
            listDates.clear();
            if (isShowing())ToastUtils.showShort("当前无可预约时间");
        }else if ((getAllTime().size() > 0) && (startIndex <= getAllTime().size()) && (getAllTime().subList(startIndex, getAllTime().size()) != null)){
            // A subList view of a newly built allDates; the hour adapter sees it at once through
            // the listDates field.
            listDates =getAllTime().subList(startIndex, getAllTime().size());
        }else {
            listDates.clear();
        }
    }

    /**
     * Maps a time to the first slot not earlier than it, e.g. 09:10 gives index 5 (09:30). Any
     * time in hour 18 or later returns -1.
     */
    private int getStartIndex(int startHour, int starMin) {
        int startIndex = 0;
        if (startHour < 7) {
            startIndex = 0;
        } else if ((startHour == 7 && starMin < 30)) {
            startIndex = 1;
        } else if (startHour < 8) {
            startIndex = 2;
        } else if ((startHour == 8 && starMin < 30)) {
            startIndex = 3;
        } else if (startHour < 9) {
            startIndex = 4;
        } else if ((startHour == 9 && starMin < 30)) {
            startIndex = 5;
        } else if (startHour < 10) {
            startIndex = 6;
        } else if ((startHour == 10 && starMin < 30)) {
            startIndex = 7;
        } else if (startHour < 11) {
            startIndex = 8;
        } else if ((startHour == 11 && starMin < 30)) {
            startIndex = 9;
        } else if (startHour < 12) {
            startIndex = 10;
        } else if ((startHour == 12 && starMin < 30)) {
            startIndex = 11;
        } else if (startHour < 13) {
            startIndex = 12;
        } else if ((startHour == 13 && starMin < 30)) {
            startIndex = 13;
        } else if (startHour < 14) {
            startIndex = 14;
        } else if ((startHour == 14 && starMin < 30)) {
            startIndex = 15;
        } else if (startHour < 15) {
            startIndex = 16;
        } else if ((startHour == 15 && starMin < 30)) {
            startIndex = 17;
        } else if (startHour < 16) {
            startIndex = 18;
        } else if ((startHour == 16 && starMin < 30)) {
            startIndex = 19;
        } else if (startHour < 17) {
            startIndex = 20;
        } else if ((startHour == 17 && starMin < 30)) {
            startIndex = 21;
        } else if (startHour < 18) {
            startIndex = 22;
        } else if (startHour >= 18) {
            startIndex = -1;//返回-1不显示时间
        }

        // In mode 3 the slice starts at slot 4, so an index other than -1 is shifted to be
        // relative to that slice and floored at 0.
        if (hoursStartIndex == 4 && startIndex != -1) {
            startIndex -= 4;
            if (startIndex<0){
                startIndex=0;
            }
        }
        return startIndex;
    }

    /**
     * Rebuilds allDates before slicing, so the returned view always reflects the current slice
     * bounds.
     */
    private List<String> getAllTime() {
        allDates = initAllTime();
        return allDates.subList(hoursStartIndex, hoursEndIndex);
    }


    /**
     * Takes effect at the next slot recompute (a wheel change, setDate or setYear); it does not
     * refresh the wheel by itself.
     */
    public void setChoosableDates(String dates) {
        choosableDates = dates;
    }

    /**
     * Treats the picker as shown when a view with the layout's id is found under the content
     * frame.
     */
    public boolean isShowing() {
        return decorView.findViewById(R.id.view_select_time) != null;
    }

    /**
     * Adds the picker to the content frame once; repeated calls do nothing while it is shown.
     */
    public void show() {
        if (decorView != null && !isShowing()) {
            decorView.addView(this);
        }
    }

    /**
     * onDismiss fires only when the view was actually removed.
     */
    public void dismiss() {
        if (isShowing()) {
            decorView.removeView(this);
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }


    public SelectPzTimeView setCancelable(boolean flag) {
        cancelable = flag;
        return this;
    }

    /**
     * Month and day indices are the calendar values minus the adapters' start value of 1; the
     * slots are recomputed afterwards.
     */
    public SelectPzTimeView setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year.setCurrentItem(calendar.get(Calendar.YEAR) - yearAdapter.getStartValue());
        year.invalidate();
        month.setCurrentItem(calendar.get(Calendar.MONTH) + 1 - monthAdapter.getStartValue());
        month.invalidate();
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - dayAdapter.getStartValue());
        day.invalidate();
        changeHours();
        return this;
    }

    /**
     * Keeps the selected year where the new range allows, otherwise moves to the nearest end of
     * the range.
     */
    public SelectPzTimeView setYear(int startYear, int endYear) {
        defaultStartYear = startYear;
        defaultEndYear = endYear;
        int selectedYear = yearAdapter.getStartValue() + year.getCurrentItem();
        yearAdapter.reset(startYear, endYear);
        // If the selected year is 20 past the new start and the range spans 10 years, min(20, 10)
        // = 10 selects the last year; a year 10 before the start gives max(0, -10) = 0, the first.
        year.setCurrentItem(Math.max(0, Math.min(selectedYear - startYear, endYear - startYear)));
        year.invalidate();
        changeDay();
        return this;
    }

    /**
     * TOP pins the content to the parent's top and shows the bottom button row; any other value
     * pins it to the bottom and shows the top row. These rules take effect only when content's
     * parent is a RelativeLayout.
     */
    public void setShowWhere(int where) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (where == TOP) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            findViewById(R.id.top_container).setVisibility(GONE);
            findViewById(R.id.bottom_container).setVisibility(VISIBLE);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            findViewById(R.id.top_container).setVisibility(VISIBLE);
            findViewById(R.id.bottom_container).setVisibility(GONE);
        }
        content.setLayoutParams(lp);
        invalidate();
    }


    /**
     * Hiding the slot wheel also stops changeHours from recomputing and makes onSubmit skip both
     * the empty-slot check and the slot text.
     */
    public void setShowHours(boolean flag) {
        showHours = flag;
        hours.setVisibility(flag ? VISIBLE : GONE);
    }


    public SelectPzTimeView setListener(Listener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Wheel adapter over the consecutive integers minValue..maxValue inclusive; index i shows
     * minValue + i.
     */
    private static class NumAdapter implements WheelAdapter<Integer> {
        private static final int DEFAULT_MAX_VALUE = 9;

        private static final int DEFAULT_MIN_VALUE = 0;

        private int minValue;
        private int maxValue;

        public NumAdapter() {
            this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
        }

        public NumAdapter(int minValue, int maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        @Override
        public Integer getItem(int index) {
            // An out-of-range index gives 0 rather than throwing.
            if (index >= 0 && index < getItemsCount()) {
                return minValue + index;
            }
            return 0;
        }

        @Override
        public int indexOf(Integer o) {
            // No bounds check: a value outside the range yields a negative or too-large index.
            return o - minValue;
        }

        @Override
        public int getItemsCount() {
            // Inclusive count, e.g. 1–31 gives 31.
            return maxValue - minValue + 1;
        }

        /**
         * Only changes the range; the caller must invalidate the wheel and clamp its current
         * index, as changeDay and setYear do.
         */
        public void reset(int minValue, int maxValue) {
            this.maxValue = maxValue;
            this.minValue = minValue;
        }

        public int getStartValue() {
            return minValue;
        }

        public int getEndValue() {
            return maxValue;
        }
    }

    /**
     * onSubmit receives the year-MM-dd string with an optional slot; onCancel comes from either
     * cancel button without removing the view; onDismiss follows a removal made by dismiss.
     */
    public interface Listener {
        void onSubmit(String time);

        void onDismiss();

        void onCancel();
    }
}

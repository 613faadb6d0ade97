/*
 * Lets the user pick a year, month and day, and optionally one of up to seven evening visit slots,
 * on four wheels, then reports the choice as "yyyy-MM-dd slot" text through a Listener. The view
 * adds itself to the Activity's content view in show() and removes itself in dismiss(). Changing
 * the year or month runs changeDay, which fits the day count to the month and then calls
 * changeHours; changing the day calls changeHours directly. changeHours rebuilds listDates, the
 * list the hour wheel's adapter reads, from the weekday code in choosableDates and, for today's
 * date, from the current hour. hoursStartIndex, hoursEndIndex and mIndex are shared state:
 * getListTimes sets them, and getAllTime and getListHours read them.
 */
package com.pj.myregistermain.tool;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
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

/**
 * 儿童预约日期选择控件
 */
public class SelectChildTimeView extends LinearLayout {

    /**
     * Passed to setShowWhere to pin the panel to the top; any other value pins it to the bottom.
     */
    public static final int TOP = 1;

    private LinearLayout content;
    /**
     * The Activity's content view (android.R.id.content); show and dismiss add and remove this
     * view there, and isShowing searches it.
     */
    private ViewGroup decorView;
    private WheelView year;
    private WheelView month;
    private WheelView day;
    private WheelView hours;

    private NumAdapter yearAdapter;
    private NumAdapter monthAdapter;
    private NumAdapter dayAdapter;
    private WheelAdapter hoursAdapter;

    /**
     * Start of the year wheel's range, so year index 0 stands for this year; only init reads it,
     * and setYear also resets yearAdapter directly.
     */
    private int defaultStartYear = 1900;
    private int defaultEndYear = 2200;

    private Listener listener;
    /**
     * initAllTime assigns allDates itself and also returns that same list, so this assignment
     * stores the list it already set.
     */
    private List<String> allDates = initAllTime();//获取全部就诊时间段
            /**
             * Field initializers run in textual order, so hoursStartIndex and hoursEndIndex are
             * still 0 here and this starts as an empty view; the changeDay call at the end of init
             * replaces it.
             */
            private List<String> listDates = getAllTime();//获取不同阶段的就诊时间段
            private boolean cancelable = false;//点击空白处是否消失

    private boolean showHours = true;//是否显示小时

    /**
     * hoursStartIndex and hoursEndIndex form a half-open range into the seven slots of
     * initAllTime; getListTimes sets 0–7 for weekday code 1, 0–4 for code 2 and 4–7 for code 3.
     */
    private int hoursStartIndex = 0;//开始索引

    private int hoursEndIndex = 7;//结束索引

    /**
     * The last weekday code read from choosableDates, or -1 until one is read; getListHours
     * empties the list after 20:59 when it is 2.
     */
    private int mIndex = -1;//当天的可预约类型

    /**
     * Expected to hold seven digit characters, the first for Monday and the last for Sunday; if it
     * is null or has another length, the current slot range is left unchanged.
     */
    private String choosableDates;//可预约日期（外部传进来）

    /**
     * Builds a fresh list on every call, so each view taken from it by getAllTime has its own
     * backing list.
     */
    private List<String> initAllTime() {
        allDates = new ArrayList<>(7);
        allDates.add("16:30-17:30");
        allDates.add("17:30-18:30");
        allDates.add("18:30-19:30");
        allDates.add("19:30-20:30");
        allDates.add("20:30-21:30");
        allDates.add("21:30-22:30");
        allDates.add("22:30-23:30");

        return allDates;
    }


    public SelectChildTimeView(Context context) {
        super(context);
        init();
    }

    public SelectChildTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectChildTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SelectChildTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates the picker layout, wires its buttons and wheels, sets the wheels to today's date,
     * then calls changeDay so the day count and slot list match that date.
     */
    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_select_time, null);
        content = (LinearLayout) v.findViewById(R.id.content);
        // Tapping the blank area dismisses only after setCancelable(true); the cancel buttons
        // below only notify the listener and leave removal to it.
        v.findViewById(R.id.space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });

        v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        v.findViewById(R.id.cancel_b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // Both submit buttons run the same check and formatting in onSubmit.
        v.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
        v.findViewById(R.id.submit_b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });

        year = (WheelView) v.findViewById(R.id.year);
        year.setCyclic(false);
        year.setLabel("年");
        year.setTextSize(16);

        month = (WheelView) v.findViewById(R.id.month);
        month.setCyclic(false);
        month.setLabel("月");
        month.setTextSize(16);

        day = (WheelView) v.findViewById(R.id.day);
        day.setCyclic(false);
        day.setLabel("日");
        day.setTextSize(16);

        hours = (WheelView) v.findViewById(R.id.hours);
        hours.setCyclic(false);

        hours.setTextSize(16);


        yearAdapter = new NumAdapter(defaultStartYear, defaultEndYear);
        monthAdapter = new NumAdapter(1, 12);
        dayAdapter = new NumAdapter(1, 31);
        initHourAdapter();

        Calendar calendar = Calendar.getInstance();
        year.setAdapter(yearAdapter);
        // Wheel indexes are offsets from each adapter's start value: year index is year minus
        // 1900, month index is Calendar.MONTH (already zero-based), and day index is the day of
        // month minus 1.
        year.setCurrentItem(calendar.get(Calendar.YEAR) - defaultStartYear);
        month.setAdapter(monthAdapter);
        month.setCurrentItem(calendar.get(Calendar.MONTH));
        day.setAdapter(dayAdapter);
        hours.setAdapter(hoursAdapter);
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);

        // A new year or month can change the number of days, so the day range is refitted and the
        // slots are rebuilt.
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
        // Only the slot list depends on the day itself, since the day count depends on the year
        // and month alone.
        day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                changeHours();
            }
        });
        hours.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
        addView(v);
        // The view's context must be an Activity; any other context makes this cast throw.
        decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        changeDay();
    }

    /**
     * Hour Adapter
     */
    private void initHourAdapter() {
        // The adapter reads the listDates field on every call, so the reassignments in
        // getListHours show up without setting a new adapter.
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
     * When the hour wheel is shown but has no slots, a toast asks for a time slot and the listener
     * is not called; nothing happens at all without a listener.
     */
    private void onSubmit() {
        if (listener != null) {
            if (showHours) {
                if (hoursAdapter.getItemsCount() <= 0) {
                    ToastUtils.showShort(MyApplication.getInstance(), "请选择就诊时间段");
                    return;
                }
            }

            // Example: year index 124, month index 2 and day index 4 give "2024-03-05 ", and with
            // slot "16:30-17:30" the result is "2024-03-05 16:30-17:30"; with hours hidden, the
            // trailing space stays.
            String str = (yearAdapter.getStartValue() + year.getCurrentItem()) + "-"
                    + (month.getCurrentItem() + 1 < 10 ? "0" + (month.getCurrentItem() + 1) : (month.getCurrentItem() + 1)) + "-"
                    + (day.getCurrentItem() + 1 < 10 ? "0" + (day.getCurrentItem() + 1) : (day.getCurrentItem() + 1)) + " ";

            if (showHours) {
                str += hoursAdapter.getItem(hours.getCurrentItem());
            }

            if (TextUtils.isEmpty(str)) {
                str = "";
            }

            listener.onSubmit(str);
        }
    }

    /**
     * Does nothing while hours are hidden, so listDates keeps its last contents.
     */
    private void changeHours() {
        if (showHours) {
            try {
                String date = (yearAdapter.getStartValue() + year.getCurrentItem()) + "-"
                        + (month.getCurrentItem() + 1 < 10 ? "0" + (month.getCurrentItem() + 1) : (month.getCurrentItem() + 1)) + "-"
                        + (day.getCurrentItem() + 1 < 10 ? "0" + (day.getCurrentItem() + 1) : (day.getCurrentItem() + 1));

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date de = format.parse(date);
                Date d = new Date();
                // Only for today's date are the current hour, minute and second copied in; other
                // dates keep midnight, so getStartIndex sees hour 0 and every slot in the
                // weekday's range is offered.
                if (de.getYear() == d.getYear() && de.getMonth() == d.getMonth() && de.getDate() == d.getDate()) {
                    de.setHours(d.getHours());
                    de.setMinutes(d.getMinutes());
                    de.setSeconds(d.getSeconds());
                }

                //外部传进来的可预约时间
                getListTimes(de);

                // Keeps the wheel from pointing past a shortened list; for example, item 5 on a
                // three-slot list becomes item 2.
                if (hours.getItemsCount() > 0 && hours.getCurrentItem() > hours.getItemsCount() - 1)
                    hours.setCurrentItem(hours.getItemsCount() - 1);
                hours.invalidate();
                hours.forceLayout();
                hours.requestLayout();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 改变日期
     */
    private void changeDay() {
        // Example: moving from 31 March to February of a non-leap year resets the day range to
        // 1–28, and the check below moves day index 30 back to 27, the 28th.
        switch (month.getCurrentItem() + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                dayAdapter.reset(1, 31);
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                dayAdapter.reset(1, 30);
                break;
            case 2:
                if (DateTools.isLeapYear(yearAdapter.getStartValue() + year.getCurrentItem())) {
                    dayAdapter.reset(1, 29);
                } else {
                    dayAdapter.reset(1, 28);
                }
                break;
        }

        if (day.getCurrentItem() > day.getItemsCount() - 1) {
            day.setCurrentItem(day.getItemsCount() - 1);
        }
        day.invalidate();
        // The date may now fall on another weekday, so the slots are recomputed.
        changeHours();

    }

    /**
     * Reads the weekday code for the chosen date, narrows the slot range to match, then filters by
     * hour through getListHours.
     */
    private void getListTimes(Date now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        int index = 0;
        if (!TextUtils.isEmpty(choosableDates) && choosableDates.length() == 7) {
            char[] cdt = this.choosableDates.toCharArray();
            //周一对应第一位
            index = calendar.get(Calendar.DAY_OF_WEEK) - 2;
            if (index < 0) {
                index += 7;
            }
            // The character must be a digit, since parseInt is applied to it; code 0 and any code
            // above 3 mean no booking for that day.
            index = Integer.parseInt(String.valueOf(cdt[index]));
            mIndex = index;

            switch (index) {
                case 0:
                    hoursStartIndex = 0;
                    if (isShowing()) {
                        ToastUtils.showShort(MyApplication.getInstance(), "该医院今日不可预约");
                    }
                    // Clearing the current view empties the hour wheel, and the return skips the
                    // hour filter.
                    listDates.clear();
                    return;
                case 1:
                    hoursStartIndex = 0;
                    hoursEndIndex = 7;
                    break;
                case 2:
                    hoursStartIndex = 0;
                    hoursEndIndex = 4;
                    break;
                case 3:
                    hoursStartIndex = 4;
                    hoursEndIndex = 7;
                    break;
                default:
                    hoursStartIndex = 0;
                    if (isShowing()) {
                        ToastUtils.showShort(MyApplication.getInstance(), "该医院当前时间不可预约");
                    }
                    listDates.clear();
                    return;
            }
        }
        // Without a valid choosableDates, the range and mIndex from the previous call stay in
        // effect.
        int nowHour = now.getHours();
        getListHours(nowHour, mIndex);
    }

    /**
     * 根据现在的时间取对应的就诊时间
     *
     * @param parseInt 当前小时
     */
    private void getListHours(int parseInt, int indews) {
        // Gets the first slot still open at this hour; -1, from 23:00 on, means no slot remains,
        // so the list is emptied with a toast.
        int index = getStartIndex(parseInt);

        if (index == -1) {
            listDates.clear();
            if (isShowing()) {
                ToastUtils.showShort("当前无可预约时间！");
            }
            return;
        } else if (parseInt > 20) {
            if (mIndex == 2) {
                listDates.clear();
                if (isShowing()) {
                    ToastUtils.showShort("当前无可预约时间！");
                }
                return;
            }
        }
        // subList returns a live view backed by a freshly built list, so listDates is a view of a
        // seven-entry list narrowed to [hoursStartIndex, hoursEndIndex); the index from
        // getStartIndex can exceed that view's size (e.g. hour 22 gives 7 against a 4-entry view)
        // and the list is then cleared instead.
        if (getAllTime().size() > 0 && index <= getAllTime().size() && getAllTime().subList(index, getAllTime().size()) != null) {
            // Example: hour 18 with the full 0–7 range gives index 3, so the wheel starts at
            // "19:30-20:30".
            listDates = getAllTime().subList(index, getAllTime().size());
        } else {
            listDates.clear();
        }
    }

    /**
     * Maps the hour to the first slot still open: before 16 gives 0, 16 gives 1, and so on up to
     * 22, which gives 7 (past the last slot); 23 returns -1.
     */
    private int getStartIndex(int parseInt) {
        int index = 0;
        if (parseInt < 16) {//当前时间在没开始就诊
            index = 0;
        } else if (parseInt < 17) {
            index = 1;
        } else if (parseInt < 18) {
            index = 2;
        } else if (parseInt < 19) {
            index = 3;
        } else if (parseInt < 20) {
            index = 4;
        } else if (parseInt < 21) {
            index = 5;
        } else if (parseInt < 22) {
            index = 6;
        } else if (parseInt < 23) {
            index = 7;
        } else if (parseInt >= 23) {
            return -1;
        }

        // With the evening-only range starting at 4, the index is shifted into that three-entry
        // view: hour 21 gives 6 - 4 = 2, leaving only "22:30-23:30", and hours before 19 fall
        // below 0 and clamp to 0.
        if (hoursStartIndex == 4) {
            index -= 4;
            if (index < 0) {
                index = 0;
            }
        }
        return index;

    }

    /**
     * 获取当前可选范围内的就诊时间段
     */
    private List<String> getAllTime() {
        // Returns a view of a new seven-entry list narrowed to the current range; for example, 0–4
        // gives the four slots from "16:30-17:30" to "19:30-20:30".
        allDates = initAllTime();
        return allDates.subList(hoursStartIndex, hoursEndIndex);
    }

    public void setChoosableDates(String dates) {
        this.choosableDates = dates;
    }


    /**
     * Counts as showing when a view with id view_select_time is found under the content view.
     */
    public boolean isShowing() {
        return decorView.findViewById(R.id.view_select_time) != null;
    }

    public void show() {
        // Prevents adding the view twice.
        if (decorView != null && !isShowing()) {
            decorView.addView(this);
        }
    }

    public void dismiss() {
        if (isShowing()) {
            decorView.removeView(this);
            // onDismiss fires only when the view was actually removed.
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    public SelectChildTimeView setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Month index works out to Calendar.MONTH because the month adapter starts at 1; changeDay
     * then trims the day if needed and rebuilds the slots for the new date.
     */
    public SelectChildTimeView setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        year.setCurrentItem(calendar.get(Calendar.YEAR) - yearAdapter.getStartValue());
        year.invalidate();

        month.setCurrentItem(calendar.get(Calendar.MONTH) + 1 - monthAdapter.getStartValue());
        month.invalidate();

        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - dayAdapter.getStartValue());
        day.invalidate();

        changeDay();
        return this;
    }

    /**
     * The year wheel keeps its current index, so the year it stands for moves with the new start;
     * for example, index 124 means 2124 after setYear(2000, ...).
     */
    public SelectChildTimeView setYear(int startYear, int endYear) {
        defaultStartYear = startYear;
        defaultEndYear = endYear;
        yearAdapter.reset(startYear, endYear);
        year.invalidate();

        return this;
    }

    public void setShowWhere(int where) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // TOP pins the panel to the top and shows bottom_container; any other value pins it to the
        // bottom and shows top_container.
        if (where == TOP) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            findViewById(R.id.top_container).setVisibility(GONE);
            findViewById(R.id.bottom_container).setVisibility(VISIBLE);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            findViewById(R.id.top_container).setVisibility(VISIBLE);
            findViewById(R.id.bottom_container).setVisibility(GONE);
        }
        content.setLayoutParams(params);
        invalidate();
    }


    /**
     * When hidden, changeHours skips slot updates, and onSubmit neither checks for a slot nor
     * appends one.
     */
    public void setShowHours(boolean show) {
        showHours = show;
        hours.setVisibility(show ? VISIBLE : GONE);
    }

    public SelectChildTimeView setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Presents the inclusive range minValue to maxValue as wheel items, so index i shows minValue
     * + i; for example, 1900 to 2200 gives 301 items.
     */
    private static class NumAdapter implements WheelAdapter<Integer> {

        private int minValue;
        private int maxValue;

        private static final int DEFAULT_MAX_VALUE = 9;
        private static final int DEFAULT_MIN_VALUE = 0;

        public NumAdapter() {
            this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
        }

        public NumAdapter(int minValue, int maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        @Override
        public Integer getItem(int index) {
            // An out-of-range index yields 0 instead of throwing.
            if (index >= 0 && index < getItemsCount()) {
                return minValue + index;
            }
            return 0;
        }

        @Override
        public int indexOf(Integer o) {
            // No bounds check: a value outside the range gives a negative or too-large index.
            return o - minValue;
        }

        @Override
        public int getItemsCount() {
            return maxValue - minValue + 1;
        }

        /**
         * Changes the range without moving the wheel's current item; changeDay clamps the day
         * afterwards, and setYear only redraws.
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
     * onCancel comes from either cancel button, onDismiss after dismiss removes the view, and
     * onSubmit with the formatted date and slot text.
     */
    public interface Listener {

        void onCancel();

        void onDismiss();

        void onSubmit(String date);

    }

}

/*
 * Shows a paged list of doctors for booking, filtered by hospital, department, a date and half-day
 * slot, and a clinic type, with a popup row of date cells for picking the slot. Filter changes set
 * the filter fields, usually reset pageNo to 1, and call getData, which builds the query string
 * and sends it through HttpUtils with this activity as the callback. onPostExecut then replaces or
 * appends the adapter list depending on pageNo. Changing hospital or department also calls
 * getDateTime, whose static callback replaces dates and availableDates and rebuilds the date cells
 * in initDateTimeView. A location lookup at startup triggers the first list load.
 */
package com.pj.myregistermain.activity.main.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.special.SpecialDoctorDetailActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.DoctorListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Department;
import com.pj.myregistermain.bean.Doctor;
import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.bean.SearchResponse;
import com.pj.myregistermain.bean.reporse.DatesResponse;
import com.pj.myregistermain.bean.reporse.DoctorListReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityDoctorlistBinding;
import com.pj.myregistermain.dialog.SearchDoctorDialog;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.AppUtils;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.MapLocationUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 医生列表页面
 * 预约挂号|医生列表
 */
public class DoctorlistActivity extends BaseActivity implements StringAsyncTask, XRecyclerView.LoadingListener {
    /**
     * Request codes given to startActivityForResult for the hospital and department pickers, and
     * matched again in onActivityResult.
     */
    private static final int CHOOSE_HOSPITAL = 0X01;
    private static final int CHOOSE_FACULTY = 0X02;
    private static final String HP = "医院";
    /**
     * FT and DT are the placeholder labels that resetFaculty and resetDateTime put back on the
     * department and date tabs.
     */
    private static final String FT = "科室";
    private static final String DT = "日期";
    protected Context context;
    private View dateView;
    private TextView special;
    private TextView expert;
    private TextView all;
    /**
     * Popup that holds dateView, which has the three clinic-type buttons and a horizontal row of
     * date cells; the date tab opens it.
     */
    private PopupWindow datePop;
    private HttpUtils httpUtils;
    private Dialog loadingDialog;
    private XRecyclerView mRecyclerView;
    private FloatingActionButton backTop;
    /**
     * True while the last scroll had a negative dy; the back-to-top button is only shown while
     * this is true.
     */
    private boolean isUp;
    private DoctorListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private ActivityDoctorlistBinding binding;
    public String longitude;
    public String latitude;
    /**
     * 1-based page index for doctor/list. onLoadMore raises it, onError steps it back after a
     * failed page, and filter changes reset it to 1 so that onPostExecut replaces the list instead
     * of appending.
     */
    private int pageNo = 1;
    private LinearLayout horizontalScollerView;
    /**
     * One inflated cell per entry of dates, at the same index, so dates.indexOf(scheduleDate) also
     * finds the matching cell in views.
     */
    private List<View> views = new ArrayList<>(0);
    /**
     * Column dates as yyyy-MM-dd strings from the server; availableDates holds the bookable slots
     * (scheduleDate, apm, clinicType), which are matched to these dates by string equality.
     */
    private ArrayList<String> dates = new ArrayList<>(0);
    private ArrayList<DatesResponse.AvailableDateTime> availableDates = new ArrayList<>(0);
    /**
     * Clinic type shown as selected in the popup: 1 expert, 2 special, 3 all, or -1 before the
     * first date response. It styles the buttons and cells and is sent as "type" to the detail
     * screen, separately from the type query field.
     */
    private int selectedType = -1;
    /**
     * ymd parses the server date strings; md formats the short label shown on each cell.
     */
    private SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat md = new SimpleDateFormat("MM-dd");
    private String selectedDate;
    //需要上传给接口的字段
    private long hospitalId = -1;
    private long facultyId = -1;
    private long departmentTypeId = -1;
    /**
     * apm is the half-day of the chosen slot (1 morning, 2 afternoon, as the cell click handlers
     * set it). type is the clinic type sent to the server. -1 leaves both out of the query.
     */
    private int apm = -1;
    private int type = -1;
    private String keywords;
    private SearchDoctorDialog searchDialog;

    //-------------------------生命周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before findView runs, because findView sets the title and click
        // listeners through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_doctorlist);
        context = this;
        findView();
        init();
    }

    private void init() {
        loadingDialog = DialogUtil.getLoadingDialog(this);
        initTitle();
        // initDate has to run before any date response arrives, since initDateTimeView fills the
        // container that initDate looks up.
        initDate();
        initRecyclerView();
        // httpUtils is created here, before getLocation and getDateTime send the first requests.
        httpUtils = HttpUtils.getInstance(this);
        getLocation();
        getDateTime();
    }

    private void initDate() {
        dateView = LayoutInflater.from(this).inflate(R.layout.doctor_date_view, null);
        special = ((TextView) dateView.findViewById(R.id.special));
        special.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Special button. selectedType controls the highlighting and type goes into the
                // query; pageNo returns to 1 so that the reply replaces the list.
                selectedType = 2;
                type = 2;
                pageNo = 1;
                getData();
                changeStatus();
            }
        });
        expert = ((TextView) dateView.findViewById(R.id.expert));
        expert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the special button, with value 1 for expert.
                selectedType = 1;
                type = 1;
                pageNo = 1;
                getData();
                changeStatus();
            }
        });
        all = ((TextView) dateView.findViewById(R.id.all));
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps again, with value 3 for all.
                selectedType = 3;
                type = 3;
                pageNo = 1;
                getData();
                changeStatus();
            }
        });
        horizontalScollerView = ((LinearLayout) dateView.findViewById(R.id.horizontal_scrollview));
        datePop = new PopupWindow(dateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set and outside touches enabled, touches outside the popup reach the
        // interceptor below, which dismisses it on ACTION_OUTSIDE and consumes that event.
        datePop.setBackgroundDrawable(new BitmapDrawable());
        datePop.setOutsideTouchable(true);
        datePop.setFocusable(true);
        datePop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    datePop.dismiss();
                    return true;
                }
                return false;
            }
        });
        datePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mAdapter = new DoctorListAdapter(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        mRecyclerView.setRefreshHeader(refreshHeader);
        mRecyclerView.setLoadingMoreProgressStyle(3);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setAdapter(mAdapter);
        // This activity receives pull-to-refresh and load-more through onRefresh and onLoadMore.
        mRecyclerView.setLoadingListener(this);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The reported position is treated as one past the adapter list index, so position
                // 1 opens list item 0.
                Doctor doctor = mAdapter.getList().get(pos - 1);
                seeDetail(doctor);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy sets isUp and a positive dy clears it. A dy of 0 leaves isUp
                // unchanged. Each change rechecks whether the back-to-top button should show.
                if (dy < 0) {
                    isUp = true;
                    updateIcon();
                } else if (dy > 0) {
                    isUp = false;
                    updateIcon();
                }
            }
        });
    }

    //----------------------------------查看详情
    private void seeDetail(Doctor doctor) {
        // Request code 666 is handled in onActivityResult, which finishes this list whenever the
        // detail screen returns, whatever the result.
        Intent intent = new Intent(this, SpecialDoctorDetailActivity.class);
        intent.putExtra("id", doctor.getId());
        intent.putExtra("type", selectedType);//1专家2特需
        startActivityForResult(intent, 666);
    }

    private void initTitle() {
        // Search results come back here. A doctor hit opens the detail screen in the same way
        // seeDetail does. A hospital hit is handled like a hospital pick.
        searchDialog = SearchDoctorDialog.getDialog(this)
                .setOnItemClickListener(new SearchDoctorDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(boolean isDoctor, SearchResponse.searchResult sr) {
                        searchDialog.dismissDialog();
                        if (isDoctor) {
                            //医生
                            Intent intent = new Intent(DoctorlistActivity.this, SpecialDoctorDetailActivity.class);
                            intent.putExtra("id", sr.id);
                            intent.putExtra("type", selectedType);
                            startActivityForResult(intent, 666);
                        } else {
                            //医院
                            hospitalId = sr.id;
                            binding.hospitalTitle.setText(sr.name);
                            binding.hospitalTitle.setTextSize(calculateTextSize(sr.name));
                            resetFaculty();
                            getDateTime();
                            getData();
                        }
                    }
                });
        ((TextView) findViewById(R.id.title)).setText("专家号");
    }

    /**
     * Shrinks long hospital names so that they fit on about two lines of a third of the screen
     * width. Example: if dip2px(16) is 48, scaledDensity is 3, the width is 1080 and dip2px(35) is
     * 105, then maxWidth is 255. A 20-character name needs 960 > 510, so the size becomes 510/20 =
     * 25, then 25/3 + 0.5, which truncates to 8.
     */
    private int calculateTextSize(String content) {
        // The default is 16dp converted to sp units and rounded to the nearest whole number.
        int maxSize = (int) (AppUtils.dip2px(16) / this.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        int maxWidth = getWindowManager().getDefaultDisplay().getWidth() / 3 - AppUtils.dip2px(35);
        if (!TextUtils.isEmpty(content) && AppUtils.dip2px(16) * content.length() > maxWidth * 2) {
            maxSize = (int) (maxWidth * 2 / content.length() / this.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        }
        return maxSize;
    }

    /**
     * Clearing the department also clears the date slot, because a slot picked for one department
     * may not exist for another.
     */
    private void resetFaculty() {
        facultyId = -1;
        binding.facultyTitle.setText(FT);
        resetDateTime();
    }

    /**
     * Clears the slot and type query fields and returns to page 1. selectedType, which only
     * affects display, is left as it is.
     */
    private void resetDateTime() {
        pageNo = 1;
        binding.dateTitle.setText(DT);
        apm = -1;
        type = -1;
        selectedDate = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_HOSPITAL:
                // A missing result Intent or hospital extra throws NullPointerException inside the
                // try. It is caught there, and the current filters stay unchanged.
                try {
                    Hospital selectedHospital = (Hospital) data.getSerializableExtra("hospital");
                    resetData(selectedHospital);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case CHOOSE_FACULTY:
                if (data != null) {
                    setFaculty(data);
                }
                break;
            // Only the display selection changes here: the list reloads when the returned type
            // differs, and the cells are recoloured. The type field sent to the server is not
            // touched.
            case 3:
                if (data != null) {
                    int type = data.getIntExtra("type", -1);
                    if (type != -1) {
                        if (selectedType != type) {
                            selectedType = type;
                            getData();
                        }
                        changeStatus();
                    }
                }
                break;
            // Any return from the detail screen opened with 666 closes this list too.
            case 666:
                finish();
                break;
        }
    }

    private void setFaculty(Intent data) {
        // If the department extra is missing, department.getId() throws before facultyId is
        // assigned, so the catch leaves every filter unchanged.
        try {
            Department department = (Department) data.getSerializableExtra("department");
            facultyId = department.getId();
            binding.facultyTitle.setText(department.getName());
            pageNo = 1;
            resetDateTime();
            getDateTime();
            getData();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void resetData(Hospital selectedHospital) {
        // Picking a hospital resets the department and date slot, then reloads both the date cells
        // and page 1 of the list.
        hospitalId = selectedHospital.getId();
        pageNo = 1;
        binding.hospitalTitle.setText(selectedHospital.getName());
        resetFaculty();
        getDateTime();
        getData();
    }

    /**
     * The department is sent with or without a hospital. Examples: hospital 5 with department 9
     * gives doctor/listFilterDates?hospitalId=5&departmentId=9, and department 9 alone gives
     * doctor/listFilterDates?departmentId=9.
     */
    private void getDateTime() {
        String url = "doctor/listFilterDates";
        if (hospitalId > 0) {
            url = url + "?hospitalId=" + hospitalId;
            if (facultyId > 0) {
                url = url + "&departmentId=" + facultyId;
            }
        } else if (facultyId > 0) {
            url = url + "?departmentId=" + facultyId;
        }
        httpUtils.loadGetByHeader(url, new GetDateTimeListRequest(this));
    }

    /**
     * Static callback that keeps its own activity reference and writes the date lists straight
     * into the activity's fields.
     */
    private static class GetDateTimeListRequest implements StringAsyncTask {
        private DoctorlistActivity activity;

        public GetDateTimeListRequest(DoctorlistActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object onPostExecut(String s) {
            DatesResponse response = new Gson().fromJson(s, DatesResponse.class);
            if (response.getCode() == Constants.CODE_OK) {
                if (response.object != null) {
                    // A non-empty list replaces the field. An empty or null list clears the old
                    // one, so stale dates do not survive a filter change.
                    if (response.object.titleDates != null && response.object.titleDates.size() > 0) {
                        activity.dates = response.object.titleDates;
                    } else activity.dates.clear();
                    if (response.object.filterDates != null && response.object.filterDates.size() > 0) {
                        activity.availableDates = response.object.filterDates;
                    } else {
                        activity.availableDates.clear();
                    }
                }
                // The cells are rebuilt for every successful reply, even when object is null and
                // the lists kept their previous contents. Non-OK codes change nothing.
                activity.initDateTimeView();
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {

        }
    }

    /**
     * Special mode: slots with clinicType 2 or 3 get the highlight background and visible label,
     * and clinicType 1 slots get the plain background with the label hidden. Slots whose date has
     * no cell are skipped.
     */
    private void showSpecial() {
        for (int i = 0; i < availableDates.size(); i++) {
            int tempIndex = dates.indexOf(availableDates.get(i).scheduleDate);
            if (tempIndex != -1 && tempIndex < views.size()) {
                DatesResponse.AvailableDateTime time = availableDates.get(i);
                View view = views.get(tempIndex);
                switch (time.clinicType) {
                    case 1:
                        // The break inside the if leaves the switch, so only the morning half is
                        // restyled for apm 1 and only the afternoon half otherwise.
                        if (time.apm == 1) {
                            //这个时候该时间段是专家号,需要设置成普通号
                            view.findViewById(R.id.am_container).setBackgroundResource(R.drawable.activity_doctor_particulars_item_center_bottom_bg);
                            view.findViewById(R.id.am_type).setVisibility(View.GONE);
                            break;
                        } else {
                            view.findViewById(R.id.pm_container).setBackgroundResource(R.drawable.activity_doctor_particulars_item_center_bottom_bg);
                            view.findViewById(R.id.pm_type).setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                    case 3:
                        if (time.apm == 1) {
                            view.findViewById(R.id.am_container).setBackgroundResource(R.drawable.bg_expert);
                            view.findViewById(R.id.am_type).setVisibility(View.VISIBLE);
                            break;
                        } else {
                            view.findViewById(R.id.pm_container).setBackgroundResource(R.drawable.bg_expert);
                            view.findViewById(R.id.pm_type).setVisibility(View.VISIBLE);
                        }
                }
            }
        }
    }

    /**
     * Expert mode is the reverse split: clinicType 1 or 3 is highlighted and clinicType 2 is shown
     * plain.
     */
    private void showExpert() {
        for (int i = 0; i < availableDates.size(); i++) {
            int tempIndex = dates.indexOf(availableDates.get(i).scheduleDate);
            if (tempIndex != -1 && tempIndex < views.size()) {
                DatesResponse.AvailableDateTime time = availableDates.get(i);
                View view = views.get(tempIndex);
                switch (time.clinicType) {
                    case 1:
                    case 3:
                        if (time.apm == 1) {
                            view.findViewById(R.id.am_container).setBackgroundResource(R.drawable.bg_expert);
                            view.findViewById(R.id.am_type).setVisibility(View.VISIBLE);
                            break;
                        } else {
                            view.findViewById(R.id.pm_container).setBackgroundResource(R.drawable.bg_expert);
                            view.findViewById(R.id.pm_type).setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        if (time.apm == 1) {
                            view.findViewById(R.id.am_container).setBackgroundResource(R.drawable.activity_doctor_particulars_item_center_bottom_bg);
                            view.findViewById(R.id.am_type).setVisibility(View.GONE);
                            break;
                        } else {
                            view.findViewById(R.id.pm_container).setBackgroundResource(R.drawable.activity_doctor_particulars_item_center_bottom_bg);
                            view.findViewById(R.id.pm_type).setVisibility(View.GONE);
                        }
                }
            }
        }
    }

    /**
     * All mode highlights every slot that maps to a cell, whatever its clinicType. continue only
     * skips the else branch for morning slots.
     */
    private void showAll() {
        for (int i = 0; i < availableDates.size(); i++) {
            int tempIndex = dates.indexOf(availableDates.get(i).scheduleDate);
            if (tempIndex != -1 && tempIndex < views.size()) {
                DatesResponse.AvailableDateTime time = availableDates.get(i);
                View view = views.get(tempIndex);
                if (time.apm == 1) {
                    view.findViewById(R.id.am_container).setBackgroundResource(R.drawable.bg_expert);
                    view.findViewById(R.id.am_type).setVisibility(View.VISIBLE);
                    continue;
                } else {
                    view.findViewById(R.id.pm_container).setBackgroundResource(R.drawable.bg_expert);
                    view.findViewById(R.id.pm_type).setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Exactly one of the three buttons gets the filled style and white text, and the other two get
     * the outlined style. Then the date cells are recoloured for that mode.
     */
    private void changeStatus() {
        special.setBackgroundResource(selectedType == 2 ?
                R.drawable.default_circle_corner_bg_green_white_stroke : R.drawable.default_circle_corner_bg_white_green_stroke);
        special.setTextColor(selectedType == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.title_color));
        expert.setBackgroundResource(selectedType == 1 ?
                R.drawable.default_circle_corner_bg_green_white_stroke : R.drawable.default_circle_corner_bg_white_green_stroke);
        expert.setTextColor(selectedType == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.title_color));
        all.setBackgroundResource(selectedType == 3 ?
                R.drawable.default_circle_corner_bg_green_white_stroke : R.drawable.default_circle_corner_bg_white_green_stroke);
        all.setTextColor(selectedType == 3 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.title_color));
        // A selectedType of -1 or any other value styles the buttons but leaves the cell colours
        // as initDateTimeView set them.
        switch (selectedType) {
            case 1://专家
                showExpert();
                break;
            case 2:
                showSpecial();
                break;
            case 3:
                showAll();
                break;
        }
    }

    /**
     * Rebuilds the whole date row from dates and availableDates. It removes the old cells,
     * inflates one per date, labels its weekday and MM-dd, and makes a half clickable for each
     * bookable slot on that date.
     */
    private void initDateTimeView() {
        horizontalScollerView.removeAllViews();
        views.clear();
        for (int i = 0; i < dates.size(); i++) {
            try {
                final String str = dates.get(i);
                final View view = LayoutInflater.from(this).inflate(R.layout.activity_doctor_particulars_item, null);
                final TextView amText = (TextView) view.findViewById(R.id.am_type);
                final TextView pmText = (TextView) view.findViewById(R.id.pm_type);
                final TextView dateText = (TextView) view.findViewById(R.id.date);
                final TextView weekdayText = (TextView) view.findViewById(R.id.weekday);
                final LinearLayout amContainer = (LinearLayout) view.findViewById(R.id.am_container);
                final LinearLayout pmContainer = (LinearLayout) view.findViewById(R.id.pm_container);
                // The cell is stored before the date is parsed, so a ParseException still leaves
                // views aligned index for index with dates.
                views.add(view);
                horizontalScollerView.addView(view);
                Date date = ymd.parse(str);
                // getDay counts from 0 for Sunday to 6 for Saturday.
                switch (date.getDay()) {
                    case 0:
                        weekdayText.setText("周日");
                        break;
                    case 1:
                        weekdayText.setText("周一");
                        break;
                    case 2:
                        weekdayText.setText("周二");
                        break;
                    case 3:
                        weekdayText.setText("周三");
                        break;
                    case 4:
                        weekdayText.setText("周四");
                        break;
                    case 5:
                        weekdayText.setText("周五");
                        break;
                    case 6:
                        weekdayText.setText("周六");
                        break;
                }
                dateText.setText(md.format(date));
                // Several slots can match one date, one per half. Each click handler captures its
                // own index j into availableDates.
                for (int j = 0; j < availableDates.size(); j++) {
                    if (str == null || !str.equals(availableDates.get(j).scheduleDate)) continue;
                    final int finalJ = j;
                    switch (availableDates.get(j).apm) {
                        case 1: //上午
                            amContainer.setBackgroundResource(R.drawable.bg_expert);
                            amContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onItemClick(1, finalJ, view);
                                }
                            });
                            amText.setText("可约");
                            break;
                        case 2:
                            pmContainer.setBackgroundResource(R.drawable.bg_expert);
                            pmContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onItemClick(2, finalJ, view);
                                }
                            });
                            pmText.setText("可约");
                            break;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // A rebuilt row always starts in all mode, which highlights every bookable half.
        selectedType = 3;//初始化为全部
        changeStatus();
        horizontalScollerView.invalidate();
    }

    /**
     * The clicked slot's index in availableDates supplies the clinic type, date and half-day
     * filters. The popup closes and page 1 reloads with them.
     */
    private void onItemClick(int type, int position, View view) {
        pageNo = 1;
        datePop.dismiss();
        this.type = availableDates.get(position).clinicType;
        selectedDate = availableDates.get(position).scheduleDate;
        apm = availableDates.get(position).apm;
        // The tab keeps the text after the first '-', so a yyyy-MM-dd value is shown as MM-dd.
        // Strings shorter than 8 characters leave the tab text as it is.
        if (!TextUtils.isEmpty(selectedDate) && selectedDate.length() >= 8) {
            binding.dateTitle.setText(selectedDate.substring((selectedDate.indexOf("-") + 1), selectedDate.length()));
        }
        getData();
    }

    /**
     * The loading dialog shown here is dismissed by onPostExecut or onError of the list request. A
     * location success or a failure both trigger the first getData, and a failure stores empty
     * coordinates.
     */
    private void getLocation() {
        loadingDialog.show();
        MapLocationUtil.getInstance().startLocate(new MapLocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                MapLocationUtil.getInstance().stopLocate();
                longitude = String.valueOf(aMapLocation.getLongitude());
                latitude = String.valueOf(aMapLocation.getLatitude());
                getData();
            }

            @Override
            public void onError(String errorMsg) {
                MapLocationUtil.getInstance().stopLocate();
                longitude = "";
                latitude = "";
                getData();
            }
        });
    }

    /**
     * Calls getData and nothing else; only getLocation shows the loading dialog.
     */
    private void getDataWithoutDialog() {
        getData();
    }

    /**
     * Each active filter adds a parameter. Example: page 2, hospital 5 and apm 1 give
     * doctor/list?pageNo=2&pageSize=10&hospitalId=5&apm=1. A department without a hospital is not
     * added here.
     */
    private void getData() {
        String url = "doctor/list?pageNo=" + pageNo + "&pageSize=10";
        if (hospitalId > 0) {
            url = url + "&hospitalId=" + hospitalId;
            if (facultyId > 0) {
                url = url + "&departmentId=" + facultyId;
            }
        }
        if (!TextUtils.isEmpty(selectedDate)) {
            url = url + "&filterDate=" + selectedDate;
        }
        if (apm > 0) {
            url = url + "&apm=" + apm;
        }
        if (type > 0) {
            url = url + "&type=" + type;//1专家/2特需
        }
        if (!TextUtils.isEmpty(keywords)) {
            url = url + "&keywords=" + keywords;
        }
        httpUtils.loadGetByHeader(url, this);
    }

    private void findView() {
        binding.setTitle("专家号");
        ImageView titleRight = (ImageView) findViewById(R.id.image_right);
        titleRight.setBackgroundResource(R.drawable.ic_search);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSearch();
            }
        });
        backTop = (FloatingActionButton) findViewById(R.id.back_top);
        backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the top and rechecks the button, which hides it once the last fully
                // visible item is below position 6.
                mRecyclerView.scrollToPosition(0);
                updateIcon();
            }
        });
        binding.hospitalTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent chooseHosIntent = new Intent(context, HospitalListActivity.class);
                chooseHosIntent.putExtra("hosType", 2);
                startActivityForResult(chooseHosIntent, CHOOSE_HOSPITAL);
            }
        });
        binding.facultyTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The department picker is only opened once a hospital is chosen, because it needs
                // hospitalId.
                if (hospitalId > 0) {
                    Intent facultyIntent = new Intent(context, DepartmentActivity.class);
                    facultyIntent.putExtra("hospitalId", hospitalId);
                    facultyIntent.putExtra("hosType", 2);
                    startActivityForResult(facultyIntent, CHOOSE_FACULTY);
                } else
                    ToastUtils.showShort("请先选择医院");
            }
        });
        binding.dateTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup drops down under the tab row that holds the hospital, department and
                // date tabs.
                datePop.showAsDropDown(binding.llTab);
            }
        });
    }

    private void initSearch() {
        searchDialog.showDialog();
    }

    /**
     * 更新返回顶部图标显示
     */
    private void updateIcon() {
        // The button shows only while scrolling up in a list of at least 6 items whose last fully
        // visible position is 6 or more; in any other state it is hidden.
        if (mAdapter.getList() != null &&
                mAdapter.getList().size() >= 6 &&
                mLayoutManager.findLastCompletelyVisibleItemPosition() >= 6 &&
                isUp) {
            if (View.GONE == backTop.getVisibility()) {
                backTop.setVisibility(View.VISIBLE);
            }
        } else {
            if (backTop.getVisibility() == View.VISIBLE) {
                backTop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to page 1, so the reply replaces the current list.
        pageNo = 1;
        getDataWithoutDialog();
    }

    @Override
    public void onLoadMore() {
        // The next page is requested. If it fails, onError lowers pageNo again, so a retry asks
        // for the same page.
        pageNo++;
        getDataWithoutDialog();
    }

    @Override
    public Object onPostExecut(String s) {
        loadingDialog.dismiss();
        LogUtil.i("doctorlist", s);
        // Timestamps in the reply are parsed with the yyyy-MM-dd HH:mm:ss pattern.
        DoctorListReporse doctorListReporse = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, DoctorListReporse.class);
        if (doctorListReporse.getCode() == Constants.CODE_OK) {
            // A new filter or a refresh (page 1) replaces the list. An empty first page empties it
            // and shows a toast.
            if (pageNo == 1) {
                if (doctorListReporse.object != null && doctorListReporse.object.size() != 0) {
                    mAdapter.setList(doctorListReporse.object);
                } else {
                    mAdapter.setList(new ArrayList<Doctor>());
                    ToastUtils.showShort(this, context.getResources().getString(R.string.error_msg));
                }
            } else {
                // A later page with no rows leaves the list as it is and only reports that there
                // is no more data.
                if (doctorListReporse.object != null && doctorListReporse.object.size() != 0) {
                    mAdapter.appendList(doctorListReporse.object);
                } else {
                    ToastUtils.showShort(this, "没有更多数据了");
                }
            }
        } else {
            // A non-OK reply shows the server message, or a fixed fallback text when that message
            // is empty.
            if (TextUtils.isEmpty(doctorListReporse.getMsg())) {
                ToastUtils.showLong(getApplicationContext(), "为了给您更好的服务，服务器正在升级，请稍后再试");
            } else
                ToastUtils.showLong(getApplicationContext(), doctorListReporse.getMsg());
        }
        // Both indicators are stopped, because the reply may belong to either a refresh or a
        // load-more.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        loadingDialog.dismiss();
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Undoes the increment from onLoadMore. For example, if page 3 fails, pageNo returns to 2
        // and the next load-more asks for 3 again. Page 1 is never lowered.
        if (pageNo > 1)
            pageNo--;
        ToastUtils.showLong(getApplicationContext(), "为了给您更好的服务，服务器正在升级，请稍后再试");
    }

    private boolean isAllDismissed() {
        return !datePop.isShowing();
    }

    private void dismissAll() {
        if (datePop.isShowing()) {
            datePop.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the branch is taken, the popup is closed and true is returned, so the superclass
        // does not handle that event.
        if (KeyEvent.KEYCODE_BACK == event.getAction() && !isAllDismissed()) {
            dismissAll();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Starts the list with no extras, so every filter starts unset.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, DoctorlistActivity.class);
        activity.startActivity(intent);
    }
}

/*
 * Shows one doctor's profile and bookable schedule, and lets the user follow the doctor or pick a
 * slot to book. Startup reads the doctor id and fires a GET for the doctor record. A successful
 * response is stored in obj and drives initData. initData inflates one cell per date into a
 * horizontal strip and places each schedule into that date's morning or afternoon half. A tap on a
 * bookable half goes through onItemSelected, which opens login, a discount dialog, or the order
 * screen. An OK result from the order screen closes this screen with OK as well.
 */
package com.pj.myregistermain.activity.main.special;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.activity.main.SimpleWebViewActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.OfferedOrderDateResponse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivitySpecialDoctorDetailBinding;
import com.pj.myregistermain.dialog.DiscountDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as its own StringAsyncTask, so onPostExecut and onError here handle only the doctor-detail
 * request; follow requests use their own anonymous callback.
 */
public class SpecialDoctorDetailActivity extends BaseActivity implements StringAsyncTask {

    /**
     * Read from the "id" extra; -1 means the extra was absent and the screen closes at once.
     */
    public long doctorId;

    private TextView skill, introduction;
    /**
     * Each flag flips on every tap of its text; false means collapsed to a single line with a down
     * arrow.
     */
    private boolean skillExpand, introductionExpand;
    private LinearLayout horizontalScrollView;

    /**
     * Holds one inflated cell per parsed date, in the same order as allDates, so an index from
     * allDates.indexOf addresses the matching cell; each cell's tag holds its ViewHolder.
     */
    private ArrayList<View> views;

    private DiscountDialog dialog;
    private ArrayList<String> allDates = new ArrayList<>(0);
    private ArrayList<OfferedOrderDateResponse.OfferedOrder.Schedule> schedules;
    /**
     * Last successful detail payload; the order intents, the discount dialog and the
     * discount-description click all read it, so it is set before initData runs.
     */
    private OfferedOrderDateResponse.OfferedOrder obj;
    private Dialog waitingDialog;
    private HttpUtils httpUtils;
    /**
     * Built inside initData after schedules is assigned; every am/pm cell listener forwards the
     * chosen schedule id to it.
     */
    private OnItemClick onItemSelected;
    /**
     * Defaults to -1 when the "type" extra is absent.
     */
    private int selectedType = -1;
    /**
     * Mirrors the server's follow state; it decides which endpoint a checkbox tap calls and
     * changes only after a successful follow or unfollow reply.
     */
    private boolean isFollowed = false;
    private ActivitySpecialDoctorDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_doctor_particulars);
        // A missing "id" extra yields -1, which skips init; setListener still runs because the
        // binding already exists.
        doctorId = getIntent().getLongExtra("id", -1);
        selectedType = getIntent().getIntExtra("type", -1);
        if (-1 == doctorId) {
            this.finish();
        } else {
            init();
        }
        setListener();
    }

    /**
     * 设置提示
     */
    private void setNotice() {
        // The preference defaults to true and is set false after the first display, so the hint
        // shows once per install even though focus changes call this repeatedly.
        if (SharedPreferencesUtils.getInstance().getBoolean("first_operation_special", true)) {
            int location[] = new int[2];
            // Screen position and height are read here rather than in onCreate because they stay
            // zero until layout has run.
            binding.hsv.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            int height = binding.hsv.getHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivNotice.getLayoutParams();
            // Top margin is y minus height minus x; for a strip at x 0, y 600 with height 200, the
            // hint image sits 400 px from the top.
            layoutParams.setMargins(0, y - height - x, 0, 0);
            binding.ivNotice.setLayoutParams(layoutParams);
            binding.rlNotice.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.getInstance().putBoolean("first_operation_special", false);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both gaining and losing focus; the preference check inside setNotice keeps the
        // hint to one showing.
        setNotice();
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // Both clicks route to this activity's onClick switch below.
        binding.tvDiscountDesc.setOnClickListener(this);
        binding.rlNotice.setOnClickListener(this);
    }

    private void init() {

        binding.setTitle("医生信息");
        // One loading dialog is shared by the detail request and by follow requests; each callback
        // dismisses it.
        waitingDialog = DialogUtil.getLoadingDialog(this);

        httpUtils = HttpUtils.getInstance(this);
        skill = findViewById(R.id.skill);
        // Expanded shows the full text with an up arrow, collapsed a single line with a down
        // arrow; setBounds is needed because setCompoundDrawables draws nothing for a drawable
        // without bounds.
        skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillExpand = !skillExpand;
                Drawable drawableRight = getResources().getDrawable(skillExpand ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                skill.setCompoundDrawables(null, null, null, drawableRight);
                skill.setSingleLine(!skillExpand);
                skill.invalidate();
            }
        });
        introduction = findViewById(R.id.introduction);
        introduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                introductionExpand = !introductionExpand;
                Drawable drawableRight2 = getResources().getDrawable(introductionExpand ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
                drawableRight2.setBounds(0, 0, drawableRight2.getMinimumWidth(), drawableRight2.getMinimumHeight());
                introduction.setCompoundDrawables(null, null, null, drawableRight2);
                introduction.setSingleLine(!introductionExpand);
                introduction.invalidate();
            }
        });
        horizontalScrollView = findViewById(R.id.horizontal_scrollview);

        binding.tvRule.setOnClickListener(this);
        binding.cbFollow.setOnClickListener(this);

        // Issued last, so all views above are found before the response callback fills them.
        doRequest();
    }

    private void doRequest() {
        waitingDialog.show();
        // Relative path built from the id; the reply arrives at this activity's onPostExecut or
        // onError.
        String url = "doctor/" + doctorId;
        httpUtils.loadGetByHeader(url, this);

    }

    /**
     * 初始化数据
     *
     * @param response
     */
    private void initData(OfferedOrderDateResponse.OfferedOrder response) {

        isFollowed = response.isFollowed();

        // Each text goes through the local getString, so a null or blank field shows the
        // placeholder "无".
        binding.doctorName.setText(getString(response.getName()));
        binding.doctorTitle.setText(getString(response.getTitle()));
        binding.departmentName.setText(getString(response.getDepartmentName()));
        binding.hospital.setText(getString(response.getHospitalName()));
        binding.outpatientCount.setText(String.valueOf(response.getOutpatientCount()));
        binding.address.setText(getString(response.getDepartmentName()) + "-" + getString(response.getHospitalName()));
        skill.setText(getString(response.getExpert()));
        introduction.setText(getString(response.getResume()));

        if (response.isFollowed()) {
            binding.cbFollow.setChecked(true);
        } else {
            binding.cbFollow.setChecked(false);
        }

        // An empty avatar URL leaves the layout's default head image in place.
        if (!TextUtils.isEmpty(response.getAvatar())) {
            Glide.with(this).load(response.getAvatar()).into(binding.ivDocHead);
        }

        // The date strip, the schedules and the two discount rows are all built only when allDates
        // is non-null; otherwise onItemSelected stays null.
        if (response.getAllDates() != null) {
            int size = response.getAllDates().size();
            views = new ArrayList<>(size);
            // Dates arrive as "yyyy-MM-dd" and are shown as "MM-dd".
            SimpleDateFormat sf = new SimpleDateFormat("MM-dd");
            allDates = (ArrayList<String>) response.getAllDates();
            // The try wraps the whole loop, so the first date that fails to parse ends cell
            // creation and logs once.
            try {
                for (String string : allDates) {
                    View view = LayoutInflater.from(this).inflate(R.layout.activity_doctor_particulars_item, null);
                    SpecialDoctorDetailActivity.ViewHolder viewHolder = getViewHolder(view);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date2 = simpleDateFormat.parse(string);
                    String format = sf.format(date2);
                    viewHolder.date.setText(format);
                    // getDay gives 0 for Sunday through 6 for Saturday in the default time zone;
                    // the switch maps each value to its weekday label.
                    int day = date2.getDay();
                    switch (day) {
                        case 0:
                            viewHolder.weekday.setText("周日");
                            break;
                        case 1:
                            viewHolder.weekday.setText("周一");
                            break;
                        case 2:
                            viewHolder.weekday.setText("周二");
                            break;
                        case 3:
                            viewHolder.weekday.setText("周三");
                            break;
                        case 4:
                            viewHolder.weekday.setText("周四");
                            break;
                        case 5:
                            viewHolder.weekday.setText("周五");
                            break;
                        case 6:
                            viewHolder.weekday.setText("周六");
                            break;
                    }
                    // The tag carries the ViewHolder so initAM, initPM and the schedule loop reach
                    // the sub-views through views.get(index).getTag().
                    view.setTag(viewHolder);
                    views.add(view);
                    horizontalScrollView.addView(view);
                }
            } catch (Exception e) {
                LogUtil.d("error", "parse date error");
            }

            schedules = (ArrayList<OfferedOrderDateResponse.OfferedOrder.Schedule>) response.getSchedules();

            for (OfferedOrderDateResponse.OfferedOrder.Schedule schedule : schedules) {
                // Matching uses exact string equality between scheduleDate and an allDates entry;
                // a schedule whose date is not in the list is skipped.
                int index = allDates.indexOf(schedule.getScheduleDate());
                if (index != -1) {
                    ViewHolder viewHolder = (ViewHolder) views.get(index).getTag();
                    // When a date has both a morning and an afternoon schedule, the later one in
                    // the list leaves its id here.
                    viewHolder.id = schedule.getId();
                    // Only the exact morning value goes to the morning half; any other value, null
                    // included, fills the afternoon half.
                    if ("上午".equals(schedule.getApm())) {
                        initAM(schedule, index);
                    } else {
                        initPM(schedule, index);
                    }
                }
            }

            onItemSelected = new OnItemClick() {
                @Override
                public void onClick(long scheduleId) {
                    // Scans every schedule for the tapped id.
                    for (OfferedOrderDateResponse.OfferedOrder.Schedule schedule : schedules) {
                        if (schedule.getId() == scheduleId) {
                            // With no stored user the tap only opens LoginActivity; the chosen
                            // schedule is not kept.
                            if (MyApplication.getInstance().getUser_2() != null) {
                                try {
                                    Date date2 = new SimpleDateFormat("yyyy-MM-dd").parse(schedule.getScheduleDate());
                                    // Days before today also give a value under 14. For a date 3
                                    // days ahead the value is 3, so the discount dialog shows
                                    // first. At 20 days the order screen opens directly.
                                    if (getDifferenceDay(date2) < 14) {
                                        showMyDialog(schedule);
                                    } else {
                                        Intent intent = new Intent(SpecialDoctorDetailActivity.this, SpecialRegisterOrderActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("info", obj);
                                        bundle.putSerializable("schedule", schedule);
                                        intent.putExtras(bundle);
                                        // Request code 666 is matched in onActivityResult to close
                                        // this screen after a completed order.
                                        startActivityForResult(intent, 666);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Intent intent = new Intent(SpecialDoctorDetailActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }

                        }
                    }
                }
            };
            // The rows read the first two discount rules. Each value is multiplied by 10 for
            // display, so 0.8 shows as "8.0折".
            Spanned sp1 = Html.fromHtml(obj.getDiscountRules().get(0).getDesc());
            binding.tvTime1.setText(sp1);
            Spanned sp11 = Html.fromHtml("陪诊费<font color='#45c768'>"
                    + (obj.getDiscountRules().get(0).getValue() * 10.0) + "折</font>");
            binding.tvSave1.setText(sp11);
            Spanned sp2 = Html.fromHtml(obj.getDiscountRules().get(1).getDesc());
            binding.tvTime2.setText(sp2);
            Spanned sp22 = Html.fromHtml("陪诊费<font color='#45c768'>" + (obj.getDiscountRules().get(1).getValue() * 10.0) + "折</font>");
            binding.tvSave2.setText(sp22);
        }
    }

    /**
     * Builds a non-cancelable dialog listing all discount rules; confirming opens the same order
     * screen as the 14-day branch and then dismisses the dialog, which is kept in a field so the
     * listener can reach it.
     */
    private void showMyDialog(OfferedOrderDateResponse.OfferedOrder.Schedule schedule) {
        dialog = DiscountDialog.getDialog(SpecialDoctorDetailActivity.this, obj.getDiscountRules()).isCancelable(false)
                .setOnConfirmClickListener(new DiscountDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(SpecialDoctorDetailActivity.this, SpecialRegisterOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", obj);
                        bundle.putSerializable("schedule", schedule);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 666);
                        dialog.dismissDialog();
                    }
                });
        dialog.showDialog();
    }

    /**
     * Today is cut to midnight by formatting and re-parsing with "yyyy-MM-dd"; both values use the
     * default time zone. The difference in milliseconds is divided by 86,400,000 and truncated, so
     * a date exactly 3 days ahead gives 3.
     */
    private long getDifferenceDay(Date date2) {
        long selTime = date2.getTime();
        Calendar calendar = Calendar.getInstance();
        Date date1 = calendar.getTime();
        long curTime = 0;
        try {
            SimpleDateFormat mLongDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            final String datetime = mLongDateFormat.format(date1);
            curTime = mLongDateFormat.parse(datetime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (selTime - curTime) / (24 * 60 * 60 * 1000);
    }

    /**
     * 初始化 下午
     *
     * @param schedule
     * @param index
     */
    private void initPM(final OfferedOrderDateResponse.OfferedOrder.Schedule schedule, int index) {
        switch (schedule.getType()) {
            case 1:
                ((ViewHolder) views.get(index).getTag()).pmContainer.setBackgroundResource(R.drawable.bg_expert);
                if (schedule.getPrice() != 0) {
                    ((ViewHolder) views.get(index).getTag()).pmPrice.setText(schedule.getPrice() + "元");
                    ((ViewHolder) views.get(index).getTag()).pmPrice.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                ((ViewHolder) views.get(index).getTag()).pmContainer.setBackgroundResource(R.drawable.bg_special);
                if (schedule.getPrice() != 0) {
                    ((ViewHolder) views.get(index).getTag()).pmPrice.setText(schedule.getPrice() + "元");
                    ((ViewHolder) views.get(index).getTag()).pmPrice.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                ((ViewHolder) views.get(index).getTag()).pmContainer.setBackgroundResource(R.drawable.bg_full);
                ((ViewHolder) views.get(index).getTag()).pmType.setTextColor(getResources().getColor(R.color.color_bcbcbc));
                // Types 3 and 4 also check for a null price; a zero or null price leaves the price
                // label hidden.
                if (schedule.getPrice() != null && schedule.getPrice() != 0) {
                    ((ViewHolder) views.get(index).getTag()).pmPrice.setText(schedule.getPrice() + "元");
                    ((ViewHolder) views.get(index).getTag()).pmPrice.setVisibility(View.VISIBLE);
                    ((ViewHolder) views.get(index).getTag()).pmPrice.setTextColor(Color.parseColor("#888888"));
                }
                break;
            case 4:
                ((ViewHolder) views.get(index).getTag()).pmContainer.setBackgroundResource(R.drawable.bg_full_add);
                ((ViewHolder) views.get(index).getTag()).pmType.setTextColor(getResources().getColor(R.color.color_bcbcbc));
                if (schedule.getPrice() != null && schedule.getPrice() != 0) {
                    ((ViewHolder) views.get(index).getTag()).pmPrice.setText(schedule.getPrice() + "元");
                    ((ViewHolder) views.get(index).getTag()).pmPrice.setVisibility(View.VISIBLE);
                    ((ViewHolder) views.get(index).getTag()).pmPrice.setTextColor(Color.parseColor("#888888"));
                }
                break;
            default:
                break;
        }
        ((ViewHolder) views.get(index).getTag()).pmType.setText(schedule.getClinicType());
        ((ViewHolder) views.get(index).getTag()).pmType.setTag(schedule);
        final TextView mTvAmType = ((ViewHolder) views.get(index).getTag()).pmType;
        ((ViewHolder) views.get(index).getTag()).pmContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfferedOrderDateResponse.OfferedOrder.Schedule mSchedule1 = (OfferedOrderDateResponse.OfferedOrder.Schedule) mTvAmType.getTag();
                // Only types 1, 2 and 4 are bookable; a tap on type 3 or any other type does
                // nothing.
                if (mSchedule1.getType() == 1 || mSchedule1.getType() == 2 || mSchedule1.getType() == 4) {
                    onItemSelected.onClick(mSchedule1.getId());
                }
            }
        });
    }

    /**
     * 初始化 上午
     *
     * @param schedule
     * @param index
     */
    private void initAM(final OfferedOrderDateResponse.OfferedOrder.Schedule schedule, int index) {
        switch (schedule.getType()) {
            case 1:
                ((ViewHolder) views.get(index).getTag()).amContainer.setBackgroundResource(R.drawable.bg_expert);
                if (schedule.getPrice() != 0) {
                    ((ViewHolder) views.get(index).getTag()).amPrice.setText(schedule.getPrice() + "元");
                    ((ViewHolder) views.get(index).getTag()).amPrice.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                ((ViewHolder) views.get(index).getTag()).amContainer.setBackgroundResource(R.drawable.bg_special);
                if (schedule.getPrice() != 0) {
                    ((ViewHolder) views.get(index).getTag()).amPrice.setText(schedule.getPrice() + "元");
                    ((ViewHolder) views.get(index).getTag()).amPrice.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                ((ViewHolder) views.get(index).getTag()).amContainer.setBackgroundResource(R.drawable.bg_full);
                ((ViewHolder) views.get(index).getTag()).amType.setTextColor(getResources().getColor(R.color.color_bcbcbc));
                if (schedule.getPrice() != null && schedule.getPrice() != 0) {
                    ((ViewHolder) views.get(index).getTag()).amPrice.setText(schedule.getPrice() + "元");
                    ((ViewHolder) views.get(index).getTag()).amPrice.setVisibility(View.VISIBLE);
                    ((ViewHolder) views.get(index).getTag()).amPrice.setTextColor(Color.parseColor("#888888"));
                }
                break;
            case 4:
                ((ViewHolder) views.get(index).getTag()).amContainer.setBackgroundResource(R.drawable.bg_full_add);
                ((ViewHolder) views.get(index).getTag()).amType.setTextColor(getResources().getColor(R.color.color_bcbcbc));
                if (schedule.getPrice() != null && schedule.getPrice() != 0) {
                    ((ViewHolder) views.get(index).getTag()).amPrice.setText(schedule.getPrice() + "元");
                    ((ViewHolder) views.get(index).getTag()).amPrice.setVisibility(View.VISIBLE);
                    ((ViewHolder) views.get(index).getTag()).amPrice.setTextColor(Color.parseColor("#888888"));
                }
                break;
            default:
                break;
        }
        ((ViewHolder) views.get(index).getTag()).amType.setText(schedule.getClinicType());
        ((ViewHolder) views.get(index).getTag()).amType.setTag(schedule);
        final TextView mTvAmType = ((ViewHolder) views.get(index).getTag()).amType;
        ((ViewHolder) views.get(index).getTag()).amContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfferedOrderDateResponse.OfferedOrder.Schedule mSchedule1 = (OfferedOrderDateResponse.OfferedOrder.Schedule) mTvAmType.getTag();
                if (mSchedule1.getType() == 1 || mSchedule1.getType() == 2 || mSchedule1.getType() == 4) {
                    onItemSelected.onClick(mSchedule1.getId());
                }
            }
        });

    }

    /**
     * Overloads Context.getString(int) by parameter type. Null, empty or all-whitespace input such
     * as "  " returns "无"; anything else is returned unchanged, spaces included.
     */
    private String getString(String mString) {
        return mString == null || mString.trim().length() == 0 ? "无" : mString;
    }

    @Override
    public Object onPostExecut(String s) {
        waitingDialog.dismiss();
        Gson gson = new Gson();

        OfferedOrderDateResponse cData = gson.fromJson(s, OfferedOrderDateResponse.class);
        if (cData != null) {
            if (cData.getCode() == Constants.CODE_OK && cData.getObject() != null) {
                // Stored before initData because the handlers created there read obj when tapped.
                obj = cData.getObject();
                initData(cData.getObject());
            } else {
                if (TextUtils.isEmpty(cData.getMsg())) {
                    ToastUtils.showShort(getResources().getString(R.string.error_msg));
                } else {
                    ToastUtils.showShort(cData.getMsg());
                }
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        // Network failure only dismisses the dialog and shows the generic error; the screen stays
        // empty.
        waitingDialog.dismiss();
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }


    /**
     * Looks up each sub-view of one inflated date cell once, so later code reads them from the
     * holder instead of searching the view tree again.
     */
    private ViewHolder getViewHolder(View v) {
        ViewHolder vh = new ViewHolder();
        vh.weekday = ((TextView) v.findViewById(R.id.weekday));
        vh.amType = ((TextView) v.findViewById(R.id.am_type));
        vh.pmType = ((TextView) v.findViewById(R.id.pm_type));
        vh.amPrice = ((TextView) v.findViewById(R.id.am_price));
        vh.pmPrice = ((TextView) v.findViewById(R.id.pm_price));
        vh.date = ((TextView) v.findViewById(R.id.date));
        vh.amContainer = (LinearLayout) v.findViewById(R.id.am_container);
        vh.pmContainer = (LinearLayout) v.findViewById(R.id.pm_container);
        return vh;
    }

    private static class ViewHolder {
        public TextView weekday;
        public TextView amType;
        public TextView pmType;
        public TextView amPrice;
        public TextView pmPrice;
        public TextView date;
        public LinearLayout amContainer;
        public LinearLayout pmContainer;
        /**
         * Stays -1 until a schedule with this cell's date is found.
         */
        public long id = -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rule:
                AgreementActivity.startActivityAgreement(this, "https://www.registerapp.example/htmldoc/specialBookingRules.html");
                break;

            case R.id.cb_follow:
                // The endpoint follows isFollowed rather than the checkbox's current checked
                // state; the checkbox is set again from the server reply.
                if (isFollowed) {
                    followDoctor(false, doctorId);
                } else {
                    followDoctor(true, doctorId);
                }
                break;

            case R.id.tv_discount_desc:
                Intent dis = new Intent(this, SimpleWebViewActivity.class);
                dis.putExtra("title", "折扣说明");
                // Uses the loaded detail, so this assumes the detail request has already
                // succeeded.
                dis.putExtra("url", obj.getDiscountRuleDoc());
                startActivity(dis);
                break;
            case R.id.rl_notice:
                // Tapping anywhere on the first-run hint overlay hides it.
                binding.rlNotice.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * 关注 取消关注医生
     *
     * @param isMyFollow        是关注还是取消关注
     * @param doctorId          医生Id
     */
    private void followDoctor(final boolean isMyFollow, long doctorId) {

        waitingDialog.show();
        String url;
        if (isMyFollow) {
            url = "follow/" + doctorId + "/follow";
        } else {
            url = "follow/" + doctorId + "/unfollow";
        }
        httpUtils.loadPostByHeader(url, null, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                waitingDialog.dismiss();
                Gson gson = new Gson();
                ObjectReporse mReporse = gson.fromJson(s, ObjectReporse.class);
                // On success the local flag and checkbox take the requested state, and an unfollow
                // also posts OnCancelDoctor on the default EventBus; otherwise the server message
                // is shown as a toast.
                if (mReporse.getCode() == Constants.CODE_OK) {
                    isFollowed = isMyFollow;
                    if (isMyFollow) {
                        binding.cbFollow.setChecked(true);
                    } else {
                        binding.cbFollow.setChecked(false);
                        EventBus.getDefault().post(new Event.OnCancelDoctor());
                    }
                } else {
                    ToastUtils.showLong(SpecialDoctorDetailActivity.this, mReporse.getMsg());
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                waitingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        }, "1");

    }

    /**
     * Callback from a schedule cell tap to the booking flow, keyed by schedule id.
     */
    public interface OnItemClick {
        /**
         * @param scheduleId 选中的排班id
         */
        void onClick(long scheduleId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the order screen opened with 666 passes OK back to this screen's
        // caller and closes it.
        if (resultCode == RESULT_OK && requestCode == 666) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

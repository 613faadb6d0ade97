/*
 * Drives a screen for a user's point balance and daily sign-in. One GET to "point" fills the
 * balance, a grid of sign dates, a progress ring for the sign-in streak and a reminder toggle, and
 * it stores the parsed result in fields that the rest of the class reads. A tap on the sign
 * container and a toggle flip each send a separate POST, and each has its own callback class that
 * writes back into this activity's fields; a successful sign-in reloads the whole page. Every
 * Event.BeanChanged posted on EventBus also reloads it, for as long as the activity stays
 * registered between onCreate and onDestroy.
 */
package com.pj.myregistermain.activity.personal.pjbean;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.PjBeanDetailActivity;
import com.pj.myregistermain.activity.main.SimpleWebViewActivity;
import com.pj.myregistermain.activity.personal.ShopActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.PJBeansRespons;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityPjbeansBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DateTools;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.ToggleButton;
import com.pj.myregistermain.ui.roundProgressbar.RoundProgressBar;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 挂号豆专享
 */
public class PJBeansActivity extends BaseActivity implements StringAsyncTask {
    private ActivityPjbeansBinding binding;
    private HttpUtils httpUtils;
    private DialogUtil.LoadingDialog loadingDialog;
    private int offset;
    private PJBeansActivity mContext;
    private PJBeansRespons respons;
    private RelativeLayout rlSignDaysContainer;
    private RelativeLayout rlSignBtnContainer;
    private TextView history;
    private TextView mall;
    private TextView tvExchange;
    private ImageView ivBack;

    private TextView mTvBeansNumber;
    RoundProgressBar mRoundPro;
    private ToggleButton mToggleButton;
    private ImageView mIvPushSwitch;
    private TextView tvSerialSignDays;
    private int selectedPosition;
    private int lastPosition;
    private View line;
    private GridView gridView;
    private GridAdapter gridAdapter;
    /**
     * Starts empty, so the grid shows no cells until the first response arrives. The adapter reads
     * this field on every call rather than keeping its own copy, so replacing the list in
     * onPostExecut and then calling notifyDataSetChanged is enough to redraw.
     */
    private List<PJBeansRespons.ObjectBean.SignDatesBean> gridList = new ArrayList<>(0);
    private List<PJBeansRespons.ObjectBean.CouponsesBean> mallList = new ArrayList<>(0);
    private int pageNo = 1;
    private TextView tvHaveSignedText;
    private int mSerialSignDays;
    private TextView mTvSerialSignText;
    TextView tvMoreSurprise;
    private PJBeansRespons.ObjectBean mPageData;
    /**
     * Mirrors the server's reminder setting. It is set from each page load and flipped by
     * SetSignWainAPI only after the server accepts a change, and setPushSwitch sends its negation.
     */
    boolean mIsPushSign;
    /**
     * Set in two places: by the adapter when it draws today's cell, and by PointSignAPI after a
     * successful sign-in. signIn checks it to skip the request once today is signed.
     */
    private boolean mIsTodaySign;
    private int mMyBeansNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before init, because initTitle writes the title through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pjbeans);
        // Must stay paired with the unregister in onDestroy; otherwise events would keep reaching
        // a destroyed activity.
        EventBus.getDefault().register(this);
        init();
        initView();
        // Shown before the request starts. Either onPostExecut or onError dismisses it, so it
        // closes whatever the outcome.
        loadingDialog.show();
        loadData();
        setListener();
    }

    private void setListener() {
        binding.tvRule.setOnClickListener(this);
    }

    private void init() {
        initTitle();
        mContext = this;
        loadingDialog = DialogUtil.getLoadingDialog(this);
        httpUtils = HttpUtils.getInstance(this);

    }

    private void initTitle() {
        binding.setTitle("挂号豆专享");
    }

    private void loadData() {
        httpUtils.loadGetByHeader("point", this);
    }

    private void initView() {
        gridView = (GridView) findViewById(R.id.sign_days);
        // The adapter is attached before any data arrives, so it starts with a count of 0 from the
        // empty gridList.
        gridView.setAdapter(gridAdapter = new GridAdapter(this));
        mTvBeansNumber = (TextView) findViewById(R.id.my_beans_number);
        //初始化togglebutton
        setToggleButton();

        mRoundPro = (RoundProgressBar) findViewById(R.id.roundProgressBar);
        tvMoreSurprise = (TextView) findViewById(R.id.tv_more_surprise);
        mTvSerialSignText = (TextView) findViewById(R.id.tv_serial_sign_text);
        rlSignBtnContainer = (RelativeLayout) findViewById(R.id.rl_sign_btn_container);
        rlSignBtnContainer.setOnClickListener(this);
        tvHaveSignedText = (TextView) findViewById(R.id.have_signed_text);
        tvExchange = ((TextView) findViewById(R.id.tv_exchange));
        tvExchange.setOnClickListener(this);
        findViewById(R.id.tv_my_beans_label).setOnClickListener(this);
    }

    private void setToggleButton() {
        mToggleButton = (ToggleButton) findViewById(R.id.switch_button);
        mToggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean state) {
                setPushSwitch();
            }
        });
    }

    /**
     * Parses the page response with a "yyyy-MM-dd HH:mm:ss" date format. On a success code it
     * copies the response into the list, flag and count fields, pushes the balance into the shared
     * application user, and sets the text views and the toggle. Any other code only shows the
     * server message.
     */
    @Override
    public Object onPostExecut(String s) {
        respons = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, PJBeansRespons.class);
        if (respons.getCode() == Constants.CODE_OK) {
            Log.e("fwc", s);
            // The coupon list is taken only when it is present and non-empty. In every other case
            // the existing list is cleared, so stale coupons never outlive a reload.
            if (respons.getObject() != null && respons.getObject().getCouponses() != null && respons.getObject().getCouponses().size() > 0) {
                mallList = respons.getObject().getCouponses();
            } else {
                mallList.clear();
            }
            gridList = respons.getObject().getSignDates();
            gridAdapter.notifyDataSetChanged();
            mIsPushSign = respons.getObject().isOpenSignWarn();
            mPageData = respons.getObject();
            //设置圆环进度
            mSerialSignDays = respons.getObject().getSerialSignCount();
            // This one-argument call sets the streak alone. The two-argument call in
            // setSignBtnState also passes today's state, once the adapter has drawn today's cell.
            mRoundPro.setProgress(mSerialSignDays);
            mMyBeansNumber = respons.getObject().getPoint();
            //更新当前用户的挂号豆数
            User user = MyApplication.getInstance().getUser_2();
            user.setPoint(mMyBeansNumber);
            MyApplication.getInstance().setUser(user);
            mTvBeansNumber.setText(respons.getObject().getPoint() + "");
            mTvSerialSignText.setText("明天签到可领" + respons.getObject().getTomorrowPoint() + "个挂号豆哦");
            tvMoreSurprise.setVisibility(View.VISIBLE);
            //设置签到提醒开关
            if (respons.getObject().isOpenSignWarn()) {
                mToggleButton.setToggleOn();
            } else {
                mToggleButton.setToggleOff();
            }
        } else {
            ToastUtils.showShort(mContext, respons.getMsg());
        }
        // The dialog is dismissed for both success and error codes. onError dismisses it when the
        // request fails.
        loadingDialog.dismiss();
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rule: {
                // Relies on the first load having succeeded. Before that, respons or its object is
                // null and this tap does nothing.
                if (respons == null || respons.getObject() == null) {
                    break;
                }
                Intent ruleIntent = new Intent(mContext, SimpleWebViewActivity.class);
                ruleIntent.putExtra("url", respons.getObject().getPointRuleUrl());
                ruleIntent.putExtra("title", "挂号豆规则");
                startActivity(ruleIntent);
            }
            break;
            case R.id.tv_my_beans_label:
                PjBeanDetailActivity.startActivity(this);
                break;
            case R.id.rl_sign_btn_container:
                signIn();
                break;
            case R.id.tv_exchange:
                //挂号豆兑换
                Intent intent = new Intent(this, ShopActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void signIn() {
        // If today is already marked as signed, the tap sends nothing. Otherwise it posts an empty
        // form, and PointSignAPI handles the reply.
        if (!mIsTodaySign) {
            httpUtils.loadPostByHeader("point/sign", new HashMap<>(), new PointSignAPI(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for each posted Event.BeanChanged while the activity is registered. It
     * reloads without showing the loading dialog, but onPostExecut still calls dismiss at the end.
     */
    public void onEvent(Event.BeanChanged event) {
        loadData();
    }


    private void setPushSwitch() {
        Map<String, String> map = new HashMap<>();
        // Sends the opposite of the current local state. For example, with mIsPushSign true the
        // form carries "false". The boolean passed to onToggle is not used; the local flag decides
        // the value.
        map.put("isOpenSignWarn", (!mIsPushSign) + "");
        httpUtils.loadPostByHeader("point/setSignWarn", map, new SetSignWainAPI(this));
    }

    /**
     * Shows both sign-in texts when today is signed and hides them otherwise. INVISIBLE keeps
     * their layout space, so the container does not shift between the two states.
     */
    private void setSignBtnState() {
        if (mIsTodaySign) {
            tvHaveSignedText.setVisibility(View.VISIBLE);
            mTvSerialSignText.setVisibility(View.VISIBLE);
        } else {
            tvHaveSignedText.setVisibility(View.INVISIBLE);
            mTvSerialSignText.setVisibility(View.INVISIBLE);
        }
        mRoundPro.setProgress(mSerialSignDays, mIsTodaySign);
    }

    /**
     * Static, with an explicit reference back to the activity, and reads gridList straight from
     * that activity. Drawing today's cell also updates the activity's sign-in state as a side
     * effect.
     */
    private static class GridAdapter extends BaseAdapter {
        private PJBeansActivity activity;

        public GridAdapter(PJBeansActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return activity.gridList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.pj_beans_sign_days_item_layout, null);
            TextView tvSignDayText = (TextView) contentView.findViewById(R.id.tv_sign_day_text);
            TextView tvBeansNum = (TextView) contentView.findViewById(R.id.beans_num);
            PJBeansRespons.ObjectBean.SignDatesBean signDatesBean = activity.gridList.get(i);
            String date = signDatesBean.getDate();
            boolean isSign = signDatesBean.isSign();
            //签到豆数量
            String string = "+" + signDatesBean.getPresentedPointNum();
            tvBeansNum.setText(string);
            boolean isToDay = false;
            //判断是否为今天
            if (date.equals(DateTools.getCurrentDateString("yyyy-MM-dd"))) {
                date = "今日";
                isToDay = true;
                activity.mIsTodaySign = signDatesBean.isSign();
                activity.setSignBtnState();
            } else if (date.equals(DateTools.getFormatTomorrow("yyyy-MM-dd"))) {
                date = "明日";
            } else {
                // Any other date drops its first five characters, the year and the dash. For
                // example, "yyyy-MM-dd" becomes "MM-dd".
                date = date.substring(5, date.length());
            }
            tvSignDayText.setText(date);
            // Three styles, checked in order: a signed day is grey, today while still unsigned is
            // orange with white text, and every other day is white.
            if (isSign) {
                tvBeansNum.setBackgroundResource(R.mipmap.bg_date_grey);
                tvBeansNum.setTextColor(activity.getResources().getColor(R.color.bean_number_signed));
                tvSignDayText.setTextColor(activity.getResources().getColor(R.color.bean_number_signed));
            } else if (isToDay) {
                tvBeansNum.setBackgroundResource(R.mipmap.bg_date_orange);
                tvBeansNum.setTextColor(activity.getResources().getColor(R.color.white));
                tvSignDayText.setTextColor(activity.getResources().getColor(R.color.black));
            } else {
                tvBeansNum.setBackgroundResource(R.mipmap.bg_date_white);
                tvBeansNum.setTextColor(activity.getResources().getColor(R.color.bean_number_signed));
                tvSignDayText.setTextColor(activity.getResources().getColor(R.color.bean_number_signed));
            }
            return contentView;
        }
    }


    /**
     * Callback for the sign-in POST. On success it sets mIsTodaySign right away, so repeated taps
     * send nothing while the reload is in flight.
     */
    private static class PointSignAPI implements StringAsyncTask {
        PJBeansActivity activity;

        public PointSignAPI(PJBeansActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object onPostExecut(String s) {
            ObjectReporse reporse = new Gson().fromJson(s, ObjectReporse.class);
            if (reporse.getCode() == Constants.CODE_OK) {
                ToastUtils.showShort(activity, "签到成功");
                activity.mIsTodaySign = true;
                //重新获取数据
                activity.loadData();
            } else {
                // A failure leaves mIsTodaySign false, so the user can tap again.
                ToastUtils.showShort(activity, "请求失败,稍后再试");
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            ToastUtils.showShort(activity, "请求失败,稍后再试");
        }
    }

    /**
     * Callback for the reminder POST. It flips mIsPushSign and the toggle only after a success
     * code, keeping the local flag in step with what the server accepted.
     */
    private static class SetSignWainAPI implements StringAsyncTask {
        PJBeansActivity activity;

        public SetSignWainAPI(PJBeansActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object onPostExecut(String s) {
            ObjectReporse reporse = new Gson().fromJson(s, ObjectReporse.class);
            if (reporse.getCode() == Constants.CODE_OK) {
                // The branch depends on the flag's value before the change: a flag that was true
                // means the server has just turned reminders off.
                if (activity.mIsPushSign) {
                    ToastUtils.showShort(activity, "签到提醒已关闭");
                    activity.mIsPushSign = false;
                    activity.mToggleButton.setToggleOff();
                } else {
                    ToastUtils.showShort(activity, "签到提醒已开启");
                    activity.mIsPushSign = true;
                    activity.mToggleButton.setToggleOn();
                }
            } else {
                ToastUtils.showShort(activity, "请求失败,稍后再试");
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            ToastUtils.showShort(activity, "请求失败,稍后再试");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

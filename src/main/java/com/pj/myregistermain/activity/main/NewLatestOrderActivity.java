/*
 * Loads one new order from the notification id passed in the intent, fills the detail views, and,
 * when the order can still be accepted, shows an accept area with a per-second countdown. The
 * countdown is a Handler message that takes one second off the shared time field and reschedules
 * itself until the time runs out. Accepting posts to the server with the id of the loaded order.
 * On success it broadcasts an OrderAccepted event, opens the accepted-order detail by serial
 * number and closes this screen.
 */
package com.pj.myregistermain.activity.main;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.accept.NormalAcceptOrderDetailActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.NewLatestOrderPeponse;
import com.pj.myregistermain.bean.reporse.OrderReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityVeryneworderBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

/**
 * 最新订单详情界面
 */

public class NewLatestOrderActivity extends BaseActivity {

    private ActivityVeryneworderBinding binding;
    private TextView mTvType = null;
    private TextView mTvReservationNum = null;
    private TextView mTvHospital = null;
    private TextView mTvDepatrment = null;
    private TextView mTvRegisterTime = null;
    private TextView mTvPatient = null;
    private TextView mTvTimer = null;
    private TextView mTvAccept = null;
    private RelativeLayout mRlBot = null;
    private Dialog mDialog = null;
    private HttpUtils mHttpUtils = null;
    private ImageView mIvPaifa = null;
    /**
     * Set when the order loads and read by the accept button; clicks before the order has loaded
     * are ignored.
     */
    NewLatestOrderPeponse.NewLatest mDataEntity = null;
    /**
     * Notification id from the launching intent, -1 when the extra is absent; it picks which order
     * info is fetched.
     */
    private long id = 0;
    long time;//单位秒 //计时
    private static final int UPDATE = 10;   //计时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getData must run after initView because it shows the loading dialog created there.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_veryneworder);
        initData();
        initView();
        initEvent();
        getData(id);
    }

    private void initData() {
        mHttpUtils = HttpUtils.getInstance(this);
        id = getIntent().getLongExtra("id", -1);
    }

    private void initView() {
        binding.setTitle("最新订单");
        mDialog = DialogUtil.getLoadingDialog(this);
        mIvPaifa = getViewById(R.id.myreceiveorder_iv_paifa);
        mTvType = getViewById(R.id.myreceiveorder_ad_tv_type);
        mTvReservationNum = getViewById(R.id.myreceiveorder_tv_reservationnum);
        mTvHospital = getViewById(R.id.myreceiveorder_tv_hosptialvalue);
        mTvDepatrment = getViewById(R.id.myreceiveorder_ad_tv_departmentvalue);
        mTvRegisterTime = getViewById(R.id.myreceiveorder_ad_tv_timevalue);
        mTvPatient = getViewById(R.id.myreceiveorder_ad_tv_outpatientsvalue);
        mTvAccept = getViewById(R.id.myreceiveorder_tv_countdownstate);
        mRlBot = getViewById(R.id.myreceiveorder_ad_rl_bot);
        mTvTimer = getViewById(R.id.veryvieworder_tv_time);
    }

    private void initEvent() {
        mTvAccept.setOnClickListener(this);
    }


    private void getData(long id) {
        mDialog.show();
        String url = "notify/" + id + "/orderinfo";
        mHttpUtils.loadGetByHeader(url, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                Gson mGson = new GsonBuilder().create();
                NewLatestOrderPeponse mEntity = mGson.fromJson(s, NewLatestOrderPeponse.class);
                // Only a successful code binds the views; any other code or a network error just
                // closes the dialog and leaves the fields empty.
                if (mEntity.getCode() == Constants.CODE_OK) {
                    NewLatestOrderPeponse.NewLatest mData = mEntity.object;
                    mDataEntity = mData;
                    bindDataView(mData);
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * 设置界面
     */
    private void bindDataView(NewLatestOrderPeponse.NewLatest mEntity) {

        mTvType.setText(mEntity.getOutpatientType());
        mTvHospital.setText(mEntity.getHospitalName());
        mTvDepatrment.setText(mEntity.getDepartmentName());
        mTvReservationNum.setText("- 预约编号 " + mEntity.getSerialNo());
        mTvRegisterTime.setText(mEntity.getVisitDate());
        mTvPatient.setText(mEntity.getPatientName() + "(" + mEntity.getPatientSex() + ")");
        // A null canBeAccept counts as false, which shows the dispatched badge and keeps the
        // accept area and its timer hidden.
        if (mEntity.getCanBeAccept() != null && mEntity.getCanBeAccept()) {
            mIvPaifa.setVisibility(View.GONE);
            mRlBot.setVisibility(View.VISIBLE);
            time = mEntity.getRemainingTime();
            addTimer();
        } else {
            mIvPaifa.setVisibility(View.VISIBLE);
            mRlBot.setVisibility(View.GONE);
        }
    }

    //获取时分拼接字符串
    private String getTimeText(long seconds) {
        // Splits seconds into zero-padded minutes and seconds with no hour part: 125 gives
        // "02:05", and 3725 gives "62:05".
        long minute = seconds / 60;
        long second = seconds % 60;
        StringBuffer buffer = new StringBuffer();
        buffer.append(minute < 10 ? ("0" + minute) : minute);
        buffer.append(":");
        buffer.append(second < 10 ? ("0" + second) : second);
        return buffer.toString();
    }

    //进行计时业务处理
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    // Each tick takes a second off before showing the time, so with 90 remaining
                    // the first tick, sent at once by addTimer, shows "01:29". It reschedules
                    // itself every second until time reaches 0 or less, then shows the fixed zero
                    // text and stops.
                    time--;
                    if (time > 0) {
                        mTvTimer.setText("接单倒计时:(" + getTimeText(time) + ")");
                        sendEmptyMessageDelayed(UPDATE, 1000);
                    } else {
                        mTvTimer.setText("接单倒计时：(剩余时间00:00)");
                        handler.removeMessages(UPDATE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the self-rescheduling handler stops updating views once the
        // screen is destroyed.
        handler.removeMessages(UPDATE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myreceiveorder_tv_countdownstate:
                if (mDataEntity != null) {
                    // Accepts using the id inside the loaded order, not the id the screen was
                    // opened with.
                    acceptOrder(mDataEntity.getId(), mDataEntity.getSerialNo());
                }
                break;
        }
    }

    //添加计时对象
    private void addTimer() {
        // Clearing pending ticks first keeps a single chain running, so binding again does not
        // make the countdown run twice as fast.
        handler.removeMessages(UPDATE);
        handler.sendEmptyMessage(UPDATE);
    }

//进行接单交易
    private void acceptOrder(long id, String ser) {
        String path = "order/" + id + "/accept";
        mDialog.show();
        mHttpUtils.loadPostByHeader(path, null, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                Gson gson = new Gson();
                OrderReporse objectReporse = gson.fromJson(s, OrderReporse.class);
                // On success an OrderAccepted event is posted for other screens, the
                // accepted-order detail opens by serial number, and this screen finishes.
                if (Constants.CODE_OK == objectReporse.getCode()) {
                    ToastUtils.showShort("接单成功");
                    Event.OrderAccepted status = new Event.OrderAccepted();
                    EventBus.getDefault().post(status);
                    Intent mIntent = new Intent(NewLatestOrderActivity.this, NormalAcceptOrderDetailActivity.class);
                    mIntent.putExtra("serialNo", mDataEntity.getSerialNo());
                    startActivity(mIntent);
                    finish();
                } else {
                    // An empty server message falls back to the same fixed failure text that a
                    // network error shows.
                    if (TextUtils.isEmpty(objectReporse.getMsg())) {
                        ToastUtils.showShort("接单失败，请稍后再试");
                    } else {
                        ToastUtils.showShort(objectReporse.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showShort("接单失败，请稍后再试");
            }
        });
    }
}

/*
 * Shows one appointment order and lets the user cancel, delete, rebook, evaluate, call the
 * acceptor or answer the acceptor's proposal. onCreate reads the serial number, looks up views,
 * wires clicks, fills the step lists and then calls doGetInfoRequest. That request's JSON goes to
 * bindData, which sets the status icon, progress steps, fee breakdown and the type field that
 * decides what the cancel button does. Cancel and delete each go through a confirm dialog that
 * stores selectedId before posting, and a successful cancel fetches the order again. The loading
 * dialog mDialog is shown around the detail, cancel and delete requests.
 */
package com.pj.myregistermain.activity.personal.myorder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.RemarksDetailActivity;
import com.pj.myregistermain.activity.main.normal.NomalRegisterActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.AppointmentDetailBean;
import com.pj.myregistermain.bean.StatusLogs;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.Reporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityAppointmentOrderDetailsBinding;
import com.pj.myregistermain.dialog.NewPatientDetailDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约订单详情
 *
 */
public class AppointmentDetialsActivity extends BaseActivity {

    private Context mContext;
    private ActivityAppointmentOrderDetailsBinding binding;
    private DialogUtil.ConfirmDialog deleteDialog;
    private DialogUtil.ConfirmDialog cancelDialog;
    /**
     * Serial number from the launching intent; doGetInfoRequest appends it to "order/" for the
     * detail GET.
     */
    private String serialNo;
    /**
     * Order id saved by delete or cancel while the confirm dialog is open, then read by
     * setDeleteRequest or setCanaleRequest when the positive button is pressed.
     */
    private long selectedId;
    private LinearLayout llIndicatorView;
    private TextView tvRegisterFee;
    /**
     * True while the fee breakdown is expanded; flipped on each tap of rl_total_money.
     */
    private boolean isPriceDetial = false;
    private ImageView mIvWaitPay = null;
    private ImageView mIvWaitOrder = null;
    private ImageView mIvWaitRegister = null;
    private ImageView mIvWaitDoctor = null;
    private TextView mTvWaitPay = null;
    private TextView mTvWaitOrder = null;
    private TextView mTvWaitRegister = null;
    private TextView mTvWaitDoctor = null;
    private Dialog mDialog = null;
    private HttpUtils mHttpUtils = null;
    private LinearLayout mLinearReceiver = null;
    /**
     * Step dots in display order (pay, order, register, doctor); chooseStatus colours entry i from
     * status log i.
     */
    private List<ImageView> mPointList = null;           //存放圆点
    /**
     * Step labels in the same order as mPointList, so index i in both lists refers to the same
     * step.
     */
    private List<TextView> mTvList = null;               //存放文本
    /**
     * Stays null until the first successful detail response, which is why several click branches
     * check it before use.
     */
    private AppointmentDetailBean.ObjectBean mInfoEntity = null;
    /**
     * Chooses the tv_cancel action: bindData sets 2 for status 1 to 4 (cancel) and 3 for status 9
     * or 10 (delete); the starting -1 makes the button do nothing.
     */
    private int type = -1;
    private RelativeLayout mRlEnd = null;
    private View mEndLine = null;
    private NewPatientDetailDialog mReturnDialog = null;          //预约单详情dialog
    private TextView mTvReceiveCode = null;                            //接诊编码
    private TextView mTvReceiveInfo = null;                            //接诊状态


    /**
     * Does not delete yet: it records the id and opens the confirm dialog, whose positive button
     * runs setDeleteRequest.
     */
    private void delete(long id) {
        selectedId = id;
        deleteDialog.show();
    }

    /**
     * Records the id and opens the cancel confirm dialog; the request is sent only from that
     * dialog's positive button.
     */
    private void cancel(long id) {
        selectedId = id;
        cancelDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_order_details);
        binding.setTitle("预约详情");
        mContext = this;
        // The order matters: initView must create mDialog and look up the step views before
        // setView puts them in the lists and before doGetInfoRequest shows the dialog; swapping
        // them would store nulls or crash on mDialog.show().
        initData();
        initView();
        initEvent();
        setView();
        doGetInfoRequest();
    }

    private void initData() {
        serialNo = getIntent().getStringExtra("serialNo");
        mHttpUtils = HttpUtils.getInstance(this);
        mPointList = new ArrayList<>();
        mTvList = new ArrayList<>();
    }

    /**
     * Builds the delete confirm dialog once; the negative button only dismisses it, so selectedId
     * stays set but unused until the next delete call.
     */
    private void initDeleteDialog() {
        deleteDialog = DialogUtil.getConfirmDialog(this)
                .setContent("您确定要删除订单吗？")
                .setPositiveButton("马上删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setDeleteRequest();
                    }
                }).setNegativeButton("再考虑会儿", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });
    }

    private void initCancleDilog() {
        cancelDialog = DialogUtil.getConfirmDialog(this)
                .setContent("您确定要取消订单吗？")
                .setPositiveButton("马上取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setCanaleRequest();
                    }
                }).setNegativeButton("再考虑会儿", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelDialog.dismiss();
                    }
                });
    }

    /**
     * Posts to "order/{selectedId}/delete" with no body, e.g. id 57 gives "order/57/delete". It
     * closes the confirm dialog, records an analytics event and shows the loading dialog for the
     * request.
     */
    private void setDeleteRequest() {
        final String url = "order";
        deleteDialog.dismiss();
        MobclickAgent.onEvent(this, "click37");
        mDialog.show();
        String path = url + "/" + selectedId + "/delete";
        mHttpUtils.loadPostByHeader(path, null, new StringAsyncTask() {

            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                // The reply is parsed as ObjectReporse; only its code and message are read here.
                ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
                if (Constants.CODE_OK == objectReporse.getCode()) {
                    // Posting RefreshList lets subscribers such as order lists reload, since this
                    // order no longer exists there.
                    Event.RefreshList refreshList = new Event.RefreshList();
                    EventBus.getDefault().post(refreshList);
                    ToastUtils.showLong(AppointmentDetialsActivity.this, "订单删除成功");
                    // The activity closes after deletion because there is no order left to show.
                    finish();
                } else {
                    // An empty server message falls back to a fixed failure text; otherwise the
                    // server's own message is shown.
                    if (TextUtils.isEmpty(objectReporse.getMsg()))
                        ToastUtils.showLong(AppointmentDetialsActivity.this, "订单刪除失败，请稍后再试");
                    else {
                        ToastUtils.showLong(AppointmentDetialsActivity.this, objectReporse.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showLong(AppointmentDetialsActivity.this, "订单取消失败，请稍后再试");
            }
        });

    }

    /**
     * Posts to "order/{selectedId}/cancel". Unlike delete, the page stays open, so on success the
     * order is fetched again to show its new status, and RefreshList is posted for other screens.
     */
    private void setCanaleRequest() {
        final String url = "order";
        cancelDialog.dismiss();
        MobclickAgent.onEvent(this, "id9");
        mDialog.show();
        String path = url + "/" + selectedId + "/cancel";
        mHttpUtils.loadPostByHeader(path, null, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
                if (Constants.CODE_OK == objectReporse.getCode()) {
                    ToastUtils.showLong(AppointmentDetialsActivity.this, "订单取消成功");
                    // This refetch runs bindData a second time; setFeeDetail is guarded by a child
                    // count check so the fee rows are not added twice.
                    doGetInfoRequest();
                    Event.RefreshList refreshList = new Event.RefreshList();
                    EventBus.getDefault().post(refreshList);
                } else {
                    if (TextUtils.isEmpty(objectReporse.getMsg()))
                        ToastUtils.showLong(AppointmentDetialsActivity.this, "订单取消失败，请稍后再试");
                    else {
                        ToastUtils.showLong(AppointmentDetialsActivity.this, objectReporse.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showLong(AppointmentDetialsActivity.this, "订单取消失败，请稍后再试");
            }
        });
    }

    /**
     * Builds both confirm dialogs and the loading dialog and looks up the views that bindData and
     * chooseStatus change. The activity is passed to NewPatientDetailDialog, and onClick has cases
     * for ids not wired in initEvent.
     */
    private void initView() {
        initCancleDilog();
        initDeleteDialog();
        mReturnDialog = new NewPatientDetailDialog(this, R.style.progressDialog, this);
        mTvReceiveCode = (TextView) getViewById(R.id.neworderdetails_tv_receivecode);
        mLinearReceiver = (LinearLayout) getViewById(R.id.neworderdetials_ll_receiver);
        mIvWaitPay = (ImageView) getViewById(R.id.neworderdetails_iv_waitpaypoint);
        mIvWaitOrder = (ImageView) getViewById(R.id.neworderdetails_iv_waitgetdorderpoint);
        mIvWaitRegister = (ImageView) getViewById(R.id.neworderdetails_iv_waitregister);
        mIvWaitDoctor = (ImageView) getViewById(R.id.neworderdetails_iv_waitdoctor);
        mDialog = DialogUtil.getLoadingDialog(this);
        mTvWaitPay = (TextView) getViewById(R.id.neworderdetails_tv_waitpayname);
        mTvWaitOrder = (TextView) getViewById(R.id.neworderdetials_tv_waitgetorder);
        mTvWaitRegister = (TextView) getViewById(R.id.neworderdetials_tv_waitregister);
        mTvWaitDoctor = (TextView) getViewById(R.id.neworderdetials_tv_waitdoctor);
        mRlEnd = (RelativeLayout) getViewById(R.id.neworderdetails_rl_end);
        mEndLine = getViewById(R.id.neworderdetails_view_endline);
        llIndicatorView = (LinearLayout) getViewById(R.id.order_detail_indicator);
        mTvReceiveInfo = (TextView) getViewById(R.id.neworderdetails_tv_receivestate);
        tvRegisterFee = (TextView) findViewById(R.id.tv_total_fee_value);
    }


    /**
     * Fills the two parallel lists in step order; chooseStatus depends on this order to match
     * status logs to views.
     */
    private void setView() {
        mPointList.add(mIvWaitPay);
        mPointList.add(mIvWaitOrder);
        mPointList.add(mIvWaitRegister);
        mPointList.add(mIvWaitDoctor);
        mTvList.add(mTvWaitPay);
        mTvList.add(mTvWaitOrder);
        mTvList.add(mTvWaitRegister);
        mTvList.add(mTvWaitDoctor);
    }

    /**
     * Shows the loading dialog and GETs "order/{serialNo}". The reply's dates are parsed with the
     * "yyyy-MM-dd HH:mm:ss" pattern.
     */
    private void doGetInfoRequest() {
        mDialog.show();
        String path = "order/" + serialNo;
        mHttpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                AppointmentDetailBean mEntity = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, AppointmentDetailBean.class);
                if (mEntity.getCode() == Constants.CODE_OK) {
                    // bindData gets the whole response and reads the order from it, so the field
                    // mInfoEntity is still the previous value (or null) while binding runs.
                    bindData(mEntity);
                    // Only set after a successful response; click handlers that read it then see
                    // the latest order.
                    mInfoEntity = mEntity.getObject();
                } else {
                    ToastUtils.showShort(AppointmentDetialsActivity.this, StringUtils.isEmpty(mEntity.getMsg()) ? "请求失败" : mEntity.getMsg());
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showShort(AppointmentDetialsActivity.this, mContext.getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Applies one order response to the screen: data binding, status icon and steps, receiver row,
     * acceptor proposal dialog, fee breakdown, action buttons and the two images.
     */
    private void bindData(AppointmentDetailBean mEntity) {
        binding.setOrder(mEntity.getObject());
        AppointmentDetailBean.ObjectBean mInfoEntity = mEntity.getObject();
        chooseStatus(mInfoEntity);                   //设置订单状态
        /**
         * 设置下划线和抗锯齿
         */
        binding.tvRemarksvalue.getPaint().setFlags(8);//下划线
        binding.tvRemarksvalue.getPaint().setAntiAlias(true);//抗锯齿

        // With no accepting user the whole receiver block is hidden; otherwise the visit sequence
        // is shown, or an empty string when it is missing.
        if (mInfoEntity.getAcceptUser() == null) {
            mLinearReceiver.setVisibility(View.GONE);
        } else {
            mTvReceiveCode.setVisibility(View.VISIBLE);
            mTvReceiveCode.setText(StringUtils.isEmpty(mInfoEntity.getVisitSeq()) ? "" : mInfoEntity.getVisitSeq());
        }

        // Acceptor operations 1 to 6 each open the proposal dialog with that same number as its
        // first type argument and 1 as the second; null or any other value opens nothing. Its
        // answer comes back through the patientorderdetial_dl_tv_cancle, tv_confirm and
        // patientorderdetial_dl_tv_ok cases in onClick.
        if (mInfoEntity.getAcceptorOperation() != null) {
            if (mInfoEntity.getAcceptorOperation() == 1) {
                mReturnDialog.setType(1, 1);
                mReturnDialog.show();
            } else if (mInfoEntity.getAcceptorOperation() == 2) {
                mReturnDialog.setType(2, 1);
                mReturnDialog.show();
            } else if (mInfoEntity.getAcceptorOperation() == 3) {
                mReturnDialog.setType(3, 1);
                mReturnDialog.show();
            } else if (mInfoEntity.getAcceptorOperation() == 4) {
                mReturnDialog.setType(4, 1);
                mReturnDialog.show();
            } else if (mInfoEntity.getAcceptorOperation() == 5) {
                mReturnDialog.setType(5, 1);
                mReturnDialog.show();
            } else if (mInfoEntity.getAcceptorOperation() == 6) {
                mReturnDialog.setType(6, 1);
                mReturnDialog.show();
            }
        }
        // The rows are only built while the container has at most one child. A first build adds
        // one row per from item, a line, one row per to item, a line and the paid row, e.g. 2 + 1
        // + 1 + 1 + 1 = 6 children, so later rebinds skip it.
        if (binding.llFeeDetail.getChildCount() <= 1)
            setFeeDetail(mEntity);

        // Status 1 to 4 hides the pay button and makes tv_cancel cancel. Status 9 or 10 shows
        // "再次挂号", relabels tv_cancel to delete and sets type 3. Any other status leaves the
        // buttons and type as they were.
        if (mEntity.getObject().getStatus() == 1 || mEntity.getObject().getStatus() == 2 || mEntity.getObject().getStatus() == 3 || mEntity.getObject().getStatus() == 4) {
            binding.tvPay.setVisibility(View.GONE);
            type = 2;
        } else if (mEntity.getObject().getStatus() == 10 || mEntity.getObject().getStatus() == 9) {
            binding.tvPay.setVisibility(View.VISIBLE);
            binding.tvPay.setText("再次挂号");
            binding.tvCancel.setText("删除订单");
            type = 3;
        }
        // Glide loads the ticket image and the QR code image into the bound views.
        Glide.with(this).load(mEntity.getObject().getTicketImgUrl()).into(binding.im1);
        Glide.with(this).load(mEntity.getObject().getGetTicketQRCode()).into(binding.imgTwoDimentionCode);
    }

    /**
     * Appends rows to llFeeDetail in this order: each OrderFeeFrom item, a dotted line, each
     * OrderFeeTo item, a second dotted line, and finally the actual amount paid. Each row is a
     * RelativeLayout with the name at the left and "￥" plus the value aligned right. The 12 and 20
     * sizes passed to LayoutParams are pixels, not dp.
     */
    private void setFeeDetail(AppointmentDetailBean mEntity) {
        //添加预约费减免项
        for (int i = 0; i < mEntity.getObject().getOrderFeeFrom().size(); i++) {
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rlParams.setMargins(0, 12, 0, 0);
            relativeLayout.setLayoutParams(rlParams);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tvName = new TextView(mContext);
            tvName.setText(mEntity.getObject().getOrderFeeFrom().get(i).getName());
            tvName.setTextColor(getResources().getColor(R.color.color_212121));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            relativeLayout.addView(tvName, params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tvValue = new TextView(mContext);
            tvValue.setText("￥" + mEntity.getObject().getOrderFeeFrom().get(i).getValue());
            tvValue.setTextColor(getResources().getColor(R.color.text_color_orange));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvValue.setLayoutParams(params1);
            relativeLayout.addView(tvValue, params1);
            binding.llFeeDetail.addView(relativeLayout);
        }
        // 虚线
        View view1 = new View(this);
        LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20);
        rlParams.setMargins(0, 12, 0, 0);
        view1.setBackgroundResource(R.drawable.gray_dotted_line);
        // Drawn in a software layer because hardware drawing can render a dashed shape stroke as a
        // solid line.
        view1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        view1.setLayoutParams(rlParams);
        binding.llFeeDetail.addView(view1);
        //添加预约费抵消项
        for (int i = 0; i < mEntity.getObject().getOrderFeeTo().size(); i++) {
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            LinearLayout.LayoutParams rlParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rlParams1.setMargins(0, 12, 0, 0);
            relativeLayout.setLayoutParams(rlParams1);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tvName = new TextView(mContext);
            tvName.setText(mEntity.getObject().getOrderFeeTo().get(i).getName());
            tvName.setTextColor(getResources().getColor(R.color.color_212121));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            relativeLayout.addView(tvName, params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tvValue = new TextView(mContext);
            tvValue.setText("￥" + mEntity.getObject().getOrderFeeTo().get(i).getValue());
            tvValue.setTextColor(getResources().getColor(R.color.text_color_orange));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvValue.setLayoutParams(params1);
            relativeLayout.addView(tvValue, params1);
            binding.llFeeDetail.addView(relativeLayout);
        }
        // 虚线
        View view2 = new View(this);
        LinearLayout.LayoutParams rlParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20);
        rlParams2.setMargins(0, 12, 0, 0);
        view2.setBackgroundResource(R.drawable.gray_dotted_line);
        view2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view2.setLayoutParams(rlParams2);
        binding.llFeeDetail.addView(view2);
        //添加实际支付
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams rlParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rlParams3.setMargins(0, 12, 0, 0);
        relativeLayout.setLayoutParams(rlParams3);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvName = new TextView(mContext);
        tvName.setText("实际支付");
        tvName.setTextColor(getResources().getColor(R.color.color_212121));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        relativeLayout.addView(tvName, params);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvValue = new TextView(mContext);
        // The paid amount is taken from getActualPay as given; nothing here adds up the rows above
        // it.
        tvValue.setText("￥" + mEntity.getObject().getActualPay());
        tvValue.setTextColor(getResources().getColor(R.color.text_color_orange));
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvValue.setLayoutParams(params1);
        relativeLayout.addView(tvValue, params1);
        binding.llFeeDetail.addView(relativeLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 订单状态选择
     */
    private void chooseStatus(AppointmentDetailBean.ObjectBean mInfoEntity) {
        // Picks the status banner image; statuses without a case keep whatever image the layout or
        // an earlier bind left. Status 2 also shows the receive state text.
        switch (mInfoEntity.getStatus()) {
            case 1:
                binding.ivWaitstatus.setImageResource(R.drawable.icon_waitpay_bg);
                break;
            case 2:
                mTvReceiveInfo.setVisibility(View.VISIBLE);
                binding.ivWaitstatus.setImageResource(R.drawable.icon_accept_bg);
                break;
            case 3:
                binding.ivWaitstatus.setImageResource(R.drawable.icon_waitregister_bg);
                break;
            case 4:
                binding.ivWaitstatus.setImageResource(R.drawable.icon_waitdoctor_bg);
                break;

            case 9:                   //已完成
                binding.ivWaitstatus.setImageResource(R.drawable.icon_acceptfinish_bg);
                break;
            case 10:                  //已取消
                binding.ivWaitstatus.setImageResource(R.drawable.icon_acceptcancle_bg_);
                break;
        }
        List<StatusLogs> mLogList = mInfoEntity.getStatusLogs();
        // Fewer than four logs means a three step flow, so the fourth label, its end block and the
        // connecting line are hidden.
        if (mLogList.size() < 4) {
            mTvWaitDoctor.setVisibility(View.GONE);
            mRlEnd.setVisibility(View.GONE);
            mEndLine.setVisibility(View.INVISIBLE);
        }
        llIndicatorView.setVisibility(View.VISIBLE);
        // Log i sets label i and dot i: checked logs get a green dot, others a gray dot. For
        // example logs [checked, checked, unchecked] give two green dots and one gray one.
        for (int i = 0; i < mLogList.size(); i++) {
            if (mLogList.get(i).isChecked()) {
                mTvList.get(i).setText(mLogList.get(i).getName());
                mPointList.get(i).setImageResource(R.drawable.icon_greenpoint_bg);
            } else {
                mTvList.get(i).setText(mLogList.get(i).getName());
                mPointList.get(i).setImageResource(R.drawable.icon_graypoint_bg);
            }
        }

    }

    /**
     * The activity is the listener for every clickable view here; onClick tells them apart by view
     * id.
     */
    private void initEvent() {
        binding.rlTotalMoney.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvRemarksvalue.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
        binding.rlEvaluate.setOnClickListener(this);
        binding.ivCallphone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_remarksvalue:
                if (mInfoEntity != null && mInfoEntity.getPatientComments() != null) {
                    Intent intent = new Intent(this, RemarksDetailActivity.class);
                    intent.putExtra("patientComments", mInfoEntity.getPatientComments());
                    startActivity(intent);
                }
                break;
            case R.id.rl_total_money:
                // Each tap flips the breakdown between hidden with a right arrow and shown with a
                // down arrow.
                if (isPriceDetial) {
                    isPriceDetial = false;
                    binding.llFeeDetail.setVisibility(View.GONE);
                    binding.tvTotalMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_right, 0);
                } else {
                    isPriceDetial = true;
                    binding.llFeeDetail.setVisibility(View.VISIBLE);
                    binding.tvTotalMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
                }
                break;
            case R.id.rl_evaluate:
                if (mInfoEntity != null)
                    evaluate();
                break;
            case R.id.iv_callphone:
                if (mInfoEntity != null)
                    CallPhone.call(this, mInfoEntity.getAcceptorMobile());
                break;
            case R.id.tv_cancel:
                // Type 2 opens the cancel confirm dialog and type 3 opens the delete one, both
                // with the current order's id.
                if (type == 1 || type == 2) {
                    cancel(mInfoEntity.getId());
                } else if (type == 3) {
                    delete(mInfoEntity.getId());
                }
                break;
            case R.id.tv_pay:
                // Rebooking starts the normal register screen with no extras taken from this
                // order.
                Intent intent = new Intent(mContext, NomalRegisterActivity.class);
                startActivity(intent);
                break;
            // Declining closes the proposal dialog and posts feedback with isAgree set to false.
            case R.id.patientorderdetial_dl_tv_cancle:            //取消
                mReturnDialog.dismiss();
                setReturnData(mInfoEntity.getId(), false);
                break;
            case R.id.tv_confirm:
            case R.id.patientorderdetial_dl_tv_ok:                //转号
                // Agreeing sends feedback only when an acceptor operation is set and is not 0; the
                // dialog is dismissed in every case.
                if (mInfoEntity.getAcceptorOperation() != null && mInfoEntity.getAcceptorOperation() != 0) {
                    setReturnData(mInfoEntity.getId(), true);
                }
                mReturnDialog.dismiss();
                break;
            // Calls the acceptor only when a mobile number is present; an empty one shows an
            // invalid number toast instead.
            case R.id.neworderdetials_iv_callphone:               //打电话
                if (mInfoEntity != null) {
                    if (!StringUtils.isEmpty(mInfoEntity.getAcceptorMobile())) {
                        CallPhone.call(this, mInfoEntity.getAcceptorMobile());
                    } else {
                        ToastUtils.showShort(this, "手机号码无效");
                    }
                }
                break;
        }
    }

    /**
     * An evaluated order opens its existing evaluation. A completed order (status 9) opens the
     * evaluation form. Both pass the order id and orderType 0; any other order only gets a toast.
     */
    private void evaluate() {
        if (mInfoEntity.isEvaluated()) {
            Intent intent = new Intent(this, MyEvaluateActivity.class);
            intent.putExtra("id", mInfoEntity.getId());
            intent.putExtra("orderType", 0);
            startActivity(intent);
        } else if (mInfoEntity.getStatus() == 9) {
            Intent intent = new Intent(this, EvaluateActivity.class);
            intent.putExtra("id", mInfoEntity.getId());
            intent.putExtra("orderType", 0);
            startActivity(intent);
        } else {
            ToastUtils.showShort("订单当前状态不能评价");
        }
    }

    /**
     * Posts "order/{id}/doFeedback" with isAgree as the text "true" or "false". No loading dialog
     * is shown. A success toast appears only when agreeing, and a failed code shows the server's
     * message.
     */
    private void setReturnData(long id, final boolean dec) {
        String url = "order/" + id + "/doFeedback";
        Map<String, String> map = new HashMap<>();
        map.put("isAgree", dec + "");
        mHttpUtils.loadPostByHeader(url, map, new StringAsyncTask() {

            @Override
            public Object onPostExecut(String s) {
                Reporse mEntity = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, Reporse.class);
                if (mEntity.getCode() == Constants.CODE_OK) {
                    if (dec)
                        ToastUtils.showShort(AppointmentDetialsActivity.this, "转号成功");
                } else {
                    ToastUtils.showShort(AppointmentDetialsActivity.this, mEntity.getMsg());
                }

                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                ToastUtils.showShort(AppointmentDetialsActivity.this, mContext.getResources().getString(R.string.error_msg));
            }
        });


    }


}

/*
 * Displays one registration order, fetched by the serial number in the launching intent, and
 * offers the actions its status allows. onCreate looks up views and builds the dialogs before the
 * first fetch. When the fetch succeeds it stores the order in mInfoEntity and calls bindData,
 * which renders status, progress points, receiver details and the fee breakdown, and also sets
 * type and the payment countdown. The click handlers read mInfoEntity and type to decide between
 * paying, cancelling, deleting, registering again, online queue lookup, evaluating, calling the
 * receiver and sending feedback. Cancel and delete pass the order id to their confirm dialogs
 * through selectedId.
 */
package com.pj.myregistermain.activity.personal.myorder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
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
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.NormalOrderDetailBean;
import com.pj.myregistermain.bean.StatusLogs;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.Reporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityNormalOrderDetailBinding;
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
 * Every network callback here reuses the shared loading dialog mDialog, so a request must not
 * start before initView has created it.
 */
public class NormalOrderDetialsActivity extends BaseActivity {
    /**
     * Data-binding object for the layout; it also carries the order model for the layout's own
     * bindings once the fetch succeeds.
     */
    private ActivityNormalOrderDetailBinding binding;

    /**
     * 是否展开明细
     */
    private boolean isPriceDetial=false;
    /**
     * Points to this activity; used by callbacks that need resources after the request returns.
     */
    private Context mContext;
    /**
     * The four progress point images below pair index by index with the four step labels; setView
     * puts both into mPointList and mTvList in the same order.
     */
    private ImageView mIvWaitPay=null;
    private ImageView mIvWaitOrder=null;
    private ImageView mIvWaitRegister=null;
    private ImageView mIvWaitDoctor=null;
    private TextView mTvWaitPay=null;
    private TextView mTvWaitOrder=null;
    private TextView mTvWaitRegister=null;
    private TextView mTvWaitDoctor=null;
    private TextView mTvReservationType=null;
    private TextView mTvReceiver=null;
    private TextView mTvReceiveTime=null;
    private TextView mTvReceiverPhone=null;
    private ImageView mIvCall=null;
    private ImageView mIvPz=null;
    private ImageView mIvQrCode=null;
    /**
     * Shared loading dialog, shown before each request and dismissed in both the success and the
     * error callback.
     */
    private Dialog mDialog=null;
    private HttpUtils mHttpUtils = null;
    private LinearLayout mLinearReceiver=null;
    /**
     * Order serial number read from the intent extra SERIAL_NUM; it forms the path of the detail
     * request.
     */
    private String serialNo="";
    /**
     * 序列号
     * */
    public static final String SERIAL_NUM = "serialNo";
    /**
     * Intent extra key for the order type passed to the payment screen, which receives the value
     * 1.
     */
    public static final String orderType="ordertype";
    /**
     * Index-aligned lists of progress point images and step labels; chooseStatus writes entry i of
     * each from status log i.
     */
    private List<ImageView> mPointList=null;
    private List<TextView> mTvList=null;
    /**
     * 订单详情数据
     * */
    private NormalOrderDetailBean.OrderDetials mInfoEntity=null;
    /**
     * 区分显示那个按钮
     * */
    private int type=-1;
    /**
     * Dialog opened by bindData when the receiver reports an operation code from 1 to 6; its
     * confirm and cancel clicks end in setReturnData.
     */
    private NewPatientDetailDialog mReturnDialog=null;
    private TextView mTvReceiveCode=null;
    private TextView mTvReceiveInfo=null;
    private DialogUtil.ConfirmDialog cancelDialog;
    private DialogUtil.ConfirmDialog deleteDialog;
    /**
     * Order id held between opening a confirm dialog and sending its request, because the dialog
     * callbacks take no argument.
     */
    private long selectedId;

    /**
     * Stores the id first, because the dialog's positive button calls setDeleteRequest, which
     * builds its path from selectedId.
     */
    private void delete(long id) {
        selectedId = id;
        deleteDialog.show();
    }


    /**
     * Same pattern as delete: the confirm button of cancelDialog reads selectedId in
     * setCanaleRequest.
     */
    private void cancel(long id) {
        selectedId = id;
        cancelDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; every later binding.* access depends on this
        // having run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal_order_detail);
        binding.setTitle("预约详情");
        this.mContext=this;
        // Order matters: initData creates the HTTP helper and empty lists, initView finds views
        // and builds the dialogs, setView fills the lists with those views, and only then can
        // doGetInfoRequest show mDialog and bind data.
        initData();
        initView();
        initEvent();
        setView();
        doGetInfoRequest();
    }

    private void initData(){
        // If the extra is absent, serialNo becomes null and the request path is built with "null"
        // in it.
        serialNo=getIntent().getStringExtra(SERIAL_NUM);
        mHttpUtils=HttpUtils.getInstance(this);
        mPointList=new ArrayList<>();
        mTvList=new ArrayList<>();
    }

    /**
     * Builds the delete confirmation. The positive button sends the request, which dismisses this
     * dialog itself; the negative button only dismisses it.
     */
    private void initDeleteDialog() {
        deleteDialog =DialogUtil.getConfirmDialog(this)
                .setContent("您确定要删除订单吗？")
                .setPositiveButton("马上删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDeleteRequest();
                    }
                }).setNegativeButton("再考虑会儿", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
    }

    /**
     * Builds the cancel confirmation in the same way as the delete dialog, with setCanaleRequest
     * as its positive action.
     */
    private void initCancleDilog() {
        cancelDialog = DialogUtil.getConfirmDialog(this)
                .setContent("您确定要取消订单吗？")
                .setPositiveButton("马上取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCanaleRequest();
                    }
                }).setNegativeButton("再考虑会儿", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                    }
                });
    }

    /**
     * POSTs to order/{selectedId}/delete. On success it posts a RefreshList event so list screens
     * can reload, then closes this screen, since the order is gone.
     */
    private void setDeleteRequest() {
        deleteDialog.dismiss();
        // Records an analytics click event before the request is sent.
        MobclickAgent.onEvent(NormalOrderDetialsActivity.this, "click37");//删除预约
        mDialog.show();
        String path = "order" + "/" + selectedId + "/delete";
        mHttpUtils.loadPostByHeader(path, null, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                // Parses the generic response; only its code and msg are read.
                ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
                if (Constants.CODE_OK == objectReporse.getCode()) {
                    Event.RefreshList refreshList = new Event.RefreshList();
                    EventBus.getDefault().post(refreshList);
                    ToastUtils.showLong(NormalOrderDetialsActivity.this, "订单删除成功");
                    finish();
                } else {
                    // Falls back to a fixed message when the server sends an empty or null msg.
                    if (TextUtils.isEmpty(objectReporse.getMsg())) {
                        ToastUtils.showShort("订单刪除失败，请稍后再试");
                    } else {
                        ToastUtils.showShort(objectReporse.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showShort("订单删除失败，请稍后再试");
            }
        });
    }


    /**
     * 请求取消
     */
    private void setCanaleRequest() {
        // Unlike delete, a successful cancel keeps the screen open: it reloads the details so the
        // new status and buttons show, then posts RefreshList for list screens.
        cancelDialog.dismiss();
        MobclickAgent.onEvent(NormalOrderDetialsActivity.this, "id9");//点击取消订单
        mDialog.show();
        String path = "order" + "/" + selectedId + "/cancel";
        mHttpUtils.loadPostByHeader(path, null, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
                if (Constants.CODE_OK == objectReporse.getCode()) {
                    ToastUtils.showLong(NormalOrderDetialsActivity.this, "订单取消成功");
                    // Reloading runs bindData again; setFeeDetail is skipped on that pass because
                    // the fee container already holds the rows from the first pass.
                    doGetInfoRequest();
                    Event.RefreshList refreshList = new Event.RefreshList();
                    EventBus.getDefault().post(refreshList);
                } else {
                    if (TextUtils.isEmpty(objectReporse.getMsg())) {
                        ToastUtils.showShort("订单取消失败，请稍后再试");
                    } else {
                        ToastUtils.showShort(objectReporse.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showShort("订单取消失败，请稍后再试");
            }
        });
    }

    /**
     * Dialogs are created here, before any click can reach cancel or delete, and the loading
     * dialog is created before doGetInfoRequest uses it.
     */
    private void initView(){
        initCancleDilog();
        initDeleteDialog();
        // The last argument hands this activity to the dialog as well.
        mReturnDialog = new NewPatientDetailDialog(this, R.style.progressDialog,this);
        mTvReceiveCode=getViewById(R.id.neworderdetails_tv_receivecode);
        mLinearReceiver=getViewById(R.id.neworderdetials_ll_receiver);
        mIvWaitPay=getViewById(R.id.neworderdetails_iv_waitpaypoint);
        mIvWaitOrder=getViewById(R.id.neworderdetails_iv_waitgetdorderpoint);
        mIvWaitRegister=getViewById(R.id.neworderdetails_iv_waitregister);
        mIvWaitDoctor=getViewById(R.id.neworderdetails_iv_waitdoctor);
        mTvReservationType=getViewById(R.id.neworderdetials_tv_reservationnum_type);
        mTvReceiver=getViewById(R.id.neworderdetials_tv_acceptvalue);
        mTvReceiveTime=getViewById(R.id.neworderdetials_tv_receivetimevalue);
        mTvReceiverPhone=getViewById(R.id.neworderdetails_tv_receiverphone);
        mIvCall=getViewById(R.id.neworderdetials_iv_callphone);
        mIvPz = getViewById(R.id.im1);
        mIvQrCode = getViewById(R.id.img_two_dimention_code);
        // Tapping the small QR code opens the enlarged overlay handled in onClick.
        mIvQrCode.setOnClickListener(this);
        mDialog=DialogUtil.getLoadingDialog(this);
        mTvWaitPay = getViewById(R.id.neworderdetails_tv_waitpayname);
        mTvWaitOrder = getViewById(R.id.neworderdetials_tv_waitgetorder);
        mTvWaitRegister = getViewById(R.id.neworderdetials_tv_waitregister);
        mTvWaitDoctor = getViewById(R.id.neworderdetials_tv_waitdoctor);
        mTvReceiveInfo = getViewById(R.id.neworderdetails_tv_receivestate);
        // Tapping the enlarged code hides the overlay again.
        binding.ivCode.setOnClickListener(this);
    }

    /**
     * Must run after initView, because it adds the views initView found. The add order pay, order,
     * register, doctor defines which status log each index shows.
     */
    private void setView(){
        binding.setTitle("预约详情");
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
     * 进入界面网络请求该订单详情
     * */
    private void doGetInfoRequest(){
        // GETs order/{serialNo}. On success the order is cached in mInfoEntity, bound to the
        // layout, its status logs go to the step indicator, and bindData fills the remaining
        // views.
        mDialog.show();
        String path ="order"+"/"+serialNo;
        mHttpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                // A null or unparsable body would leave mEntity null or throw, because the code is
                // read with no check.
                NormalOrderDetailBean mEntity= new GsonBuilder().create().fromJson(s, NormalOrderDetailBean.class);
                if(mEntity.getCode()==Constants.CODE_OK){
                    mInfoEntity=mEntity.getObject();
                    binding.setOrder(mEntity.getObject());
                    binding.orderDetailIndicator.setList(mEntity.getObject().getStatusLogs());
                    binding.orderDetailIndicator.llIndicator.setVisibility(View.VISIBLE);
                    bindData();
                } else {
                    // Shows the server msg when present, otherwise a generic failure text.
                    ToastUtils.showShort(StringUtils.isEmpty(mEntity.getMsg()) ? "请求失败" : mEntity.getMsg());
                }
                return null;
            }

           @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                // Network failure leaves mInfoEntity unchanged, so it stays null if this was the
                // first load.
                ToastUtils.showShort(mContext.getResources().getString(R.string.error_msg));
           }
        });
    }

    /**
     * 将对应数据匹配到界面上
     * */
    private void bindData(){
        // The visit notice is optional. It is rendered as HTML and the view is shown only when
        // text exists; otherwise the view keeps its layout visibility.
        if (!TextUtils.isEmpty(mInfoEntity.getVisitSeqNotice())) {
            Spanned sp = Html.fromHtml(mInfoEntity.getVisitSeqNotice());
            binding.tvNotice.setText(sp);
            binding.tvNotice.setVisibility(View.VISIBLE);
        }
        // Sets the status icon and progress points before the text fields.
        chooseStatus(mInfoEntity);
        mTvReservationType.setText(mInfoEntity.getOutpatientType());
        // Patient name and sex are joined as name(sex), for example a name followed by "(男)".
        binding.tvPatientValue.setText(mInfoEntity.getPatientName() + "(" + mInfoEntity.getPatientSex() + ")");
        // setFlags replaces all paint flags with the underline flag, which is why anti-aliasing is
        // switched back on in the next line.
        binding.tvRemarksValue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//显示下划线
        binding.tvRemarksValue.getPaint().setAntiAlias(true);

        // No accepting user means no receiver yet, so the receiver row is hidden. Otherwise each
        // field falls back to an empty string or "无" when missing, and the ticket image and QR
        // code are loaded.
        if (mInfoEntity.getAcceptUser()==null){
            mLinearReceiver.setVisibility(View.GONE);
        } else {
            mTvReceiveCode.setVisibility(View.VISIBLE);
            mTvReceiveCode.setText(StringUtils.isEmpty(mInfoEntity.getVisitSeq()) ? "" : mInfoEntity.getVisitSeq());
            mTvReceiver.setText(mInfoEntity.getAcceptUser() == null ? "无" : mInfoEntity.getAcceptUser());
            mTvReceiveTime.setText(StringUtils.isEmpty(mInfoEntity.getAcceptDate()) ? "无" : mInfoEntity.getAcceptDate());
            mTvReceiverPhone.setText(StringUtils.isEmpty(mInfoEntity.getAcceptorMobile()) ? "无" : mInfoEntity.getAcceptorMobile());
            Glide.with(this).load(mInfoEntity.getTicketImgUrl()).into(mIvPz);//初始化小票
            Glide.with(this).load(mInfoEntity.getGetTicketQRCode()).into(mIvQrCode);
        }
        // Operation codes 1 to 6 each open the feedback dialog with that code and a second
        // argument of 1. Any other value, such as 0, opens nothing.
        if (mInfoEntity.getAcceptorOperation() == 1) {
            mReturnDialog.setType(1, 1);
            mReturnDialog.show();
        } else if (mInfoEntity.getAcceptorOperation() == 2) {
            mReturnDialog.setType(2, 1);
            mReturnDialog.show();
        }else if (mInfoEntity.getAcceptorOperation() == 3) {
            mReturnDialog.setType(3, 1);
            mReturnDialog.show();
        }else if (mInfoEntity.getAcceptorOperation() == 4) {
            mReturnDialog.setType(4, 1);
            mReturnDialog.show();
        }else if (mInfoEntity.getAcceptorOperation() == 5) {
            mReturnDialog.setType(5, 1);
            mReturnDialog.show();
        }else if (mInfoEntity.getAcceptorOperation() == 6) {
            mReturnDialog.setType(6, 1);
            mReturnDialog.show();
        }
        // Decides the bottom buttons and type, and starts the payment countdown for unpaid orders.
        payTime(mInfoEntity);//判断按钮是取消还是去支付
        // Unlike the null check above, TextUtils.isEmpty also hides the receiver info block when
        // the accepting user is an empty string.
        if (TextUtils.isEmpty(mInfoEntity.getAcceptUser())){
            binding.includeReceiverinfo.llReceiverinfo.setVisibility(View.GONE);
        } else {
            binding.includeReceiverinfo.llReceiverinfo.setVisibility(View.VISIBLE);
        }
        binding.tvTotalMoney.setText("￥"+mInfoEntity.getTotalFee());

      //让价格明细是第一次进入时出来，让它在进入时判断
        if(binding.llFeeDetail.getChildCount()<=1){
            setFeeDetail();
        }
    }

    /**
     * 设置价格明细布局
     */
    private void setFeeDetail() {
        //插入orderFeeFrom的价格明细
        for (int i = 0; i < mInfoEntity.getOrderFeeFrom().size(); i++) {
            // Each row is a RelativeLayout with the name on the left and the amount, prefixed with
            // ￥, aligned to the parent's right edge; the 12 top margin is in raw pixels.
            RelativeLayout relativeLayout = new RelativeLayout(this);
            LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlParams.setMargins(0, 12, 0, 0);
            relativeLayout.setLayoutParams(rlParams);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            TextView tvName = new TextView(this);
            tvName.setText(mInfoEntity.getOrderFeeFrom().get(i).getName());
            tvName.setTextColor(getResources().getColor(R.color.color_acacac));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            relativeLayout.addView(tvName, params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            TextView tvValue = new TextView(this);
            tvValue.setText("￥" + mInfoEntity.getOrderFeeFrom().get(i).getValue());
            tvValue.setTextColor(getResources().getColor(R.color.text_color_red));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvValue.setLayoutParams(params1);
            relativeLayout.addView(tvValue, params1);
            binding.llFeeDetail.addView(relativeLayout);
        }

        //分割线
        View view1 = new View(this);
        // The separator is 20 px high and full width, with the same 12 px top margin as the rows.
        LinearLayout.LayoutParams RLParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 20);
        RLParams.setMargins(0, 12, 0, 0);
        view1.setBackgroundResource(R.drawable.gray_dotted_line);
        // Software layer rendering is forced for this view, so its background drawable is drawn
        // without hardware acceleration.
        view1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view1.setLayoutParams(RLParams);
        binding.llFeeDetail.addView(view1);

        //插入orderFeeTo的价格明细
        for (int i = 0; i < mInfoEntity.getOrderFeeTo().size(); i++) {
            RelativeLayout relativeLayout = new RelativeLayout(this);
            LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlParams.setMargins(0, 12, 0, 0);
            relativeLayout.setLayoutParams(rlParams);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            TextView tvName = new TextView(this);
            tvName.setText(mInfoEntity.getOrderFeeTo().get(i).getName());
            tvName.setTextColor(getResources().getColor(R.color.color_acacac));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            relativeLayout.addView(tvName, params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            TextView tvValue = new TextView(this);
            tvValue.setText("￥" + mInfoEntity.getOrderFeeTo().get(i).getValue());
            tvValue.setTextColor(getResources().getColor(R.color.text_color_red));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvValue.setLayoutParams(params1);
            relativeLayout.addView(tvValue, params1);
            binding.llFeeDetail.addView(relativeLayout);
        }

        // Second separator, between the orderFeeTo rows and the actual-pay row.
        View view2 = new View(this);
        LinearLayout.LayoutParams RLParams1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 20);
        RLParams1.setMargins(0, 12, 0, 0);
        view2.setBackgroundResource(R.drawable.gray_dotted_line);
        view2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view2.setLayoutParams(RLParams1);
        binding.llFeeDetail.addView(view2);

        //实际支付明细
        RelativeLayout relativeLayout = new RelativeLayout(this);
        LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlParams.setMargins(0, 12, 0, 0);
        relativeLayout.setLayoutParams(rlParams);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView tvName = new TextView(this);
        tvName.setText("实际支付");
        tvName.setTextColor(getResources().getColor(R.color.color_acacac));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        relativeLayout.addView(tvName, params);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView tvValue = new TextView(this);
        tvValue.setText("￥" + mInfoEntity.getActualPay());
        tvValue.setTextColor(getResources().getColor(R.color.text_color_red));
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvValue.setLayoutParams(params1);
        relativeLayout.addView(tvValue, params1);
        binding.llFeeDetail.addView(relativeLayout);
    }

    /**
     * Sets type for the click handlers: 1 for status 1 (unpaid), 2 for statuses 2, 3 and 4, 3 for
     * statuses 9 and 10. Any other status leaves type as it was, which is -1 before the first
     * load.
     */
    private void payTime(NormalOrderDetailBean.OrderDetials mInfoEntity){
        // Drops any pending tick first, so a reload never runs two countdowns at the same time.
        handler.removeMessages(UPDATE);
        if (mInfoEntity.getStatus()==1){
            try {
                // A positive remaining time starts the countdown at once. A value of 0 or less
                // shows the expired text with no ticks.
                if(mInfoEntity.getPayRemainingTime()>0){
                    time=mInfoEntity.getPayRemainingTime();
                    handler.sendEmptyMessage(UPDATE);
                } else {
                    binding.tvPay.setText("去支付(剩余时间00:00)");
                }
                type =1;
            } catch (NullPointerException e){
                e.printStackTrace();
            }
        } else if (mInfoEntity.getStatus()==2 || mInfoEntity.getStatus()==3 || mInfoEntity.getStatus()==4){
            binding.tvCancel.setText("取消订单");
            binding.tvPay.setVisibility(View.INVISIBLE);
            type =2;
        } else if(mInfoEntity.getStatus()==9||mInfoEntity.getStatus()==10){
            type =3;
            binding.tvPay.setVisibility(View.VISIBLE);
            binding.tvCancel.setText("删除订单");
            binding.tvPay.setText("再次挂号");
        }
        // Checked last, so an order with online queue support shows the queue button whatever its
        // status.
        if (mInfoEntity.isOnlineQueue()) {
            binding.tvPay.setVisibility(View.VISIBLE);
            binding.tvPay.setText("在线候诊查询");
        }
    }

    /**
     * Seconds left to pay. Each tick decrements it once before display, so a start value of 125
     * first shows 02:04.
     */
    long time;
    private static final int UPDATE = 10;
    /**
     * Handler created on the main thread, so the ticks update views safely. Each tick re-posts
     * itself one second later until time reaches 0, then shows 00:00 and stops.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case UPDATE:
                    time-=1;
                    if (time>0) {
                        binding.tvPay.setText("去支付(剩余时间"+getTimeText(time)+")");
                        sendEmptyMessageDelayed(UPDATE, 1000);
                    } else {
                        binding.tvPay.setText("去支付(剩余时间00:00)");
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
        // Removes the pending tick so the countdown stops updating views once the screen is
        // destroyed.
        handler.removeMessages(UPDATE);
    }

    /**
     * 根据订单状态设置状态图标和进度点
     * */
    private void chooseStatus(NormalOrderDetailBean.OrderDetials mInfoEntity){
        switch (mInfoEntity.getStatus()){
            case 1:
                binding.ivStatus.setImageResource(R.drawable.icon_waitpay_bg);
                break;
            case 2:
                mTvReceiveInfo.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.icon_accept_bg);
                break;
            case 3:
                binding.ivStatus.setImageResource(R.drawable.icon_waitregister_bg);
                break;
            case 4:
                binding.ivStatus.setImageResource(R.drawable.icon_waitdoctor_bg);
                break;
            case 9:
                binding.ivStatus.setImageResource(R.drawable.icon_acceptfinish_bg);
                break;
            case 10:
                binding.ivStatus.setImageResource(R.drawable.icon_acceptcancle_bg_);
                break;
            default:
                break;
        }
        binding.tvStatus.setText(mInfoEntity.getStatusCn());
        List<StatusLogs> mLogList = mInfoEntity.getStatusLogs();
        // With fewer than four logs only the fourth step label is hidden; its point image stays
        // visible.
        if (mLogList.size() < 4) {
            mTvWaitDoctor.setVisibility(View.GONE);
        }
        // Log i drives label i and point i, so the server list may hold at most four entries,
        // matching the four views in each list. Checked steps get a green point and unchecked
        // steps a gray one.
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

    private void initEvent(){
        binding.tvShowDetail.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
        mIvCall.setOnClickListener(this);
        binding.rlEvaluate.setOnClickListener(this);
        binding.tvRemarksValue.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // One listener serves the views registered in initView and initEvent, plus the dialog
        // button ids handled below.
        switch (v.getId()){
            // Shows the full-screen code overlay and loads the QR code URL into the large image.
            case R.id.img_two_dimention_code:
                binding.flCode.setVisibility(View.VISIBLE);
                Glide.with(this).load(mInfoEntity.getGetTicketQRCode()).into(binding.ivCode);
                break;
            case R.id.rl_evaluate:
                evaluate();
                break;
            case R.id.tv_cancel:
                // type 1 or 2 asks to cancel and type 3 asks to delete; with -1, for example
                // before data arrives, the click does nothing.
                if (type==1||type ==2) {
                    cancel(mInfoEntity.getId());
                } else if (type==3) {
                    delete(mInfoEntity.getId());
                }
                break;
            case R.id.tv_pay:
                // type 1 opens online payment with the id as a string and order type 1, then
                // closes this screen. type 3 starts a new registration. Any other type triggers
                // the online queue lookup, but only when the order allows it.
                if(type==1) {
                    Intent mIntent = new Intent(this, PaymentOnlineActivity.class);
                    mIntent.putExtra("orderId", String.valueOf(mInfoEntity.getId()));
                    mIntent.putExtra(orderType, 1);
                    startActivity(mIntent);
                    finish();
                } else if(type==3) {
                    startActivity(new Intent(this, NomalRegisterActivity.class));
                    finish();
                }else {
                    if (mInfoEntity != null && mInfoEntity.isOnlineQueue()) {
                        onLineQueue(mInfoEntity.getId());
                    }
                }
                break;
            case R.id.iv_code:
                binding.flCode.setVisibility(View.GONE);
                break;
            // The confirm and ok buttons both send agreement and then close the feedback dialog;
            // the try keeps a missing order from crashing the click.
            case R.id.tv_confirm:
                try {
                    setReturnData(mInfoEntity.getId(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mReturnDialog.dismiss();
                break;
            case R.id.tv_remarks_value:
                // Opens the remarks screen only when images or comments exist, and passes only the
                // extras that are non-null.
                if (mInfoEntity.getCommentImgs() != null || mInfoEntity.getPatientComments() != null) {
                    Intent intent = new Intent(mContext, RemarksDetailActivity.class);
                    if (mInfoEntity.getCommentImgs() != null) {
                        intent.putExtra("commentImgs", mInfoEntity.getCommentImgs());
                    }
                    if (mInfoEntity.getPatientComments() != null) {
                        intent.putExtra("patientComments", mInfoEntity.getPatientComments());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.tv_show_detail:
                // Toggles the fee breakdown and switches the arrow icon between right and down to
                // match.
                if (isPriceDetial){
                    isPriceDetial=false;
                    binding.llFeeDetail.setVisibility(View.GONE);
                    binding.tvShowDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow, 0);
                } else {
                    isPriceDetial=true;
                    binding.llFeeDetail.setVisibility(View.VISIBLE);
                    binding.tvShowDetail.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_down_arrow,0);
                }
                break;
            // Closing or cancelling the feedback dialog sends a refusal.
            case R.id.patientorderdetial_dl_tv_cancle:
                mReturnDialog.dismiss();
                setReturnData(mInfoEntity.getId(), false);
                break;
            case R.id.patientorderdetial_dl_tv_ok:
                try {
                    setReturnData(mInfoEntity.getId(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mReturnDialog.dismiss();
                break;
            case R.id.neworderdetials_iv_callphone://打电话
                  // Dials only when the order has loaded and the receiver has a mobile number;
                  // otherwise it shows an invalid-number toast.
                  if (mInfoEntity!=null){
                      if(!StringUtils.isEmpty(mInfoEntity.getAcceptorMobile())){
                          CallPhone.call(this,mInfoEntity.getAcceptorMobile());
                      } else {
                          ToastUtils.showShort(this, "手机号码无效");
                      }
                  }
                break;
            default:
                break;
        }
    }

    /**
     * 在线候诊查询
     */
    private void onLineQueue(long id) {
        // GETs order/pushMsg/{id}?type=1, passing an extra "3" argument to the helper. On success
        // the user is told to look for the result later in their messages; otherwise the server
        // msg or a generic error is shown.
        String path = "order"+"/pushMsg/"+id+"?type=1";
        mDialog.show();
        mHttpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                ObjectReporse or =new GsonBuilder().create().fromJson(s,ObjectReporse.class);
                if (or.getCode() == Constants.CODE_OK) {
                    ToastUtils.showShort("已发起请求请稍后在消息中查看");
                }else {
                    if (or.getMsg() != null)
                        ToastUtils.showShort(or.getMsg());
                    else {
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        },"3");
    }

    /**
     * An evaluated order opens the existing evaluation, and status 9 opens a new one; both pass
     * the id with order type 0. Any other case only shows a toast.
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
     * 拼接待支付时间
     * */
    private String getTimeText(long times){
        long minute = times/60;
        long second = times%60;
        return (minute<10?"0"+minute:minute)+":"+(second<10?"0"+second:second);
    }

    /**
     * 用户操作反馈（dec: true同意 false拒绝）
     */
    private void setReturnData(long id, boolean dec){
        // POSTs isAgree as the text "true" or "false" to order/{id}/doFeedback with no loading
        // dialog. A success toast appears only for agreement, while failures show the server msg.
        String url="order"+"/"+id+"/doFeedback";
        Map<String, String> map = new HashMap<>();
        map.put("isAgree", dec+"");
        mHttpUtils.loadPostByHeader(url, map, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                // The date format only affects date fields, if Reporse has any; code and msg are
                // read directly.
                Reporse mEntity= new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, Reporse.class);
                if (mEntity.getCode() == Constants.CODE_OK) {
                    if(dec)
                    ToastUtils.showShort(NormalOrderDetialsActivity.this, "转号成功");
                } else {
                    ToastUtils.showShort(NormalOrderDetialsActivity.this,mEntity.getMsg());
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                ToastUtils.showShort(NormalOrderDetialsActivity.this, mContext.getResources().getString(R.string.error_msg));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the enlarged code is shown, back hides the overlay instead of leaving the screen.
        if (binding.flCode.getVisibility() == View.VISIBLE) {
            binding.flCode.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Shows one special order, fetched by the serial number in the launching intent, and lets the user
 * pay, cancel, delete, evaluate, call the acceptor or answer a feedback dialog. onCreate builds
 * the views and dialogs, then doSpecailGetInfoRequest loads the order into mInfoEntity. bindData
 * and chooseStatus then fill the fees, the status image, the progress points and the pay button
 * from it. A successful cancel or agreeing feedback, and onNewIntent, reload the order, while a
 * successful delete posts an event and finishes. A Handler counts the remaining pay time down once
 * a second on tvPay, and every click goes through this activity's onClick.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.RemarksDetailActivity;
import com.pj.myregistermain.activity.main.pay.SOPayActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.SpecialOrderBean;
import com.pj.myregistermain.bean.StatusLogs;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.Reporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivitySpecialOrderDetailsBinding;
import com.pj.myregistermain.dialog.NewPatientDetailDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialOrderDetialsActivity extends BaseActivity{
	
	private ActivitySpecialOrderDetailsBinding binding;
	private ImageView mIvStatus = null;
	private ImageView mIvWaitPay = null;
	private ImageView mIvWaitOrder = null;
	private ImageView mIvWaitRegister = null;
	private ImageView mIvWaitDoctor = null;
	private TextView mTvWaitPay = null;
	private TextView mTvWaitOrder = null;
	private TextView mTvWaitRegister = null;
	private TextView mTvWaitDoctor = null;
	private TextView mTvReservationType = null;
	private Dialog mDialog = null;
	private HttpUtils mHttpUtils = null;
	private String serialNo = "";
	private Context mContext;
	/**
	 * Parallel to mTvList: index i of both lists is the point and label for status log i, filled
	 * by setView in the order pay, order, register, doctor.
	 */
	private List<ImageView> mPointList = null;
	private List<TextView> mTvList = null;
	/**
	 * Stays null until the first successful load; onClick checks it before touching the order.
	 */
	private SpecialOrderBean.OrderDetials mInfoEntity = null;
	private int type = -1;
	private RelativeLayout mRlEnd = null;
	private View mEndLine = null;
	private LinearLayout llIndicatorView;
	private DialogUtil.ConfirmDialog deleteDialog;
	private DialogUtil.ConfirmDialog cancelDialog;
	private NewPatientDetailDialog mReturnDialog = null;
	/**
	 * Written by delete or cancel just before their confirm dialog opens, and read by the request
	 * that the dialog's positive button starts, so it must be set first.
	 */
	private long selectedId;

	/**
	 * Only opens the confirm dialog; the network call waits for its positive button.
	 */
	private void delete(long id){
		selectedId = id;
		deleteDialog.show();
	}

	private void cancel(long id){
		selectedId = id;
		cancelDialog.show();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_special_order_details);
		mContext = this;
		setNotice();
		initData();
		initView();
		initEvent();
		setView();
		doSpecailGetInfoRequest();
	}

	/**
	 * The flag is stored as false the first time the notice appears, so later openings keep it
	 * hidden.
	 */
	private void setNotice(){
		if (SharedPreferencesUtils.getInstance().getBoolean("FIRST_SPECIAL_ORDER_DETAIL", true)) {
			binding.rlNotice.setVisibility(View.VISIBLE);
			SharedPreferencesUtils.getInstance().putBoolean("FIRST_SPECIAL_ORDER_DETAIL", false);
		}
	}
	
	private void initData(){
		serialNo = getIntent().getStringExtra("serialNo");
		mHttpUtils = HttpUtils.getInstance(this);
		mPointList = new ArrayList<ImageView>();
		mTvList = new ArrayList<TextView>();
		binding.setTitle("预约详情");
	}

	/**
	 * The positive button hands over to setDeleteRequest, and the negative button only closes the
	 * dialog.
	 */
	private void initDeleteDialog(){
		deleteDialog = DialogUtil.getConfirmDialog(this)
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
	 * Same shape as the delete dialog; the positive button logs an analytics event before
	 * setCanaleRequest.
	 */
	private void initCancleDilog(){
		cancelDialog = DialogUtil.getConfirmDialog(this)
				.setContent("您确定要取消订单吗？")
				.setPositiveButton("马上取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MobclickAgent.onEvent(SpecialOrderDetialsActivity.this, "id9");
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
	 * Closes the confirm dialog and shows the loading one, then posts to a path built from
	 * selectedId, for example 42 gives "pjOrder/42/delete".
	 */
	private void setDeleteRequest() {
		deleteDialog.dismiss();
		MobclickAgent.onEvent(this, "click37");
		mDialog.show();
		String path = "pjOrder" + "/" + selectedId + "/delete";
		mHttpUtils.loadPostByHeader(path,null, new StringAsyncTask() {
				@Override
				public Object onPostExecut(String s) {
					mDialog.dismiss();
					ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
					// On success an OrderDeleted event goes out on the EventBus and the screen
					// closes, because there is no order left to show; on failure the server
					// message is shown, or a fallback text when it is empty.
					if (Constants.CODE_OK == objectReporse.getCode()) {
						Event.OrderDeleted deleted = new Event.OrderDeleted();
						EventBus.getDefault().post(deleted);
						ToastUtils.showShort("订单删除成功");
						finish();
					}else {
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
				ToastUtils.showShort("订单刪除失败，请稍后再试");
			}
		});
	}
	
	/**
	 * Posts to "pjOrder/<selectedId>/cancel". Unlike delete, success keeps the screen open.
	 */
	private void setCanaleRequest(){
		cancelDialog.dismiss();
		mDialog.show();
		String path = "pjOrder" + "/" + selectedId + "/cancel";
		mHttpUtils.loadPostByHeader(path, null,new StringAsyncTask() {
			
			@Override
			public Object onPostExecut(String s) {
				mDialog.dismiss();
				 ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
				 if (Constants.CODE_OK == objectReporse.getCode()) {
					ToastUtils.showShort("订单取消成功");
					// Reloads the order so the status, buttons and progress points show the
					// cancelled state, and posts RefreshList on the EventBus.
					doSpecailGetInfoRequest();
					Event.RefreshList refreshList = new Event.RefreshList();
					EventBus.getDefault().post(refreshList);
				 }else {
					 if (TextUtils.isEmpty(objectReporse.getMsg())) {
						ToastUtils.showShort("订单取消失败，请稍后再试");
					 }else {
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
	
	private void initView(){
		initCancleDilog();
		initDeleteDialog();
		// The activity is passed to the dialog as well; onClick has cases for the ids
		// patientorderdetial_dl_tv_cancle and patientorderdetial_dl_tv_ok, which send the feedback
		// answer.
		mReturnDialog = new NewPatientDetailDialog(this, R.style.progressDialog,this);
		mIvStatus = getViewById(R.id.neworderdetails_iv_waitstatus);
		mIvWaitPay = getViewById(R.id.neworderdetails_iv_waitpaypoint);
		mIvWaitOrder = getViewById(R.id.neworderdetails_iv_waitgetdorderpoint);
		mIvWaitRegister = getViewById(R.id.neworderdetails_iv_waitregister);
		mIvWaitDoctor = getViewById(R.id.neworderdetails_iv_waitdoctor);
		mTvReservationType = getViewById(R.id.neworderdetials_tv_reservationnum_type);
		binding.neworderdetialsTvRemarksvalue.setOnClickListener(this);
		mDialog = DialogUtil.getLoadingDialog(this);
		mTvWaitPay = getViewById(R.id.neworderdetails_tv_waitpayname);
		mTvWaitOrder = getViewById(R.id.neworderdetials_tv_waitgetorder);
		mTvWaitRegister = getViewById(R.id.neworderdetials_tv_waitregister);
		mTvWaitDoctor = getViewById(R.id.neworderdetials_tv_waitdoctor);
		mRlEnd = (RelativeLayout) getViewById(R.id.neworderdetails_rl_end);
		mEndLine = getViewById(R.id.neworderdetails_view_endline);
		llIndicatorView = (LinearLayout) getViewById(R.id.order_detail_indicator);
	}
	
	/**
	 * The add order fixes which status log each point and label shows, because chooseStatus
	 * indexes both lists by log position.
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
	 * Requests "pjOrder/<serialNo>" with the extra argument "4". A response with CODE_OK replaces
	 * mInfoEntity and rebinds everything; any other code shows the server message or the generic
	 * error text.
	 */
	private void doSpecailGetInfoRequest(){
		mDialog.show();
		String path = "pjOrder/" + serialNo;
		mHttpUtils.loadGetByHeader(path, new StringAsyncTask() {
			
			@Override
			public Object onPostExecut(String s) {
				mDialog.dismiss();
				 SpecialOrderBean mEntity = new GsonBuilder().create().fromJson(s, SpecialOrderBean.class);
				 if (mEntity.getCode() == Constants.CODE_OK) {
					mInfoEntity = mEntity.getObject();
					bindData();
				 }else {
					ToastUtils.showShort(StringUtils.isEmpty(mEntity.getMsg()) ? getResources().getString(R.string.error_msg) : mEntity.getMsg());
				}
				return null;
			}
			
			@Override
			public void onError(VolleyError volleyError) {
				mDialog.dismiss();
				ToastUtils.showShort(mContext.getResources()
						.getString(R.string.error_msg));
			}
		},"4");
	}
	
	/**
	 * Reads fees by position: orderFeeFrom entry 0 is the escort fee and entry 1 the register fee,
	 * and orderFeeTo entry 0 is the coupon and entry 1 the balance, so each list needs at least
	 * two entries.
	 */
	private void bindData(){
		if (!TextUtils.isEmpty(mInfoEntity.getVisitSeqNotice())) {
			Spanned sp = Html.fromHtml(mInfoEntity.getVisitSeqNotice());
			binding.tvNotice.setText(sp);
			binding.tvNotice.setVisibility(View.VISIBLE);
		}
		binding.setOrder(mInfoEntity);
		chooseStatus();
		mTvReservationType.setText(mInfoEntity.getOutpatientType());
		binding.neworderdetialsTvRemarksvalue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		binding.neworderdetialsTvRemarksvalue.getPaint().setAntiAlias(true);//抗锯齿
		// A non-null acceptor operation opens the feedback dialog on every load, including reloads
		// after cancel or confirm.
		if (mInfoEntity.getAcceptorOperation() != null) {
			mReturnDialog.setType(1,2);
			mReturnDialog.show();
		}
		if (!mInfoEntity.isPatientCardType()){
			binding.neworderdetialsTvIdcardnumname.setText("护照编号");
		}
		binding.tvPzFee.setText(mInfoEntity.getOrderFeeFrom().get(0).getValue()+"元");
		binding.tvRegisterFee.setText(mInfoEntity.getOrderFeeFrom().get(1).getValue()+"元");
		// The rate is multiplied by 10 for display, for example 0.85 shows 8.5 before the discount
		// word.
		Spanned sp = Html.fromHtml("陪诊费<font color='#FF7B53'>"+mInfoEntity.getDiscountRate()*10.0+"</font>" +
				"折<font color='#FF7B53'>（"+mInfoEntity.getDiscountName()+"）</font>");
		binding.tvDiscountDesc.setText(sp);
		binding.tvDiscountFee.setText("-"+mInfoEntity.getDiscountMoney()+"元");
		binding.tvCouponDesc.setText(mInfoEntity.getOrderFeeTo().get(0).getName());
		binding.tvCouponFee.setText("-"+mInfoEntity.getOrderFeeTo().get(0).getValue()+"元");
		binding.tvBalanceFee.setText("-"+mInfoEntity.getOrderFeeTo().get(1).getValue()+"元");
		// The discount row shows only when there is both a discount name and a non-zero discount
		// amount.
		if (!TextUtils.isEmpty(mInfoEntity.getDiscountName()) && mInfoEntity.getDiscountMoney() != 0){
			binding.rlDiscount.setVisibility(View.VISIBLE);
		}else {
			binding.rlDiscount.setVisibility(View.GONE);
		}
		// A register fee of 0 shows a notice that the hospital's actual fee applies, instead of
		// "0元".
		binding.tvRegisterFeeValue.setText(mInfoEntity.getOrderFeeFrom().get(1).getValue() == 0 ? "以到院实际费用为准" : mInfoEntity.getOrderFeeFrom().get(1).getValue()+"元");
	}
	
	/**
	 * Splits seconds into minutes and seconds and pads each part below 10, for example 125 gives
	 * "02:05". Minutes are not capped, so 6000 gives "100:00".
	 */
	private String getTimeText(long seconds){
		long x = seconds / 60;
		long y = seconds % 60;
		return (x < 10 ? ("0" + x) : x) + ":" + (y < 10 ? ("0" + y) : y);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void chooseStatus(){
		// A reload sets the pay button anew, so the countdown of the former load stops here.
		handler.removeMessages(UPDATE);
		// A status outside 1, 2, 3, 4, 9 and 10 keeps the current image and pay button.
		switch (mInfoEntity.getStatus()) {
		case 1:
			mIvStatus.setImageResource(R.drawable.icon_waitpay_bg);
			status1();
			break;
		case 2:
			mIvStatus.setImageResource(R.drawable.icon_accept_bg);
			status2();
			break;
		case 3:
			mIvStatus.setImageResource(R.drawable.icon_waitregister_bg);
			status3();
			break;
		case 4:
			mIvStatus.setImageResource(R.drawable.icon_waitdoctor_bg);
			status4();
			break;
		case 9:
			mIvStatus.setImageResource(R.drawable.icon_acceptfinish_bg);
			status9();
			break;
		case 10:
			mIvStatus.setImageResource(R.drawable.icon_acceptcancle_bg_);
			status10();
			break;
		default:
			break;
		}
		
		List<StatusLogs> mLogList = mInfoEntity.getStatusLogs();
		// With fewer than four logs, the fourth label, the end block and the end line are hidden,
		// so only the steps the server sends stay visible.
		if (mLogList.size() < 4) {
			mTvWaitDoctor.setVisibility(View.GONE);
			mRlEnd.setVisibility(View.GONE);
			mEndLine.setVisibility(View.INVISIBLE);
		}
		llIndicatorView.setVisibility(View.VISIBLE);
		// Each log i writes its name into label i and turns point i green when checked and gray
		// otherwise.
		for (int i = 0; i < mLogList.size(); i++) {
			if (mLogList.get(i).isChecked()) {
				mTvList.get(i).setText(mLogList.get(i).getName());
				mPointList.get(i).setImageResource(R.drawable.icon_greenpoint_bg);
			}else {
				mTvList.get(i).setText(mLogList.get(i).getName());
				mPointList.get(i).setImageResource(R.drawable.icon_graypoint_bg);
			}
		}
	}
	
	/**
	 * A positive remaining time starts the countdown, a negative one hides the button, and zero or
	 * null shows the plain pay text with no timer.
	 */
	private void status1(){		//待支付
		binding.tvPay.setEnabled(true);
		binding.tvPay.setOnClickListener(this);
		if (mInfoEntity.getPayRemainingTime() != null) {
			time = mInfoEntity.getPayRemainingTime();
			if (time > 0) {
				// The first message is handled at once and already decrements, so a remaining time
				// of 3 shows 00:02, then 00:01, and then the button hides.
				handler.sendEmptyMessage(UPDATE);
			} else if(time < 0){
				binding.tvPay.setVisibility(View.GONE);
			} else {
				binding.tvPay.setText("去支付");
			}
		}else {
			binding.tvPay.setText("去支付");
		}
	}

	private void status10(){	//已取消
		binding.tvPay.setVisibility(View.GONE);
	}
	
	private void status9(){		//已完成
		binding.tvPay.setVisibility(View.GONE);
	}

	
	private void status4(){
		binding.tvPay.setVisibility(View.GONE);
	}
	
	/**
	 * Uses the same pay-button and countdown rules as status1.
	 */
	private void status2(){		//已受理
		binding.tvPay.setEnabled(true);
		binding.tvPay.setOnClickListener(this);
		if (mInfoEntity.getPayRemainingTime() != null) {
			time = mInfoEntity.getPayRemainingTime();
			if (time > 0) {
				handler.sendEmptyMessage(UPDATE);
			} else if(time < 0){
				binding.tvPay.setVisibility(View.GONE);
			} else {
				binding.tvPay.setText("去支付");
			}
		}else {
			binding.tvPay.setText("去支付");
		}
	}
	
	/**
	 * Turns the pay button into the online queue query, which setPayStatus sends to onLineQueue
	 * for status 3, and hides the cancel button.
	 */
	private void status3(){
		binding.tvCancel.setVisibility(View.GONE);
		binding.llReceiverInfo.setVisibility(View.VISIBLE);
		binding.tvPay.setText("在线候诊查询");
		binding.tvPay.setOnClickListener(this);
	}
	
	/**
	 * Remaining pay time in seconds, shared by status1, status2 and the handler, which decrements
	 * it.
	 */
	private long time;
	private static final int UPDATE = 10;
	/**
	 * Each UPDATE takes one second off time and schedules the next one a second later while time
	 * stays positive; at zero the pay button is hidden and the chain stops.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE:
				time--;
				if (time > 0) {
					binding.tvPay.setText("去支付"+ "(剩余时间" +getTimeText(time) +")");
					binding.tvPay.setEnabled(true);
					sendEmptyMessageDelayed(UPDATE, 1000);
				}else {
					binding.tvPay.setVisibility(View.GONE);
					handler.removeMessages(UPDATE);
				}
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Every listener is this activity, so all taps arrive in onClick.
	 */
	private void initEvent() {
		binding.tvShowDetail.setOnClickListener(this);
		binding.tvCancel.setOnClickListener(this);
		binding.rlEvaluate.setOnClickListener(this);
		binding.rlNotice.setOnClickListener(this);
		binding.ivCallphone.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Until the order has loaded, only the notice and the fee detail respond.
		if (mInfoEntity == null && v.getId() != R.id.rl_notice && v.getId() != R.id.tv_show_detail)
			return;
		switch (v.getId()) {
		// Opens the remarks screen only when there are comment images or patient comments, and
		// passes only the extras that are not null.
		case R.id.neworderdetials_tv_remarksvalue:
			if (mInfoEntity.getCommentImgs() != null || mInfoEntity.getPatientComments() != null) {
				Intent intent = new Intent(mContext, RemarksDetailActivity.class);
				if (mInfoEntity.getCommentImgs() != null) {
					intent.putExtra("commentImgs",mInfoEntity.getCommentImgs());
				}
				if (mInfoEntity.getPatientComments() != null) {
					intent.putExtra("patientComments",mInfoEntity.getPatientComments());
				}
				startActivity(intent);
			}
			break;

		case R.id.rl_evaluate:
			evaluate();
			break;
		case R.id.tv_cancel:
			// Orders with status 9 or 10 are offered deletion, and any other status is offered
			// cancellation.
			if (mInfoEntity.getStatus() == 9 || mInfoEntity.getStatus() == 10){
				delete(mInfoEntity.getId());
			}else {
				cancel(mInfoEntity.getId());
			}
			break;
		case R.id.tv_pay:
			setPayStatus();
			break;

		// Agreeing sends true before the dialog closes; a successful agree reloads the order.
		case R.id.tv_confirm:
			setReturnData(mInfoEntity.getId(), true);
			mReturnDialog.dismiss();
			break;
		case R.id.rl_notice:
			binding.rlNotice.setVisibility(View.GONE);
			break;
		case R.id.tv_show_detail:
			if (binding.llFeeDetail.getVisibility() == View.GONE) {
				binding.llFeeDetail.setVisibility(View.VISIBLE);
				binding.tvShowDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_down_arrow), null);
			}else {
				binding.llFeeDetail.setVisibility(View.GONE);
				binding.tvShowDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_right_arrow), null);
			}
			break;
		// Declining sends false, and a successful decline shows nothing and does not reload.
		case R.id.patientorderdetial_dl_tv_cancle:
			mReturnDialog.dismiss();
			setReturnData(mInfoEntity.getId(), false);
			break;
		case R.id.patientorderdetial_dl_tv_ok:
			setReturnData(mInfoEntity.getId(), true);
			mReturnDialog.dismiss();
			break;

		case R.id.iv_callphone:
			if (mInfoEntity != null) {
				if (!StringUtils.isEmpty(mInfoEntity.getAcceptorMobile())) {
					CallPhone.call(this,mInfoEntity.getAcceptorMobile());
				} else {
					ToastUtils.showShort("手机号码无效");
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Any status other than 3 opens SOPayActivity with the order id as a string. For status 3 the
	 * button means queue query, allowed only when isOnlineQueue is true.
	 */
	private void setPayStatus(){
		if (mInfoEntity.getStatus() != 3) {
			Intent payIntent = new Intent(this, SOPayActivity.class);
			payIntent.putExtra("orderId",String.valueOf(mInfoEntity.getId()));
			startActivity(payIntent);
		}else {
			if (mInfoEntity.isOnlineQueue()) {
				onLineQueue(mInfoEntity.getId());
			}else {
				ToastUtils.showShort("当前不在查询时间内，请在就诊当日完成挂号或候诊刷卡后进行查询");
			}
		}
	}
	
	
	/**
	 * Checks isOnlineQueue again, so a direct call outside the allowed time shows the notice
	 * instead of sending the request.
	 */
	private void onLineQueue(long id){
		if (mInfoEntity.isOnlineQueue()) {
			// For example, id 42 gives "pjOrder/pushMsg/42?type=1". A success only confirms the
			// request was sent.
			String path = "pjOrder/pushMsg/" + id + "?type=1";
			mDialog.show();
			mHttpUtils.loadGetByHeader(path, new StringAsyncTask() {
				
				@Override
				public Object onPostExecut(String s) {
					mDialog.dismiss();
					ObjectReporse or = new GsonBuilder().create().fromJson(s, ObjectReporse.class);
					if (or.getCode() ==Constants.CODE_OK) {
						ToastUtils.showShort("已发起请求请稍后在消息中查看");
					}else {
						if (or.getMsg() != null) {
							ToastUtils.showShort(or.getMsg());
						}else {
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
			}, "3");
		}else {
			ToastUtils.showShort("当前不在查询时间内，请在就诊当日完成挂号后或候诊刷卡后方可进行查询！");
		}
	}
	
	//跳转评价页面
	private void evaluate(){
		// An order that was already evaluated opens the evaluation viewer. Otherwise only status 9
		// may open the evaluation form, and both screens get the id with orderType 1.
		if (mInfoEntity.isEvaluated()) {
			Intent intent = new Intent(this, MyEvaluateActivity.class);
			intent.putExtra("id", mInfoEntity.getId());
			intent.putExtra("orderType", 1);
			startActivity(intent);
		}else {
			if (mInfoEntity.getStatus() == 9) {
				Intent intent = new Intent(this, EvaluateActivity.class);
				intent.putExtra("id", mInfoEntity.getId());
				intent.putExtra("orderType", 1);
				startActivity(intent);
			}else {
				ToastUtils.showShort("订单当前状态不能评价");
			}
		}
	}

	//确认回执
	private void setReturnData(long id, final boolean dec) {
		// Posts isAgree as the text "true" or "false". No loading dialog is shown here, and only
		// an agreeing answer reloads the order on success.
		String url = "pjOrder/" + id + "/doFeedback";
		Map<String, String> map = new HashMap<>();
		map.put("isAgree",""+dec );
		mHttpUtils.loadPostByHeader(url, map,new StringAsyncTask() {
			@Override
			public Object onPostExecut(String s) {
				Reporse mEntity = new GsonBuilder().create().fromJson(s, Reporse.class);
				if (mEntity.getCode() == Constants.CODE_OK) {
					if (dec) {
						ToastUtils.showShort("确认成功");
						doSpecailGetInfoRequest();
					}
				}else {
					ToastUtils.showShort(mEntity.getMsg());
				}
				return null;
			}

			@Override
			public void onError(VolleyError volleyError) {
				ToastUtils.showShort(mContext.getResources()
						.getString(R.string.error_msg));
			}
		});
	}

	/**
	 * Reloads with the serialNo already stored; the new intent goes only to super.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		doSpecailGetInfoRequest();
	}

}

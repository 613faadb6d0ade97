/*
 * Binds accept-order rows into the adapter_myreceiveorder layout for one of four list kinds, fixed
 * at construction by TypeStatus. For each row, bindData first looks up the row's views into shared
 * fields. It then tags the accept button and the patient-status view with the row position and
 * attaches the caller's click listener. Last, it fills the views through the bind method chosen by
 * the list kind. The fields are overwritten on every bind, so they describe only the row being
 * bound at that moment, and getTime turns a waiting order's remaining seconds into countdown text.
 */
package com.pj.myregistermain.adapter.personal;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.BaseRecyclerViewHolder;
import com.pj.myregistermain.bean.reporse.AcceptOrderResponse;

public class AcceptOrderListAdapter extends BaseRecyclerAdapter<AcceptOrderResponse.AcceptOrder> {

	/**
	 * The row view fields below are reassigned by initView on every bindData call and are only
	 * valid during that call.
	 */
	private TextView mTvType = null; // 类型
	private TextView mTvReservationNum = null; // 预约单号
	private TextView mTvHospital = null; // 医院
	private TextView mTvDepatrment = null; // 科室
	private TextView mTvRegisterTime = null; // 预约时间
	private TextView mTvPatient = null; // 就诊人
	private TextView mTvOrderStatus = null; // 订单状态
	private TextView mTvPatientStatus = null; // 认证状态
	private TextView mTvTimer = null; // 计时
	private TextView mTvAccept = null; // 接单
	private RelativeLayout mRlBot = null; // 底部布局

	/**
	 * Holds the list kind passed to the constructor. bindData compares it by identity against each
	 * TypeStatus value; if it matches none, for example when null, rows get only their views and
	 * listeners and no data.
	 */
	public TypeStatus m;

	/**
	 * Shared by every row; rows are told apart by the position stored as the clicked view's tag.
	 */
	private View.OnClickListener mClick;

	/**
	 * 我的接单界面适配器
	 * 
	 * @param type
	 *            列表类型，决定绑定哪种数据
	 */
	public AcceptOrderListAdapter(Context ctx, TypeStatus type,
			View.OnClickListener click) {
		super(ctx);
		this.m = type;
		this.mClick = click;
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.adapter_myreceiveorder;
	}

	@Override
	public void bindData(BaseRecyclerViewHolder holder, int position,
			AcceptOrderResponse.AcceptOrder mEntity) {
		// initView must run first, because initEvent and all the bind methods read the view fields
		// it sets.
		initView(holder);
		initEvent(position);

		if (m == TypeStatus.ACCEPT) {// 待接单
			bindWaitAcceptData(mEntity);
		} else if (m == TypeStatus.NOMAL) { // 普通号
			bindNomalData(mEntity);
		} else if (m == TypeStatus.EXPERT) { // 专家号
			bindExpertData(mEntity);
		} else if (m == TypeStatus.FINISH) { // 已完成
			bindFinishData(mEntity);
		}
	}

	/**
	 * 初始化事件
	 */
	private void initEvent(int position) {

		// The position is stored as the tag so the single shared listener can tell which row's
		// button was clicked.
		mTvAccept.setTag(position);
		mTvAccept.setOnClickListener(mClick);

		mTvPatientStatus.setTag(position);
		mTvPatientStatus.setOnClickListener(mClick);
	}

	/**
	 * 初始化view
	 */
	private void initView(BaseRecyclerViewHolder holder) {
		mTvType = (TextView) holder.getView(R.id.myreceiveorder_ad_tv_type);
		mTvReservationNum = (TextView) holder
				.getView(R.id.myreceiveorder_tv_reservationnum);
		mTvHospital = (TextView) holder
				.getView(R.id.myreceiveorder_tv_hosptialvalue);
		mTvDepatrment = (TextView) holder
				.getView(R.id.myreceiveorder_ad_tv_departmentvalue);
		mTvRegisterTime = (TextView) holder
				.getView(R.id.myreceiveorder_ad_tv_timevalue);
		mTvPatient = (TextView) holder
				.getView(R.id.myreceiveorder_ad_tv_outpatientsvalue);
		mTvOrderStatus = (TextView) holder
				.getView(R.id.myreceiveorder_ad_tv_orderstate);
		mTvPatientStatus = (TextView) holder
				.getView(R.id.myreceiveorder_ad_tv_outpatientsauthenticate);
		mTvTimer = (TextView) holder
				.getView(R.id.myreceiveorder_tv_countdown);
		mTvAccept = (TextView) holder
				.getView(R.id.myreceiveorder_tv_countdownstate);
		mRlBot = (RelativeLayout) holder
				.getView(R.id.myreceiveorder_ad_rl_bot);
	}

	/**
	 * 我的接单 待接单Data
	 */
	private void bindWaitAcceptData(AcceptOrderResponse.AcceptOrder mEntity) {
		// Any type other than 1 or 2 leaves the type text as it was on the recycled row.
		if (mEntity.getType() == 1) { // 普通号
			mTvType.setText("普通号");
		} else if (mEntity.getType() == 2) { // 专家号
			mTvType.setText("专家号");
		}
		mTvReservationNum.setText(" ─ 预约编号 " + mEntity.getSerialNo());
		mTvHospital.setText(mEntity.getHospitalName());
		mTvDepatrment.setText(mEntity.getDepartmentName());
		mTvRegisterTime.setText(mEntity.getVisitDate());
		mTvPatient.setText(mEntity.getPatientName());
		mTvAccept.setText("接单");
		// Html.fromHtml colors only the time part; for 90 seconds the text reads 接单倒计时 followed by
		// 00时 : 01分 : 30秒.
		Spanned str=Html.fromHtml("接单倒计时 <font color='#FF7B53'>" + getTime(mEntity.getRemainingTime())+"</font>");
		mTvTimer.setText(str);
	}

	/**
	 * 我的接单 普通号Data
	 */
	private void bindNomalData(AcceptOrderResponse.AcceptOrder mEntity) {
		mTvType.setText(mEntity.getStatusCn());
		mTvReservationNum.setText(" ─ 预约编号 " + mEntity.getSerialNo());
		mTvHospital.setText(mEntity.getHospitalName());
		mTvDepatrment.setText(mEntity.getDepartmentName());
		mTvRegisterTime.setText(mEntity.getVisitDate());
		mTvPatient.setText(mEntity.getPatientName());
		// Ordinary-number rows never show the bottom bar holding the timer and the accept button.
		mRlBot.setVisibility(View.GONE);
		// Patient status 2 is the only value that shows the clickable patient-status view.
		if (mEntity.getPatientStatus() == 2) {
			mTvPatientStatus.setVisibility(View.VISIBLE);
		} else {
			mTvPatientStatus.setVisibility(View.GONE);
		}
	}

	/**
	 * 我的接单 专家号Data
	 */
	private void bindExpertData(AcceptOrderResponse.AcceptOrder mEntity) {
		mTvType.setText(mEntity.getStatusCn());
		mTvReservationNum.setText(" ─ 预约编号 " + mEntity.getSerialNo());
		mTvHospital.setText(mEntity.getHospitalName());
		mTvDepatrment.setText(mEntity.getDepartmentName());
		mTvRegisterTime.setText(mEntity.getVisitDate());
		mTvPatient.setText(mEntity.getPatientName());
		// A null hasSubmit matches neither branch, so the bottom bar keeps the visibility of the
		// recycled row.
		if (mEntity.isHasSubmit() != null && mEntity.isHasSubmit()) {
			mRlBot.setVisibility(View.GONE);
		} else if (mEntity.isHasSubmit() != null && !mEntity.isHasSubmit()) {
			mRlBot.setVisibility(View.VISIBLE);
			// Only the button stays, relabelled for dispatch confirmation; no countdown is shown
			// for these rows.
			mTvTimer.setVisibility(View.GONE);
			mTvAccept.setText("派单确认");
		}
		if (mEntity.getPatientStatus() == 2) {
			mTvPatientStatus.setVisibility(View.VISIBLE);
		} else {
			mTvPatientStatus.setVisibility(View.GONE);
		}
	}

	/**
	 * 我的接单 已完成
	 */
	private void bindFinishData(AcceptOrderResponse.AcceptOrder mEntity) {
		// Finished rows hide the bottom bar and the patient-status view and show the order-status
		// view instead.
		mRlBot.setVisibility(View.GONE);
		mTvOrderStatus.setVisibility(View.VISIBLE);
		mTvPatientStatus.setVisibility(View.GONE);
		mTvType.setTextColor(context.getResources().getColor(
				R.color.color_acacac));
		if (mEntity.getType() == 1) { // 普通号
			mTvType.setText("普通号");
		} else if (mEntity.getType() == 2) { // 专家号
			mTvType.setText("专家号");
		}
		mTvReservationNum.setText(" ─ 预约编号 " + mEntity.getSerialNo());
		mTvHospital.setText(mEntity.getHospitalName());
		mTvDepatrment.setText(mEntity.getDepartmentName());
		mTvRegisterTime.setText(mEntity.getVisitDate());
		mTvPatient.setText(mEntity.getPatientName());
	}

	/**
	 * 计时
	 * 
	 * @param mCountDown
	 *            传入的秒数
	 * @return 时 : 分 : 秒 格式的文本
	 */
	public String getTime(long mCountDown) {
		// Hours, minutes and seconds are each padded to two digits when below 10, while hours of
		// 100 or more keep all their digits. Example: 3725 gives h = 1, m = 3725 % 3600 / 60 = 2
		// and s = 5, so the result is 01时 : 02分 : 05秒.
		String dayBack = null;
		long sec = mCountDown;
		if (sec > 0) {
			long h = sec / 3600;
			long m = sec % 3600 / 60;
			long s = sec % 60;

			if (h < 10) {
				dayBack = "0" + h;
			} else {
				dayBack = h + "";
			}
			dayBack = dayBack + "时 : ";
			if (m < 10) {
				dayBack = dayBack + "0" + m;
			} else {
				dayBack = dayBack + m;
			}
			dayBack = dayBack + "分 : ";

			if (s < 10) {
				dayBack = dayBack + "0" + s;
			} else {
				dayBack = dayBack + s;
			}
			dayBack = dayBack + "秒";
		} else {
			// Zero or negative input yields the all-zero text instead of negative parts.
			dayBack = "00时 : 00分 : 00秒";
		}

		return dayBack;
	}

	/**
	 * The four list kinds: waiting to accept, ordinary numbers, expert numbers and finished.
	 */
	public enum TypeStatus {
		ACCEPT, NOMAL, EXPERT, FINISH
	}

}

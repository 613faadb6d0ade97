/*
 * Binds finished orders into the adapter_end_order layout. Each bindData call looks up the row's
 * views into shared fields, tags the patient-status view with the position and attaches the
 * caller's listener, then fills in the texts. Order type 1 or 2 becomes the ordinary or expert
 * label, and the rest of the row comes straight from the order.
 */
package com.pj.myregistermain.adapter.personal;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.BaseRecyclerViewHolder;
import com.pj.myregistermain.bean.EndOrderListBean;

public class EndOrderListAdapter extends

BaseRecyclerAdapter<EndOrderListBean.Order> {
	/**
	 * These fields are rebound on every bindData call and refer only to the row being bound.
	 */
	private TextView mTvType = null; // 类型
	private TextView mTvReservationNum = null; // 预约单号
	private TextView mTvHospital = null; // 医院
	private TextView mTvDepatrment = null; // 科室
	private TextView mTvRegisterTime = null; // 预约时间
	private TextView mTvPatient = null; // 就诊人
	private TextView mTvOrderStatus = null; // 订单状态
	private TextView mTvPatientStatus = null; // 认证状态

	/**
	 * A single listener serves all rows; the view's tag carries the row position.
	 */
	private View.OnClickListener mClick;

	/**
	 * 已结单
	 */
	public EndOrderListAdapter(Context ctx, View.OnClickListener click) {
		super(ctx);
		this.mClick = click;
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.adapter_end_order;
	}

	@Override
	public void bindData(BaseRecyclerViewHolder holder, int position,
			EndOrderListBean.Order mEntity) {
		// initView has to come first, since the other two steps read the fields it fills.
		initView(holder);
		initEvent(position);
		bindFinishData(mEntity);
	}

	private void initEvent(int position) {
		mTvPatientStatus.setTag(position);
		mTvPatientStatus.setOnClickListener(mClick);
	}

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
	}

	/**
	 * 我的接单 已完成
	 */
	private void bindFinishData(EndOrderListBean.Order mEntity) {
		mTvOrderStatus.setVisibility(View.VISIBLE);
		// The patient-status view gets a listener in initEvent but is always hidden here, so it is
		// never clickable in this list.
		mTvPatientStatus.setVisibility(View.GONE);
		mTvType.setTextColor(context.getResources().getColor(
				R.color.color_acacac));
		// Types other than 1 or 2 keep the label text of the recycled row.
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

}

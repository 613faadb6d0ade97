/*
 * Binds enterprise orders into the same adapter_myreceiveorder layout used for accepted orders and
 * labels each row as an enterprise order. On each bindData it looks up the row's views into shared
 * fields, tags the accept button with the row position for the caller's listener, and fills in the
 * texts. The bottom bar with the dispatch-confirmation button appears only when acceptStatus is 1.
 */
package com.pj.myregistermain.adapter.personal;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.BaseRecyclerViewHolder;
import com.pj.myregistermain.bean.EnterpriseOrder;

public class EnterpriseAcceptOrderListAdapter extends BaseRecyclerAdapter<EnterpriseOrder> {
    /**
     * These are rebound on every bindData call and point at the views of the row being bound.
     */
    private TextView mTvType = null; // 类型
    private TextView mTvReservationNum = null; // 预约单号
    private TextView mTvHospital = null; // 医院
    private TextView mTvDepatrment = null; // 科室
    private TextView mTvRegisterTime = null; // 预约时间
    private TextView mTvPatient = null; // 就诊人
    private TextView mTvAccept = null; // 接单
    private RelativeLayout mRlBot = null; // 底部布局

    /**
     * Shared by every row; the position set as the button's tag tells the rows apart.
     */
    private View.OnClickListener listener;
    public EnterpriseAcceptOrderListAdapter(Context ctx,View.OnClickListener listener) {
        super(ctx);
        this.listener=listener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_myreceiveorder;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, EnterpriseOrder entity) {
        // initView must run before the other two steps, which use the fields it sets.
        initView(holder);
        setListener(position);
        bindExpertData(entity);
    }

    private void setListener(int position) {
        mTvAccept.setTag(position);
        mTvAccept.setOnClickListener(listener);
    }


    private void initView(BaseRecyclerViewHolder holder){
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
        mTvAccept = (TextView) holder
                .getView(R.id.myreceiveorder_tv_countdownstate);
        mRlBot = (RelativeLayout) holder
                .getView(R.id.myreceiveorder_ad_rl_bot);
    }

    private void bindExpertData(EnterpriseOrder mEntity){
        // The type label is fixed text rather than being taken from the order's type.
        mTvType.setText("企业订单");
        mTvReservationNum.setText(" ─ 预约编号 " + mEntity.getSerialNo());
        mTvHospital.setText(mEntity.getHospitalName());
        mTvDepatrment.setText(mEntity.getDepartmentName());
        mTvRegisterTime.setText(mEntity.getVisitDate());
        mTvPatient.setText(mEntity.getPatientName());
        // acceptStatus 1 shows the bar relabelled for dispatch confirmation, and any other value
        // hides it, so the button can only be clicked while the status is 1.
        if (mEntity.getAcceptStatus() == 1) {
            mRlBot.setVisibility(View.VISIBLE);
            mTvAccept.setText("派单确认");
        } else {
            mRlBot.setVisibility(View.GONE);
        }
    }
}

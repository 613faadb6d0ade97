/*
 * Shows orders available to accept, with serial number, hospital, department, visit date, patient
 * and an accept button. A single click listener passed to the constructor is shared by every row's
 * button. Each bind stores the row position as that button's tag, so the shared listener can tell
 * which order was tapped.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.reporse.AcceptOrderResponse;

/**
 * 接单列表的适配器
 */
public class WJAcceptOrderListAdapter extends BaseRecyclerAdapter<AcceptOrderResponse.AcceptOrder> {

    private TextView tvNum;
    private TextView tvHos;
    private TextView tvDep;
    private TextView tvDate;
    private TextView tvName;
    private TextView tvConfirm;
    /**
     * Set once in the constructor and attached unchanged to every row's accept button.
     */
    private View.OnClickListener mClick;
    public WJAcceptOrderListAdapter(Context context,View.OnClickListener onClickListener) {
        super(context);
        mClick = onClickListener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_wjpz_list;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final AcceptOrderResponse.AcceptOrder entity) {
        // initView must come first, because setDate and setListener write through the fields it
        // fills.
        initView(holder);
              setDate(entity);

        setListener(position);
    }

    private void setListener(int pos) {
        // The position is stored as an Integer tag for the shared listener to read with getTag. It
        // is rewritten on each bind, so a recycled button carries its current row.
        tvConfirm.setTag(pos);
        tvConfirm.setOnClickListener(mClick);
    }

    private void setDate(AcceptOrderResponse.AcceptOrder entity) {
        tvNum.setText(" ─ 预约编号 " + entity.getSerialNo());
        tvHos.setText(entity.getHospitalName());
        tvDep.setText(entity.getDepartmentName());
        tvDate.setText(entity.getVisitDate());
        tvName.setText(entity.getPatientName());

        // Only status 1 can be taken. Both branches set the state and the text, so a recycled row
        // shows its own order's.
        if(entity.getAcceptStatus() != 1){
            tvConfirm.setEnabled(false);
            tvConfirm.setText("已派发");
        }else {
            tvConfirm.setEnabled(true);
            tvConfirm.setText("接单");
        }
    }

    private void initView(BaseRecyclerViewHolder holder) {
        tvNum = (TextView) holder.getView(R.id.tv_type_value);
        tvHos = (TextView) holder.getView(R.id.tv_hospital_value);
        tvDep = (TextView) holder.getView(R.id.tv_dep_value);
        tvDate = (TextView) holder.getView(R.id.tv_date_value);
        tvName = (TextView) holder.getView(R.id.tv_name_value);
        tvConfirm = (TextView) holder.getView(R.id.tv_confirm);

    }

}

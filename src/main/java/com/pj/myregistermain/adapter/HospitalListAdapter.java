/*
 * Lists hospitals with name, outpatient count, expert text, address, distance and picture. A
 * "supports queue" badge appears depending on the hospital and on how the adapter was constructed.
 * bindData looks up the row views and then fills them from the Hospital.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.Hospital;

public class HospitalListAdapter extends BaseRecyclerAdapter<Hospital> {
    private TextView name;
    private TextView num;
    private TextView skill;
    private TextView address;
    private TextView distance;
    private ImageView hosipital_pc;
    private TextView tvSupportQueue;
    /**
     * The mode comes from the two-argument constructor and stays -1 when the one-argument
     * constructor is used. Only the value 2 changes behaviour in this adapter.
     */
    private int type = -1;

    public HospitalListAdapter(Context ctx) {
        super(ctx);
    }

    public HospitalListAdapter(Context ctx, int type) {
        super(ctx);
        this.type = type;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hospital_list;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, Hospital entity) {
        initView(holder);
        setData(entity);
    }

    private void setData(Hospital entity) {
        name.setText(entity.getName());
        num.setText(String.valueOf(entity.getOutpatientCount()));
        skill.setText(String.valueOf(entity.getExpert()));
        address.setText(String.valueOf(entity.getAddress()));
        distance.setText(String.valueOf(entity.getDistance()));
        Glide.with(context).load(entity.getImage()).into(hosipital_pc);
        // The badge shows if the hospital supports online queueing, or if the mode is 2 regardless
        // of that. For example, an offline-queue hospital shows the badge with type 2 but not with
        // the default -1. Setting GONE explicitly clears a badge left on a recycled row.
        if (entity.isOnlineQueue()) {
            tvSupportQueue.setVisibility(View.VISIBLE);
        } else {
            if (type == 2) {
                tvSupportQueue.setVisibility(View.VISIBLE);
            } else {
                tvSupportQueue.setVisibility(View.GONE);
            }
        }
    }

    private void initView(BaseRecyclerViewHolder holder) {
        name = (TextView) holder.getView(R.id.name);
        num = (TextView) holder.getView(R.id.num_value);
        skill = (TextView) holder.getView(R.id.skill);
        address = (TextView) holder.getView(R.id.address);
        distance = (TextView) holder.getView(R.id.distance);
        hosipital_pc = (ImageView) holder.getView(R.id.hosipital_pc);
        tvSupportQueue = (TextView) holder.getView(R.id.tv_support_queue);
    }
}

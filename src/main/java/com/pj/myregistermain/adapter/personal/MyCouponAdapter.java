/*
 * Renders a user's coupons, with each item typed as MyCouponResponse.ObjectBean. On each bind,
 * getView first looks up the row's views into shared fields, and then setData loads the coupon
 * image, picks the text colors and fills in the texts and the status stamp. Both the color scheme
 * and the status label depend on isUsed and isExpired. The label checks used before expired.
 */
package com.pj.myregistermain.adapter.personal;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.BaseRecyclerViewHolder;
import com.pj.myregistermain.bean.MyCouponResponse;

public class MyCouponAdapter extends  BaseRecyclerAdapter<MyCouponResponse.ObjectBean> {
    public MyCouponAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_mycoupon;
    }
    /**
     * These fields are replaced on every bind and only refer to the views of the row being bound.
     */
    private TextView mTvMoney=null;
    private TextView mTvTitle=null;
    private TextView mTvDetial=null;
    private TextView tvTime;
    private TextView tvStatus;
    private TextView tvRule;
    private TextView tvMoneyType;//"元"字
    private ImageView mIvState;
    private ImageView iv;
    private TextView tv;//"满XX"字

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, MyCouponResponse.ObjectBean entity) {
        getView(holder);
        setData(entity);
    }

    /**
     * 根据不同的优惠券状态来设置文本颜色
     * @param entity
     */
    private void setData(MyCouponResponse.ObjectBean entity) {

        Glide.with(context).load(entity.getImgUrl()).into(iv);
        /*
        *1. 未过期 未使用  文字－ＦＦＦＦＦＦ
          2. 已使用 已过期  文字－808080
            *
            * */
        if(entity.isExpired()||entity.isUsed() ){//失效的代金券
            tvTime.setTextColor( context.getResources().getColor(R.color.color_808080));
            tvStatus.setTextColor( context.getResources().getColor(R.color.color_686868));
            mTvTitle.setTextColor( context.getResources().getColor(R.color.color_A5A5A5));
            mTvDetial.setTextColor( context.getResources().getColor(R.color.color_A5A5A5));
            tvMoneyType.setTextColor( context.getResources().getColor(R.color.color_A5A5A5));
            mTvMoney.setTextColor( context.getResources().getColor(R.color.color_A5A5A5));
            tv.setTextColor( context.getResources().getColor(R.color.color_989898));
            tvRule.setTextColor( context.getResources().getColor(R.color.color_989898));

        }else {
            tvTime.setTextColor( Color.WHITE);
            tvStatus.setTextColor(  Color.WHITE);
            mTvTitle.setTextColor(   Color.WHITE);
            mTvDetial.setTextColor(   Color.WHITE);
            tvMoneyType.setTextColor(   Color.WHITE);
            mTvMoney.setTextColor(   Color.WHITE);
            tv.setTextColor(   Color.WHITE);
            tvRule.setTextColor(  Color.WHITE);
        }
        // The money value is shown through String.valueOf, so its text is exactly whatever
        // getMoney returns.
        mTvMoney.setText( String.valueOf(entity.getMoney()));
        mTvTitle.setText( entity.getName());
        mTvDetial.setText(entity.getDesc());
        // The end date is appended after 有效期至 as it comes, with no reformatting.
        tvTime.setText( "有效期至"+entity.getEndDate());
        // Used takes priority over expired, so a coupon that is both shows 已使用 with img_used.
        if(entity.isUsed()){
            tvStatus.setText("已使用");
            mIvState.setImageResource(R.drawable.img_used);
            mIvState.setVisibility(View.VISIBLE);
        }else{
            if(entity.isExpired()){
                tvStatus.setText("已过期");
                mIvState.setImageResource(R.drawable.img_passed);
                mIvState.setVisibility(View.VISIBLE);
            }else {
                tvStatus.setText( "未使用");
                // The stamp is hidden explicitly, because a reused row view could otherwise still
                // show a stamp from a used or expired coupon.
                mIvState.setVisibility(View.GONE);
            }
        }

        // tv holds the use condition (the 满XX text) and tvRule holds the use scope.
        tv.setText(entity.getUseCondition());
        tvRule.setText(entity.getUseScope());
    }

    private void getView(BaseRecyclerViewHolder holder) {
        mTvMoney=holder.getView(R.id.tv_money);
        mTvTitle=holder.getView(R.id.tv_type);
        mTvDetial=holder.getView(R.id.tv_desc);
        tvTime=holder.getView(R.id.tv_time);
        tvStatus=holder.getView(R.id.tv_status);
        tvRule=holder.getView(R.id.tv_rule);
        mIvState=holder.getView(R.id.iv_status);
       iv=holder.getView(R.id.iv);
        tv=holder.getView(R.id.tv);
        tvMoneyType=holder.getView(R.id.tv_money_type);

    }
}

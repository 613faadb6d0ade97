/*
 * Shows coupon cards in one of two modes chosen by the type field. With type 0 each item is a
 * coupon that can be exchanged for beans; with any other value each item is an exchange-history
 * record. Every bindData call looks up the row's views, fills points, amount and usage scope from
 * the item, sets the button text and handler, and alternates the card background by position.
 * Items are read from the adapter's list by position and cast to the mode's bean class, so the
 * list must hold only that class.
 */
package com.pj.myregistermain.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.BeanExchangeCouponActivity;
import com.pj.myregistermain.activity.personal.ExchangeHistoryActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.BaseRecyclerViewHolder;
import com.pj.myregistermain.bean.PJBeansRespons;

public class ExchangeAdapter extends BaseRecyclerAdapter {
    private TextView tvMoney,tvDescrip,tvExchangeBeans,time;
    private TextView tvExchange;
    private RelativeLayout rlAllContainer;
    /**
     * 0 selects the coupon mode; every other value selects the history mode.
     */
    private int type;

    /**
     * Passed on to the exchange screen when a coupon's button is clicked.
     */
    private String mValidityOfExchangeCoupons;
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getmValidityOfExchangeCoupons() {
        return mValidityOfExchangeCoupons;
    }

    public void setmValidityOfExchangeCoupons(String mValidityOfExchangeCoupons) {
        this.mValidityOfExchangeCoupons = mValidityOfExchangeCoupons;
    }
    private   Context context;

    public ExchangeAdapter(Context ctx) {
        super(ctx);
        context=ctx;
    }
    public ExchangeAdapter(Context ctx,int type,String mValidityOfExchangeCoupons) {
        super(ctx);
        this.type=type;
        context=ctx;
        this.mValidityOfExchangeCoupons=mValidityOfExchangeCoupons;
    }
    public ExchangeAdapter(Context ctx,int type) {
        super(ctx);
        this.type=type;
        context=ctx;
    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.pj_beans_couponse_item_layout;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, Object entity) {
        tvMoney= (TextView) holder.getView(R.id.money);
        tvDescrip= (TextView) holder.getView(R.id.tv_conditions_of_use);
        tvExchangeBeans= (TextView) holder.getView(R.id.exchange_beans);
        tvExchange= (TextView) holder.getView(R.id.tv_to_exchange);
        rlAllContainer= (RelativeLayout) holder.getView(R.id.all_container);
        time= (TextView) holder.getView(R.id.time);
        if(type==0) {    // 普通Item
            // The item is final so that the click handler below can capture it.
            final   PJBeansRespons.ObjectBean.CouponsesBean coupon = (PJBeansRespons.ObjectBean.CouponsesBean) getList().get(position);
            time.setVisibility(View.GONE);
            tvExchangeBeans.setText(""+coupon.getExchangePoint());
            tvMoney.setText(""+coupon.getMoney());
            tvDescrip.setText(coupon.getUseScope());
            tvExchange.setText("兑换");
            tvExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored context is cast to Activity, so the adapter must be created with
                    // an Activity for this click to work.
                    BeanExchangeCouponActivity.startActivity((Activity) context,coupon,mValidityOfExchangeCoupons);
                }
            });
        }else{  // 显示兑换历史
            // History rows are filled only when the list holds items; otherwise the views keep the
            // recycled row's content.
            if(getList()!=null&&getList().size()>0) {
                 ExchangeHistoryActivity.ExchangeHistory  exchangeHistory = (ExchangeHistoryActivity.ExchangeHistory) getList().get(position);
                ExchangeHistoryActivity.MallItem coupon=exchangeHistory.coupons;
                tvExchangeBeans.setText("" + coupon.exchangePoint);
                tvMoney.setText("" + coupon.money);
                tvDescrip.setText(coupon.useScope);
                tvExchange.setText("已兑换");
                // An empty handler replaces any listener left on the recycled button, so the
                // exchanged button does nothing.
                tvExchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                if(TextUtils.isEmpty(coupon.createDate)){
                    time.setVisibility(View.GONE);
                }else{
                    time.setVisibility(View.VISIBLE);
                    time.setText(coupon.beginDate);
                }
            }


        }

        // Even positions get the blue background and odd ones the green, so rows 0, 1 and 2 are
        // blue, green and blue.
        if(position%2==0){
            rlAllContainer.setBackgroundResource(R.drawable.coupon_bg_blue);
        }else{
            rlAllContainer.setBackgroundResource(R.drawable.coupon_bg_green);
        }
    }
}

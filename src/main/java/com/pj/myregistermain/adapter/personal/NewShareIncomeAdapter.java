/*
 * Shows invitation income rows built from maps of string values. bindData looks up the row views
 * into fields, and setView fills them in. setView turns the status code into a colored badge and
 * the withdrawal flag into a name color. setView depends on those fields having just been set for
 * the current row.
 */
package com.pj.myregistermain.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.BaseRecyclerViewHolder;
import com.pj.myregistermain.tool.StringUtils;

import java.util.Map;

/**
 * 邀请收益Adapter
 */

public class NewShareIncomeAdapter extends BaseRecyclerAdapter {
    /**
     * Kept so that setView can resolve the badge and name colors.
     */
    private Context mContext=null;
    private TextView inCome=null;
    private TextView mTvDate=null;
    private TextView mTvShareInfo=null;
    private TextView mTvState=null;
    private TextView mTvName=null;


    public NewShareIncomeAdapter(Context ctx) {
        super(ctx);
        mContext=ctx;
    }

    @Override
    public int getItemLayoutId(int viewType) {

        return R.layout.fragment_share_income_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, Object entity) {
        inCome =  holder.getView(R.id.income);
        mTvDate=holder.getView(R.id.date);
        mTvShareInfo=holder.getView(R.id.shareincome_fm_tv_shareinfo);
        mTvState=holder.getView(R.id.shareincome_fm_tv_status);
        mTvName=holder.getView(R.id.shareincome_fm_tv_name);
        setView(entity);
    }

    private void setView(Object entity) {

        // A raw, unchecked cast, so the list items must be maps with String keys and values.
        Map<String,String> mEntity = (Map) entity;
        String money =mEntity.get("money");
        // Empty or missing money shows ￥0, while a value such as "12.5" shows ￥12.5.
        inCome.setText(TextUtils.isEmpty(money)?"￥0":"￥"+money);
        String mDate=mEntity.get("createDate");
        mTvDate.setText(TextUtils.isEmpty(mDate)?"时间未知":mDate);
        // The key is read with the exact spelling desctiption, so the data must use that same key
        // for the text to show.
        String mShareInfo=mEntity.get("desctiption");
        mTvShareInfo.setText(mShareInfo);
        mTvName.setText(mEntity.get("name"));
        String status=mEntity.get("status");
        // Status "1" and "2" both get the green badge, with 已注册 and 已完成 respectively, and "3" gets
        // the gray badge with 已取消. Any other value leaves the badge as it was.
        if(status.equals("1")){
            mTvState.setBackgroundResource(R.drawable.green_stroke_rect);
            mTvState.setTextColor(mContext.getResources().getColor(R.color.color_50ce7b));
            mTvState.setText("已注册");
        }else if( status.equals("2")){
            mTvState.setBackgroundResource(R.drawable.green_stroke_rect);
            mTvState.setTextColor(mContext.getResources().getColor(R.color.color_50ce7b));
            mTvState.setText("已完成");
        }else if( status.equals("3")){
            mTvState.setBackgroundResource(R.drawable.gray_stroke_rect);
            mTvState.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            mTvState.setText("已取消");
        }
        String withdrawal=mEntity.get("withdrawal");
        // A withdrawal of "true" colors the name orange and any other non-empty value colors it
        // gray. An empty or missing flag leaves the name color unchanged.
        if(!StringUtils.isEmpty(withdrawal)){
            if(withdrawal.equals("true")){
                mTvName.setTextColor(mContext.getResources().getColor(R.color.orange));
                mTvName.setText(mEntity.get("name"));
            }else {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                mTvName.setText(mEntity.get("name"));
            }
        }

    }
}

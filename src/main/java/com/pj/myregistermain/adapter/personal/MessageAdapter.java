/*
 * Shows message groups in a recycler list, where each row has an icon, an unread badge, a title, a
 * description and a month-day date. The public bindData looks up the row views into public fields
 * and casts the entity to MessageGroupEntity. It then fills the views through the private bindData
 * and attaches a click handler when a listener exists. setDate turns the server's time string into
 * month and day text. The listener has to be set through setMyOnItemClickListener before rows are
 * bound, because a row bound while it is null gets no click handler.
 */
package com.pj.myregistermain.adapter.personal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.BaseRecyclerViewHolder;
import com.pj.myregistermain.bean.reporse.MessageGroupReporse;
import com.pj.myregistermain.tool.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 消息Adapter
 */

public class MessageAdapter extends BaseRecyclerAdapter {
    public MessageAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_newmessage;
    }

    /**
     * These fields are overwritten on every bind and only refer to the views of the row being
     * bound at that moment.
     */
    public ImageView mIvIcon=null;
    public TextView mTvNum=null;
    public TextView mTvMessageTiltle=null;
    public TextView mTvMessageInfo=null;
    public TextView mTvTime=null;
    public OnMyItemClickListener itemClickListener;

    @Override
    public void bindData(final BaseRecyclerViewHolder holder, final int position, Object entity) {
        mIvIcon=holder.getView(R.id.newmessage_iv_register);
        mTvNum=holder.getView(R.id.newmessage_tv_num);
        mTvMessageTiltle=holder.getView(R.id.newmessage_tv_registerhead);
        mTvMessageInfo=holder.getView(R.id.newmessage_tv_info);
        mTvTime=holder.getView(R.id.newmessage_tv_time);
        final MessageGroupReporse.MessageGroupEntity mEntity= (MessageGroupReporse.MessageGroupEntity) entity;

        bindData(mEntity);
        // The click reports the unread-badge view along with the adapter position, so the receiver
        // can change the badge directly.
        if (itemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.getView(R.id.newmessage_tv_num),position);
                }
            });
        }

    }

    private void bindData(MessageGroupReporse.MessageGroupEntity mEntity) {

        Glide.with(context).load(mEntity.getIcon()).into(mIvIcon);
        // An unread count of 0 hides the badge, 5 shows "5", and 100 shows "99+" because anything
        // above 99 is capped.
        if(mEntity.getUnreadNum()!=0){
            mTvNum.setVisibility(View.VISIBLE);
            if(mEntity.getUnreadNum()>99){
                mTvNum.setText("99+");
            }else{
                mTvNum.setText(""+mEntity.getUnreadNum());
            }

        }else{
            mTvNum.setVisibility(View.GONE);
        }
        mTvMessageTiltle.setText(mEntity.getTitle());
        // An empty or null description is replaced by the 暂无消息描述 text.
        mTvMessageInfo.setText(StringUtils.isEmpty(mEntity.getDesc())?"暂无消息描述":mEntity.getDesc());
        mTvTime.setText(setDate(mEntity.getRecentDate()));

    }

    /**
     * Returns "" for an empty input or for a string that does not parse as yyyy-MM-dd HH:mm:ss,
     * and otherwise returns month and day such as 3月7日, with no zero padding.
     */
    private String setDate(String str) {
        //解析网站返回的日期格式
        String date="";
        if(StringUtils.isEmpty(str)){
            date="";
        }else{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date1 = sdf.parse(str);
                // 得到日历
                Calendar calendarNow =Calendar.getInstance();
                // 把解析出的时间赋给日历
                calendarNow.setTime(date1);

                int year = calendarNow .get(Calendar.YEAR);//年
                int month = calendarNow .get(Calendar.MONTH);//月
                int day = calendarNow .get(Calendar.DATE);//日
                // Calendar.MONTH is zero-based, so a month index of 2 is shown as "3".
                String mon=""+(month+1);
                String d=""+day;

                date=mon+"月"+d+"日";

            } catch (ParseException e) {
                e.printStackTrace();
                date="";
            }
        }


        return date;
    }
    /**
     * Receives row clicks, and is only used once it has been set before the rows are bound.
     */
    public interface OnMyItemClickListener{
        void onItemClick(View view, int postion);
    }

    public void setMyOnItemClickListener(OnMyItemClickListener onItemClickListener){
        this.itemClickListener = onItemClickListener;
    }
}

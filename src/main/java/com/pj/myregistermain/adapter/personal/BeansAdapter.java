/*
 * Binds bean-change history rows into a timeline-style list item, filling in the date, the signed
 * amount and the remark for each entry, and hides the bottom connector line on the last row.
 */
package com.pj.myregistermain.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.PjBeanDetailActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.BaseRecyclerViewHolder;

public class BeansAdapter extends BaseRecyclerAdapter<PjBeanDetailActivity.Bean> {
    public BeansAdapter(Context ctx) {
        super(ctx);
    }

    public TextView date,plusNum,tips;
    public View topLine,bottomLine;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.activity_pj_bean_detail_list_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, PjBeanDetailActivity.Bean entity) {
        date= (TextView) holder.getView(R.id.date);


        topLine=holder.getView(R.id.line_top);
        bottomLine=holder.getView(R.id.line_bottom);
        plusNum= (TextView) holder.getView(R.id.plus);
        tips= (TextView) holder.getView(R.id.tips);

        // The last row has no following entry, so its bottom line is hidden; every other row shows
        // it again, because views are recycled.
        if(position==getList().size()-1){
            bottomLine.setVisibility(View.GONE);
        }else{
            bottomLine.setVisibility(View.VISIBLE);
        }

        // A null entry leaves the texts of the recycled row in place.
        if(entity!=null){
            // Only positive values get an explicit plus sign: 5 shows +5, -3 shows -3 and 0 shows
            // 0.
            plusNum.setText((entity.changeValue>0?"+":"")+entity.changeValue);
            tips.setText(TextUtils.isEmpty(entity.comments)?"":entity.comments);
            date.setText(TextUtils.isEmpty(entity.operateDate)?"":entity.operateDate);
        }
    }
}

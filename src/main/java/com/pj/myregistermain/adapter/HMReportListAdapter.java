/*
 * Lists health reports by creation date. Tapping a row's detail control opens the report's URL in
 * the app's simple web-view screen. bindData fetches the two row views and then fills them,
 * rebinding the click listener every time.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.SimpleWebViewActivity;
import com.pj.myregistermain.bean.HMReportListBean;

public class HMReportListAdapter extends BaseRecyclerAdapter<HMReportListBean.HMReportItemBean> {

    private TextView tvDate;
    private TextView tvSeeDetail;

    public HMReportListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_report_list;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, final HMReportListBean.HMReportItemBean entity) {
        getView(holder);
        setData(entity);
    }

    private void setData(final HMReportListBean.HMReportItemBean entity) {
        // The date is shown as given by the bean, after a fixed label; it is not reformatted here.
        tvDate.setText("报告生成日期： " + entity.getCreateDate());
        tvSeeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web-view screen takes the page from the "url" extra and its heading from the
                // "title" extra. Here the title is always the same fixed text.
                Intent detailIntent = new Intent(context, SimpleWebViewActivity.class);
                detailIntent.putExtra("url", entity.getReportUrl());
                detailIntent.putExtra("title", "健康报告");
                context.startActivity(detailIntent);
            }
        });
    }

    private void getView(BaseRecyclerViewHolder holder) {
        tvDate = (TextView) holder.getView(R.id.tv_date);
        tvSeeDetail = (TextView) holder.getView(R.id.tv_see_detail);
    }
}

/*
 * Lists health-management orders, showing each order's patient mobile, patient name and package
 * name. Each row has a "see detail" control that opens one of two order-detail screens. As in the
 * other adapters here, bindData first fetches the row's views into fields (getView) and then fills
 * them (setData).
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.healthmanager.BaseHMOrderDetailActivity;
import com.pj.myregistermain.activity.personal.healthmanager.CusHMOrderDetailActivity;
import com.pj.myregistermain.bean.HMOrderListBean;

public class HMOrderListAdapter extends BaseRecyclerAdapter<HMOrderListBean.HMOrderItemBean> {

    private TextView tvMobile;
    private TextView tvName;
    private TextView tvProject;
    private TextView tvSeeDetail;

    public HMOrderListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hm_order_list;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, final HMOrderListBean.HMOrderItemBean entity) {
        getView(holder);
        setData(entity);
    }

    private void setData(final HMOrderListBean.HMOrderItemBean entity) {
        tvMobile.setText(entity.getPatientMobile());
        tvName.setText(entity.getPatientName());
        tvProject.setText(entity.getPackageName());
        // A new listener is installed on every bind, replacing the old one. A recycled row
        // therefore opens the order it now shows, which the final entity captured by the listener
        // provides.
        tvSeeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Service type 1 opens the base detail screen and type 2 the custom one. For any
                // other value, intent stays null and the click does nothing.
                if(entity.getServiceType() == 1){
                    intent = new Intent(context, BaseHMOrderDetailActivity.class);
                }else if(entity.getServiceType() == 2) {
                    intent = new Intent(context, CusHMOrderDetailActivity.class);
                }
                // unknown service type: no detail page to open
                if (intent == null) {
                    return;
                }
                // The detail screen receives only the order id, under the "id" key. It has to load
                // the rest of the order itself.
                intent.putExtra("id",entity.getId());
                context.startActivity(intent);
            }
        });
    }

    private void getView(BaseRecyclerViewHolder holder) {
        tvMobile = (TextView) holder.getView(R.id.tv_mobile);
        tvName = (TextView) holder.getView(R.id.tv_name);
        tvProject = (TextView) holder.getView(R.id.tv_project);
        tvSeeDetail = (TextView) holder.getView(R.id.tv_see_detail);
    }
}

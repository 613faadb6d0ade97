/*
 * Shows the full set of special departments, each as an image and a name. The views are looked up
 * and filled directly inside bindData, rather than split across helper methods as in the other
 * adapters here.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.SpecialDepartmentBean;

public class MoreSpecialDepartmentAdapter extends BaseRecyclerAdapter<SpecialDepartmentBean> {

    private ImageView image;
    private TextView tvName;

    public MoreSpecialDepartmentAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_more_department;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, SpecialDepartmentBean entity) {
        // This layout reuses the iv_test id for its department image.
        image = (ImageView) holder.getView(R.id.iv_test);
        tvName = (TextView) holder.getView(R.id.tv_name);
        Glide.with(context).load(entity.getImageUrl()).into(image);
        tvName.setText(entity.getName());

    }
}

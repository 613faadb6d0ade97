/*
 * Shows special departments in a horizontal list, each as an image and a name. On every bind, the
 * row's container width is set to a third of MainActivity.width, so exactly three cells fit across
 * that width.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.bean.SpecialDepartmentBean;

public class HorDepartmentAdapter extends BaseRecyclerAdapter<SpecialDepartmentBean> {

    private ImageView ivTest;
    private TextView tvName;
    private RelativeLayout rlContainer;

    public HorDepartmentAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hor_recyclerview_new;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, SpecialDepartmentBean entity) {
        initView(holder);
        initData(entity);
    }

    private void initData(SpecialDepartmentBean entity) {
        Glide.with(context).load(entity.getImageUrl()).into(ivTest);
        tvName.setText(entity.getName());
    }

    private void initView(BaseRecyclerViewHolder holder) {
        ivTest = (ImageView) holder.getView(R.id.iv_test);
        tvName = (TextView) holder.getView(R.id.tv_name);
        rlContainer = (RelativeLayout) holder.getView(R.id.rl_container);
        // The width is overwritten on the container's existing LayoutParams and then applied
        // again. With MainActivity.width at 1080, each cell is 360 wide, while the height keeps
        // whatever the layout gave it.
        ViewGroup.LayoutParams params = rlContainer.getLayoutParams();
        params.width = MainActivity.width / 3;
        rlContainer.setLayoutParams(params);
    }

}

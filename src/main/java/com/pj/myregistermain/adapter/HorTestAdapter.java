/*
 * Shows assessment cover images in a horizontal list. Each image is sized on every bind to half of
 * MainActivity.width, with its height kept at a 352:200 width-to-height ratio.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.bean.HomepageDataBean;

public class HorTestAdapter extends BaseRecyclerAdapter<HomepageDataBean.MyBanner.AssessmentsBean> {
    private ImageView ivTest;
    private RelativeLayout rlContainer;

    public HorTestAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hor_recyclerview;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, HomepageDataBean.MyBanner.AssessmentsBean entity) {
        initView(holder);
        initData(entity);
    }

    private void initData(HomepageDataBean.MyBanner.AssessmentsBean entity) {
        Glide.with(context).load(entity.getCoverUrl()).into(ivTest);
    }

    private void initView(BaseRecyclerViewHolder holder) {
        rlContainer = (RelativeLayout) holder.getView(R.id.rl_container);
        ivTest = (ImageView) holder.getView(R.id.iv_test);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivTest.getLayoutParams();
        params.width = MainActivity.width / 2;
        // Integer arithmetic truncates the result. With MainActivity.width at 1080, the width is
        // 540 and the height is 540 * 200 / 352 = 306.
        params.height = (params.width * 200) / 352;
        // Left and right padding of 8 pixels separates adjacent covers inside the computed width.
        ivTest.setPadding(8,0,8,0);
        ivTest.setLayoutParams(params);
    }

}

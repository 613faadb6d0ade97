/*
 * Shows health tests as a cover image plus a count of people who have taken each test. bindData
 * looks up the two row views and then loads the image through Glide and sets the count text.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.HealthTestBean;

public class HealthTestAdapter extends BaseRecyclerAdapter<HealthTestBean.ObjectBean> {
    private ImageView ivImg;
    private TextView tvCount;
    Context mContext;

    public HealthTestAdapter(Context ctx) {
        super(ctx);
        mContext = ctx;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_health_test;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, HealthTestBean.ObjectBean entity) {
        initView(holder);
        initData(entity);
    }

    private void initData(HealthTestBean.ObjectBean entity) {
        Glide.with(mContext).load(entity.getCoverUrl()).into(ivImg);
        // The count is joined with the suffix "人已测试". A test with 25 takers shows "25人已测试".
        tvCount.setText(entity.getNumOfTest() + "人已测试");
    }

    private void initView(BaseRecyclerViewHolder holder) {
        ivImg = (ImageView) holder.getView(R.id.iv_img);
        tvCount = (TextView) holder.getView(R.id.tv_count);
    }

}

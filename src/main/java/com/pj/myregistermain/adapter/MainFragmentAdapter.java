/*
 * Shows news articles in a list, each with a cover image, update time, title, view count, praise
 * count and description. bindData looks up the row views and then fills them, loading the cover
 * through Glide with the Context kept by the constructor.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.NewsStartPageBean;

public class MainFragmentAdapter extends BaseRecyclerAdapter<NewsStartPageBean.ObjectBean.ArticlesBean> {
    private ImageView mImageView;
    private TextView tvAddTime;
    private TextView tvTitle;
    private TextView tvSee;
    private TextView tvFabulous;
    private TextView tvContent;
    private boolean isHot;
    private Context mContext;

    public MainFragmentAdapter(Context ctx) {
        super(ctx);
        mContext = ctx;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_news_recyclerview;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, NewsStartPageBean.ObjectBean.ArticlesBean entity) {
        // initView must come first, because initData writes through the fields it sets.
        initView(holder);
        initData(entity);
    }

    private void initData(NewsStartPageBean.ObjectBean.ArticlesBean entity) {
        tvAddTime.setText(entity.getUpdateAt());
        tvTitle.setText(entity.getTitle());
        // Concatenating with an empty string turns the view and praise counts into Strings before
        // they reach setText.
        tvSee.setText("" + entity.getViewCount());
        tvFabulous.setText("" + entity.getPraiseCount());
        tvContent.setText(entity.getDescrption());
        Glide.with(mContext).load(entity.getCoverUrl()).into(mImageView);
    }

    private void initView(BaseRecyclerViewHolder holder) {
        mImageView = (ImageView) holder.getView(R.id.iv_left_img);
        tvAddTime = (TextView) holder.getView(R.id.tv_add_time);
        tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvSee = (TextView) holder.getView(R.id.tv_see);
        tvFabulous = (TextView) holder.getView(R.id.tv_fabulous);
        tvContent = (TextView) holder.getView(R.id.tv_content);
    }
}

/*
 * Binds article items to rows of the news list, showing update time, title, view and praise
 * counts, description and a cover image loaded with Glide. bindData first looks up the row's views
 * into adapter fields and then fills them from the item, so those fields refer to the row being
 * bound and are overwritten on every bind.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.NewsStartPageBean;

/**
 * 新闻列表的适配器
 */
public class NewsListAdapter extends BaseRecyclerAdapter<NewsStartPageBean.ObjectBean.ArticlesBean> {

    private TextView tvAddTime;
    private TextView tvTitle;
    private TextView tvSee;
    private TextView tvFabulous;
    private ImageView mImageView;
    private TextView tvContent;
    /**
     * Kept from the constructor and passed to Glide, so image loading is tied to this context.
     */
    private Context mContext;
    private boolean isHot;

    public NewsListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_news_list;
    }

    @Override
    public void bindData(final BaseRecyclerViewHolder holder, int position, NewsStartPageBean.ObjectBean.ArticlesBean entity) {

        // The views must be looked up before initData runs, because initData writes through these
        // fields; on the first bind they would otherwise still be null.
        initView(holder);
        initData(entity);

    }

    /**
     * 加载数据
     * @param entity
     */
    private void initData(NewsStartPageBean.ObjectBean.ArticlesBean entity) {
        // 时间
        tvAddTime.setText(entity.getUpdateAt());

        //标题
        tvTitle.setText(entity.getTitle());

        //浏览量
        tvSee.setText(entity.getViewCount()+"");

        //点赞量
        tvFabulous.setText(entity.getPraiseCount()+"");


            //介绍
        tvContent.setText(entity.getDescrption());

        //图片
        Glide.with(mContext).load(entity.getCoverUrl()).into(mImageView);
    }

    /**
     * Resolves the six row views from the holder and stores them in the fields that initData then
     * reads.
     */
    private void initView(BaseRecyclerViewHolder holder) {
        mImageView = (ImageView) holder.getView(R.id.iv_left_img);
        tvAddTime = (TextView) holder.getView(R.id.tv_add_time);
        tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvSee = (TextView) holder.getView(R.id.tv_see);
        tvFabulous = (TextView) holder.getView(R.id.tv_fabulous);
        tvContent = (TextView) holder.getView(R.id.tv_content);
    }

}

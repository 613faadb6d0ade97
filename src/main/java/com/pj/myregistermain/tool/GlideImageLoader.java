/*
 * Banner image loader that casts each banner item to an article bean and has Glide load that
 * article's cover URL into the given ImageView.
 */
package com.pj.myregistermain.tool;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.bean.NewsStartPageBean;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        NewsStartPageBean.ObjectBean.ArticlesBean bean = (NewsStartPageBean.ObjectBean.ArticlesBean) path;
        Glide.with(context)
                .load(bean.getCoverUrl())
                .into(imageView);
    }
}

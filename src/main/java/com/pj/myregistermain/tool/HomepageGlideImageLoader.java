/*
 * Banner image loader for home-page items. Each item is cast to BannerResponse.Banner, and Glide
 * loads its picUrl into the ImageView with a cross-fade transition rather than an immediate swap.
 */
package com.pj.myregistermain.tool;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pj.myregistermain.bean.BannerResponse;
import com.youth.banner.loader.ImageLoader;

public class HomepageGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        BannerResponse.Banner bean = (BannerResponse.Banner) path;
        Glide.with(context)
                .load(bean.picUrl)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imageView);
    }
}

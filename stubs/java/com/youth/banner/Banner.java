/*
 * Stand-in for banner 1.4's com.youth.banner.Banner (not served): a ViewPager of ImageViews,
 * each filled by the given ImageLoader from one item of setImages; a click on a page calls
 * OnBannerListener with its position, and auto play turns the pages every 2 s. Style and
 * indicator gravity are kept but no indicator is drawn.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DELAY = 2000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle;
    private int indicatorGravity;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            // From the last page this jumps straight back to page 0. The library instead pads its
            // pager with an extra page at each end, so the loop looks seamless.
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            handler.postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        this.indicatorGravity = type;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.OnBannerClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        startAutoPlay();
        return this;
    }

    /**
     * Nothing here pauses auto play while the banner is touched. The library stops it on touch
     * down and restarts it on release.
     */
    public void startAutoPlay() {
        stopAutoPlay();
        handler.postDelayed(turn, DELAY);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(turn);
    }
}

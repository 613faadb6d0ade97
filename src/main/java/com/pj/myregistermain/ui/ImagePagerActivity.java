/*
 * Builds a black ViewPager in code and uses it as the whole screen. Pages come from getImages,
 * which a subclass may override to read another extra. Each page is an ImageView created on demand
 * that loads its picture through Glide and closes the activity when tapped. Views are added and
 * removed by the adapter itself.
 */
package com.pj.myregistermain.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures to swipe through: the extra "imageList" (addresses or file paths) opened
 * at "index". A tap closes it.
 */
public class ImagePagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once and captured by the adapter; getCount and instantiateItem both index this same
        // list.
        final List<String> images = getImages();
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so identity is the
                // right test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Loading is asynchronous; the view is added empty and filled when Glide delivers
                // the picture.
                Glide.with(ImagePagerActivity.this).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Required because instantiateItem added the view to the container itself.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so there are pages to move to; it defaults to the first page.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
        setContentView(pager);
    }

    /**
     * Overridable source of the addresses; a missing extra yields an empty list.
     */
    protected List<String> getImages() {
        List<String> images = getIntent().getStringArrayListExtra("imageList");
        return images == null ? new ArrayList<String>() : images;
    }
}

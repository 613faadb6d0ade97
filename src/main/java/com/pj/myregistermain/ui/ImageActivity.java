/*
 * Feeds the pager base class from the extra "paths" instead of its own key.
 */
package com.pj.myregistermain.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * ImagePagerActivity for the pictures given as the extra "paths".
 */
public class ImageActivity extends ImagePagerActivity {

    @Override
    protected List<String> getImages() {
        List<String> images = getIntent().getStringArrayListExtra("paths");
        // A missing extra becomes an empty list, so the pager shows no pages instead of failing in
        // getCount.
        return images == null ? new ArrayList<String>() : images;
    }
}

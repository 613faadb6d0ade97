/*
 * Stand-in for banner 1.4's com.youth.banner.loader.ImageLoader (not served): the app's loaders
 * extend it and put one banner item into the ImageView the Banner hands them.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * This lacks the library's createImageView, and the Banner here makes each ImageView itself.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

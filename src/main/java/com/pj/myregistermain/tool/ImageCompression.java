/*
 * Decodes an image at a reduced size so neither side exceeds 800 pixels, first reading only its
 * bounds and then decoding with a power-of-two sample size. The Bitmap overload first re-encodes
 * the bitmap as JPEG in memory and decodes those bytes the same way.
 */
package com.pj.myregistermain.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩：按比例缩小到边长不超过 800 像素
 */
public class ImageCompression {
    private static final int MAX_SIDE = 800;

    public static Bitmap comp(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The first decode only fills outWidth and outHeight; clearing the flag makes the second
        // decode return pixels.
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap comp(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG close to the source; any transparency is lost because JPEG
        // has no alpha.
        image.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] data = out.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private static int sampleSize(BitmapFactory.Options options) {
        int size = 1;
        // Doubles until both scaled sides fit: 3000x2000 gives 4, decoding to 750x500.
        while (options.outWidth / size > MAX_SIDE || options.outHeight / size > MAX_SIDE) {
            size *= 2;
        }
        return size;
    }
}

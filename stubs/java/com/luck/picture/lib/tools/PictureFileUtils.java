/*
 * Stand-in for PictureSelector 2.x's com.luck.picture.lib.tools.PictureFileUtils (not served).
 * The library deletes its cache of compressed and cropped copies here; the stand-in picker makes
 * no copies, so there is nothing to delete.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

public class PictureFileUtils {

    public static void deleteCacheDirFile(Context context) {
    }
}

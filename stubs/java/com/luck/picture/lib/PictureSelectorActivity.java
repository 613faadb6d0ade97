/*
 * Stand-in picker screen for the picture pickers (PictureSelector and com.wq.photo's PickConfig,
 * neither served). There is no gallery or camera here: the host (a test) hands the files with
 * handFiles(...) before the pick; the screen then answers at once with up to the allowed number
 * of them, as LocalMedia under PictureConfig.EXTRA_RESULT_SELECTION and as paths under "data"
 * (the form PickConfig's callers read), or with RESULT_CANCELED when nothing was handed.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    private static final List<String> handed = new ArrayList<>();

    /** For tests: the files the user will pick next. */
    public static void handFiles(String... paths) {
        handed.clear();
        handed.addAll(Arrays.asList(paths));
    }

    public static Intent intent(Context context, int max, boolean compress) {
        return new Intent(context, PictureSelectorActivity.class).putExtra("max", max).putExtra("compress", compress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra("max", 1);
        boolean compress = getIntent().getBooleanExtra("compress", false);
        ArrayList<LocalMedia> media = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (String path : handed) {
            if (paths.size() == max) break;
            paths.add(path);
            media.add(new LocalMedia(path, compress));
        }
        handed.clear();
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, media)
                    .putStringArrayListExtra("data", paths));
        }
        finish();
    }
}

/*
 * Stand-in for com.wq.photo.widget.PickConfig (photo picker, not served): build() opens the
 * stand-in picker screen (com.luck.picture.lib.PictureSelectorActivity) for a result with request
 * code PICK_REQUEST_CODE; the picked paths come back under "data". Camera, crop, grid and action
 * bar settings only change the library's gallery, which the stand-in does not have.
 */
package com.wq.photo.widget;

import android.app.Activity;

import com.luck.picture.lib.PictureSelectorActivity;

public class PickConfig {

    public static final int MODE_SINGLE_PICK = 1;
    public static final int PICK_REQUEST_CODE = 10607;

    private PickConfig() {
    }

    public static class Builder {
        private final Activity activity;
        private int maxPickSize = 9;
        private int pickMode;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder maxPickSize(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        public Builder pickMode(int pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        public Builder isneedcamera(boolean need) {
            return this;
        }

        public Builder spanCount(int count) {
            return this;
        }

        public Builder isneedcrop(boolean need) {
            return this;
        }

        public Builder isneedactionbar(boolean need) {
            return this;
        }

        public PickConfig build() {
            int max = pickMode == MODE_SINGLE_PICK ? 1 : maxPickSize;
            activity.startActivityForResult(PictureSelectorActivity.intent(activity, max, false), PICK_REQUEST_CODE);
            return new PickConfig();
        }
    }
}

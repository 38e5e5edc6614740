// Stand-in for ImageSelector's ImageSelector: the builder that opens the picker screen; the chosen paths come back in "select_result".
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String IS_SINGLE = "is_single";
    public static final String MAX_SELECT_COUNT = "max_select_count";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean single;
        private int maxSelectCount;

        /** This picker has no camera tile, whatever is asked. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            return this;
        }

        /** True: a tap picks one image and returns at once. */
        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** At most this many images; 0 or less for no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /** This picker has no preview screen, whatever is asked. */
        public ImageSelectorBuilder canPreview(boolean canPreview) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(IS_SINGLE, single)
                    .putExtra(MAX_SELECT_COUNT, maxSelectCount), requestCode);
        }
    }
}

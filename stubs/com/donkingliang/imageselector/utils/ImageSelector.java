/* Stand-in for ImageSelector (com.github.donkingliang:ImageSelector:2.2.1): not served here; only the members this app calls. */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    /**
     * Opens ImageSelectorActivity, which lets the system gallery (and camera) pick; the chosen
     * file paths come back to onActivityResult under "select_result". Cropping and preview are
     * the system picker's business here, so those two settings change nothing.
     */
    public static class ImageSelectorBuilder {

        private boolean mUseCamera = true;
        private boolean mSingle;
        private int mMaxSelectCount;

        private ImageSelectorBuilder() {
        }

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            mUseCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            mSingle = single;
            return this;
        }

        public ImageSelectorBuilder setCrop(boolean crop) {
            return this;
        }

        /** 0 or less: no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            mMaxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_USE_CAMERA, mUseCamera)
                    .putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, mSingle ? 1 : mMaxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

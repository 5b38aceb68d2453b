// Stand-in for ImageSelector's entry point: starts ImageSelectorActivity, which answers the caller's
// onActivityResult with the paths under "select_result".
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {

    public static final String SELECT_RESULT = "select_result";
    public static final String IS_CAMERA_IMAGE = "is_camera_image";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Intent intent = new Intent();

        public Builder onlyTakePhoto(boolean onlyTakePhoto) {
            intent.putExtra(ImageSelectorActivity.ONLY_TAKE_PHOTO, onlyTakePhoto);
            return this;
        }

        /** Offers the camera beside the picker. */
        public Builder useCamera(boolean useCamera) {
            intent.putExtra(ImageSelectorActivity.USE_CAMERA, useCamera);
            return this;
        }

        public Builder setSingle(boolean single) {
            intent.putExtra(ImageSelectorActivity.SINGLE, single);
            return this;
        }

        /** 0: no limit. */
        public Builder setMaxSelectCount(int maxSelectCount) {
            intent.putExtra(ImageSelectorActivity.MAX_SELECT_COUNT, maxSelectCount);
            return this;
        }

        /** Paths chosen before: the result keeps them and adds the new picks. */
        public Builder setSelected(ArrayList<String> selected) {
            intent.putStringArrayListExtra(ImageSelectorActivity.SELECTED, selected);
            return this;
        }

        /** The system picker previews images itself. */
        public Builder canPreview(boolean canPreview) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(intent).setClass(activity, ImageSelectorActivity.class),
                    requestCode);
        }
    }
}

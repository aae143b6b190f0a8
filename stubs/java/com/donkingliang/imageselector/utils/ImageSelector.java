// Stand-in for the ImageSelector library (com.donkingliang.imageselector).
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/**
 * Starts ImageSelectorActivity, which answers RESULT_OK with the chosen picture's file path in the
 * "select_result" String ArrayList extra. One picture is chosen through the system picker, so the
 * camera, single and preview switches change nothing here.
 */
public class ImageSelector {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setSingle(boolean single) {
            return this;
        }

        public Builder setViewImage(boolean viewImage) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), requestCode);
        }
    }
}

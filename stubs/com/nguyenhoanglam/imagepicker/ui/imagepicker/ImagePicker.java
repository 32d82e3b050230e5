// Stand-in for ImagePicker's (com.nguyenhoanglam.imagepicker) public starter: ImagePicker.with(activity)
// collects the choices and start() opens ImagePickerActivity for a result on that activity.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.nguyenhoanglam.imagepicker.model.Config;

public class ImagePicker {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final Config config = new Config();

        Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Ignored here; the library can group the images by folder.
         */
        public Builder setFolderMode(boolean folderMode) {
            return this;
        }

        public Builder setFolderTitle(String title) {
            config.folderTitle = title;
            return this;
        }

        public Builder setImageTitle(String title) {
            config.imageTitle = title;
            return this;
        }

        public Builder setMultipleMode(boolean multipleMode) {
            config.multipleMode = multipleMode;
            return this;
        }

        /**
         * Ignored here; no camera tile is offered, unlike the library.
         */
        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            config.requestCode = requestCode;
            return this;
        }

        public void start() {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(Config.EXTRA_CONFIG, config);
            activity.startActivityForResult(intent, config.requestCode);
        }
    }
}

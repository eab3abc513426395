/*
 * Starts PickImageActivity with FROM_LOCAL and no output path, so the result goes to a new file in
 * the app's cache, along with the option's crop settings; the result comes back to the activity
 * under requestCode.
 */
package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;

import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;

/**
 * Lets the user pick a photo; the calling screen gets it in onActivityResult, as the file in the
 * extra "file_path".
 */
public class PickImageHelper {

    public static class PickImageOption {
        /** The title of the picking screen (the system gallery shows its own). */
        public int titleResId;
        public boolean multiSelect;
        /** Cut the photo to cropOutputImageWidth x cropOutputImageHeight pixels. */
        public boolean crop;
        /**
         * The default crop output is 720 x 720 px, used only when crop is true.
         */
        public int cropOutputImageWidth = 720;
        public int cropOutputImageHeight = 720;
    }

    public static void pickImage(Activity activity, int requestCode, PickImageOption option) {
        PickImageActivity.start(activity, requestCode, PickImageActivity.FROM_LOCAL, null, option.multiSelect, 1,
                false, option.crop, option.cropOutputImageWidth, option.cropOutputImageHeight);
    }
}

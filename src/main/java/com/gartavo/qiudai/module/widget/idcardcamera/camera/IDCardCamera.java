/*
 * Wraps either an activity or a fragment and starts CameraActivity with the card side in
 * TAKE_TYPE. When a fragment is given, the request goes through the fragment, so the result
 * reaches that fragment's onActivityResult.
 */
package com.gartavo.qiudai.module.widget.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Opens CameraActivity for one side of an ID card. The side is also the request code, so the
 * caller's onActivityResult tells the sides apart; the capture comes back with RESULT_CODE and
 * its file under "image_path".
 */
public class IDCardCamera {

    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int RESULT_CODE = 17;
    public static final String TAKE_TYPE = "take_type";
    public static final String IMAGE_PATH = "image_path";

    private final Activity mActivity;
    private final Fragment mFragment;

    private IDCardCamera(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity, null);
    }

    public static IDCardCamera create(Fragment fragment) {
        return new IDCardCamera(null, fragment);
    }

    public void openCamera(int type) {
        // For a fragment that is no longer attached, getActivity gives null and the call does
        // nothing.
        Activity activity = mActivity != null ? mActivity : mFragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CameraActivity.class).putExtra(TAKE_TYPE, type);
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, type);
        } else {
            activity.startActivityForResult(intent, type);
        }
    }

    public static String getImagePath(Intent data) {
        // A null intent gives empty text, while an intent lacking the extra gives null from
        // getStringExtra, so callers can receive either.
        return data != null ? data.getStringExtra(IMAGE_PATH) : "";
    }
}

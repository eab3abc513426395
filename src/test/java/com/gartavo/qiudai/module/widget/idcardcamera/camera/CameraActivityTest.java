/*
 * Opens the ID-card camera for the back side with its permissions granted and checks that the tip
 * names that side. It then takes the album route: the photo button starts PickImageActivity, and
 * the picked file's path goes straight back to the caller under IDCardCamera.RESULT_CODE while the
 * camera finishes.
 */
package com.gartavo.qiudai.module.widget.idcardcamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ID-card camera asks for the back side and hands a picture from the album back as the capture. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void aPictureFromTheAlbumComesBackAsTheCardSide() {
        // With the permissions granted up front, setup does not stop at a permission request and
        // the camera screen builds fully.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("take_type", IDCardCamera.TYPE_IDCARD_BACK);
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, open).setup();
        CameraActivity camera = controller.get();
        assertEquals(camera.getString(R.string.str_auth_camera_back),
                ((TextView) camera.findViewById(R.id.tv_camera_tip)).getText().toString());

        camera.findViewById(R.id.iv_photo).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        assertEquals(PickImageActivity.class.getName(), pick.getComponent().getClassName());
        // Robolectric does not run the picker, so its reply is fed in directly with the path under
        // file_path.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("file_path", "/sdcard/card.jpg"));

        assertTrue(camera.isFinishing());
        assertEquals(IDCardCamera.RESULT_CODE, shadowOf(camera).getResultCode());
        // IDCardCamera.getImagePath reads the path from the result intent the camera set.
        assertEquals("/sdcard/card.jpg", IDCardCamera.getImagePath(shadowOf(camera).getResultIntent()));
    }
}

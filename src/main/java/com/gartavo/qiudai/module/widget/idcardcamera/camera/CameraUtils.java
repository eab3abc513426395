/*
 * Keeps one static Camera for the whole process. openCamera opens it only when none is held and
 * otherwise returns the one already held. releaseCamera stops the preview, frees the camera and
 * clears the field, so the next open starts fresh. After a failed open the field stays null, and
 * every caller checks for that.
 */
package com.gartavo.qiudai.module.widget.idcardcamera.camera;

import android.hardware.Camera;

/**
 * Holds the one camera the capture screen uses: opened by CameraPreview when its surface is
 * ready, released when the screen stops.
 */
public class CameraUtils {

    private static Camera camera;

    public static Camera openCamera() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                // The camera is busy or there is none: the preview stays empty.
                camera = null;
            }
        }
        return camera;
    }

    public static Camera getCamera() {
        return camera;
    }

    public static void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}

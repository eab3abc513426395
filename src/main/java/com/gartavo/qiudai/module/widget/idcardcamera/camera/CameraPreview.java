/*
 * Opens the shared camera through CameraUtils when the surface is created, points the preview at
 * that surface, starts it, and releases the camera when the surface is destroyed. onStop releases
 * the camera early. onStart reopens it only when no camera is held but the surface is still valid,
 * because surfaceCreated will not fire again for a surface that never went away. focus requests a
 * one-shot autofocus with no callback.
 */
package com.gartavo.qiudai.module.widget.idcardcamera.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The live camera picture behind the ID-card guide frame; a tap focuses.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public CameraPreview(Context context) {
        super(context);
        addCallback();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        addCallback();
    }

    public void addCallback() {
        // Removing first keeps the callback from being registered twice when onStart calls this
        // again.
        getHolder().removeCallback(this);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera camera = CameraUtils.openCamera();
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                e.printStackTrace();
            }
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraUtils.releaseCamera();
    }

    public void startPreview() {
        Camera camera = CameraUtils.getCamera();
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void focus() {
        Camera camera = CameraUtils.getCamera();
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                // Focusing is not supported while the preview is stopped.
            }
        }
    }

    /** Reopens the camera when the screen comes back while the surface is still there. */
    public void onStart() {
        addCallback();
        if (CameraUtils.getCamera() == null && getHolder().getSurface() != null
                && getHolder().getSurface().isValid()) {
            surfaceCreated(getHolder());
        }
    }

    public void onStop() {
        CameraUtils.releaseCamera();
    }
}

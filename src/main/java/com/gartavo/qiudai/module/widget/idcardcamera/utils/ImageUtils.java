/*
 * Writes bitmaps to files and turns raw camera preview frames into bitmaps. Each save overload
 * resolves a path to a File where needed, defaults recycle to false and hands off to the
 * four-argument save, which does the work. Frame conversion goes from NV21 bytes to an in-memory
 * JPEG, which is then decoded back into a Bitmap.
 */
package com.gartavo.qiudai.module.widget.idcardcamera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils{

    public static boolean save(final Bitmap bitmap, final String filePath, final Bitmap.CompressFormat format) {
        return save(bitmap, FileUtils.getFileByPath(filePath), format, false);
    }

    public static boolean save(final Bitmap bitmap,
                               final File file,
                               final Bitmap.CompressFormat format) {
        return save(bitmap, file, format, false);
    }

    public static boolean save(final Bitmap bitmap,
                               final String filePath,
                               final Bitmap.CompressFormat format,
                               final boolean recycle) {
        return save(bitmap, FileUtils.getFileByPath(filePath), format, recycle);
    }

    /**
     * Returns false without opening a stream when the bitmap is null or has zero width or height,
     * or when the file cannot be created. Otherwise the result is whatever compress reports.
     */
    public static boolean save(final Bitmap src,
                               final File file,
                               final Bitmap.CompressFormat format,
                               final boolean recycle) {
        if (isEmptyBitmap(src) || !FileUtils.createOrExistsFile(file))
            return false;
        System.out.println(src.getWidth() + ", " + src.getHeight());
        OutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            ret = src.compress(format, 100, os);
            // Recycling happens only after compress has finished reading the pixels, and only when
            // asked, so callers that keep using the bitmap pass false.
            if (recycle && !src.isRecycled()) src.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including when opening or compressing throws.
            FileUtils.closeIO(os);
        }
        return ret;
    }

    private static boolean isEmptyBitmap(final Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * Convert byte[] to Bitmap.
     * @param b The motion byte[].
     * @param width The cameraWidth.
     * @param height The cameraHeight.
     * @return a Bitmap
     */
    public static Bitmap getBitmapFromByte(byte[] b, int width, int height) {

        Bitmap bmp = null;

        // The bytes must be an NV21 frame of exactly the given width and height. Null strides let
        // YuvImage derive the row sizes from the width.
        YuvImage image = new YuvImage(b, ImageFormat.NV21, width, height, null);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(b.length);

        // The JPEG step runs at the highest quality, 100. If compression fails the method returns
        // null.
        if (image.compressToJpeg(new Rect(0, 0, width, height), 100,
                outputStream)) {

            byte[] tmp = outputStream.toByteArray();
            bmp = BitmapFactory.decodeByteArray(tmp, 0, tmp.length);
        }

        return bmp;
    }
}

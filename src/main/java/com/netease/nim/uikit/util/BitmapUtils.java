/*
 * loadPhoto reads the image bounds first, without pixels, then decodes at a power-of-two sample
 * size chosen against the context's screen size. savePhotoToSDCard writes a bitmap to a new JPEG
 * at quality 90 in a fixed folder under external storage and answers its path.
 */
package com.netease.nim.uikit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picked photos are decoded scaled down to the screen and written out again as JPEG before
 * upload, so no upload carries a full camera frame.
 */
public class BitmapUtils {

    /**
     * Decodes the file at path, halving its size until it fits the screen. null when the file
     * can't be decoded.
     */
    public static Bitmap loadPhoto(Context context, String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int maxW = context.getResources().getDisplayMetrics().widthPixels;
        int maxH = context.getResources().getDisplayMetrics().heightPixels;
        // Doubling continues while halving once more would still leave either side at least the
        // screen's size. So the decoded image ends up under twice the screen in each dimension.
        // Example: a 4000x3000 photo on a 1080x1920 screen stops at 2 and decodes to 2000x1500.
        // Bounds that can't be read leave the loop unentered, and the second decode decides the
        // result.
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxW || options.outHeight / (sample * 2) >= maxH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap as a JPEG file on external storage and answers its path, or null when
     * there is no bitmap or it can't be written.
     */
    public static String savePhotoToSDCard(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "qiudai/photo");
        // The folder is created on first use; if it can't be created, null is answered and nothing
        // is written.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The file name is the current time in milliseconds, so every save makes a new file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            MLog.e("BitmapUtils", "savePhotoToSDCard: " + e);
            return null;
        }
    }
}

/*
 * Trampoline activity: on first creation it opens the system content picker for images, then save
 * copies or crops the picked image into a file, and the activity returns the file's path before
 * finishing. start packs the caller's settings into intent extras, and save reads them back.
 */
package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.netease.nim.uikit.util.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a photo from the device's gallery and hands it back as a file ("file_path"), cut to the
 * asked size when crop is on. A cancelled pick returns RESULT_CANCELED.
 */
public class PickImageActivity extends Activity {
    public static final int FROM_LOCAL = 1;
    private static final int REQUEST_GALLERY = 1;

    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect,
                             int maxCount, boolean isSupportOriginal, boolean crop, int outputX, int outputY) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("outPath", outPath);
        intent.putExtra("crop", crop);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, for example on rotation, the picker is already open and its result
        // arrives at the new instance, so the picker is not started a second time.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(pick, REQUEST_GALLERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This activity starts only one request, so requestCode is not checked. A cancel, a
        // missing intent or URI, or a failed save gives null.
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? save(data.getData()) : null;
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("file_path", path));
        }
        finish();
    }

    private String save(Uri uri) {
        String outPath = getIntent().getStringExtra("outPath");
        // Without outPath the file is pick_<millis>.jpg in the cache directory, a new name for
        // each pick.
        File out = outPath != null ? new File(outPath) : new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (getIntent().getBooleanExtra("crop", false)) {
                // The whole image is decoded at full size before cropping, and an undecodable
                // image gives null.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    return null;
                }
                // 720 is the fallback when the extras are absent; the result is written as JPEG at
                // quality 90.
                Bitmap cropped = centerCrop(bitmap, getIntent().getIntExtra("outputX", 720), getIntent().getIntExtra("outputY", 720));
                try (OutputStream os = new FileOutputStream(out)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
            } else {
                try (OutputStream os = new FileOutputStream(out)) {
                    // Without crop the bytes are copied unchanged, in 8 KB chunks.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return out.getAbsolutePath();
        } catch (IOException | NullPointerException e) {
            MLog.e("PickImageActivity", "save: " + e);
            return null;
        }
    }

    /**
     * Scales the picture to cover width x height and cuts away what is left over at its middle.
     */
    private static Bitmap centerCrop(Bitmap src, int width, int height) {
        // The larger ratio makes both sides at least the target. For example, 1000x500 to 720x720
        // gives scale = max(0.72, 1.44) = 1.44, so the image is scaled to 1440x720.
        float scale = Math.max(width / (float) src.getWidth(), height / (float) src.getHeight());
        int scaledW = Math.round(src.getWidth() * scale);
        int scaledH = Math.round(src.getHeight() * scale);
        Bitmap scaled = Bitmap.createScaledBitmap(src, scaledW, scaledH, true);
        // The middle is then cut out; in that example x starts at (1440-720)/2 = 360 and y at 0,
        // giving 720x720.
        return Bitmap.createBitmap(scaled, (scaledW - width) / 2, (scaledH - height) / 2, width, height);
    }
}

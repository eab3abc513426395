/*
 * Two standalone helpers, a confirm dialog and a downsampled bitmap decode; neither keeps any
 * state.
 */
package com.gartavo.qiudai.Utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.app.AlertDialog;

public class MUtil {

    /**
     * A title, a message, OK (calls the listener) and Cancel (just closes).
     */
    public static void showConfirmCancelDialog(Context context, String title, String message,
                                               DialogInterface.OnClickListener okListener) {
        // The appcompat builder needs an Activity context with an AppCompat theme.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * A thumbnail of the image file: decoded at a quarter of its size, in RGB_565. null when the
     * file can't be decoded.
     */
    public static Bitmap readBitmap1(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 takes 2 bytes per pixel and has no alpha, so a 1000x750 bitmap uses about 1.5
        // MB.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Each side is divided by 4: a 4000x3000 photo decodes to 1000x750.
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }
}

/*
 * Blurs a bitmap cheaply by shrinking it and scaling it back up with filtering; the context is not
 * used.
 */
package com.gartavo.qiudai.widget;

import android.content.Context;
import android.graphics.Bitmap;

public class HintPopupWindow {

    /** Blurs by scaling the bitmap down by the radius and back up to its size. */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        // The radius must be at least 1, because a radius of 0 throws from the division. A 400x300
        // bitmap with radius 8 shrinks to 50x37 before being scaled back up.
        int width = Math.max(1, bitmap.getWidth() / radius);
        int height = Math.max(1, bitmap.getHeight() / radius);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}

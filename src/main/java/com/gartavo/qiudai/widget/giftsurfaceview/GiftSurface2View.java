/*
 * The int scale multiplies both axes around the view's pivot, which is its centre by default: 1
 * leaves the picture as it is, 2 doubles it.
 */
package com.gartavo.qiudai.widget.giftsurfaceview;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of a gift sent to every mic, shown over the seats.
 */
public class GiftSurface2View extends AppCompatImageView {

    public GiftSurface2View(Context context) {
        super(context);
    }

    /** Shows the gift's picture (scale: how big, 1 as it is). */
    public void setImageBitmap(Bitmap bitmap, int scale) {
        setImageBitmap(bitmap);
        setScaleX(scale);
        setScaleY(scale);
    }
}

// Stand-in for Umeng's share SDK (com.umeng.socialize): an image to share, from a bitmap, a resource or a url.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    /**
     * This stub stores the format but never reads it, whereas Umeng compresses a shared bitmap in
     * this format.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private final Object mSource;
    private UMImage mThumb;

    public UMImage(Context context, Bitmap bitmap) {
        mSource = bitmap;
    }

    public UMImage(Context context, int resId) {
        mSource = resId;
    }

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}

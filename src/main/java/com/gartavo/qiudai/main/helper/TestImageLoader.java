/*
 * Implements the preview library's media loader on top of Glide. Still images load as bitmaps from
 * a URL rewritten by StaticData.formatImageUrl, while GIFs load from the raw URL with a
 * resource-only disk cache, an error placeholder and no fade animation. Both paths report success
 * or failure to the supplied MySimpleTarget and still let Glide put the result into the ImageView.
 * The last two methods pause the fragment's Glide requests and empty Glide's memory cache.
 */
package com.gartavo.qiudai.main.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.StaticData;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class TestImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Fragment context, String url, ImageView imageView, MySimpleTarget simpleTarget) {
        // Only this bitmap path formats the URL; the GIF path below passes the URL to Glide
        // unchanged.
        Glide.with(context).asBitmap().load(StaticData.formatImageUrl(url)).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // The GlideException is not forwarded, so the target only learns that loading
                // failed, not why.
                simpleTarget.onLoadFailed(null);
                // Returning false leaves Glide's normal failure handling in place, so the listener
                // only observes the outcome.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                simpleTarget.onResourceReady();
                // Returning false means Glide itself still sets the bitmap into imageView after
                // the target is notified.
                return false;
            }
        }).into(imageView);
    }

    /**
     * RESOURCE caches only the decoded GIF on disk, not the source data, and the error drawable is
     * shown in imageView when loading fails.
     */
    @Override
    public void displayGifImage(Fragment context, String url, ImageView imageView, MySimpleTarget simpleTarget) {
        // 配置requestOptions
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.nim_avatar_default)
                .dontAnimate();//去掉显示动画

        // The listener tells simpleTarget about success or failure for GIFs.
        Glide.with(context).asGif().load(url).apply(requestOptions).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                simpleTarget.onLoadFailed(null);
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                simpleTarget.onResourceReady();
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void onStop(Fragment context) {
        // RequestManager.onStop pauses the in-flight requests tied to this fragment.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        Glide.get(c).clearMemory();// 清理内存缓存  可以在UI主线程中进行
    }
}

/*
 * Adds two loaders on top of the library view. Both pass the address through
 * StaticData.formatImageUrl and hand the loading to Glide with this view as the target. Neither
 * loads when the screen is already destroyed, which isScreenGone finds by walking the context
 * chain to the hosting activity.
 */
package com.netease.nim.uikit.common.ui.roundimageview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.util.StaticData;

/**
 * The rounded image view (com.makeramen's), which also loads an image by the path or address the
 * server gives.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Loads the image; an empty address leaves the view as it is.
     */
    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url) || isScreenGone()) {
            return;
        }
        Glide.with(this).load(StaticData.formatImageUrl(url)).into(this);
    }

    /**
     * Loads the image, showing defaultResId while it loads, when it fails, or when there is no
     * address.
     */
    public void setImageUrl(String url, int defaultResId) {
        if (TextUtils.isEmpty(url)) {
            // An empty address shows the default at once, even when the screen is gone, since no
            // Glide request is made.
            setImageResource(defaultResId);
            return;
        }
        if (isScreenGone()) {
            return;
        }
        Glide.with(this).load(StaticData.formatImageUrl(url)).placeholder(defaultResId).error(defaultResId).into(this);
    }

    /**
     * A reply may come back after its screen has closed; Glide refuses to load for a destroyed
     * activity.
     */
    private boolean isScreenGone() {
        Context context = getContext();
        // Unwraps ContextWrappers until an Activity appears. A view made with a non-activity
        // context, such as the application's, ends with no activity and counts as not gone.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}

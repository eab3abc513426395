/*
 * Both with methods return Glide's request manager for the lifecycle of the context or view, cast
 * to GlideRequests; the cast holds only while the generated module supplies GlideRequests as the
 * request manager.
 */
package com.netease.nim.uikit;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The typed entry to Glide for this app, as Glide's annotation processor writes it for an
 * AppGlideModule (here UIKitGlideModule): the request managers it hands out are GlideRequests.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}

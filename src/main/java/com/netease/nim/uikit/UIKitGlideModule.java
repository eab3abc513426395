/*
 * Returning false stops Glide from looking for GlideModule entries in the manifest, so only this
 * annotated module configures it.
 */
package com.netease.nim.uikit;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module, from which GlideApp, GlideRequests and GlideRequest are made: Glide
 * loads it through com.bumptech.glide.GeneratedAppGlideModuleImpl.
 */
@GlideModule
public final class UIKitGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

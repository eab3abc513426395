package com.netease.nim.uikit;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's RequestOptions type, as Glide's annotation processor writes it; this app adds no
 * option extensions, so it holds nothing of its own.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}

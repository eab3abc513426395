/*
 * Glide's RequestManagerRetriever calls build whenever it needs a request manager for a lifecycle,
 * and this factory makes each one a GlideRequests, the subclass with the app's typed request
 * methods.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.netease.nim.uikit.GlideRequests;

/**
 * What Glide's annotation processor writes with GeneratedAppGlideModuleImpl: request managers
 * are GlideRequests, so GlideApp.with can hand them out typed.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {

    @NonNull
    @Override
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // The arguments pass through unchanged, so lifecycle tracking works as it does for a plain
        // RequestManager.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}

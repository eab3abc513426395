/*
 * A drop-in subclass with the same simple name as the androidx class, so its superclass has to be
 * written out in full. It changes onLayoutChildren and nothing else.
 */
package com.netease.nim.uikit.util;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's LinearLayoutManager that survives a list changed without a matching notify:
 * the layout pass is dropped instead of crashing.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // An IndexOutOfBoundsException from the layout pass is logged and swallowed, leaving
            // that pass incomplete. Any other exception still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("LinearLayoutManager", "onLayoutChildren: " + e);
        }
    }
}

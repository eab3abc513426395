/*
 * Binds a RecyclerView and a plain View of GodCategorysFragment by id from the given view, and
 * clears both on unbind, after which a second unbind throws.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class GodCategorysFragment_ViewBinding implements Unbinder {
    private GodCategorysFragment target;

    public GodCategorysFragment_ViewBinding(GodCategorysFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // llStarTip is taken as a plain View with no type check, unlike the typed RecyclerView
        // lookup above, but its id is still required.
        target.llStarTip = Utils.findRequiredView(source, R.id.llStarTip, "field 'llStarTip'");
    }

    @Override
    public void unbind() {
        GodCategorysFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.llStarTip = null;
    }
}

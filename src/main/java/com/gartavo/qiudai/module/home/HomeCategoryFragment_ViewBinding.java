/*
 * Binds the fragment's rvCate to the view with that id under the given root and clears it on
 * unbind. There is no single-argument constructor, so the fragment must pass its own root view.
 */
package com.gartavo.qiudai.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class HomeCategoryFragment_ViewBinding implements Unbinder {
    private HomeCategoryFragment target;

    public HomeCategoryFragment_ViewBinding(HomeCategoryFragment target, View source) {
        this.target = target;

        target.rvCate = Utils.findRequiredViewAsType(source, R.id.rvCate, "field 'rvCate'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeCategoryFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCate = null;
    }
}

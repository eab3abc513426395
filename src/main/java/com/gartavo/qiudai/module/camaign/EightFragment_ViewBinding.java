/*
 * Assigns and clears EightFragment's three @BindView fields by searching the given root view by
 * id; findRequiredViewAsType throws if a view is missing or has another type. Unlike the activity
 * binder it has only the two-argument constructor, so the caller must supply the fragment's root
 * view.
 */
package com.gartavo.qiudai.module.camaign;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;

public class EightFragment_ViewBinding implements Unbinder {
    private EightFragment target;

    public EightFragment_ViewBinding(EightFragment target, View source) {
        this.target = target;

        target.mBtnExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain_btn, "field 'mBtnExplain'",
                TextView.class);
        target.rvActs = Utils.findRequiredViewAsType(source, R.id.rvActs, "field 'rvActs'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        EightFragment target = this.target;
        // Clearing the target first makes a repeated unbind throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnExplain = null;
        target.rvActs = null;
        target.emptyView = null;
    }
}

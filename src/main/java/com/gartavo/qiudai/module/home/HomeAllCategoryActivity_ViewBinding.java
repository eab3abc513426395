/*
 * Looks up the two category RecyclerViews by id for the activity and nulls them on unbind. Each
 * lookup fails if its view is missing or is of another type.
 */
package com.gartavo.qiudai.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class HomeAllCategoryActivity_ViewBinding implements Unbinder {
    private HomeAllCategoryActivity target;

    public HomeAllCategoryActivity_ViewBinding(HomeAllCategoryActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public HomeAllCategoryActivity_ViewBinding(HomeAllCategoryActivity target, View source) {
        this.target = target;

        target.rvGame = Utils.findRequiredViewAsType(source, R.id.rvGame, "field 'rvGame'", RecyclerView.class);
        target.rvEntertain = Utils.findRequiredViewAsType(source, R.id.rvEntertain, "field 'rvEntertain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeAllCategoryActivity target = this.target;
        // A second unbind throws because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGame = null;
        target.rvEntertain = null;
    }
}

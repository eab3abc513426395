/*
 * Binds and releases the three view fields of CampaignSetActivity by id. Lookups go through
 * ButterKnife's findRequiredViewAsType, which throws when a view is missing or has another type,
 * so the layout must contain all three ids.
 */
package com.gartavo.qiudai.module.camaign;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CampaignSetActivity_ViewBinding implements Unbinder {
    private CampaignSetActivity target;

    /**
     * Uses the window decor view as the search root, which covers the whole activity layout.
     */
    public CampaignSetActivity_ViewBinding(CampaignSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CampaignSetActivity_ViewBinding(CampaignSetActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.tabAct = Utils.findRequiredViewAsType(source, R.id.tabAct, "field 'tabAct'", TabLayout.class);
        target.vpAct = Utils.findRequiredViewAsType(source, R.id.vpAct, "field 'vpAct'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CampaignSetActivity target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.tabAct = null;
        target.vpAct = null;
    }
}

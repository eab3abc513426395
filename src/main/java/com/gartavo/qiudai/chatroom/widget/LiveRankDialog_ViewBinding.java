/*
 * Gives LiveRankDialog its tab strip and pager from the inflated view, each by its view id, when
 * constructed, and nulls both fields on unbind.
 */
package com.gartavo.qiudai.chatroom.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveRankDialog_ViewBinding implements Unbinder {
    private LiveRankDialog target;

    public LiveRankDialog_ViewBinding(LiveRankDialog target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LiveRankDialog target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}

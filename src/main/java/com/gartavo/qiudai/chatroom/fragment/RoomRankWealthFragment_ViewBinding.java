/*
 * Connects RoomRankWealthFragment's count texts, tab strip and view pager to their views in the
 * inflated layout. Utils.findRequiredViewAsType fails at once if a view is missing or of another
 * type. unbind nulls those fields and throws on a second call, once target has been cleared.
 */
package com.gartavo.qiudai.chatroom.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomRankWealthFragment_ViewBinding implements Unbinder {
    private RoomRankWealthFragment target;


    public RoomRankWealthFragment_ViewBinding(RoomRankWealthFragment target, View source) {
        this.target = target;

        target.countTitle = Utils.findRequiredViewAsType(source, R.id.countTitle, "field 'countTitle'", TextView.class);
        target.countTV = Utils.findRequiredViewAsType(source, R.id.countTV, "field 'countTV'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RoomRankWealthFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind reaches the check above and throws.
        this.target = null;

        target.countTitle = null;
        target.countTV = null;
        target.tabLayout = null;
        target.mViewPager = null;
    }
}

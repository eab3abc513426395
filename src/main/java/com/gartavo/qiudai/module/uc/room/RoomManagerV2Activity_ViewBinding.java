/*
 * Binds the four views of a RoomManagerV2Activity to its fields by resource id: the tab indicator,
 * the content pager, the top bar and its layout. unbind() nulls the same fields once; a second
 * call throws because the target has already been dropped.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomManagerV2Activity_ViewBinding implements Unbinder {
    private RoomManagerV2Activity target;

    public RoomManagerV2Activity_ViewBinding(RoomManagerV2Activity target) {
        // Uses the decor view as the search root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public RoomManagerV2Activity_ViewBinding(RoomManagerV2Activity target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", ViewPager.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'mTopBarLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RoomManagerV2Activity target = this.target;
        // Guards against a double unbind, which would otherwise go unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.mContentViewPager = null;
        target.mTopBar = null;
        target.mTopBarLayout = null;
    }
}

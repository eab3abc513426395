/*
 * Looks up each view by id in the given view and stores it in the matching GameGangUpRoomFragment
 * field, then clears those fields on unbind. Each lookup is required, so a missing id or a view of
 * another type makes binding fail instead of leaving a null field. initView and the click handlers
 * read these fields, so binding must finish before they run.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameGangUpRoomFragment_ViewBinding implements Unbinder {
    private GameGangUpRoomFragment target;

    public GameGangUpRoomFragment_ViewBinding(GameGangUpRoomFragment target, View source) {
        this.target = target;

        target.gameList = Utils.findRequiredViewAsType(source, R.id.gameList, "field 'gameList'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabGameRoomCate = Utils.findRequiredViewAsType(source, R.id.tabGameRoomCate, "field 'tabGameRoomCate'", TabLayout.class);
        target.moreCatrgory = Utils.findRequiredViewAsType(source, R.id.moreCategory, "field 'moreCatrgory'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", AppCompatTextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
        target.ivFilterClose = Utils.findRequiredViewAsType(source, R.id.ivFilterClose, "field 'ivFilterClose'", ImageView.class);
        target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layoutFilter, "field 'layoutFilter'", LinearLayout.class);
    }

    /**
     * target is cleared first, so a second call throws instead of clearing twice. Nulling
     * refreshLayout here is what lets finishRefesh skip callbacks that arrive late.
     */
    @Override
    public void unbind() {
        GameGangUpRoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameList = null;
        target.viewPager = null;
        target.tabGameRoomCate = null;
        target.moreCatrgory = null;
        target.refreshLayout = null;
        target.tvFilter = null;
        target.ivFilter = null;
        target.ivFilterClose = null;
        target.layoutFilter = null;
    }
}

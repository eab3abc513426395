/*
 * Looks up each view of LiveChatBgForMineActivity by id in a root view, checks its type and stores
 * it in the matching field, and clears those fields on unbind. findRequiredViewAsType throws when
 * an id is missing or the view has another type, naming the field in the message. The
 * single-argument constructor uses the activity window's decor view as the root.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.view.EmptyView;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveChatBgForMineActivity_ViewBinding implements Unbinder {
  private LiveChatBgForMineActivity target;

  public LiveChatBgForMineActivity_ViewBinding(LiveChatBgForMineActivity target) {
    // The decor view holds the whole content layout, so every id set by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public LiveChatBgForMineActivity_ViewBinding(LiveChatBgForMineActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_bg, "field 'mListView'", RecyclerView.class);
    target.mInUseLayout = Utils.findRequiredViewAsType(source, R.id.layout_in_use, "field 'mInUseLayout'", LinearLayout.class);
    target.mIsUsePic = Utils.findRequiredViewAsType(source, R.id.iv_pic_inuse, "field 'mIsUsePic'", MImageView.class);
    target.mInUsePicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'mInUsePicName'", TextView.class);
    // The empty view's id comes from the second resource class, matching the activity's annotation
    // for that field.
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mIsUseSvgaPic = Utils.findRequiredViewAsType(source, R.id.iv_svga_pic_inuse, "field 'mIsUseSvgaPic'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    LiveChatBgForMineActivity target = this.target;
    // unbind works once: the target is cleared first, so a second call throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.mInUseLayout = null;
    target.mIsUsePic = null;
    target.mInUsePicName = null;
    target.mEmptyView = null;
    target.mIsUseSvgaPic = null;
  }
}

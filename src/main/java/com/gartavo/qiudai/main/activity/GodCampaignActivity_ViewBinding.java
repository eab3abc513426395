/*
 * ButterKnife's binder for GodCampaignActivity: it finds its top bar, grid and explanation button
 * by id under a root view and assigns them to the activity's fields, and a missing view or wrong
 * type makes binding fail with the field's name. unbind clears them once, and a second call throws
 * IllegalStateException.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class GodCampaignActivity_ViewBinding implements Unbinder {
  private GodCampaignActivity target;

  public GodCampaignActivity_ViewBinding(GodCampaignActivity target) {
    // The root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GodCampaignActivity_ViewBinding(GodCampaignActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mGameGridView = Utils.findRequiredViewAsType(source, R.id.gv_games, "field 'mGameGridView'", GridView.class);
    target.mBtnExpain = Utils.findRequiredViewAsType(source, R.id.tv_explain_btn, "field 'mBtnExpain'", TextView.class);
  }

  @Override
  public void unbind() {
    GodCampaignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a later unbind call hits the check above.
    this.target = null;

    target.mTopBar = null;
    target.mGameGridView = null;
    target.mBtnExpain = null;
  }
}

/*
 * Fills the step-five activity's top bar, game grid and navigation fields from a root view and
 * sets them back to null on unbind. Each lookup fails at once if its id is missing or the view has
 * the wrong type. The one-argument form searches the activity's decor view, so the content view
 * must already be set.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyGodV2Step5Activity_ViewBinding implements Unbinder {
	private ApplyGodV2Step5Activity target;
	public ApplyGodV2Step5Activity_ViewBinding(ApplyGodV2Step5Activity target) {
		this(target, target.getWindow().getDecorView());
	}
	public ApplyGodV2Step5Activity_ViewBinding(ApplyGodV2Step5Activity target, View source) {
		this.target = target;
		target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
		target.mGameGridView = Utils.findRequiredViewAsType(source, R.id.gv_games, "field 'mGameGridView'", GridView.class);
		target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
		target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewHorizontal.class);
	}
	@Override
	public void unbind() {
		ApplyGodV2Step5Activity target = this.target;
		// A second unbind throws, because the first one already cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mTopBar = null;
		target.mGameGridView = null;
		target.mNavigation = null;
		target.mFlowview = null;
	}
}

/*
 * Connects the activity's ten view fields to views found under a root view and clears them again.
 * The one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor resolves each id, requiring the view to exist with the given type. Its string names
 * the field for the error raised when a view is missing. unbind nulls every field and the stored
 * target, so it can only succeed once.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyGodV2Step3Activity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and used to detect a second call.
     */
    private ApplyGodV2Step3Activity target;

    public ApplyGodV2Step3Activity_ViewBinding(ApplyGodV2Step3Activity target) {
        // The decor view is the window's root, so every id in the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyGodV2Step3Activity_ViewBinding(ApplyGodV2Step3Activity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        // Ids come from two resource classes, matching the ones named in the activity's
        // annotations.
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
        target.mORC = Utils.findRequiredViewAsType(source, R.id.iv_orc, "field 'mORC'", ImageView.class);
        target.mCardFont = Utils.findRequiredViewAsType(source, R.id.iv_card_font, "field 'mCardFont'", MImageView.class);
        target.mCardBack = Utils.findRequiredViewAsType(source, R.id.iv_card_back, "field 'mCardBack'", MImageView.class);
        target.mCardHand = Utils.findRequiredViewAsType(source, R.id.iv_card_hand, "field 'mCardHand'", MImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_real_name, "field 'mName'", EditText.class);
        target.mIdCard = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_idcard, "field 'mIdCard'", EditText.class);
        target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
        target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewHorizontal.class);
    }

    @Override
    public void unbind() {
        ApplyGodV2Step3Activity target = this.target;
        // A repeated unbind fails loudly instead of silently clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mBtnSubmit = null;
        target.mORC = null;
        target.mCardFont = null;
        target.mCardBack = null;
        target.mCardHand = null;
        target.mName = null;
        target.mIdCard = null;
        target.mNavigation = null;
        target.mFlowview = null;
    }
}

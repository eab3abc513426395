/*
 * Binds the seven view fields of ApplyStep4Activity, each looked up by id in a source view and
 * cast to the field's type. unbind clears them again and may run only once per binding.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyStep4Activity_ViewBinding implements Unbinder {
    private ApplyStep4Activity target;

    /**
     * The window's decor view is used as the root, so lookups span the whole content view;
     * setContentView must already have run.
     */
    public ApplyStep4Activity_ViewBinding(ApplyStep4Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyStep4Activity_ViewBinding(ApplyStep4Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.mFlowViewHorizontal = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowViewHorizontal'", FlowViewHorizontal.class);
        target.mConferenceCodeEt = Utils.findRequiredViewAsType(source, R.id.et_conference_code, "field 'mConferenceCodeEt'", EditText.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mFlowLayout'", LinearLayout.class);
        target.mConferenceTip = Utils.findRequiredViewAsType(source, R.id.tv_enter_conference, "field 'mConferenceTip'", TextView.class);
        target.mIsNeed = Utils.findRequiredViewAsType(source, R.id.tv_isneed, "field 'mIsNeed'", TextView.class);
    }

    @Override
    public void unbind() {
        ApplyStep4Activity target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views.
        target.mTopBar = null;
        target.mFlowViewHorizontal = null;
        target.mConferenceCodeEt = null;
        target.mSubmitBtn = null;
        target.mFlowLayout = null;
        target.mConferenceTip = null;
        target.mIsNeed = null;
    }
}

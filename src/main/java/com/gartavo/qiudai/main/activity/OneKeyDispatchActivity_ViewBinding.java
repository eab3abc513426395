/*
 * Connects OneKeyDispatchActivity's view fields to the views in its layout by id, and later clears
 * them. The one-argument constructor searches the window's decor view. Each lookup is required, so
 * a missing id or a wrong view type fails during construction. unbind nulls every bound field and
 * the target reference, so a second call throws IllegalStateException.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class OneKeyDispatchActivity_ViewBinding implements Unbinder {
  private OneKeyDispatchActivity target;

  public OneKeyDispatchActivity_ViewBinding(OneKeyDispatchActivity target) {
    // The decor view contains the layout set by setContentView, so binding must happen after that
    // call.
    this(target, target.getWindow().getDecorView());
  }

  public OneKeyDispatchActivity_ViewBinding(OneKeyDispatchActivity target, View source) {
    this.target = target;

    // The quoted field description only appears in the error raised when the view is absent or of
    // another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mLevelLayout = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'mLevelLayout'", RelativeLayout.class);
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'mTypeLayout'", RelativeLayout.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTypeTv'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTextCount'", TextView.class);
    target.mJiedanTipEt = Utils.findRequiredViewAsType(source, R.id.et_jiedan_tip, "field 'mJiedanTipEt'", EditText.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    OneKeyDispatchActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mLevelLayout = null;
    target.mTypeLayout = null;
    target.mLevelTv = null;
    target.mTypeTv = null;
    target.mTextCount = null;
    target.mJiedanTipEt = null;
    target.mSubmitBtn = null;
  }
}

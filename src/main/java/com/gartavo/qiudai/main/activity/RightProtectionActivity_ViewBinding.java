/*
 * Binds RightProtectionActivity's annotated view fields to the views with the matching ids and
 * clears them when unbound. The single-argument constructor searches the window's decor view, so
 * it must run after setContentView has inflated the layout, and each lookup throws if its view is
 * missing or has another type. unbind nulls every bound field and accepts one call only.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RightProtectionActivity_ViewBinding implements Unbinder {
  private RightProtectionActivity target;

  public RightProtectionActivity_ViewBinding(RightProtectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RightProtectionActivity_ViewBinding(RightProtectionActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mAddBtn'", ImageView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.et_right_protection, "field 'mContentEdit'", EditText.class);
    target.mQQEdit = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'mQQEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEdit'", EditText.class);
    // The submit button's id comes from a different R class than the other ids, the same one used
    // in the activity's annotation and in its onClick check.
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTextCount'", TextView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'mImageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RightProtectionActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mAddBtn = null;
    target.mContentEdit = null;
    target.mQQEdit = null;
    target.mPhoneEdit = null;
    target.mSubmitBtn = null;
    target.mTextCount = null;
    target.mImageLayout = null;
  }
}

/*
 * Wires the step 1 fragment's four view fields to views in its layout and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing or the view
 * has a different type.
 */
package com.gartavo.qiudai.module.data;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class ImproveDataStep1Fragment_ViewBinding implements Unbinder {
  private ImproveDataStep1Fragment target;

  public ImproveDataStep1Fragment_ViewBinding(ImproveDataStep1Fragment target, View source) {
    this.target = target;

    target.btnOneNext = Utils.findRequiredViewAsType(source, R.id.btnOneNext, "field 'btnOneNext'", Button.class);
    target.ivDataAvatar = Utils.findRequiredViewAsType(source, R.id.ivDataAvatar, "field 'ivDataAvatar'", RoundedImageView.class);
    target.appCompatEditText = Utils.findRequiredViewAsType(source, R.id.appCompatEditText, "field 'appCompatEditText'", EditText.class);
    target.mRandomName = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.randomName, "field 'mRandomName'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImproveDataStep1Fragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the fragment.
    this.target = null;

    target.btnOneNext = null;
    target.ivDataAvatar = null;
    target.appCompatEditText = null;
    target.mRandomName = null;
  }
}

/*
 * Binds seven views of the personality dress screen to fields of the activity by id, and clears
 * them again. The constructor looks up each view in the given root and fails if one is absent or
 * of another type. unbind sets every field back to null, and the two calls pair once per binding.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class PersonalityDressActivity_ViewBinding implements Unbinder {
  private PersonalityDressActivity target;

  public PersonalityDressActivity_ViewBinding(PersonalityDressActivity target) {
    // With only the activity given, the window's decor view is the search root, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalityDressActivity_ViewBinding(PersonalityDressActivity target, View source) {
    this.target = target;

    target.mBlurBG = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'mBlurBG'", ImageView.class);
    target.mMicIV = Utils.findRequiredViewAsType(source, R.id.iv_mic, "field 'mMicIV'", MImageView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", RoundedImageView.class);
    target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBarLayout'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", RelativeLayout.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'mHeadLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalityDressActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlurBG = null;
    target.mMicIV = null;
    target.mAvatar = null;
    target.mTopBarLayout = null;
    target.mTitle = null;
    target.mTopbar = null;
    target.mHeadLayout = null;
  }
}

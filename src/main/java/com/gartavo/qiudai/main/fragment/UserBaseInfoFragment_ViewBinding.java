/*
 * Binds fifteen views of a UserBaseInfoFragment layout into its fields through Butterknife, then
 * clears them again. The constructor looks up each view under the given source by id and casts it
 * to the field's type. Later, unbind drops the target and nulls every field it set. The
 * constructor must run before unbind, and unbind may run only once per binding.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;

public class UserBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; a null value means the binding has already been
   * cleared.
   */
  private UserBaseInfoFragment target;

  /**
   * source is the root view the ids are searched under. findRequiredViewAsType throws if an id is
   * missing or the view has another type, and the quoted string names the field in that error. The
   * layout must therefore contain all fifteen ids with matching view types.
   */
  public UserBaseInfoFragment_ViewBinding(UserBaseInfoFragment target, View source) {
    this.target = target;

    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.userId, "field 'mUserIdTv'", TextView.class);
    target.mBtnCopyUid = Utils.findRequiredViewAsType(source, R.id.btnCopyUid, "field 'mBtnCopyUid'", TextView.class);
    target.mUserXZTv = Utils.findRequiredViewAsType(source, R.id.userXZ, "field 'mUserXZTv'", TextView.class);
    target.mUserCityTv = Utils.findRequiredViewAsType(source, R.id.userCity, "field 'mUserCityTv'", TextView.class);
    target.mUserSignTv = Utils.findRequiredViewAsType(source, R.id.userSign, "field 'mUserSignTv'", TextView.class);
    target.mLabelLayout = Utils.findRequiredViewAsType(source, R.id.layoutLabel, "field 'mLabelLayout'", RelativeLayout.class);
    target.mGameLabelLayout = Utils.findRequiredViewAsType(source, R.id.layoutGameLabel, "field 'mGameLabelLayout'", RelativeLayout.class);
    target.mGameSoundLabelLayout = Utils.findRequiredViewAsType(source, R.id.layoutSoundLabel, "field 'mGameSoundLabelLayout'", RelativeLayout.class);
    target.mUserTagFlow = Utils.findRequiredViewAsType(source, R.id.userTag, "field 'mUserTagFlow'", TagFlowLayout.class);
    target.mUserGameTagFlow = Utils.findRequiredViewAsType(source, R.id.userGameTag, "field 'mUserGameTagFlow'", TagFlowLayout.class);
    target.mUserSoundTagFlow = Utils.findRequiredViewAsType(source, R.id.userSoundTag, "field 'mUserSoundTagFlow'", TagFlowLayout.class);
    target.mLayoutTechnical = Utils.findRequiredViewAsType(source, R.id.layoutTechnical, "field 'mLayoutTechnical'", RelativeLayout.class);
    target.mListTechnical = Utils.findRequiredViewAsType(source, R.id.listTechnical, "field 'mListTechnical'", RecyclerView.class);
    target.mSkillRecycle = Utils.findRequiredViewAsType(source, R.id.skillRecycle, "field 'mSkillRecycle'", RecyclerView.class);
    target.mTopContent = Utils.findRequiredViewAsType(source, R.id.topContent, "field 'mTopContent'", Group.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the fragment's
    // fields are released.
    UserBaseInfoFragment target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding no references to these views after unbind.
    target.mUserIdTv = null;
    target.mBtnCopyUid = null;
    target.mUserXZTv = null;
    target.mUserCityTv = null;
    target.mUserSignTv = null;
    target.mLabelLayout = null;
    target.mGameLabelLayout = null;
    target.mGameSoundLabelLayout = null;
    target.mUserTagFlow = null;
    target.mUserGameTagFlow = null;
    target.mUserSoundTagFlow = null;
    target.mLayoutTechnical = null;
    target.mListTechnical = null;
    target.mSkillRecycle = null;
    target.mTopContent = null;
  }
}

/*
 * Looks up the comment screen's twelve views by ID under a root view and stores each one in the
 * matching field of CommentActivity. unbind later sets those same fields back to null. The
 * one-argument constructor searches the activity window's decor view, so it finds views only after
 * the content view has been set. Utils.findRequiredViewAsType throws an IllegalStateException when
 * an ID is absent or the view is not of the named class. A layout change that drops or retypes one
 * of these views therefore fails at binding time.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

/** Binds the views of CommentActivity (what ButterKnife's processor writes for its @BindView fields). */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Delegates with the decor view as the search root, which holds everything placed through
   * setContentView.
   */
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIcon'", RoundedImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_nickname, "field 'mNickName'", TextView.class);
    target.mGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mGameName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
    target.mOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mOrderCount'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_total_price, "field 'mTotalPrice'", TextView.class);
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mCommentEt'", EditText.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTextCount'", TextView.class);
    target.mRatingBarView = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBarView'", RatingBarView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the views can still be cleared. A
    // second unbind finds null and throws, which makes double unbinding visible.
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mUserIcon = null;
    target.mTime = null;
    target.mNickName = null;
    target.mGameName = null;
    target.mPrice = null;
    target.mOrderCount = null;
    target.mTotalPrice = null;
    target.mCommentEt = null;
    target.mTextCount = null;
    target.mRatingBarView = null;
    target.mSubmitBtn = null;
  }
}

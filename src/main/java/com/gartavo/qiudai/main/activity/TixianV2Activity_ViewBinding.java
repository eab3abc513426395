/*
 * Connects TixianV2Activity's fields to the views of its layout and detaches them again. The
 * constructor fills each field from a required lookup under the given root. unbind() nulls the
 * same fields and drops the activity, which it can do only once. The one-argument form searches
 * the window's decor view, so the content view must be set first.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * The fields appear in the same order in the constructor and in unbind(), so a new bound view
 * needs a line in both.
 */
public class TixianV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); its null state is what makes a
   * repeated unbind() throw.
   */
  private TixianV2Activity target;

  public TixianV2Activity_ViewBinding(TixianV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup throws IllegalStateException when an id is missing under source or its view is not an
   * instance of the given class. The quoted field text appears in that message, and fields bound
   * before the failure stay set.
   */
  public TixianV2Activity_ViewBinding(TixianV2Activity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mXieyiCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_xieyi_checked, "field 'mXieyiCheckBox'", ImageView.class);
    target.mYueTv = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'mYueTv'", TextView.class);
    target.mTransactionfee = Utils.findRequiredViewAsType(source, R.id.tv_transaction_fee, "field 'mTransactionfee'", TextView.class);
    // btn_submit, et_code and picCode resolve through the com.solbevex.nuanting R class while the
    // others use com.gartavo.qiudai.R.
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_yzm, "field 'mSendCode'", TextView.class);
    target.mMoneyET = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mMoneyET'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mPhone'", TextView.class);
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_imgcode, "field 'etImgCode'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_code, "field 'mCode'", EditText.class);
    target.mMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'mMoneyTip'", TextView.class);
    // chooseCash must be an androidx ConstraintLayout or a subclass, and picCode below must be an
    // MImageView, for their type checks to pass.
    target.mChooseCash = Utils.findRequiredViewAsType(source, R.id.chooseCash, "field 'mChooseCash'", ConstraintLayout.class);
    target.tvTypePay = Utils.findRequiredViewAsType(source, R.id.typePay, "field 'tvTypePay'", TextView.class);
    target.mCashTypeNumber = Utils.findRequiredViewAsType(source, R.id.cashTypeNumber, "field 'mCashTypeNumber'", TextView.class);
    target.mPicCode = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.picCode, "field 'mPicCode'", MImageView.class);
    target.mTipOne = Utils.findRequiredViewAsType(source, R.id.tipOne, "field 'mTipOne'", TextView.class);
    target.mTipTwo = Utils.findRequiredViewAsType(source, R.id.tipTwo, "field 'mTipTwo'", TextView.class);
    target.mTipThree = Utils.findRequiredViewAsType(source, R.id.tipThree, "field 'mTipThree'", TextView.class);
    target.mPhoneArea = Utils.findRequiredViewAsType(source, R.id.mPhoneArea, "field 'mPhoneArea'", LinearLayout.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tvProtocol, "field 'mTvProtocol'", TextView.class);
    target.mMoreCard = Utils.findRequiredViewAsType(source, R.id.moreCard, "field 'mMoreCard'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target is set
    // to null.
    TixianV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not use any bound view field until a new binding
    // is made.
    target.mTopBar = null;
    target.mXieyiCheckBox = null;
    target.mYueTv = null;
    target.mTransactionfee = null;
    target.mSubmitBtn = null;
    target.mSendCode = null;
    target.mMoneyET = null;
    target.mPhone = null;
    target.etImgCode = null;
    target.mCode = null;
    target.mMoneyTip = null;
    target.mChooseCash = null;
    target.tvTypePay = null;
    target.mCashTypeNumber = null;
    target.mPicCode = null;
    target.mTipOne = null;
    target.mTipTwo = null;
    target.mTipThree = null;
    target.mPhoneArea = null;
    target.mTvProtocol = null;
    target.mMoreCard = null;
  }
}

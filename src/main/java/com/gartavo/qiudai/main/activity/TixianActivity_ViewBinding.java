/*
 * Connects TixianActivity's fields to the views of its layout, and later detaches them. The
 * two-argument constructor looks up every id under the given root with ButterKnife's
 * Utils.findRequiredViewAsType and writes each result straight into a field of the activity, so
 * those fields must not be private. unbind() reverses this by nulling the same fields and the
 * stored target, and it works once per instance. The one-argument constructor searches the
 * window's decor view, so it only finds the views after the activity has set its content view.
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
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * The constructor and unbind() list the fields one by one, so a new view in the activity needs a
 * matching line in both places.
 */
public class TixianActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), and its null state is what makes a
   * repeated unbind() throw.
   */
  private TixianActivity target;

  /**
   * The whole window becomes the search root, so the ids of both the Alipay part and the bank card
   * part are found under it.
   */
  public TixianActivity_ViewBinding(TixianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup throws IllegalStateException when the id is absent under source or the view found is
   * not an instance of the requested class. The quoted field text is used in that message. If a
   * lookup fails, earlier fields stay assigned and later ones are left untouched.
   */
  public TixianActivity_ViewBinding(TixianActivity target, View source) {
    this.target = target;

    // Both the Alipay group of views and the bank card group are bound in full here, so the layout
    // has to contain every id of both groups.
    target.mAlipayLayout = Utils.findRequiredViewAsType(source, R.id.layout_alipay, "field 'mAlipayLayout'", LinearLayout.class);
    target.mCardLayout = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'mCardLayout'", LinearLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mTixianTip = Utils.findRequiredViewAsType(source, R.id.tv_tixian_tip, "field 'mTixianTip'", TextView.class);
    target.mPhoneET = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneET'", EditText.class);
    // This id and et_real_name and btn_submit come from the com.solbevex.nuanting R class while the
    // rest use com.gartavo.qiudai.R, so a renamed resource has to be found under the right package.
    target.mCodeET = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_code, "field 'mCodeET'", EditText.class);
    target.mSendYZM = Utils.findRequiredViewAsType(source, R.id.tv_send_yzm, "field 'mSendYZM'", TextView.class);
    target.mZhifubaoET = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'mZhifubaoET'", EditText.class);
    target.mRealNameET = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_real_name, "field 'mRealNameET'", EditText.class);
    target.mMoneyET = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mMoneyET'", EditText.class);
    target.mTipErrorTipImage = Utils.findRequiredViewAsType(source, R.id.iv_error_tip, "field 'mTipErrorTipImage'", ImageView.class);
    target.mYueTv = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'mYueTv'", TextView.class);
    target.mTransactionfee = Utils.findRequiredViewAsType(source, R.id.tv_transaction_fee, "field 'mTransactionfee'", TextView.class);
    target.mMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'mMoneyTip'", TextView.class);
    // The two picture-code inputs must be ClearableEditTextWithIcon and the two code images must
    // be MImageView, or subclasses of them, or the type check in the lookup fails.
    target.mAliPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_ali_login_pic_code, "field 'mAliPicCodeEt'", ClearableEditTextWithIcon.class);
    target.mAliPicCode = Utils.findRequiredViewAsType(source, R.id.ali_picCode, "field 'mAliPicCode'", MImageView.class);
    target.mBankCardRealNameTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_real_name, "field 'mBankCardRealNameTv'", TextView.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_idcard, "field 'mIdCard'", TextView.class);
    target.mBankCardTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'mBankCardTv'", TextView.class);
    target.mBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'mBankPhone'", TextView.class);
    target.mBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'mBankCode'", EditText.class);
    target.mSendBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_send_yzm, "field 'mSendBankCode'", TextView.class);
    target.mBankMoney = Utils.findRequiredViewAsType(source, R.id.et_bank_money, "field 'mBankMoney'", EditText.class);
    target.mBankErrorTip = Utils.findRequiredViewAsType(source, R.id.iv_bank_error_tip, "field 'mBankErrorTip'", ImageView.class);
    target.mBankMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_bank_money_tip, "field 'mBankMoneyTip'", TextView.class);
    target.mBankYue = Utils.findRequiredViewAsType(source, R.id.tv_bank_yue, "field 'mBankYue'", TextView.class);
    target.mBankTransactionFee = Utils.findRequiredViewAsType(source, R.id.tv_bank_transaction_fee, "field 'mBankTransactionFee'", TextView.class);
    target.mBankPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_bank_login_pic_code, "field 'mBankPicCodeEt'", ClearableEditTextWithIcon.class);
    target.mBankPicCode = Utils.findRequiredViewAsType(source, R.id.bank_picCode, "field 'mBankPicCode'", MImageView.class);
    target.mXieyiCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_xieyi_checked, "field 'mXieyiCheckBox'", ImageView.class);
    target.mXieyiTV = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'mXieyiTV'", TextView.class);
    target.mTransactionfeeRemark = Utils.findRequiredViewAsType(source, R.id.tv_transaction_fee_tips, "field 'mTransactionfeeRemark'", TextView.class);
    target.mAllAlipayLayout = Utils.findRequiredViewAsType(source, R.id.layout_alipay_all, "field 'mAllAlipayLayout'", LinearLayout.class);
    target.mAllCardLayout = Utils.findRequiredViewAsType(source, R.id.layout_card_all, "field 'mAllCardLayout'", LinearLayout.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local before clearing the field lets the method still null the
    // activity's views while this.target is already null. A second call therefore fails fast
    // instead of touching the activity again.
    TixianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set back to null, so the activity must not use any of these views after
    // unbind() until it binds again.
    target.mAlipayLayout = null;
    target.mCardLayout = null;
    target.mTopBar = null;
    target.mTixianTip = null;
    target.mPhoneET = null;
    target.mCodeET = null;
    target.mSendYZM = null;
    target.mZhifubaoET = null;
    target.mRealNameET = null;
    target.mMoneyET = null;
    target.mTipErrorTipImage = null;
    target.mYueTv = null;
    target.mTransactionfee = null;
    target.mMoneyTip = null;
    target.mAliPicCodeEt = null;
    target.mAliPicCode = null;
    target.mBankCardRealNameTv = null;
    target.mIdCard = null;
    target.mBankCardTv = null;
    target.mBankPhone = null;
    target.mBankCode = null;
    target.mSendBankCode = null;
    target.mBankMoney = null;
    target.mBankErrorTip = null;
    target.mBankMoneyTip = null;
    target.mBankYue = null;
    target.mBankTransactionFee = null;
    target.mBankPicCodeEt = null;
    target.mBankPicCode = null;
    target.mXieyiCheckBox = null;
    target.mXieyiTV = null;
    target.mTransactionfeeRemark = null;
    target.mAllAlipayLayout = null;
    target.mAllCardLayout = null;
    target.mSubmitBtn = null;
  }
}

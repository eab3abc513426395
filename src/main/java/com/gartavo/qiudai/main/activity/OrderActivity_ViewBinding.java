/*
 * Attaches the views of an OrderActivity layout to the activity's fields by ID and later clears
 * them. The one-argument constructor searches from the window's decor view, and the two-argument
 * one searches from any given root. Both store the target so that unbind can null every field and
 * then refuse a second call.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Passing the decor view makes the lookup cover the whole window, so setContentView must
    // already have run when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the ID is absent under source or the view is
    // not of the given class, and the quoted field name appears in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIcon'", RoundedImageView.class);
    // This ID, and the IDs for mClose, ivFullSend and mTotalPrice, come from the
    // com.solbevex.nuanting R class rather than the app's own, so the inflated layout must contain
    // views with those IDs.
    target.mNickName = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_nickname, "field 'mNickName'", TextView.class);
    target.mChooseGameLayout = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'mChooseGameLayout'", RelativeLayout.class);
    target.mGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mGame'", TextView.class);
    target.mMinBtn = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'mMinBtn'", ImageView.class);
    target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mAddBtn'", ImageView.class);
    target.mTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_top, "field 'mTopPrice'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mUnit'", TextView.class);
    target.mOrderCountTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mOrderCountTv'", TextView.class);
    target.mSubmitOrderBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit_order, "field 'mSubmitOrderBtn'", Button.class);
    target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mCouponTv'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemark'", TextView.class);
    target.mActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'mActualAmount'", TextView.class);
    target.mOrderingLayout = Utils.findRequiredViewAsType(source, R.id.layout_ordering, "field 'mOrderingLayout'", RelativeLayout.class);
    target.mClose = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.iv_close, "field 'mClose'", ImageView.class);
    target.ivFullSend = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivFullSend, "field 'ivFullSend'", ImageView.class);
    target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'mCouponLayout'", RelativeLayout.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_total_price, "field 'mTotalPrice'", TextView.class);
    target.mTotalDiamond = Utils.findRequiredViewAsType(source, R.id.tv_total_diamond, "field 'mTotalDiamond'", TextView.class);
    target.mDiscountDiamond = Utils.findRequiredViewAsType(source, R.id.tv_discount_diamond, "field 'mDiscountDiamond'", TextView.class);
    target.mDisbursementsDiamond = Utils.findRequiredViewAsType(source, R.id.tv_disbursements_diamond, "field 'mDisbursementsDiamond'", TextView.class);
    // mDiscountDiamondLayout is typed as LinearLayout, while the other layout fields are
    // RelativeLayout, so changing the element type in the XML means changing the class named here
    // too.
    target.mDiscountDiamondLayout = Utils.findRequiredViewAsType(source, R.id.layout_discount_diamond, "field 'mDiscountDiamondLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the views are released.
    OrderActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views so they can be collected
    // once the window goes away. This list must match the constructor field by field.
    target.mTopBar = null;
    target.mUserIcon = null;
    target.mNickName = null;
    target.mChooseGameLayout = null;
    target.mGame = null;
    target.mMinBtn = null;
    target.mAddBtn = null;
    target.mTopPrice = null;
    target.mUnit = null;
    target.mOrderCountTv = null;
    target.mSubmitOrderBtn = null;
    target.mCouponTv = null;
    target.mRemark = null;
    target.mActualAmount = null;
    target.mOrderingLayout = null;
    target.mClose = null;
    target.ivFullSend = null;
    target.mCouponLayout = null;
    target.mTotalPrice = null;
    target.mTotalDiamond = null;
    target.mDiscountDiamond = null;
    target.mDisbursementsDiamond = null;
    target.mDiscountDiamondLayout = null;
  }
}

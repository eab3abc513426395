/*
 * Finds seven views of the gold-coin-to-diamond screen under a root view and assigns them to the
 * activity's fields, then sets those fields back to null on unbind. Construct it only after the
 * activity's layout is set, because every lookup is required, and call unbind at most once per
 * instance.
 */
package com.gartavo.qiudai.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class GoldCoinToDiamondActivity_ViewBinding implements Unbinder {
  private GoldCoinToDiamondActivity target;

  public GoldCoinToDiamondActivity_ViewBinding(GoldCoinToDiamondActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // hierarchy are found.
    this(target, target.getWindow().getDecorView());
  }

  public GoldCoinToDiamondActivity_ViewBinding(GoldCoinToDiamondActivity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given class; the quoted field text appears only in
    // the exception thrown when the id is missing.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitBtn'", TextView.class);
    target.myGoldCoinNumber = Utils.findRequiredViewAsType(source, R.id.my_gold_coin_number, "field 'myGoldCoinNumber'", TextView.class);
    target.changeGoldCoinNumber = Utils.findRequiredViewAsType(source, R.id.change_gold_coin_value, "field 'changeGoldCoinNumber'", EditText.class);
    target.changeDiamondNumber = Utils.findRequiredViewAsType(source, R.id.change_diamond_number, "field 'changeDiamondNumber'", TextView.class);
    target.exchangeAllTv = Utils.findRequiredViewAsType(source, R.id.exchange_all, "field 'exchangeAllTv'", TextView.class);
    target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'mTopBarLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second unbind throw, and
    // it drops this object's reference to the activity.
    GoldCoinToDiamondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.submitBtn = null;
    target.myGoldCoinNumber = null;
    target.changeGoldCoinNumber = null;
    target.changeDiamondNumber = null;
    target.exchangeAllTv = null;
    target.mTopBarLayout = null;
  }
}

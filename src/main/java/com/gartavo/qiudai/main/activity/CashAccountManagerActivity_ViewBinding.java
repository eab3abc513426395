/*
 * Connects CashAccountManagerActivity's four view fields to the views with matching ids under a
 * root view, and nulls them again in unbind.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CashAccountManagerActivity_ViewBinding implements Unbinder {
  private CashAccountManagerActivity target;

  @UiThread
  public CashAccountManagerActivity_ViewBinding(CashAccountManagerActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashAccountManagerActivity_ViewBinding(CashAccountManagerActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the field in the message.
    // This applies to each of the four lookups.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mCashList = Utils.findRequiredViewAsType(source, R.id.cashList, "field 'mCashList'", RecyclerView.class);
    target.addCash = Utils.findRequiredViewAsType(source, R.id.addCash, "field 'addCash'", LinearLayout.class);
    target.addAli = Utils.findRequiredViewAsType(source, R.id.addAli, "field 'addAli'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashAccountManagerActivity target = this.target;
    // The reference is cleared before the fields, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCashList = null;
    target.addCash = null;
    target.addAli = null;
  }
}

/*
 * Wires each view field of GuildManagerActivity to the view with the matching id under a root
 * view, and clears them again. The constructor looks up each id with findRequiredViewAsType, which
 * throws if a view is missing or of the wrong type. Each result is assigned straight into the
 * activity's package-visible fields. unbind nulls every one of those fields and drops the target,
 * so a binding can be released only once.
 */
package com.gartavo.qiudai.module.uc.guild;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class GuildManagerActivity_ViewBinding implements Unbinder {
  private GuildManagerActivity target;

  /**
   * The single-argument form uses the activity window's decor view as the root, so the content
   * view must already be set when it runs.
   */
  public GuildManagerActivity_ViewBinding(GuildManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is looked up under source, so a caller with a different root can pass that root
   * directly.
   */
  public GuildManagerActivity_ViewBinding(GuildManagerActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.btnThreeNext = Utils.findRequiredViewAsType(source, R.id.btnThreeNext, "field 'btnThreeNext'", AppCompatButton.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btnExit, "field 'btnExit'", AppCompatButton.class);
    target.btnRenewal = Utils.findRequiredViewAsType(source, R.id.btnRenewal, "field 'btnRenewal'", AppCompatButton.class);
    target.tvGuildName = Utils.findRequiredViewAsType(source, R.id.tvGuildName, "field 'tvGuildName'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tvSettlement, "field 'tvSettlement'", TextView.class);
    // The tvDate id is taken from com.solbevex.nuanting.R, matching the @BindView on the field. The
    // other ids use this file's R.
    target.tvDate = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvStart2End = Utils.findRequiredViewAsType(source, R.id.tvStart2End, "field 'tvStart2End'", TextView.class);
    target.tvDateTip = Utils.findRequiredViewAsType(source, R.id.tvDateTip, "field 'tvDateTip'", TextView.class);
    // llAddAndExit is declared as a plain View, so no cast is needed and findRequiredView is used.
    target.llAddAndExit = Utils.findRequiredView(source, R.id.llAddAndExit, "field 'llAddAndExit'");
    target.tvManagerTip = Utils.findRequiredViewAsType(source, R.id.tvManagerTip, "field 'tvManagerTip'", TextView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rvStatus, "field 'rvStatus'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuildManagerActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the layout; any later use of them
    // in the activity would throw a NullPointerException.
    target.mTopBar = null;
    target.btnThreeNext = null;
    target.btnExit = null;
    target.btnRenewal = null;
    target.tvGuildName = null;
    target.tvContactName = null;
    target.tvIdentity = null;
    target.tvSettlement = null;
    target.tvDate = null;
    target.tvStart2End = null;
    target.tvDateTip = null;
    target.llAddAndExit = null;
    target.tvManagerTip = null;
    target.rvStatus = null;
  }
}

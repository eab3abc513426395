/*
 * Connects the seven view fields of GamePlayFragment to views in the given root and sets them back
 * to null on unbind. Each lookup is required, so a missing id or a view of the wrong type throws
 * when binding. A second unbind throws as well.
 */
package com.gartavo.qiudai.module.widget.fast;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class GamePlayFragment_ViewBinding implements Unbinder {
  private GamePlayFragment target;

  @UiThread
  public GamePlayFragment_ViewBinding(GamePlayFragment target, View source) {
    this.target = target;

    // findRequiredView does no type check, which matches the field's plain View type. Any layout
    // view with this id is accepted.
    target.fastRoom = Utils.findRequiredView(source, R.id.constraintLayout4, "field 'fastRoom'");
    target.tvGameCount = Utils.findRequiredViewAsType(source, R.id.tvGameCount, "field 'tvGameCount'", TextView.class);
    // The avatar ids come from a different R class than the other ids. They must be the same ids
    // the fragment's @BindView annotations name, or the lookups fail.
    target.head1 = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.head1, "field 'head1'", RoundedImageView.class);
    target.head2 = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.head2, "field 'head2'", RoundedImageView.class);
    target.head3 = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.head3, "field 'head3'", RoundedImageView.class);
    target.rvCate = Utils.findRequiredViewAsType(source, R.id.rvCate, "field 'rvCate'", RecyclerView.class);
    target.appCompatTextView44 = Utils.findRequiredViewAsType(source, R.id.appCompatTextView44, "field 'appCompatTextView44'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePlayFragment target = this.target;
    // Stops a second unbind. The target is cleared before the fields, so any repeat call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the fragment's references to its views. Code that runs
    // after unbind must expect these fields to be null.
    target.fastRoom = null;
    target.tvGameCount = null;
    target.head1 = null;
    target.head2 = null;
    target.head3 = null;
    target.rvCate = null;
    target.appCompatTextView44 = null;
  }
}

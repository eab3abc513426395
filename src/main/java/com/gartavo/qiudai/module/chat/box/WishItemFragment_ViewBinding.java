/*
 * Binds WishItemFragment's title, grid, hint text and submit button to views found in the given
 * root, and clears them on unbind. The title id comes from the imported com.solbevex.nuanting.R,
 * while the other three ids use com.gartavo.qiudai.R. A missing view or one of the wrong type
 * makes the constructor throw. A second unbind call throws IllegalStateException because the
 * target is set to null on the first call.
 */
package com.gartavo.qiudai.module.chat.box;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.nuanting.R;

public class WishItemFragment_ViewBinding implements Unbinder {
  private WishItemFragment target;

  public WishItemFragment_ViewBinding(WishItemFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.rvWish = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.rvWish, "field 'rvWish'", RecyclerView.class);
    target.textView32 = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.textView32, "field 'textView32'", TextView.class);
  }

  @Override
  public void unbind() {
    WishItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnSubmit = null;
    target.rvWish = null;
    target.textView32 = null;
  }
}

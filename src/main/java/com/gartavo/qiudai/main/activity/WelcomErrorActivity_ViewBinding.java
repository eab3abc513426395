/*
 * Binds the msg and btn fields of WelcomErrorActivity to their views by id and clears them on
 * unbind; the window's decor view is the default search root.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class WelcomErrorActivity_ViewBinding implements Unbinder {
  private WelcomErrorActivity target;

  public WelcomErrorActivity_ViewBinding(WelcomErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomErrorActivity_ViewBinding(WelcomErrorActivity target, View source) {
    this.target = target;

    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so unbind runs once and a second call
    // throws.
    this.target = null;

    target.msg = null;
    target.btn = null;
  }
}

/*
 * Wires the views of a SetPwdActivity into its fields and clears them again, as a ButterKnife
 * Unbinder. The one-argument constructor searches from the activity's window decor view, so it
 * must run after the content view is set. Every lookup goes through findRequiredViewAsType, so a
 * missing id or a view of the wrong class fails at construction rather than leaving a null field.
 * unbind works only once.
 */
package com.gartavo.qiudai.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.ivLook, "field 'ivLook'", ImageView.class);
    target.ivLook2 = Utils.findRequiredViewAsType(source, R.id.ivLook2, "field 'ivLook2'", ImageView.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'mPwdEt'", AppCompatEditText.class);
    target.mPwdEt2 = Utils.findRequiredViewAsType(source, R.id.edit_login_password2, "field 'mPwdEt2'", AppCompatEditText.class);
    // Unlike the other ids, the confirm button's id comes from the com.solbevex.nuanting R class,
    // so the layout must contain a view with that id.
    target.btnConfirm = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.llSet, "field 'llSet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second call finds target already null and throws instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivLook = null;
    target.ivLook2 = null;
    target.mPwdEt = null;
    target.mPwdEt2 = null;
    target.btnConfirm = null;
    target.llSet = null;
  }
}

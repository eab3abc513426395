/*
 * Binds the top bar and submit button of the completed-certification activity from a root view,
 * and clears both fields on unbind. The one-argument form uses the window's decor view as root. A
 * missing or wrongly typed view makes the lookup throw.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class UserCertificationCompeledActivity_ViewBinding implements Unbinder {
  private UserCertificationCompeledActivity target;

  public UserCertificationCompeledActivity_ViewBinding(
      UserCertificationCompeledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCertificationCompeledActivity_ViewBinding(UserCertificationCompeledActivity target,
      View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCertificationCompeledActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mBtnSubmit = null;
  }
}

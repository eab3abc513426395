/*
 * Binds the view fields of ImproveDataStep2Fragment and releases them, in the ButterKnife pattern.
 * The constructor looks up each view by id in the inflated source and assigns it to the fragment's
 * package-private field. A missing view or a wrong type makes the required lookup fail at bind
 * time. unbind nulls the same fields and can run only once.
 */
package com.gartavo.qiudai.module.data;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class ImproveDataStep2Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ImproveDataStep2Fragment target;

  public ImproveDataStep2Fragment_ViewBinding(ImproveDataStep2Fragment target, View source) {
    this.target = target;

    target.btnTwoNext = Utils.findRequiredViewAsType(source, R.id.btnTwoNext, "field 'btnTwoNext'", Button.class);
    target.ivTwoBack = Utils.findRequiredViewAsType(source, R.id.ivTwoBack, "field 'ivTwoBack'", ImageView.class);
    target.ivBoy = Utils.findRequiredViewAsType(source, R.id.ivBoy, "field 'ivBoy'", ImageView.class);
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.ivGirl, "field 'ivGirl'", ImageView.class);
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tvBoy, "field 'tvBoy'", TextView.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tvGirl, "field 'tvGirl'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvDataWelcome = Utils.findRequiredViewAsType(source, R.id.tvDataWelcome, "field 'tvDataWelcome'", TextView.class);
    // view23 is bound as a plain View with findRequiredView and no type cast, because the fragment
    // only sets a click listener on it.
    target.view23 = Utils.findRequiredView(source, com.solbevex.nuanting.R.id.view23, "field 'view23'");
  }

  @Override
  public void unbind() {
    ImproveDataStep2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat call fail the check above instead of
    // nulling the fields again.
    this.target = null;

    target.btnTwoNext = null;
    target.ivTwoBack = null;
    target.ivBoy = null;
    target.ivGirl = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.tvBirthday = null;
    target.tvDataWelcome = null;
    target.view23 = null;
  }
}

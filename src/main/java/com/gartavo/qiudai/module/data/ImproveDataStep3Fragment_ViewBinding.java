/*
 * Binds the eight view fields of ImproveDataStep3Fragment from the inflated source and clears them
 * on unbind, in the ButterKnife pattern. Each lookup is required and typed, so a missing id or a
 * wrong view type fails at bind time. A second unbind throws IllegalStateException.
 */
package com.gartavo.qiudai.module.data;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class ImproveDataStep3Fragment_ViewBinding implements Unbinder {
  /**
   * Held only between the constructor and unbind; null afterwards marks the bindings as cleared.
   */
  private ImproveDataStep3Fragment target;

  public ImproveDataStep3Fragment_ViewBinding(ImproveDataStep3Fragment target, View source) {
    this.target = target;

    target.ivThreeBack = Utils.findRequiredViewAsType(source, R.id.ivThreeBack, "field 'ivThreeBack'", ImageView.class);
    target.btnThreeNext = Utils.findRequiredViewAsType(source, R.id.btnThreeNext, "field 'btnThreeNext'", Button.class);
    target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.ivOption1, "field 'ivOption1'", ImageView.class);
    target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.ivOption2, "field 'ivOption2'", ImageView.class);
    target.ivOption3 = Utils.findRequiredViewAsType(source, R.id.ivOption3, "field 'ivOption3'", ImageView.class);
    target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.ivCheck1, "field 'ivCheck1'", ImageView.class);
    target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.ivCheck2, "field 'ivCheck2'", ImageView.class);
    target.ivCheck3 = Utils.findRequiredViewAsType(source, R.id.ivCheck3, "field 'ivCheck3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImproveDataStep3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call hit the check above.
    this.target = null;

    target.ivThreeBack = null;
    target.btnThreeNext = null;
    target.ivOption1 = null;
    target.ivOption2 = null;
    target.ivOption3 = null;
    target.ivCheck1 = null;
    target.ivCheck2 = null;
    target.ivCheck3 = null;
  }
}

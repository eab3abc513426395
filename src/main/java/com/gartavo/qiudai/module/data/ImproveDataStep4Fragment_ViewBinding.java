/*
 * Connects the three views of the fourth profile-step layout to the package-private fields of
 * ImproveDataStep4Fragment and releases them again in unbind(), which may run only once per
 * binding.
 */
package com.gartavo.qiudai.module.data;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class ImproveDataStep4Fragment_ViewBinding implements Unbinder {
  private ImproveDataStep4Fragment target;

  public ImproveDataStep4Fragment_ViewBinding(ImproveDataStep4Fragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here, and the message names the field.
    target.btnFourNext = Utils.findRequiredViewAsType(source, R.id.btnFourNext, "field 'btnFourNext'", Button.class);
    target.ivFourBack = Utils.findRequiredViewAsType(source, R.id.ivFourBack, "field 'ivFourBack'", ImageView.class);
    target.rvDataGame = Utils.findRequiredViewAsType(source, R.id.rvDataGame, "field 'rvDataGame'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImproveDataStep4Fragment target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFourNext = null;
    target.ivFourBack = null;
    target.rvDataGame = null;
  }
}

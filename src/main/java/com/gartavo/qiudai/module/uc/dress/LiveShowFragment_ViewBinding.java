/*
 * Looks up the three views LiveShowFragment uses from its root view by id, and clears them again
 * on unbind. A missing id, or a view of a different type, fails at bind time because the lookup
 * requires each view.
 */
package com.gartavo.qiudai.module.uc.dress;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class LiveShowFragment_ViewBinding implements Unbinder {
  private LiveShowFragment target;

  public LiveShowFragment_ViewBinding(LiveShowFragment target, View source) {
    this.target = target;

    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
    target.btnShow = Utils.findRequiredViewAsType(source, R.id.btnShow, "field 'btnShow'", AppCompatButton.class);
    target.emptyShow = Utils.findRequiredViewAsType(source, R.id.emptyShow, "field 'emptyShow'", QMUIEmptyView.class);
  }

  @Override
  public void unbind() {
    LiveShowFragment target = this.target;
    // Because target is cleared on the first unbind, a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShow = null;
    target.btnShow = null;
    target.emptyShow = null;
  }
}

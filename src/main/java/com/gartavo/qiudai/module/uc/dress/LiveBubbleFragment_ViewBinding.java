/*
 * Looks up the three views LiveBubbleFragment uses from its root view by id, and clears them again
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

public class LiveBubbleFragment_ViewBinding implements Unbinder {
  private LiveBubbleFragment target;

  public LiveBubbleFragment_ViewBinding(LiveBubbleFragment target, View source) {
    this.target = target;

    target.rvBubble = Utils.findRequiredViewAsType(source, R.id.rvBubble, "field 'rvBubble'", RecyclerView.class);
    target.btnBubble = Utils.findRequiredViewAsType(source, R.id.btnBubble, "field 'btnBubble'", AppCompatButton.class);
    target.emptyBubble = Utils.findRequiredViewAsType(source, R.id.emptyBubble, "field 'emptyBubble'", QMUIEmptyView.class);
  }

  @Override
  public void unbind() {
    LiveBubbleFragment target = this.target;
    // Because target is cleared on the first unbind, a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBubble = null;
    target.btnBubble = null;
    target.emptyBubble = null;
  }
}

/*
 * Binds the three views of a TixianCardListDialog from its inflated layout into the dialog's
 * fields, then clears them on unbind. Each lookup is required, so a missing id or a view of
 * another type fails while the binding is being built.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class TixianCardListDialog_ViewBinding implements Unbinder {
  private TixianCardListDialog target;

  public TixianCardListDialog_ViewBinding(TixianCardListDialog target, View source) {
    this.target = target;

    target.cardList = Utils.findRequiredViewAsType(source, R.id.cardList, "field 'cardList'", RecyclerView.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'mBtnAdd'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.close, "field 'mClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    TixianCardListDialog target = this.target;
    // Nulling target before clearing the fields makes a second unbind() throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardList = null;
    target.mBtnAdd = null;
    target.mClose = null;
  }
}

/*
 * Finds each of the dialog's nine required views in the inflated layout by id, casts it to the
 * expected type and stores it in the matching field. unbind nulls all nine.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class AddUserTechnicalDialog_ViewBinding implements Unbinder {
  private AddUserTechnicalDialog target;

  public AddUserTechnicalDialog_ViewBinding(AddUserTechnicalDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the view is missing or has a
    // different type. The string argument supplies that name.
    target.tagGame = Utils.findRequiredViewAsType(source, R.id.tagGame, "field 'tagGame'", RecyclerView.class);
    target.tagServer = Utils.findRequiredViewAsType(source, R.id.tagServer, "field 'tagServer'", RecyclerView.class);
    target.tagLevel = Utils.findRequiredViewAsType(source, R.id.tagLevel, "field 'tagLevel'", RecyclerView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", TextView.class);
    target.titileServer = Utils.findRequiredViewAsType(source, R.id.titleServer, "field 'titileServer'", TextView.class);
    target.titleLevel = Utils.findRequiredViewAsType(source, R.id.titleLevel, "field 'titleLevel'", TextView.class);
    // The close id comes from the other package's R class, matching the dialog's own binding
    // annotation.
    target.close = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddUserTechnicalDialog target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to views that are no longer in use.
    target.tagGame = null;
    target.tagServer = null;
    target.tagLevel = null;
    target.editName = null;
    target.btnCreate = null;
    target.btnDel = null;
    target.titileServer = null;
    target.titleLevel = null;
    target.close = null;
  }
}

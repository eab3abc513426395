/*
 * Binds the views of a CreateRoomDialog layout to the dialog's fields and later releases them. The
 * constructor looks up each view by id under the given source view and stores it, typed, in the
 * matching field of the target. unbind clears those fields and may be called only once per
 * binding.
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
import com.netease.nim.uikit.view.vcedittext.VerificationCodeEditText;

public class CreateRoomDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as spent.
   */
  private CreateRoomDialog target;

  public CreateRoomDialog_ViewBinding(CreateRoomDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so a layout missing any of these views fails at bind time.
    target.titleServer = Utils.findRequiredViewAsType(source, R.id.titleServer, "field 'titleServer'", TextView.class);
    target.titleLevel = Utils.findRequiredViewAsType(source, R.id.titleLevel, "field 'titleLevel'", TextView.class);
    target.titleMode = Utils.findRequiredViewAsType(source, R.id.titleMode, "field 'titleMode'", TextView.class);
    target.titleCount = Utils.findRequiredViewAsType(source, R.id.titleCount, "field 'titleCount'", TextView.class);
    target.tagServer = Utils.findRequiredViewAsType(source, R.id.tagServer, "field 'tagServer'", RecyclerView.class);
    target.tagLevel = Utils.findRequiredViewAsType(source, R.id.tagLevel, "field 'tagLevel'", RecyclerView.class);
    target.tagMode = Utils.findRequiredViewAsType(source, R.id.tagMode, "field 'tagMode'", RecyclerView.class);
    target.tagCount = Utils.findRequiredViewAsType(source, R.id.tagCount, "field 'tagCount'", RecyclerView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", VerificationCodeEditText.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.ivRecommend, "field 'ivRecommend'", ImageView.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", TextView.class);
    // This id is read from the R class of the com.solbevex.nuanting package rather than the app's
    // own R.
    target.close = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreateRoomDialog target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the dialog from holding the old view tree after
    // unbinding.
    target.titleServer = null;
    target.titleLevel = null;
    target.titleMode = null;
    target.titleCount = null;
    target.tagServer = null;
    target.tagLevel = null;
    target.tagMode = null;
    target.tagCount = null;
    target.editName = null;
    target.editPwd = null;
    target.ivRecommend = null;
    target.btnCreate = null;
    target.close = null;
  }
}

/*
 * Connects the views of an inflated layout to the fields of an UpdateBlackRoomDialog, and later
 * releases them. The constructor looks up fourteen views in the given source view by id and casts
 * each one to its field's type. unbind sets every one of those fields to null, so the dialog no
 * longer holds the views. The binding must be built after the layout is in source, and unbind may
 * run only once per binding.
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

public class UpdateBlackRoomDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields this binding fills. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private UpdateBlackRoomDialog target;

  public UpdateBlackRoomDialog_ViewBinding(UpdateBlackRoomDialog target, View source) {
    this.target = target;

    // Each lookup is required. Butter Knife's helper throws if the id is absent from source or the
    // view is not of the given class, and it names the field in its message.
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
    target.tagGame = Utils.findRequiredViewAsType(source, R.id.tagGame, "field 'tagGame'", RecyclerView.class);
    target.close = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdateBlackRoomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above and throws, instead
    // of nulling the fields again.
    this.target = null;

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
    target.tagGame = null;
    target.close = null;
  }
}

/*
 * Finds the fragment's two view fields in the inflated layout and nulls them on unbind. Each
 * lookup fails at once if the id is missing or the view has the wrong type.
 */
package com.gartavo.qiudai.module.widget.fast;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class ChatPartyFragment_ViewBinding implements Unbinder {
  private ChatPartyFragment target;

  public ChatPartyFragment_ViewBinding(ChatPartyFragment target, View source) {
    this.target = target;

    target.rvParty = Utils.findRequiredViewAsType(source, R.id.rvParty, "field 'rvParty'", RecyclerView.class);
    target.appCompatTextView44 = Utils.findRequiredViewAsType(source, R.id.appCompatTextView44, "field 'appCompatTextView44'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatPartyFragment target = this.target;
    // Unbind works once: the target is nulled just after, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvParty = null;
    target.appCompatTextView44 = null;
  }
}

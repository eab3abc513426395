/*
 * Assigns MatchPartyFragment's five view fields from an inflated layout and clears them on unbind.
 * tvTitle and tvCount come from the imported com.solbevex.nuanting.R, and the other ids, including
 * svgaParty, are written as com.gartavo.qiudai.R, matching the fragment's annotations.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.nuanting.R;
import com.opensource.svgaplayer.SVGAImageView;

public class MatchPartyFragment_ViewBinding implements Unbinder {
  private MatchPartyFragment target;

  public MatchPartyFragment_ViewBinding(MatchPartyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.list, "field 'listView'", RecyclerView.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.svgaParty, "field 'svgaImageView'", SVGAImageView.class);
    target.avatarList = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.avatarList, "field 'avatarList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchPartyFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.listView = null;
    target.svgaImageView = null;
    target.avatarList = null;
  }
}

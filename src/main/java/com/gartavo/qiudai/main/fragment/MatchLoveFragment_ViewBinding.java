/*
 * Assigns MatchLoveFragment's five view fields from an inflated layout and clears them on unbind.
 * The imported R here is com.solbevex.nuanting.R, used for tvTitle and tvCount, while the other
 * three ids are written as com.gartavo.qiudai.R, matching the fragment's @BindView annotations.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.nuanting.R;
import com.opensource.svgaplayer.SVGAImageView;

public class MatchLoveFragment_ViewBinding implements Unbinder {
  private MatchLoveFragment target;

  public MatchLoveFragment_ViewBinding(MatchLoveFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.list, "field 'listView'", RecyclerView.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.svgaLove, "field 'svgaImageView'", SVGAImageView.class);
    target.avatarList = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.avatarList, "field 'avatarList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchLoveFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.listView = null;
    target.svgaImageView = null;
    target.avatarList = null;
  }
}

/*
 * Connects MatchGameFragment's view fields to its layout. The constructor finds each required view
 * by id and casts it to the field's type, and unbind nulls the same five fields so the fragment
 * stops referencing its views.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.nuanting.R;
import com.opensource.svgaplayer.SVGAImageView;

public class MatchGameFragment_ViewBinding implements Unbinder {
  private MatchGameFragment target;

  public MatchGameFragment_ViewBinding(MatchGameFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // The imported R is com.solbevex.nuanting.R, so the last three ids name com.gartavo.qiudai.R
    // explicitly.
    target.listView = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.list, "field 'listView'", RecyclerView.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.svgaGame, "field 'svgaImageView'", SVGAImageView.class);
    target.avatarList = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.avatarList, "field 'avatarList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchGameFragment target = this.target;
    // Throws on a repeated unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.listView = null;
    target.svgaImageView = null;
    target.avatarList = null;
  }
}

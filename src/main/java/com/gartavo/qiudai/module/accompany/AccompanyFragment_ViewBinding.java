/*
 * Connects the views of the accompany screen layout to fields of an AccompanyFragment and later
 * releases them, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * id under the given root and assigns it to the matching fragment field. unbind() sets those same
 * fields back to null and drops the target, so it succeeds only once.
 */
package com.gartavo.qiudai.module.accompany;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class AccompanyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private AccompanyFragment target;

  public AccompanyFragment_ViewBinding(AccompanyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and puts
    // the quoted field name in the message.
    target.tabAccompany = Utils.findRequiredViewAsType(source, R.id.tabAccompany, "field 'tabAccompany'", TabLayout.class);
    target.vpAccompany = Utils.findRequiredViewAsType(source, R.id.vpAccompany, "field 'vpAccompany'", ViewPager.class);
    target.ivMore = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.tvFilterAll = Utils.findRequiredViewAsType(source, R.id.tvFilterAll, "field 'tvFilterAll'", TextView.class);
    target.tvFilterOnline = Utils.findRequiredViewAsType(source, R.id.tvFilterOnline, "field 'tvFilterOnline'", TextView.class);
    target.tvFilterNew = Utils.findRequiredViewAsType(source, R.id.tvFilterNew, "field 'tvFilterNew'", TextView.class);
    target.tvFilterCity = Utils.findRequiredViewAsType(source, R.id.tvFilterCity, "field 'tvFilterCity'", TextView.class);
    target.tvFilterLv = Utils.findRequiredViewAsType(source, R.id.tvFilterLv, "field 'tvFilterLv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from keeping views of a layout that is being torn
    // down.
    target.tabAccompany = null;
    target.vpAccompany = null;
    target.ivMore = null;
    target.ivSearch = null;
    target.tvFilterAll = null;
    target.tvFilterOnline = null;
    target.tvFilterNew = null;
    target.tvFilterCity = null;
    target.tvFilterLv = null;
  }
}

/*
 * Binds the views of HeartMatchFragment by id when the fragment's layout is inflated, and clears
 * them again on unbind. The constructor looks up each field and casts it with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind
 * drops the target and nulls every bound field so the fragment holds no views after its layout is
 * destroyed.
 */
package com.gartavo.qiudai.module.widget.fast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class HeartMatchFragment_ViewBinding implements Unbinder {
  private HeartMatchFragment target;

  public HeartMatchFragment_ViewBinding(HeartMatchFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.appCompatImageView12 = Utils.findRequiredViewAsType(source, R.id.appCompatImageView12, "field 'appCompatImageView12'", ImageView.class);
    target.tvHall = Utils.findRequiredViewAsType(source, R.id.tvHall, "field 'tvHall'", TextView.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tvCount1, "field 'tvCount1'", TextView.class);
    // The head1 to head3 ids come from the com.solbevex.nuanting R class. They must exist in the
    // inflated layout like the rest.
    target.head1 = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.head1, "field 'head1'", RoundedImageView.class);
    target.head2 = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.head2, "field 'head2'", RoundedImageView.class);
    target.head3 = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.head3, "field 'head3'", RoundedImageView.class);
    target.appCompatImageView13 = Utils.findRequiredViewAsType(source, R.id.appCompatImageView13, "field 'appCompatImageView13'", ImageView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tvCount2, "field 'tvCount2'", TextView.class);
    target.head21 = Utils.findRequiredViewAsType(source, R.id.head21, "field 'head21'", RoundedImageView.class);
    target.head22 = Utils.findRequiredViewAsType(source, R.id.head22, "field 'head22'", RoundedImageView.class);
    target.head23 = Utils.findRequiredViewAsType(source, R.id.head23, "field 'head23'", RoundedImageView.class);
    target.appCompatImageView14 = Utils.findRequiredViewAsType(source, R.id.appCompatImageView14, "field 'appCompatImageView14'", ImageView.class);
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tvCount3, "field 'tvCount3'", TextView.class);
    target.head31 = Utils.findRequiredViewAsType(source, R.id.head31, "field 'head31'", RoundedImageView.class);
    target.head32 = Utils.findRequiredViewAsType(source, R.id.head32, "field 'head32'", RoundedImageView.class);
    target.head33 = Utils.findRequiredViewAsType(source, R.id.head33, "field 'head33'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    HeartMatchFragment target = this.target;
    // A second call to unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so a view added to one list must be added
    // to the other.
    target.appCompatImageView12 = null;
    target.tvHall = null;
    target.tvCount1 = null;
    target.head1 = null;
    target.head2 = null;
    target.head3 = null;
    target.appCompatImageView13 = null;
    target.tvCount2 = null;
    target.head21 = null;
    target.head22 = null;
    target.head23 = null;
    target.appCompatImageView14 = null;
    target.tvCount3 = null;
    target.head31 = null;
    target.head32 = null;
    target.head33 = null;
  }
}

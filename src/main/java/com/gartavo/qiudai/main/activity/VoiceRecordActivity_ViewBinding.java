/*
 * Fills the eight @BindView fields of VoiceRecordActivity by looking up each id in a root view,
 * and nulls them again on unbind. Each lookup goes through findRequiredViewAsType, which fails
 * with a message naming the field when the view is missing or has the wrong type. The binder holds
 * the activity only until unbind, and a second unbind throws.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class VoiceRecordActivity_ViewBinding implements Unbinder {
  private VoiceRecordActivity target;

  public VoiceRecordActivity_ViewBinding(VoiceRecordActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must have run
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceRecordActivity_ViewBinding(VoiceRecordActivity target, View source) {
    this.target = target;

    target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'mRecordBtn'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", Chronometer.class);
    target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mPlayBtn'", ImageView.class);
    target.mCompleteBtn = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'mCompleteBtn'", ImageView.class);
    target.mTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'mTimeTip'", TextView.class);
    // These two ids come from the other resource class, matching the activity's annotations for
    // mStatus and mCloseBtn.
    target.mStatus = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_status, "field 'mStatus'", TextView.class);
    target.mCloseBtn = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.iv_close, "field 'mCloseBtn'", ImageView.class);
    target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'mRecordLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoiceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordBtn = null;
    target.mTime = null;
    target.mPlayBtn = null;
    target.mCompleteBtn = null;
    target.mTimeTip = null;
    target.mStatus = null;
    target.mCloseBtn = null;
    target.mRecordLayout = null;
  }
}

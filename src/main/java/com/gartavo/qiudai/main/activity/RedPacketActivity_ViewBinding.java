/*
 * Binds RedPacketActivity's annotated view fields to the views with the matching ids and clears
 * them again. The single-argument constructor searches the window's decor view, so it must run
 * after setContentView; each lookup throws if its view is missing or has another type. unbind
 * nulls every field and may be called only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
    this.target = target;

    target.mPackateBg = Utils.findRequiredViewAsType(source, R.id.iv_packate, "field 'mPackateBg'", ImageView.class);
    target.mCloseLayout = Utils.findRequiredViewAsType(source, R.id.layout_packet_close, "field 'mCloseLayout'", RelativeLayout.class);
    target.mOpenLayout = Utils.findRequiredViewAsType(source, R.id.layout_packet_open, "field 'mOpenLayout'", RelativeLayout.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOkBtn'", Button.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackateBg = null;
    target.mCloseLayout = null;
    target.mOpenLayout = null;
    target.mOkBtn = null;
    target.mMoney = null;
  }
}

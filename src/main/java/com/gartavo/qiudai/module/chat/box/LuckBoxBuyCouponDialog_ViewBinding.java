/*
 * Connects each view field of LuckBoxBuyCouponDialog to its view in the inflated layout, and later
 * clears those fields again. The constructor looks up each id under the source view and casts it
 * to the field's type, failing with the quoted field name in the message when a view is missing or
 * has another type. unbind nulls the same fields, so the dialog stops holding views once its
 * layout is gone, and it may run only once per binding.
 */
package com.gartavo.qiudai.module.chat.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class LuckBoxBuyCouponDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private LuckBoxBuyCouponDialog target;

    public LuckBoxBuyCouponDialog_ViewBinding(LuckBoxBuyCouponDialog target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        // tvName, rootView and bg take their ids from the com.solbevex.nuanting resource class,
        // matching their annotations in the dialog, while the other fields use com.gartavo.qiudai.
        target.tvName = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvName, "field 'tvName'", TextView.class);
        target.giftPic = Utils.findRequiredViewAsType(source, R.id.giftPic, "field 'giftPic'", MImageView.class);
        target.giftUnit = Utils.findRequiredViewAsType(source, R.id.giftUnit, "field 'giftUnit'", TextView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
        target.giftPic2 = Utils.findRequiredViewAsType(source, R.id.giftPic2, "field 'giftPic2'", MImageView.class);
        target.giftUnit2 = Utils.findRequiredViewAsType(source, R.id.giftUnit2, "field 'giftUnit2'", TextView.class);
        target.tvTotalDiamond = Utils.findRequiredViewAsType(source, R.id.tvTotalDiamond, "field 'tvTotalDiamond'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        target.descLayout = Utils.findRequiredViewAsType(source, R.id.descLayout, "field 'descLayout'", LinearLayout.class);
        // rootView is bound as a plain View, so no type cast is checked.
        target.rootView = Utils.findRequiredView(source, com.solbevex.nuanting.R.id.rootView, "field 'rootView'");
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
        target.bg = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.bg, "field 'bg'", ConstraintLayout.class);
        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    }

    @Override
    public void unbind() {
        LuckBoxBuyCouponDialog target = this.target;
        // A second call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvName = null;
        target.giftPic = null;
        target.giftUnit = null;
        target.tvName2 = null;
        target.giftPic2 = null;
        target.giftUnit2 = null;
        target.tvTotalDiamond = null;
        target.ivCheck = null;
        target.descLayout = null;
        target.rootView = null;
        target.svgaImageView = null;
        target.bg = null;
        target.tv01 = null;
    }
}

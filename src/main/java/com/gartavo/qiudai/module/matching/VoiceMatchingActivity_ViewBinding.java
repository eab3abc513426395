/*
 * Binds the six view fields of VoiceMatchingActivity. The constructor looks up each id under a
 * root view and assigns it straight into the activity's package-private fields, and unbind clears
 * them again. The one-argument constructor uses the window's decor view as that root.
 */
package com.gartavo.qiudai.module.matching;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * description : 语音匹配
 */
public class VoiceMatchingActivity_ViewBinding implements Unbinder {
    private VoiceMatchingActivity target;

    public VoiceMatchingActivity_ViewBinding(VoiceMatchingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VoiceMatchingActivity_ViewBinding(VoiceMatchingActivity target, View source) {
        this.target = target;

        // Each required lookup fails at bind time, naming the quoted field in the message, if the
        // id is missing or the view has a different type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivAnim = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivAnim, "field 'ivAnim'", SVGAImageView.class);
        target.llMat = Utils.findRequiredViewAsType(source, R.id.llMat, "field 'llMat'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        target.tvMat = Utils.findRequiredViewAsType(source, R.id.tvMat, "field 'tvMat'", TextView.class);
        target.btnMat = Utils.findRequiredViewAsType(source, R.id.btnMat, "field 'btnMat'", TextView.class);
    }

    @Override
    public void unbind() {
        VoiceMatchingActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivAnim = null;
        target.llMat = null;
        target.tvTip = null;
        target.tvMat = null;
        target.btnMat = null;
    }
}

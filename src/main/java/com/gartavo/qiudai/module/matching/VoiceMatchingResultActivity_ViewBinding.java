/*
 * Binds the fifteen views of the voice-matching result screen to fields of its activity, and
 * clears them again. The constructor looks up each view by id under a root view and casts it to
 * the field's declared type. unbind nulls the same fields and drops the activity reference, so
 * each binding can be undone only once.
 */
package com.gartavo.qiudai.module.matching;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class VoiceMatchingResultActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private VoiceMatchingResultActivity target;

    /**
     * Uses the window's decor view as the search root, so every id must be found in the activity's
     * inflated content; call this only after the content view is set.
     */
    public VoiceMatchingResultActivity_ViewBinding(VoiceMatchingResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is absent or the view has a different type, and the error names
     * the quoted field, so a layout that drops or retypes one of these views fails here rather
     * than at first use.
     */
    public VoiceMatchingResultActivity_ViewBinding(VoiceMatchingResultActivity target, View source) {
        this.target = target;

        target.clUserLayout = Utils.findRequiredViewAsType(source, R.id.clUserLayout, "field 'clUserLayout'", ConstraintLayout.class);
        target.ivAvatarAnim = Utils.findRequiredViewAsType(source, R.id.ivAvatarAnim, "field 'ivAvatarAnim'", SVGAImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvCount, "field 'tvCount'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvAge, "field 'tvAge'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivState, "field 'ivState'", ImageView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.ivSex, "field 'ivSex'", ImageView.class);
        target.btnVoiceReport = Utils.findRequiredViewAsType(source, R.id.btnVoiceReport, "field 'btnVoiceReport'", Button.class);
        target.btnSayHello = Utils.findRequiredViewAsType(source, R.id.btnSayHello, "field 'btnSayHello'", Button.class);
        target.ivDislike = Utils.findRequiredViewAsType(source, R.id.ivDislike, "field 'ivDislike'", ImageView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        VoiceMatchingResultActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be collected even if the activity object outlives its
        // view tree.
        target.clUserLayout = null;
        target.ivAvatarAnim = null;
        target.tvCount = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvLocation = null;
        target.tvAge = null;
        target.ivState = null;
        target.ivSex = null;
        target.btnVoiceReport = null;
        target.btnSayHello = null;
        target.ivDislike = null;
        target.ivLike = null;
        target.ivPlay = null;
        target.ivBack = null;
    }
}

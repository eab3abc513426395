/*
 * Connects EnterCodeActivity's four view fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the other
 * searches any root view it is given. Each lookup is required, so a missing view or one of the
 * wrong type makes binding fail instead of leaving a null field.
 */
package com.gartavo.qiudai.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.view.vcedittext.VerificationCodeEditText;
import com.solbevex.nuanting.R;

public class EnterCodeActivity_ViewBinding implements Unbinder {
    private EnterCodeActivity target;

    public EnterCodeActivity_ViewBinding(EnterCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EnterCodeActivity_ViewBinding(EnterCodeActivity target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.tv_phone, "field 'mPhone'", TextView.class);
        target.mValidET = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.am_et, "field 'mValidET'", VerificationCodeEditText.class);
        target.mResend = Utils.findRequiredViewAsType(source, com.gartavo.qiudai.R.id.btn_re_send, "field 'mResend'", Button.class);
    }

    @Override
    public void unbind() {
        EnterCodeActivity target = this.target;
        // Unbinding works only once: the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops this binding's references to the views.
        target.mBack = null;
        target.mPhone = null;
        target.mValidET = null;
        target.mResend = null;
    }
}

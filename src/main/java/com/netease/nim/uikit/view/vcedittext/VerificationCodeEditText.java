/*
 * A plain AppCompatEditText with no behaviour of its own. Both constructors only pass to the
 * superclass, so any input rules must come from layout attributes or from callers.
 */
package com.netease.nim.uikit.view.vcedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input box for a verification code or a room password.
 */
public class VerificationCodeEditText extends AppCompatEditText {

    public VerificationCodeEditText(Context context) {
        super(context);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

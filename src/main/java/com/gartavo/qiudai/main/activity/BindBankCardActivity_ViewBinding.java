/*
 * Binds the eleven view fields of BindBankCardActivity, each looked up by id in a source view and
 * cast to the field's declared type. unbind clears them again and may run only once per binding.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BindBankCardActivity_ViewBinding implements Unbinder {
    private BindBankCardActivity target;

    public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public BindBankCardActivity_ViewBinding(BindBankCardActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class; the
        // quoted field name appears in that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        // The submit view is requested as a TextView, so any TextView subclass at that id
        // satisfies the cast.
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
        target.mORC = Utils.findRequiredViewAsType(source, R.id.iv_orc, "field 'mORC'", ImageView.class);
        target.mRealNameTV = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_real_name, "field 'mRealNameTV'", TextView.class);
        target.mIDCardTV = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mIDCardTV'", TextView.class);
        target.mBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mBankCardNo'", EditText.class);
        target.mPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneNo'", EditText.class);
        target.mCode = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.et_code, "field 'mCode'", EditText.class);
        target.mSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_yzm, "field 'mSendCode'", TextView.class);
        // The captcha input and captcha image use the library's own widget classes, so the layout
        // must declare those exact types or a subclass of them.
        target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_pic_code, "field 'mPicCodeEt'", ClearableEditTextWithIcon.class);
        target.mPicCode = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.picCode, "field 'mPicCode'", MImageView.class);
    }

    @Override
    public void unbind() {
        BindBankCardActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the activity's references to its views.
        target.mTopBar = null;
        target.mBtnSubmit = null;
        target.mORC = null;
        target.mRealNameTV = null;
        target.mIDCardTV = null;
        target.mBankCardNo = null;
        target.mPhoneNo = null;
        target.mCode = null;
        target.mSendCode = null;
        target.mPicCodeEt = null;
        target.mPicCode = null;
    }
}

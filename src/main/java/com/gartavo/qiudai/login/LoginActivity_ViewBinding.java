/*
 * Connects twelve LoginActivity view fields, such as the login button, code and image-code views,
 * social login icons, agreement links, country and password labels and a checkbox, to views looked
 * up by id. The one-argument constructor searches the activity window's decor view, while the
 * two-argument form accepts any root. Each lookup is required and named after its field, so a
 * missing or wrongly typed view fails binding with that field's name rather than leaving null.
 * unbind nulls the same twelve fields and may run only once.
 */
package com.gartavo.qiudai.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses null here to detect a repeated
     * call.
     */
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLoginBtn'", Button.class);
        target.mSendYzmTv = Utils.findRequiredViewAsType(source, R.id.tv_send_yzm, "field 'mSendYzmTv'", TextView.class);
        target.mQQBtn = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'mQQBtn'", ImageView.class);
        target.mWeixinBtn = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'mWeixinBtn'", ImageView.class);
        target.mClose = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.iv_close, "field 'mClose'", ImageView.class);
        target.mXieyiTv = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'mXieyiTv'", TextView.class);
        target.mPrivacyXieyiTv = Utils.findRequiredViewAsType(source, R.id.tv_privacy_xieyi, "field 'mPrivacyXieyiTv'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_pic_code, "field 'mPicCodeEt'", ClearableEditTextWithIcon.class);
        target.mPicCode = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.picCode, "field 'mPicCode'", MImageView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
        target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginBtn = null;
        target.mSendYzmTv = null;
        target.mQQBtn = null;
        target.mWeixinBtn = null;
        target.mClose = null;
        target.mXieyiTv = null;
        target.mPrivacyXieyiTv = null;
        target.tvCountry = null;
        target.mPicCodeEt = null;
        target.mPicCode = null;
        target.tvPassword = null;
        target.cbLogin = null;
    }
}

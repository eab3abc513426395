/*
 * Connects MessageSettingsActivity's eight view fields to views inside a root view, and later
 * clears them. The one-argument constructor uses the activity window's decor view as that root.
 * Every lookup goes through Utils.findRequiredViewAsType, which fails when the id is missing or
 * the view type differs, and the quoted field name appears in the message. unbind nulls each field
 * in turn and can run only once per binding.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MessageSettingsActivity_ViewBinding implements Unbinder {
    private MessageSettingsActivity target;

    public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target) {
        // The decor view covers the whole window, so ids anywhere in the content layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target, View source) {
        // The activity reference is kept so that unbind can later null the same fields.
        this.target = target;

        target.mMsgSettingsLayout = Utils.findRequiredViewAsType(source, R.id.layout_message_settings, "field 'mMsgSettingsLayout'", RelativeLayout.class);
        target.mSettingStatus = Utils.findRequiredViewAsType(source, R.id.tv_settings_status, "field 'mSettingStatus'", TextView.class);
        target.mSettingArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mSettingArrow'", ImageView.class);
        target.mSwitchSysMsg = Utils.findRequiredViewAsType(source, R.id.iv_switch_sys_msg, "field 'mSwitchSysMsg'", ImageView.class);
        target.mSwitchSayHello = Utils.findRequiredViewAsType(source, R.id.iv_switch_say_hello, "field 'mSwitchSayHello'", ImageView.class);
        target.godSystemMsgLayout = Utils.findRequiredViewAsType(source, R.id.god_system_msg_settings, "field 'godSystemMsgLayout'", LinearLayout.class);
        target.mSwitchDbn = Utils.findRequiredViewAsType(source, R.id.iv_switch_sys_disturbance, "field 'mSwitchDbn'", ImageView.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    }

    @Override
    public void unbind() {
        MessageSettingsActivity target = this.target;
        // target is cleared below, so calling unbind a second time throws here instead of failing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMsgSettingsLayout = null;
        target.mSettingStatus = null;
        target.mSettingArrow = null;
        target.mSwitchSysMsg = null;
        target.mSwitchSayHello = null;
        target.godSystemMsgLayout = null;
        target.mSwitchDbn = null;
        target.mTopBar = null;
    }
}

/*
 * Bottom sheet that tells the user how much time is left and what a bean's money value is. It
 * shows the signed-in user's own avatar. setData stores both values and must run before showing,
 * because bindView renders them at once. Each text is only replaced when its data qualifies, so
 * otherwise the layout's defaults show.
 */
package com.gartavo.qiudai.avchart.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.GodHoweInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class GodMicTipsDialog extends BaseBottomDialog {
    private GodHoweInfoBean mGodHownInfoBean;
    private long mTimeCountLeft;
    private TextView tv_tips_god_mic;
    private RoundedImageView mHeadIv;
    private TextView tv_tips_god_mic_bottom;

    @Override
    public void bindView(View v) {
        tv_tips_god_mic = v.findViewById(R.id.tv_tips_god_mic);
        mHeadIv = v.findViewById(R.id.iv_user_head);
        tv_tips_god_mic_bottom = v.findViewById(R.id.tv_tips_god_mic_bottom);
        data2Ui();
    }

    private OnApplyListener mListener;

    /**
     * timetCountLeft is in milliseconds; data2Ui converts it to whole seconds.
     */
    public void setData(GodHoweInfoBean godHownInfoBean, long timetCountLeft) {
        mTimeCountLeft = timetCountLeft;
        mGodHownInfoBean = godHownInfoBean;
    }


    private void data2Ui() {
        if (mGodHownInfoBean != null) {

            tv_tips_god_mic_bottom.setText(getString(R.string.msg_code_chat_godmic_text_a) + mGodHownInfoBean.getGadMoney() + getString(R.string.msg_code_chat_godmic_text_b));

        }

        // Only a remaining time strictly between 0 and 60000 ms replaces the text. For example,
        // 42500 ms shows 42 seconds, while 0 or 60000 keeps the layout text.
        if (mTimeCountLeft > 0 && mTimeCountLeft < 60 * 1000) {
            String content = getString(R.string.msg_code_chat_godmic_text_c) + (int) (mTimeCountLeft / 1000) + getString(R.string.msg_code_chat_godmic_text_d);
            tv_tips_god_mic.setText(content);
        }

        // The avatar comes from the stored signed-in user rather than the bean. With no stored
        // user the image is left unchanged, and an empty URL uses the default circle image.
        UserBean userBean = Preferences.getUser();
        if (userBean != null) {
            if (TextUtils.isEmpty(userBean.getAvatar())) {
                mHeadIv.setImageResource(R.mipmap.nim_avatar_default_circle);
            } else {
                mHeadIv.setImageUrl(userBean.getAvatar());
            }

        }
    }

    public void setApplyOnClickListener(OnApplyListener listener) {
        mListener = listener;
    }

    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tips_god_mic;
    }

    public interface OnApplyListener {

        void apply();


    }
}

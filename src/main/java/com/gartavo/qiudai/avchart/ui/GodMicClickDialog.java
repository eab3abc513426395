/*
 * Bottom sheet that fills a prompt and an avatar from a GodHoweInfoBean. The caller must call
 * setData before showing it, because bindView renders the bean immediately. The prompt is built
 * from three string resources around the bean's money value and nickname. With no bean, the
 * layout's own text and image are left in place.
 */
package com.gartavo.qiudai.avchart.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.GodHoweInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * The layout comes from getLayoutRes, and the base dialog calls bindView with the inflated view.
 */
public class GodMicClickDialog extends BaseBottomDialog {

    private GodHoweInfoBean mGodHownInfoBean;
    private TextView mContent;
    private OnApplyListener mListener;
    private RoundedImageView mHeadIv;

    public void setData(GodHoweInfoBean godHownInfoBean) {
        mGodHownInfoBean = godHownInfoBean;
    }

    @Override
    public void bindView(View v) {
        mContent = v.findViewById(R.id.tv_god_mic_content);
        mHeadIv = v.findViewById(R.id.iv_user_head);

        data2Ui();
    }


    private void data2Ui() {
        if (mGodHownInfoBean != null) {
            // Places the money amount after the first fragment and the nickname after the second,
            // then closes the sentence with the third.
            mContent.setText(getString(R.string.msg_code_chat_godmic_text_e) + mGodHownInfoBean.getGadMoney() + getString(R.string.msg_code_chat_godmic_text_f) + mGodHownInfoBean.getNickName() + getString(R.string.msg_code_chat_godmic_text_g));

            // An empty avatar URL falls back to the bundled default circle image instead of
            // loading a URL.
            if (TextUtils.isEmpty(mGodHownInfoBean.getAvatar())) {
                mHeadIv.setImageResource(R.mipmap.nim_avatar_default_circle);
            } else {
                mHeadIv.setImageUrl(mGodHownInfoBean.getAvatar());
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
    public void show(FragmentManager fragmentManager) {

        super.show(fragmentManager);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_click_god_mic;
    }

    public interface OnApplyListener {

        void apply();


    }
}

/*
 * Bottom dialog that shows the avatar and nickname of the user stored in Preferences, with an
 * apply button. Once the layout is inflated, bindView finds the views and fills them. A click on
 * the button calls the registered OnApplyListener if one is set.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 申请排麦
 */

public class ApplyOnMicDialog extends BaseBottomDialog {
    private TextView mApplyBtn;
    private RoundedImageView mHeadIv;
    private TextView mNickName;
    /**
     * Read at click time, so setApplyOnClickListener may be called either before or after the view
     * is bound.
     */
    private OnApplyListener mListener;
    public interface OnApplyListener{
        public void apply();
    }
    public ApplyOnMicDialog(){
    }



    @Override
    public void bindView(View view) {
        mApplyBtn = (TextView)view.findViewById(R.id.btn_apply);
        mHeadIv = (RoundedImageView) view.findViewById(R.id.iv_head);
        mNickName = (TextView) view.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        data2Ui();
    }


    /**
     * If there is no stored user, this returns before the click listener is attached, so the apply
     * button then does nothing.
     */
    private void data2Ui(){
        UserBean account = Preferences.getUser();
        if(account == null) return;
        mHeadIv.setImageUrl(account.getAvatar());
        mNickName.setText(account.getNickname());
        mApplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    mListener.apply();
                }
            }
        });

    }

    public void setApplyOnClickListener(OnApplyListener listener){
        mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_apply_on_mic;
    }

    private void showToast(String msg){
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }




}

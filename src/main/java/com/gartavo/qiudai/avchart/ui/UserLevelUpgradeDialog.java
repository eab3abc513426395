/*
 * Shows a dialog announcing a user's VIP level upgrade, with avatar, nickname, room name, a card
 * background, a level image and a coloured level label. The constructor creates and shows the
 * AlertDialog, then installs the custom layout and looks up its views. setData fills them from a
 * UserLevelUpgradeBean: the VIP id picks the background in setBg, the image through Tools and the
 * label text and colour in setLevelText. It then posts a delayed message so the handler closes the
 * dialog after 2000 ms, unless it is no longer showing or the hosting activity is destroyed.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LivePlayerBaseActivity;
import com.gartavo.qiudai.avchart.model.UserLevelUpgradeBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class UserLevelUpgradeDialog {

    private RoundedImageView mUserIcon;
    private TextView mNickname;
    private TextView mRoomName;
    private RelativeLayout mInfoBg;
    private ImageView mLevelPic;
    private TextView mLevelTv;
    private AlertDialog mAlertDialog;
    private Context mContext;

    public UserLevelUpgradeDialog(Context context) {
        mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                // A failure to show is only printed; initView still runs on the same dialog.
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // initView comes after show so the custom layout set on the window is the content the
            // dialog displays.
            initView();
        }
    }


    /**
     * Same as the one-argument constructor but sets cancelability before showing, and show is not
     * wrapped in a try.
     */
    public UserLevelUpgradeDialog(Context context, boolean cancelable) {
        mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(cancelable);
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        // Each view used by setData is found in this layout, so initView must run before setData.
        window.setContentView(R.layout.view_user_level_upgrade_dialog);
        mUserIcon = (RoundedImageView) window.findViewById(com.solbevex.nuanting.R.id.iv_user);
        mNickname = (TextView) window.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        mRoomName = (TextView) window.findViewById(R.id.tv_room_name);
        mInfoBg = (RelativeLayout) window.findViewById(R.id.layout_card);
        mLevelPic = (ImageView) window.findViewById(R.id.iv_level);
        mLevelTv = (TextView) window.findViewById(R.id.tv_vip_level);
    }

    public void setData(UserLevelUpgradeBean bean) {
        mUserIcon.setImageUrl(bean.getFromExt().getAvatar());
        mNickname.setText(bean.getFromExt().getNickname());
        mRoomName.setText(bean.getRoomname());
        // The same VIP id drives the background, the level image and the label, keeping all three
        // for one level.
        setBg(bean.getVipId());
        mLevelPic.setImageResource(Tools.getVipUpgradeImgRes(bean.getVipId()));
        setLevelText(bean.getVipId());
        // Starts the 2000 ms auto-dismiss handled by the handler below.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mAlertDialog.setOnDismissListener(listener);
    }

    public void setCanceledOnTouchOutside(boolean cancelable) {
        mAlertDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener onCancelLitener) {
        mAlertDialog.setOnCancelListener(onCancelLitener);
    }

    public void dismiss() {
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
    }

    public void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A dialog that is no longer showing needs no dismissal, so the message is then
            // ignored.
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                if (mContext == null) {
                    return;
                }
                // Casts the context to LivePlayerBaseActivity and skips dismissing once that
                // activity is destroyed.
                if (((LivePlayerBaseActivity)mContext).isDestroyed()) {
                    return;
                }
                mAlertDialog.dismiss();
            }
        }
    };

    /**
     * Covers VIP ids 1 to 8; for example, id 6 shows msg_code_user_level_6 in color_80e0f6. Any
     * other id leaves the label's text and colour unchanged.
     */
    private void setLevelText(int vipId) {
        switch (vipId) {
            case 1:
                mLevelTv.setText(mContext.getString(R.string.msg_code_user_level_1));
                mLevelTv.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case 2:
                mLevelTv.setText(mContext.getString(R.string.msg_code_user_level_2));
                mLevelTv.setTextColor(mContext.getResources().getColor(R.color.color_ffe050));
                break;
            case 3:
                mLevelTv.setText(mContext.getString(R.string.msg_code_user_level_3));
                mLevelTv.setTextColor(mContext.getResources().getColor(R.color.color_aabeff));
                break;
            case 4:
                mLevelTv.setText(mContext.getString(R.string.msg_code_user_level_4));
                mLevelTv.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case 5:
                mLevelTv.setText(mContext.getString(R.string.msg_code_user_level_5));
                mLevelTv.setTextColor(mContext.getResources().getColor(R.color.color_ffe050));
                break;
            case 6:
                mLevelTv.setText(mContext.getString(R.string.msg_code_user_level_6));
                mLevelTv.setTextColor(mContext.getResources().getColor(R.color.color_80e0f6));
                break;
            case 7:
                mLevelTv.setText(mContext.getString(R.string.msg_code_user_level_7));
                mLevelTv.setTextColor(mContext.getResources().getColor(R.color.color_ffe050));
                break;
            case 8:
                mLevelTv.setText(mContext.getString(R.string.msg_code_user_level_8));
                mLevelTv.setTextColor(mContext.getResources().getColor(R.color.color_ffe050));
                break;
        }
    }

    /**
     * Ids 1 to 6 share one background, while 7 and 8 each have their own; other ids keep the
     * layout's background.
     */
    private void setBg(int vipId) {
        switch (vipId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                mInfoBg.setBackgroundResource(R.mipmap.bg_user_level_upgrade);
                break;
            case 7:
                mInfoBg.setBackgroundResource(R.mipmap.bg_user_level_upgrade_huang);
                break;
            case 8:
                mInfoBg.setBackgroundResource(R.mipmap.bg_user_level_upgrade_long);
                break;
        }
    }
}

/*
 * Shows a dialog announcing a user's wealth level with their avatar, nickname, a tier icon and a
 * tier name. The constructor creates and shows the AlertDialog and then installs the custom
 * layout, so the views exist as soon as the object is built. setData fills them from a
 * UserCFLevelUpgradeBean, turning the wealth-level string into a number that picks the icon and
 * name, and posts a delayed message. After 3000 ms the handler closes the dialog unless it is
 * already gone or the hosting activity is destroyed.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LivePlayerBaseActivity;
import com.gartavo.qiudai.avchart.model.UserCFLevelUpgradeBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class UserLevelCFUpgradeDialog {

    private RoundedImageView mUserIcon;
    private TextView mNickname;
    private AlertDialog mAlertDialog;
    private Context mContext;
    private ImageView mRoleIV;
    private TextView mRoleName;

    public UserLevelCFUpgradeDialog(Context context) {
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
    public UserLevelCFUpgradeDialog(Context context, boolean cancelable) {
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
        // All four views are looked up in this layout, so setData depends on initView having run
        // first.
        window.setContentView(R.layout.view_user_caifu_level_upgrade_dialog);
        mUserIcon = (RoundedImageView) window.findViewById(R.id.iv_head);
        mNickname = (TextView) window.findViewById(com.solbevex.nuanting.R.id.tv_name);
        mRoleIV = (ImageView) window.findViewById(R.id.iv_role);
        mRoleName = (TextView) window.findViewById(R.id.tv_role_name);

    }

    /**
     * Must be called after construction, since initView is what assigns the views used here.
     */
    public void setData(UserCFLevelUpgradeBean bean) {
        mUserIcon.setImageUrl(bean.getFromExt().getAvatar());
        mNickname.setText(bean.getFromExt().getNickname());
        setImgAndTextFromLevel(getIntLevel(bean.getFromExt().getWealthLevel()));
        // Starts the 3000 ms auto-dismiss; calling setData twice posts two messages, and the
        // second finds the dialog already closed.
        handler.sendEmptyMessageDelayed(0, 3000);

    }

    /**
     * Takes the number before the first underscore, for example "5_2" gives 5; a null or empty
     * string, or one without an underscore, gives 0.
     */
    private int getIntLevel(String wealthLevel) {
        int intLevel = 0;
        if (!TextUtils.isEmpty(wealthLevel)){
            if (wealthLevel.contains("_")){
                String[] split = wealthLevel.split("_");
                 intLevel = Integer.parseInt(split[0]);
                return intLevel;
            }else {
                return 0;
            }
        }
        return 0;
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
                if (((LivePlayerBaseActivity) mContext).isDestroyed()) {
                    return;
                }
                mAlertDialog.dismiss();
            }
        }
    };

    /**
     * Only levels 3 to 10 have an entry; any other value, including the 0 from getIntLevel, leaves
     * the name and icon as they were.
     */
    private void setImgAndTextFromLevel(int level) {
        switch (level) {
            case 3:
                mRoleName.setText(DemoCache.getContext().getString(R.string.msg_code_wealth_xunjue));
                mRoleIV.setImageResource(R.mipmap.icon_tequan_small_3);
                break;
            case 4:
                mRoleName.setText(mContext.getString(R.string.msg_code_wealth_nanjue));
                mRoleIV.setImageResource(R.mipmap.icon_tequan_small_4);
                break;
            case 5:
                mRoleName.setText(DemoCache.getContext().getString(R.string.msg_code_wealth_zijue));
                mRoleIV.setImageResource(R.mipmap.icon_tequan_small_5);
                break;
            case 6:
                mRoleName.setText(DemoCache.getContext().getString(R.string.msg_code_wealth_bojue));
                mRoleIV.setImageResource(R.mipmap.icon_tequan_small_6);
                break;
            case 7:
                mRoleName.setText(DemoCache.getContext().getString(R.string.msg_code_wealth_houjue));
                mRoleIV.setImageResource(R.mipmap.icon_tequan_small_7);
                break;
            case 8:
                mRoleName.setText(DemoCache.getContext().getString(R.string.msg_code_wealth_gongjue));
                mRoleIV.setImageResource(R.mipmap.icon_tequan_small_8);
                break;
            case 9:
                mRoleName.setText(DemoCache.getContext().getString(R.string.msg_code_wealth_guowang));
                mRoleIV.setImageResource(R.mipmap.icon_tequan_small_9);

                break;
            case 10:
                mRoleName.setText(DemoCache.getContext().getString(R.string.msg_code_wealth_dihuang));
                mRoleIV.setImageResource(R.mipmap.icon_tequan_small_10);
                break;

        }

    }
}

/*
 * A bottom-sheet dialog with five action rows (kick out, super admin, admin, host, blacklist),
 * each enabled or greyed out by a permission flag. The caller first stores the flags and the other
 * user's role id through setButtonEnable and registers an OnItemClickListener. When the dialog
 * builds its view, bindView looks up the rows and calls data2Ui, which attaches click handling and
 * colours and labels the rows. A tap on an enabled row is forwarded to the listener with the
 * clicked view's id and its label TextView.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class UserInfoDialogMoreDialog extends BaseBottomDialog implements View.OnClickListener {
    private ImageView mClose;
    private LinearLayout mKickOutBtn;
    private LinearLayout mSetSuperBtn;
    private LinearLayout mSetAdminBtn;
    private LinearLayout mSetBlackList;
    private LinearLayout mSetHostBtn;
    /**
     * The permission flags stay false until setButtonEnable runs, so by default every row is
     * greyed and has no click handler.
     */
    private boolean mHaveKick;
    private boolean mHaveSuperAdmin;
    private boolean mHaveAdmin;
    private boolean mHaveAddBlackList;
    private boolean mHaveSetHost;

    private TextView mKickOut;
    private TextView mSetSuperAdmin;
    private TextView mSetAdmin;
    private TextView mAddBlack;
    private TextView mSetHost;
    /**
     * Compared with 2, 3 and 6 in data2Ui to choose between the "set" and "cancel" wording of
     * three labels.
     */
    private int mOtherRoleId;

    @Override
    public void bindView(View v) {
        mKickOutBtn = v.findViewById(R.id.layout_kick_out);
        mSetSuperBtn = v.findViewById(R.id.layout_set_super_admin);
        mSetAdminBtn = v.findViewById(R.id.layout_set_admin);
        mSetHostBtn = v.findViewById(R.id.layout_set_host);
        mSetBlackList = v.findViewById(R.id.layout_add_black_list);
        mKickOut = v.findViewById(com.solbevex.nuanting.R.id.tv_kickout);
        mSetSuperAdmin = v.findViewById(com.solbevex.nuanting.R.id.tv_set_super_admin);
        mSetAdmin = v.findViewById(com.solbevex.nuanting.R.id.tv_set_admin);
        mSetHost = v.findViewById(R.id.tv_set_host);
        mAddBlack = v.findViewById(com.solbevex.nuanting.R.id.tv_add_black);
        mClose = v.findViewById(com.solbevex.nuanting.R.id.iv_close);
        // The close icon only dismisses; it never reaches mListener.
        mClose.setOnClickListener((View v1) -> dismiss());
        // data2Ui reads the stored flags, so setButtonEnable must be called before the dialog
        // builds its view; flags changed afterwards are not shown until bindView runs again.
        data2Ui();
    }

    /**
     * 设置按钮可用性
     *
     * @param kick             是否可以踢人
     * @param superAdmin       是否可以设置超管
     * @param admin            是否可以设置管理员
     * @param addBlackList     是否可以加入黑名单
     * @param otherRoleId      其他人的权限
     * @param haveHost         是否可以设置主持
     */
    public void setButtonEnable(boolean kick, boolean superAdmin, boolean admin, boolean addBlackList, int otherRoleId, boolean haveHost) {
        // Only stores the values; nothing on screen changes until data2Ui runs from bindView.
        mHaveKick = kick;
        mHaveSuperAdmin = superAdmin;
        mHaveAdmin = admin;
        mOtherRoleId = otherRoleId;
        mHaveAddBlackList = addBlackList;
        mHaveSetHost = haveHost;
    }

    private void data2Ui() {
        // The kick-out row is hidden here whatever mHaveKick holds; its listener and colour are
        // still set below.
        mKickOutBtn.setVisibility( View.GONE);
        // A row whose flag is false gets a null listener, so taps on it reach neither onClick nor
        // mListener.
        mKickOutBtn.setOnClickListener(mHaveKick ? this : null);
        mSetSuperBtn.setOnClickListener(mHaveSuperAdmin ? this : null);
        mSetAdminBtn.setOnClickListener(mHaveAdmin ? this : null);
        mSetHostBtn.setOnClickListener(mHaveSetHost ? this : null);
        mSetBlackList.setOnClickListener(mHaveAddBlackList ? this : null);
        // Enabled rows use color_333333 and disabled rows color_999999, so colour always matches
        // whether the row responds.
        mKickOut.setTextColor(mHaveKick ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_999999));
        mSetSuperAdmin.setTextColor(mHaveSuperAdmin ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_999999));
        mSetAdmin.setTextColor(mHaveAdmin ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_999999));
        mSetHost.setTextColor(mHaveSetHost ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_999999));
        mAddBlack.setTextColor(mHaveAddBlackList ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_999999));
        // For example, with mOtherRoleId 3 the super-admin label reads set_super_admin while the
        // admin label reads cancel_admin; any value other than 2, 3 or 6 shows the three "set"
        // wordings.
        mSetSuperAdmin.setText(mOtherRoleId == 2 ? getResources().getString(R.string.cancel_super_admin) : getResources().getString(R.string.set_super_admin));
        mSetAdmin.setText(mOtherRoleId == 3 ? getResources().getString(R.string.cancel_admin) : getResources().getString(R.string.set_admin));
        mSetHost.setText(mOtherRoleId == 6 ? getResources().getString(R.string.msg_res_cancel_host) : getResources().getString(R.string.msg_res_room_admin_2));
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Set through setOnClickListener; while it is null, onClick returns at once.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void click(int id, TextView item);
    }

    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        // The listener gets the clicked view's id plus the TextView from getTextView, which may be
        // null.
        mListener.click(v.getId(), getTextView(v.getId()));
    }

    private TextView getTextView(int id) {
        // Returns null for any id that matches none of the checked ids.
        if (id == com.solbevex.nuanting.R.id.tv_kickout) {
            return mKickOut;
        } else if (id == R.id.layout_set_super_admin) {
            return mSetSuperAdmin;
        } else if (id == R.id.layout_set_admin) {
            return mSetAdmin;
        } else if (id == R.id.layout_set_host) {
            return mSetHost;
        } else if (id == R.id.layout_add_black_list) {
            return mAddBlack;
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_user_card_more;
    }
}

/*
 * An image view that looks up an account in the NIM UserService and shows its avatar URL through
 * Glide, or the bundled default circle avatar.
 */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * An IM user's avatar in a chat.
 */
public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The avatar the IM keeps for the account, or the default one when it has none.
     */
    public void loadBuddyAvatar(String account) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        // A missing record or an empty avatar URL sets the default at once, without Glide.
        if (info == null || TextUtils.isEmpty(info.getAvatar())) {
            setImageResource(R.mipmap.nim_avatar_default_circle);
        } else {
            // Glide.with(this) ties the load to this view's lifecycle, and the default avatar
            // shows as a placeholder until the image arrives.
            Glide.with(this).load(info.getAvatar()).placeholder(R.mipmap.nim_avatar_default_circle).into(this);
        }
    }
}

/*
 * Top bar for the main screens, with an avatar, a title, a message icon with an unread badge, and
 * a search icon. XML attributes set the background, title and icons when given. The message and
 * search icons open their activities. The avatar is filled from the stored user and opens the
 * user's own page, but only if a user was stored when the view was inflated. Callers update the
 * avatar and the badge later through setAvatar and setUnreadCount.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.MessageActivity;
import com.gartavo.qiudai.main.activity.MineActivity;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;

public class MainTopBar extends LinearLayout {
    private RoundedImageView ivAvatar;
    private TextView tvTitle;
    private ImageView ivMsg;
    private TextView tvMsgNum;
    private ImageView ivSearch;
    private View clRoot;

    private BtnOnclickListener onclickListener;

    public MainTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.top_main_layout, this);
        clRoot = findViewById(com.solbevex.nuanting.R.id.clRoot);
        tvTitle = findViewById(com.solbevex.nuanting.R.id.tvTitle);
        ivMsg = findViewById(R.id.ivMsg);
        tvMsgNum = findViewById(R.id.tvMsgNum);
        ivSearch = findViewById(R.id.ivSearch);
        ivAvatar = findViewById(com.solbevex.nuanting.R.id.ivAvatar);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainTopBar);
        // Each attribute is applied only if present, so the layout's own defaults remain
        // otherwise; the fallback color is not used here because hasValue is true.
        if (typedArray.hasValue(R.styleable.MainTopBar_mtb_background)) {
            int color = typedArray.getColor(R.styleable.MainTopBar_mtb_background, 0xFFFFFF);
            clRoot.setBackgroundColor(color);
        }
        if (typedArray.hasValue(R.styleable.MainTopBar_mtb_title)) {
            String title = typedArray.getString(R.styleable.MainTopBar_mtb_title);
            tvTitle.setText(title);
        }
        if (typedArray.hasValue(R.styleable.MainTopBar_mtb_msg_icon)) {
            int msgIcon = typedArray.getResourceId(R.styleable.MainTopBar_mtb_msg_icon, 0);
            ivMsg.setImageResource(msgIcon);
        }
        // The search icon is made visible only when this attribute supplies an image.
        if (typedArray.hasValue(R.styleable.MainTopBar_mtb_search_icon)) {
            int searchIcon = typedArray.getResourceId(R.styleable.MainTopBar_mtb_search_icon, 0);
            ivSearch.setVisibility(VISIBLE);
            ivSearch.setImageResource(searchIcon);
        }
        typedArray.recycle();
        ivMsg.setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), MessageActivity.class));
        });
        ivSearch.setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), SearchActivity.class));
        });
        // The avatar click listener is added only if a user is stored when the view is inflated;
        // calling setAvatar later does not add it.
        UserBean user = Preferences.getUser();
        if (user != null) {
            setAvatar(user.getAvatar());
            ivAvatar.setOnClickListener(v -> {
                getContext().startActivity(new Intent(getContext(), MineActivity.class));
            });
        }
    }

    /**
     * An empty or null URL falls back to the default round avatar, so an old image doesn't stay
     * after the URL is cleared.
     */
    public void setAvatar(String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            ivAvatar.setImageUrl(avatar);
        } else {
            ivAvatar.setImageResource(R.mipmap.nim_avatar_default_circle);
        }
    }

    public void setUnreadCount(int count) {
        // INVISIBLE keeps the badge's space, so the icons don't move when the count reaches zero;
        // the text is still set to "0".
        tvMsgNum.setVisibility(count == 0 ? INVISIBLE : VISIBLE);
        tvMsgNum.setText("" + count);
    }

    public void setOnclickListener(BtnOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface BtnOnclickListener {
        void firstBtnClick();

        void secondBtnClick();
    }
}

/*
 * A RelativeLayout that shows one user's avatar and treasure amount. Each constructor inflates the
 * same layout into the view and looks up its two children, and setData fills them from a
 * UserTopBean, formatting the gift-out score through Tools.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class UserTreasureItemView extends RelativeLayout {

    private RoundedImageView mUserIcon;
    private TextView mTreasureAmount;

    public UserTreasureItemView(Context context) {
        super(context);
        init();
    }

    public UserTreasureItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserTreasureItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UserTreasureItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's views as children of this
        // RelativeLayout, so init must run before findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.view_user_treasure, this);
        mUserIcon = (RoundedImageView) findViewById(com.solbevex.nuanting.R.id.iv_user);
        mTreasureAmount = (TextView) findViewById(R.id.tv_treasure);
    }

    public void setData(UserTopBean data) {
        // A null bean leaves the avatar and amount unchanged.
        if (data == null) {
            return;
        }
        mUserIcon.setImageUrl(data.getAvatar());
        mTreasureAmount.setText(Tools.formatTenthousand(data.getGiftOutScore()));
    }
}

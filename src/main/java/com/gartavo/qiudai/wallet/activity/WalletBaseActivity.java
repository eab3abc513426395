/*
 * Base activity with one helper that styles a wallet screen's QMUITopBar: dark title text, white
 * content background, light status bar and a back button that finishes the activity.
 */
package com.gartavo.qiudai.wallet.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.activity.UI;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WalletBaseActivity extends UI {

    /**
     * 初始化标题栏，设置title内容
     */
    protected void initTitle(QMUITopBar topBar,LinearLayout content,String title){
        // The caller's views must already exist, since topBar and content are changed directly.
        topBar.setTitle(title).setTextColor(getResources().getColor(R.color.color_333333));

        initTopBarHeight();

        content.setBackgroundResource(R.color.white);

        // Light mode gives dark status-bar icons to suit the white background.
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        QMUIAlphaImageButton backBtn = topBar.addLeftBackImageButton();
        backBtn.setImageResource(R.mipmap.icon_back_press);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}

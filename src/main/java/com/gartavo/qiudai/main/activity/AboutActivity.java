/*
 * Shows the app's version name and build date under a translucent status bar. Tapping a row opens
 * the user agreement, the privacy policy, or the store page for this package; one onClick serves
 * all three rows by view id.
 */
package com.gartavo.qiudai.main.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.BuildConfig;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * 关于我们：版本、用户协议、隐私政策、去应用市场评分
 */
public class AboutActivity extends UI implements View.OnClickListener {

    @BindView(R.id.version_detail_git)
    TextView versionGit;
    @BindView(R.id.version_detail_date)
    TextView versionDate;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.layout_topbar)
    LinearLayout mTopBarLayout;
    @BindView(R.id.layout_xieyi)
    RelativeLayout layout_xieyi;
    @BindView(R.id.layout_yinsi)
    RelativeLayout layout_yinsi;
    @BindView(R.id.layout_star)
    RelativeLayout layout_star;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        // Called only after ButterKnife.bind, so the bound views are set by then.
        initTopBarHeight();
        mTopBar.setTitle(R.string.settings_about);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // A version name 1.2.0 shows as V1.2.0; BUILD_DATE is a field the build adds to
        // BuildConfig.
        versionGit.setText("V" + BuildConfig.VERSION_NAME);
        versionDate.setText(BuildConfig.BUILD_DATE);
        layout_xieyi.setOnClickListener(this);
        layout_yinsi.setOnClickListener(this);
        layout_star.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A switch over ids, so any other view given this listener falls through and does nothing.
        switch (v.getId()) {
            case R.id.layout_xieyi:
                // Both agreement rows open the same web screen with a URL from StaticData and a
                // title passed as an already resolved string.
                startActivity(new Intent(this, H5CommonActivity.class).putExtra("url", StaticData.appagreementUrl)
                        .putExtra("title", getString(R.string.msg_code_app_user_xieyi)));
                break;
            case R.id.layout_yinsi:
                startActivity(new Intent(this, H5CommonActivity.class).putExtra("url", StaticData.appagreementPrivacyUrl)
                        .putExtra("title", getString(R.string.msg_code_app_yinsi_xieyi)));
                break;
            case R.id.layout_star:
                try {
                    // The market link targets this very package, because the id comes from
                    // getPackageName at runtime.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // no app market on this device
                }
                break;
        }
    }
}

/*
 * Shows a full-screen ad image taken from the launching intent's extras ("pic", "url", "name",
 * "countdownTime", "isLogin"), with a seconds countdown on the skip label, then leaves for the
 * main screen or opens one-key login. A single Runnable on a main-thread Handler reposts itself
 * every 1000 ms and calls jump() once TIME reaches zero. Tapping the image or the skip label
 * removes that Runnable first and disables both views, so the timer and a repeated tap can't
 * trigger another jump. onDestroy removes the Runnable as well, so no tick runs after the screen
 * is gone.
 */
package com.gartavo.qiudai.module.ad;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.utils.AdJumpUtil;
import com.gartavo.qiudai.module.utils.OneKeyLogin;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.StaticData;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;

public class AdActivity extends BaseActivity {

    @BindView(R.id.ivAdPic)
    ImageView ivAdPic;
    @BindView(R.id.tvJump)
    TextView tvJump;

    /**
     * Seconds left on the countdown. Read from "countdownTime" in initView and decremented after
     * every tick.
     */
    private int TIME;
    private String url;
    private String pic;
    private String name;
    private Handler mHandler = new Handler();
    /**
     * With TIME 3 the label reads 3s, 2s and 1s at one-second steps. The fourth run sees 0, calls
     * jump() and does not repost, so the chain ends there.
     */
    private Runnable myRunnale = new Runnable() {
        @Override
        public void run() {
            if (TIME > 0) {
                tvJump.setText(getString(R.string.msg_code_skip_empty) + TIME + "s");
                mHandler.postDelayed(myRunnale, 1000);
            } else if (!isDestroyed() || !isFinishing()) {
                jump();
            }
            TIME--;
        }
    };

    @Override
    public int layoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowFloatWindow(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        setShowFloatWindow(false);
        super.onResume();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        // Defaults to 3 seconds when the extra is absent.
        TIME = getIntent().getIntExtra("countdownTime", 3);
        name = getIntent().getStringExtra("name");
        pic = getIntent().getStringExtra("pic");
        url = getIntent().getStringExtra("url");
        GlideApp.with(this).load(StaticData.formatImageUrl(pic))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAdPic);
        // Posted rather than run directly, so the first tick happens on the next looper pass after
        // initView returns.
        mHandler.post(myRunnale);

        ivAdPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty url a tap does nothing and the countdown keeps running.
                if (!TextUtils.isEmpty(url)) {
                    // Stops the countdown and disables both views before navigating, so neither
                    // the timer nor a second tap can start another jump.
                    mHandler.removeCallbacks(myRunnale);
                    ivAdPic.setEnabled(false);
                    ivAdPic.setFocusable(false);
                    tvJump.setEnabled(false);
                    tvJump.setFocusable(false);

                    // uid stays empty when no user is stored.
                    UserBean userBean = Preferences.getUser();
                    String uid = "";
                    if (userBean != null) {
                        uid = userBean.getUid();
                    }
                    ValvaviaDataAPI.sharedInstance().onEvent(AdActivity.this, null,
                            "\u542f\u52a8\u9875", "click", "\u5e7f\u544a", uid);
                    // Runs before the ad target opens. If "isLogin" is false it starts
                    // MainActivity and finishes this screen; if it is true it opens one-key login.
                    jump();
                    if (getIntent().getBooleanExtra("isLogin", false) && url.startsWith("nuanting://")) {

                        OneKeyLogin.getInstance().openLogin(AdActivity.this);
                    }else{

                        AdJumpUtil.adJump(AdActivity.this, name, url);
                    }

                }

            }
        });
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ZZYY", "---------------------------------");
                // Same cancel-and-disable steps as an image tap, then jump(), but with no
                // analytics event.
                mHandler.removeCallbacks(myRunnale);
                ivAdPic.setEnabled(false);
                ivAdPic.setFocusable(false);
                tvJump.setEnabled(false);
                tvJump.setFocusable(false);
                jump();
            }
        });
    }

    /**
     * 跳转到首页，需要登录时打开一键登录
     */
    private void jump() {

        if (!getIntent().getBooleanExtra("isLogin", false)) {

            MainActivity.start(this);

            // Only this branch finishes the ad screen; the login branch leaves it open.
            finish();
        } else {
            OneKeyLogin.getInstance().openLogin(this);
        }
    }

    @Override
    protected void onDestroy() {

        // Removing the pending tick keeps it from touching views or calling jump() after
        // destruction.
        mHandler.removeCallbacks(myRunnale);
        super.onDestroy();
    }


}

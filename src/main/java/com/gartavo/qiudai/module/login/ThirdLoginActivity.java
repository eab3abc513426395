/*
 * Runs a QQ login over the one-key login screen and closes itself when that login ends. onCreate
 * turns on the one-key loading indicator and schedules finish six seconds later as a fallback. It
 * then builds QQLoginUtils with a listener that forwards loading state to OneKeyLoginManager, and
 * starts the login. The QQ result comes back through onActivityResult, which passes it to Tencent
 * with the utils' listener and cancels the fallback; onDestroy cancels it as well.
 */
package com.gartavo.qiudai.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.gartavo.qiudai.module.utils.third.QQLoginUtils;
import com.gartavo.qiudai.module.utils.third.ThirdLoginUtil;
import com.tencent.tauth.Tencent;

public class ThirdLoginActivity extends Activity {

    private QQLoginUtils qqLoginUtils;
    private Handler handler = new Handler();
    /**
     * Posted as a timeout so the screen still closes if no QQ result arrives within six seconds.
     */
    private Runnable runnable = this::finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OneKeyLoginManager.getInstance().setLoadingVisibility(true);

        handler.postDelayed(runnable, 6_000);


        qqLoginUtils = new QQLoginUtils(this);
        qqLoginUtils.setListener(new ThirdLoginUtil.ThirdLoginListener() {
            @Override
            public void showLoading() {
                // Errors from the one-key SDK are swallowed so that a loading toggle cannot break
                // the QQ login callbacks.
                try {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(true);
                } catch (Exception e) {
                }
            }

            @Override
            public void hideLoading() {
                try {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                } catch (Exception e) {
                }
            }

            @Override
            public void done() {
                try {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    OneKeyLoginManager.getInstance().removeAllListener();
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                } catch (Exception e) {
                }
                // finish runs even when closing the one-key screen threw.
                finish();
            }
        });

        qqLoginUtils.login();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // QQ login request codes
        if (requestCode == 11101 ||
                requestCode == 10102) {
            OneKeyLoginManager.getInstance().setLoadingVisibility(false);
            if (qqLoginUtils != null) {
                Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginUtils.getLoginListener());
            }
            // Only the two QQ request codes cancel the timeout; any other result leaves it
            // pending.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}

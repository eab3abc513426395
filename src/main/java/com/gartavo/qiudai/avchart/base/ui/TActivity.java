/*
 * Gives the room screens a shared base with one main-thread Handler, short toasts and a typed view
 * lookup. The Handler is made on first use and is emptied when the screen is destroyed.
 */
package com.gartavo.qiudai.avchart.base.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the voice-room screens: view lookup, toasts, and a main-thread handler.
 */
public abstract class TActivity extends AppCompatActivity {
    private Handler handler;

    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message, so nothing posted through
            // getHandler runs after the screen is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        // The cast is unchecked, so a T that differs from the view's real class fails with a
        // ClassCastException where the caller assigns the result.
        return (T) findViewById(resId);
    }
}

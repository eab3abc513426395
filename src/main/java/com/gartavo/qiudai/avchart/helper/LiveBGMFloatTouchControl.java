/*
 * Keeps one ImageView in the activity's content frame, at the end edge and vertically centred, and
 * switches it between visible and gone. setUpView creates the view lazily and showFloat calls it
 * every time. destoryFloat drops the view, so the next showFloat builds a fresh one. Taps go to
 * the BgmFloatClickListener given at construction.
 */
package com.gartavo.qiudai.avchart.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gartavo.qiudai.R;

/**
 * The floating background-music button of a user on a mic: it stays over the room while shown and
 * opens the music page when tapped.
 */
public class LiveBGMFloatTouchControl {
    private final Activity activity;
    private final BgmFloatClickListener listener;
    private ImageView floatView;

    public interface BgmFloatClickListener {
        void onClick();
    }

    public LiveBGMFloatTouchControl(Activity activity, BgmFloatClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showFloat() {
        setUpView();
        floatView.setVisibility(View.VISIBLE);
    }

    public void hideFloat() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    /** Puts the button over the room once. */
    public void setUpView() {
        // Returns early so that repeated showFloat calls don't add extra buttons to the content
        // view.
        if (floatView != null) {
            return;
        }
        floatView = new ImageView(activity);
        floatView.setImageResource(R.mipmap.icon_4_music);
        floatView.setOnClickListener(v -> listener.onClick());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatView, params);
        // The button is added hidden, so setUpView alone never shows it; showFloat makes it
        // visible.
        floatView.setVisibility(View.GONE);
    }

    public void destoryFloat() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        // Cleared even when the view had no parent, so the next setUpView builds a new one.
        floatView = null;
    }
}

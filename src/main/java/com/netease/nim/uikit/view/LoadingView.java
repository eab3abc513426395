/*
 * An overlay that shows a loading indicator and then either hides itself or shows a message, an
 * image and an optional retry button. init inflates the layout and leaves the overlay hidden.
 * start shows the spinner with the loading text. finished stops the spinner and chooses between
 * hiding and showing a result. A retry tap is passed back through OnReTryForLoadingView.reload.
 */
package com.netease.nim.uikit.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingView extends FrameLayout {

    AVLoadingIndicatorView loading;
    private TextView info;
    ImageView img;
    TextView btn;


    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading_view, this, true);
        loading = findViewById(R.id.anim_loading);
        info = findViewById(R.id.info);
        img = findViewById(R.id.img);
        btn = findViewById(R.id.btn);
        // The overlay starts gone, so nothing appears until start is called.
        setVisibility(GONE);
        setOnTouchListener(null);
    }


    public void start() {
        setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
        loading.show();
        info.setText(DemoCache.getContext().getString(R.string.msg_code_tips_loading));
        img.setVisibility(GONE);
        btn.setVisibility(GONE);
    }


    public void finished(String errIfo, boolean isError, OnReTryForLoadingView view) {
        loading.hide();
        loading.setVisibility(View.GONE);
        // The image is made visible in both branches, but it only shows when the branch below
        // keeps the overlay visible.
        img.setVisibility(View.VISIBLE);
        // The overlay hides only when there is no error flag, the message is empty and there is no
        // retry callback. finished(null, false, null) hides it. finished("", true, null) shows an
        // empty message with no button.
        if (!isError && TextUtils.isEmpty(errIfo) && view == null) {
            setVisibility(GONE);
        } else {
            btn.setVisibility(view != null ? VISIBLE : GONE);
            setVisibility(VISIBLE);
            info.setText(errIfo);
            // The click listener is replaced on each call, so the newest callback wins. When the
            // callback is null the button is already gone.
            btn.setOnClickListener(v -> {
                if (view != null) {
                    view.reload();
                }
            });
        }
    }

    public interface OnReTryForLoadingView {
        void reload();
    }
}

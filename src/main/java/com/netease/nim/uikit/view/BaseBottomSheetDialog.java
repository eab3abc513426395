/*
 * Base class for bottom sheet dialogs that sizes the window to the full screen width,
 * bottom-aligned. Subclasses supply a layout resource, which the constructor inflates and
 * installs, and then set up their views in initView. Swiping the sheet out of view dismisses the
 * dialog.
 */
package com.netease.nim.uikit.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.netease.nim.uikit.R;

import java.util.Objects;

/**
 * 封装BottomSheetDialog，不考虑侧滑优化等过多封装，主要是统一流程
 */

public abstract class BaseBottomSheetDialog extends BottomSheetDialog {


    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
        // init must run first so the content view exists when the subclass looks up its views in
        // initView. Both run inside this constructor, so subclass field initializers have not run
        // yet and layoutId must not depend on them.
        init();
        initView();
    }

    protected void init() {
        View view = View.inflate(getContext(), layoutId(), null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Objects.requireNonNull(getWindow()).setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clears the library's default sheet background so that only the inflated layout's own
        // background shows.
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(getContext().getResources().getColor(com.netease.nim.uikit.R.color.transparent));
        }
        // After setContentView, the inflated view's parent is the sheet container, which carries
        // the BottomSheetBehavior; from() throws if that view has none.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                    // Resets the state to collapsed so the sheet is not still hidden when the
                    // dialog is shown again.
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.e("ZZYY", "V:" + slideOffset);
            }
        });

    }

    /**
     * Returns the screen height minus its floor-half, e.g. 1921 - 960 = 961 pixels.
     */
    public int getPeekHeight() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        return height - (height / 2);
    }


    @LayoutRes
    public abstract int layoutId();

    public abstract void initView();
}

/*
 * Base for dialog fragments: it inflates layoutId(), binds ButterKnife if the subclass asks for
 * it, then passes the view to initView. Once the activity exists, it styles the dialog window. The
 * window gets a transparent background, full width, a height 200 px below the activity's visible
 * frame, 0.6 dimming, centre gravity and a custom animation. A touch outside the dialog cancels
 * it.
 */
package com.gartavo.qiudai.module.base;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gartavo.qiudai.R;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Holds the ButterKnife binding only when userButterKnife() returns true; otherwise it stays
     * null.
     */
    private Unbinder unbinder = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style has to be in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LuckDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment returns the view itself.
        View view = inflater.inflate(this.layoutId(), container, false);
        if (userButterKnife()) {
            unbinder = ButterKnife.bind(this, view);
        }
        // Runs after binding, so bound fields are already set when initView uses them.
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Placed before the super call because window features must be requested before content is
        // added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        int height = getContextRect(getActivity());
        // A visible frame of 1920 px gives a 1720 px window. A result of 0 falls back to
        // MATCH_PARENT.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height == 0 ? WindowManager.LayoutParams.MATCH_PARENT : height);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.6f;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.luckBoxAnim;
        window.setAttributes(params);
    }

    /**
     * Subtracts 200 raw pixels, not dp, from the height of the visible display frame. It returns 0
     * only when that frame is exactly 200 px tall.
     */
    protected int getContextRect(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        return height - 200;
    }

    /**
     * 是否适用butterknife
     */
    protected boolean userButterKnife() {
        // Subclasses override this to return true when they use @BindView fields.
        return false;
    }

    /**
     * 获取布局文件id
     */
    protected abstract int layoutId();

    protected abstract void initView(View view);


    /**
     * Scales by display density and truncates, so 10 dp at density 2.75 gives 27.5, which becomes
     * 27 px.
     */
    protected int dp2px(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

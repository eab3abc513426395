/*
 * The setters only store values. apply inflates the layout, builds the PopupWindow and hands the
 * content to the OnViewListener, so apply must come before findViewById or showAtAnchorView, which
 * read content and window. dismiss works before or after apply.
 */
package com.gartavo.qiudai.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup built step by step (content, animation, focus) and shown next to an anchor view.
 */
public class EasyPopup {
    private Context context;
    private int layoutId;
    private int animationStyle;
    private boolean focusAndOutside;
    private OnViewListener onViewListener;
    private PopupWindow window;
    private View content;

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
        return this;
    }

    /** Whether the popup takes the focus and a tap outside closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutside = enable;
        return this;
    }

    public EasyPopup apply() {
        // Inflated without a parent, so the layout params on the layout's root are not applied.
        content = LayoutInflater.from(context).inflate(layoutId, null);
        // The last argument makes the window focusable, so while it shows it takes keys such as
        // back.
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutside);
        window.setOutsideTouchable(focusAndOutside);
        // PopupWindow needs a background drawable to handle outside taps on older platform
        // versions; a transparent one keeps the layout's own look.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 0 means no style was set, so the window keeps its default animation.
        if (animationStyle != 0) {
            window.setAnimationStyle(animationStyle);
        }
        if (onViewListener != null) {
            onViewListener.initViews(content, this);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) content.findViewById(id);
    }

    /**
     * Shows the popup by the anchor: yGravity 1 above it, 2 below; xGravity 0 centred on it,
     * 1 its left edge, 2 its right edge; then moved by the offsets.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int xOff, int yOff) {
        // The window has not laid out the content yet, so it is measured here to get its size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // With an anchor 100 wide and content 60 wide, xGravity 0 gives 20, 2 gives 40, and any
        // other value gives 0.
        int x = xGravity == 0 ? (anchor.getWidth() - content.getMeasuredWidth()) / 2
                : xGravity == 2 ? anchor.getWidth() - content.getMeasuredWidth() : 0;
        // showAsDropDown starts below the anchor's bottom-left corner, so showing above means
        // moving up by both heights: anchor 40 and content 30 give -70. Any other yGravity stays
        // below.
        int y = yGravity == 1 ? -(anchor.getHeight() + content.getMeasuredHeight()) : 0;
        window.showAsDropDown(anchor, x + xOff, y + yOff);
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}

/*
 * A RecyclerView that passes every attached child to its ItemViewMode after each layout and each
 * scroll. This lets the mode transform items, such as scale and offset, according to where they
 * are now. With no mode set, it behaves as a plain RecyclerView.
 */
package com.gartavo.qiudai.widget.circleRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose items the view mode shapes by their place (on an arc); it can keep the item nearest
 * the centre in the centre, and run round without end (its adapter repeats the items).
 */
public class CircleRecyclerView extends RecyclerView {
    private ItemViewMode viewMode;
    private boolean needCenterForce;
    private boolean needLoop;

    public CircleRecyclerView(Context context) {
        this(context, null);
    }

    public CircleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewMode(ItemViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setNeedCenterForce(boolean needCenterForce) {
        this.needCenterForce = needCenterForce;
    }

    public void setNeedLoop(boolean needLoop) {
        this.needLoop = needLoop;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Reshapes the children after layout, so items that have just been bound get their shape
        // before they are drawn.
        shapeItems();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Runs on every scroll step, so an item's shape follows its position as it moves.
        shapeItems();
    }

    /**
     * Only attached children are visited; recycled views keep whatever transforms were last set on
     * them.
     */
    private void shapeItems() {
        if (viewMode == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            viewMode.applyToView(child, this);
        }
    }
}

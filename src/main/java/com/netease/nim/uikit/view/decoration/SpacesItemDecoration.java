/*
 * A RecyclerView decoration that reserves the same gap to the right of and below every child, and
 * optionally paints those gaps. getItemOffsets sets the gap sizes during layout. onDraw runs
 * before the children are drawn and fills the same rectangles with the paint colour; it skips all
 * drawing when the colour is transparent.
 */
package com.netease.nim.uikit.view.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space after each item of a list: horizontalSpace to its right, verticalSpace below it, filled
 * with a colour when one is given.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    /**
     * The paint's colour doubles as the switch for drawing; no other paint settings are changed.
     */
    private final Paint paint;

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace) {
        this(horizontalSpace, verticalSpace, Color.TRANSPARENT);
    }

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace, int color) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.paint = new Paint();
        this.paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only right and bottom insets are set, so the first item gets no left or top gap and the
        // last item still gets a right and bottom gap.
        outRect.set(0, 0, horizontalSpace, verticalSpace);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Transparent is the default of the two-argument constructor; it leaves the gaps empty and
        // draws no rectangles at all.
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (horizontalSpace > 0) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalSpace, child.getBottom(), paint);
            }
            if (verticalSpace > 0) {
                // The bottom strip runs on by horizontalSpace past the child's right edge, so the
                // corner square between the two strips is filled too. For example, a 100-px-wide
                // child with gaps of 8 and 4 gets a bottom strip 108 px wide and 4 px tall.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + horizontalSpace,
                        child.getBottom() + verticalSpace, paint);
            }
        }
    }
}

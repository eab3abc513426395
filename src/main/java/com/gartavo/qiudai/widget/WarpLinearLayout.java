/*
 * Places children in rows from left to right, separated by a 4 dp gap, and starts a new row when
 * the next child would go past the width inside the padding. onMeasure and onLayout apply the same
 * wrap rule, so the rows they produce match. Children that are GONE are skipped, and margins are
 * ignored.
 */
package com.gartavo.qiudai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new row when a child no longer fits the
 * width (labels of ranked users and gods).
 */
public class WarpLinearLayout extends ViewGroup {

    /**
     * The 4 dp gap goes between children and between rows. At density 3 it is 12 px.
     */
    private final int space;

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // An unbounded width never causes a wrap, so everything goes on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        maxWidth -= getPaddingLeft() + getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > 0 check puts a child on its own row even if it is wider than the space.
            // Example: with maxWidth 100 and a space of 4, a child of 60 leaves x at 64, and a
            // child of 50 needs 114, so it starts row two.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + space;
                x = 0;
                rowHeight = 0;
            }
            x += w + space;
            // Subtracts the trailing gap, so the reported width ends at the last child's right
            // edge.
            width = Math.max(width, x - space);
            rowHeight = Math.max(rowHeight, h);
        }
        // Adds the height of the last row, since that row is never closed inside the loop.
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same test as onMeasure, with x offset by the left padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + space;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + space;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}

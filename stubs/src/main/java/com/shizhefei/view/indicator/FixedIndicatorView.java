// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): an Indicator whose tabs share its width; the selected
// tab is marked selected and gets the scroll bar drawn at its top, bottom or over it.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScrollBar mScrollBar;
    private int mCurrentItem;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setTabs(List<View> tabs) {
        removeAllViews();
        for (View tab : tabs) {
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        setCurrentItem(Math.min(mCurrentItem, Math.max(tabs.size() - 1, 0)));
    }

    /**
     * The bar jumps straight to the selected tab; the library's bar slides along with the page as
     * it scrolls.
     */
    @Override
    public void setCurrentItem(int position) {
        mCurrentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        View tab = getChildAt(mCurrentItem);
        if (mScrollBar != null && tab != null) {
            int height = mScrollBar.getHeight(tab.getHeight());
            ScrollBar.Gravity gravity = mScrollBar.getGravity();
            int top;
            if (gravity == ScrollBar.Gravity.TOP || gravity == ScrollBar.Gravity.TOP_FLOAT) {
                top = tab.getTop();
            } else if (gravity == ScrollBar.Gravity.BOTTOM || gravity == ScrollBar.Gravity.BOTTOM_FLOAT) {
                top = tab.getBottom() - height;
            } else {
                top = tab.getTop() + (tab.getHeight() - height) / 2;
            }
            mPaint.setColor(mScrollBar.getColor());
            boolean behind = gravity == ScrollBar.Gravity.CENTENT_BACKGROUND;
            if (behind) {
                canvas.drawRect(tab.getLeft(), top, tab.getRight(), top + height, mPaint);
            }
            super.dispatchDraw(canvas);
            if (!behind) {
                canvas.drawRect(tab.getLeft(), top, tab.getRight(), top + height, mPaint);
            }
            return;
        }
        super.dispatchDraw(canvas);
    }
}

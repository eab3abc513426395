// Stand-in for XLayoutManage (com.ashlikun.xlayoutmanage): a carousel layout manager, here a linear one whose items
// snap to the centre; listeners hear which item is centred after each scroll and the first layout.
package com.ashlikun.xlayoutmanage.frame;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FrameLayoutManager extends LinearLayoutManager {
    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int position);
    }

    private final List<OnCenterItemSelectionListener> mListeners = new ArrayList<>();
    private int mCenterPosition = RecyclerView.NO_POSITION;

    /** circleLayout (endless wrapping) is not copied: the items run from the first to the last. */
    public FrameLayoutManager(int orientation, boolean circleLayout) {
        super(null, orientation, false);
    }

    /** The linear stand-in shows as many items as fit. */
    public void setMaxVisibleItems(int maxVisibleItems) {
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (view.getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(view);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateCenter();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updateCenter();
        }
    }

    private void updateCenter() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        View closest = null;
        float closestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            if (Math.abs(childCenter - center) < closestDistance) {
                closestDistance = Math.abs(childCenter - center);
                closest = child;
            }
        }
        int position = closest == null ? RecyclerView.NO_POSITION : getPosition(closest);
        if (position != mCenterPosition && position != RecyclerView.NO_POSITION) {
            mCenterPosition = position;
            for (OnCenterItemSelectionListener listener : mListeners) {
                listener.onCenterItemChanged(position);
            }
        }
    }
}

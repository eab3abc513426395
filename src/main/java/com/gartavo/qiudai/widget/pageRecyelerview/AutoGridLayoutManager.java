/*
 * Grid layout manager that sizes its RecyclerView from the first item and then keeps that size.
 * The width comes from the width spec, and the height is that item's measured height times the
 * span count. Horizontal scrolling is passed to the grid only after setTotalPages has been given
 * more than one page, so a single page stays still.
 */
package com.gartavo.qiudai.widget.pageRecyelerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoGridLayoutManager extends GridLayoutManager {

    private int measuredWidth = 0;
    private int measuredHeight = 0;
    private int totalPages;

    public AutoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public AutoGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public AutoGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void setTotalPages( int totalPages) {

        this.totalPages =totalPages;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Measuring runs only while no height is cached and the adapter has items; if the first
        // item measures to zero height, it runs again on the next pass.
        if (measuredHeight <= 0 && state.getItemCount() > 0) {
            // Needs at least one item in the adapter; position 0 is requested only when items exist.
            View view = recycler.getViewForPosition(0);
            if (view != null) {
                measureChild(view, 0, 0);
                measuredWidth = View.MeasureSpec.getSize(widthSpec);
                measuredHeight = view.getMeasuredHeight() * getSpanCount();
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if(totalPages>1){
        return  super.scrollHorizontallyBy(dx, recycler, state);
        }else {
            // Returning 0 reports that no distance was scrolled.
            return 0;
        }
    }
}

/*
 * Adds the same gap on all four sides of every RecyclerView item, so neighbouring items end up two
 * gaps apart. For example, a space of 8 px gives 16 px between neighbours and 8 px at the outer
 * edges.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;

    public SpaceItemDecoration(int mSpace) {
        this.mSpace = mSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = mSpace;
        outRect.right = mSpace;
        outRect.bottom = mSpace;
        outRect.top = mSpace;
    }

    /**
     * The new value is used the next time the RecyclerView asks for item offsets. This method does
     * not request a layout itself.
     */
    public void setItemSpace(int space) {
        mSpace = space;
    }
}

/*
 * CircleRecyclerView calls this for each attached child after every layout and scroll.
 */
package com.gartavo.qiudai.widget.circleRecyclerView;

import android.view.View;

/**
 * How a circle list shapes an item by how far it is from the list's centre.
 */
public interface ItemViewMode {
    void applyToView(View v, CircleRecyclerView parent);
}

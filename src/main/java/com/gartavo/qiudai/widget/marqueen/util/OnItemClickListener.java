package com.gartavo.qiudai.widget.marqueen.util;

import android.view.View;

/**
 * V is the item view type and E the data type, matching the marquee factory's generics.
 */
public interface OnItemClickListener <V extends View,E>{
    /**
     * listen the item click
     * @param holder the view of the item
     * @param data the datas of the holder in the position
     * @param position the position of the mMarqueeFactory`s data
     */
    void onItemClickListener(V holder,E data,int position);
}

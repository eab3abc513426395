/*
 * Subclasses build one view per item in generateMarqueeItemView; setData rebuilds the whole list,
 * which MarqueeView then adds as children.
 */
package com.gartavo.qiudai.widget.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one marquee item view of type T for each data item of type E.
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    protected List<T> mViews = new ArrayList<>();
    protected List<E> datas;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        this.datas = datas;
        // Old views are dropped first, so a null list leaves none.
        mViews.clear();
        if (datas != null) {
            for (E data : datas) {
                mViews.add(generateMarqueeItemView(data));
            }
        }
    }

    /**
     * Returns the live list, so a MarqueeView shows later setData results only after it is given
     * the factory again.
     */
    public List<T> getMarqueeViews() {
        return mViews;
    }
}

/*
 * Serves a list of ready-made Views as ViewPager pages. Each page's key object is the View itself,
 * so isViewFromObject is an identity check. setData replaces the list and asks the pager to
 * refresh, and a null list counts as zero pages.
 */
package com.gartavo.qiudai.main.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> mViews;

    public ViewPagerAdapter(List<View> mViews) {
        this.mViews = mViews;
    }
    public void setData(List<View> views){
        this.mViews = views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mViews != null) {
            return mViews.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * Inserts the page at index 0 of the pager's children and returns that same View as its key.
     */
    @Override
    public Object instantiateItem(View container, int position) {

        ((ViewPager) container).addView(mViews.get(position), 0);
        return mViews.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Removes the page's own view, which stays valid even when setData has replaced the list
        // before the pager destroys it.
        if (object instanceof View) {
            ((ViewPager) container).removeView((View) object);
        }
    }
}

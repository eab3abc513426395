/*
 * A ViewPager with the two standard constructors, so it can be created in code or from a layout;
 * it adds no behaviour.
 */
package com.gartavo.qiudai.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of PhotoViewActivity's full-screen pictures.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

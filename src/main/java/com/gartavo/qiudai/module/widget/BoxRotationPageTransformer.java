/*
 * Scales and turns ViewPager pages by their offset from the centre. The current page is full size.
 * Neighbours shrink by 35% per unit of offset down to a floor of 65%, and rotationY grows with the
 * offset, with the opposite sign on each side.
 */
package com.gartavo.qiudai.module.widget;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BoxRotationPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.35f;
    private static final float rotate = 0.1f;

    @Override
    public void transformPage(View page, float position) {
        Log.e("transformPage", "position" + position + " page" + page.toString());

        //position在这个页面的偏移，为0则表示正处于当前页面，为-1则表示这个页面已经在当前页面的左边，为1则表示在右边
        //scale作为缩放比例
        float scale = 1 - Math.abs(position) * MIN_SCALE;
        float rot = rotate * Math.abs(position);
        // Pages one or more widths away are clamped. At position -2 the scale would be 0.3, so
        // Math.max keeps it at 0.65, and the rotation is held at its full value.
        if (position <= -1) {
            page.setScaleX(Math.max(1 - MIN_SCALE, scale));
            page.setScaleY(Math.max(1 - MIN_SCALE, scale));
            page.setRotationY(rotate);
        } else if (position < 0 && position > -1) {
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(rot);
        } else if (position > 0 && position < 1) {
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-rot);
        } else if (position >= 1) {
            page.setScaleX(Math.max(1 - MIN_SCALE, scale));
            page.setScaleY(Math.max(1 - MIN_SCALE, scale));
            page.setRotationY(-rotate);
        } else if (position == 0) {
            page.setScaleX(1);
            page.setScaleY(1);
            page.setRotationY(0);
        }
    }
}

/*
 * Lays out StepBean labels side by side, each TextView taking an equal share of the width and
 * coloured by its step's state. setStepViewTexts rebuilds the children from the list. setTextSize
 * changes both the stored size and the labels already shown. Both return the view for chaining.
 */
package com.gartavo.qiudai.module.widget.stepview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.module.widget.stepview.bean.StepBean;

import java.util.List;

/**
 * A row of steps, one label each; a step's state (1 done, 0 in progress, -1 not done) sets its
 * colour.
 */
public class HorizontalStepView extends LinearLayout {

    /**
     * In sp, as TextView.setTextSize(float) reads it; used for labels built later.
     */
    private int textSize = 14;

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        // Old labels are dropped, so each call shows only the given list.
        removeAllViews();
        for (StepBean step : steps) {
            TextView tv = new TextView(getContext());
            tv.setText(step.getName());
            tv.setTextSize(textSize);
            tv.setGravity(Gravity.CENTER);
            // Any state other than 1 or 0, for example 2, falls through to grey.
            tv.setTextColor(step.getState() == 1 ? Color.parseColor("#2e7d32")
                    : step.getState() == 0 ? Color.parseColor("#ef6c00") : Color.GRAY);
            // Zero width with weight 1 splits the row evenly among all steps.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return this;
    }

    /**
     * Every child is cast to TextView, so the row must hold only the labels built above.
     */
    public HorizontalStepView setTextSize(int size) {
        textSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(size);
        }
        return this;
    }
}

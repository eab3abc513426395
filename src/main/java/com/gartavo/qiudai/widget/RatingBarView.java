/*
 * Builds five star ImageViews at construction and redraws them from a star count kept clamped to 0
 * to 5. A tap on star n sets the count to n and reports it with the view's tag, but only while the
 * bar is clickable.
 */
package com.gartavo.qiudai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars; a tap on a star rates up to it (when the bar is clickable) and tells the
 * listener.
 */
public class RatingBarView extends LinearLayout {

    /**
     * This is both the number of child views and the upper bound of the count.
     */
    private static final int MAX = 5;

    public interface OnRatingListener {
        void onRating(Object tag, int star);
    }

    private int mStarCount;
    private OnRatingListener mListener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX; i++) {
            // Stars are numbered from 1, so the third child reports 3.
            final int star = i + 1;
            ImageView view = new ImageView(context);
            view.setOnClickListener(v -> {
                // Once setClickable(false) is called, taps change nothing and reach no listener,
                // which makes the bar read-only.
                if (isClickable()) {
                    setStar(star, true);
                    if (mListener != null) {
                        mListener.onRating(getTag(), star);
                    }
                }
            });
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // The bar starts clickable and with no filled stars.
        setClickable(true);
        setStarShow(0);
    }

    public void setOnRatingListener(OnRatingListener listener) {
        mListener = listener;
    }

    public int getStarCount() {
        return mStarCount;
    }

    public void setmStarCount(int starCount) {
        // Clamps the count: 7 becomes 5 and -1 becomes 0.
        mStarCount = Math.max(0, Math.min(MAX, starCount));
    }

    /** Rates the bar: the count and the stars shown. */
    public void setStar(int star, boolean animate) {
        setmStarCount(star);
        setStarShow(mStarCount);
    }

    /** Shows star filled stars without changing the count. */
    public void setStarShow(int star) {
        // Casts children 0 to 4 to ImageView, so adding any other child before them would break
        // this cast.
        for (int i = 0; i < MAX; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < star
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}

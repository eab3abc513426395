// Stand-in for SwipeCardsView (com.huxq17.swipecardsview): the adapter of a stack of swipeable cards.
package com.huxq17.swipecardsview;

import android.view.View;

public abstract class BaseCardAdapter<T> {
    public abstract int getCount();

    public abstract int getCardLayoutId();

    public abstract void onBindData(int position, View cardview);

    /** How many cards of the stack are shown at once. */
    public int getVisibleCardCount() {
        return 3;
    }
}

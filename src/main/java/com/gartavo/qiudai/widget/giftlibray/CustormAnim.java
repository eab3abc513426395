/*
 * Both moves last 300 ms on the view's own animator: in first parks the banner one screen width to
 * the right, and out runs done once alpha reaches 0.
 */
package com.gartavo.qiudai.widget.giftlibray;

import android.view.View;

/**
 * How a gift banner comes in and goes: it slides in from the right and fades out.
 */
public class CustormAnim {

    public void in(View banner) {
        banner.setTranslationX(banner.getResources().getDisplayMetrics().widthPixels);
        banner.animate().translationX(0).setDuration(300).start();
    }

    public void out(View banner, Runnable done) {
        banner.animate().alpha(0).setDuration(300).withEndAction(done).start();
    }
}

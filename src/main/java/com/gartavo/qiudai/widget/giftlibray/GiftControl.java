/*
 * Gifts go into a queue in loadGift, and showNext shows them: it builds a fresh TextView for each
 * gift, adds it to the layout and slides it in with the anim. The showing flag keeps a second
 * banner out until the first has faded and been removed. That end action clears the flag and calls
 * showNext again, so the queue drains one gift at a time, each about 4.3 s on screen: 300 ms in,
 * the fade starting 4 s after it was added, then 300 ms out.
 */
package com.gartavo.qiudai.widget.giftlibray;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gartavo.qiudai.avchart.model.OverAllGiftBean;

import java.util.LinkedList;

/**
 * The banners of big gifts and boxes given anywhere (OverAllGiftBean): one at a time in its
 * layout, each for a few seconds, in the order they came; a tap on one tells the listener.
 */
public class GiftControl {
    private static final long SHOW_MILLIS = 4000;

    private final Context context;
    /**
     * Gifts waiting their turn, oldest first: loadGift appends and showNext takes from the front.
     */
    private final LinkedList<OverAllGiftBean> queue = new LinkedList<>();
    private FrameLayout layout;
    private boolean hideMode;
    private CustormAnim anim = new CustormAnim();
    private OnClickLayoutListener clickListener;
    /**
     * Set from the moment a banner is added until its fade ends; while it is set, showNext returns
     * at once.
     */
    private boolean showing;

    public interface OnClickLayoutListener {
        void onClick(OverAllGiftBean gift);
    }

    public GiftControl(Context context) {
        this.context = context;
    }

    /** The layout the banners show in (count: how many at once; one here). */
    public GiftControl setGiftLayout(FrameLayout layout, int count) {
        this.layout = layout;
        return this;
    }

    /** Whether the layout hides while no banner shows. */
    public GiftControl setHideMode(boolean hideMode) {
        this.hideMode = hideMode;
        return this;
    }

    public GiftControl setCustormAnim(CustormAnim anim) {
        this.anim = anim;
        return this;
    }

    public void setClickLayoutListener(OnClickLayoutListener clickListener) {
        this.clickListener = clickListener;
    }

    public void loadGift(OverAllGiftBean gift) {
        queue.add(gift);
        showNext();
    }

    private void showNext() {
        // With no layout the gift stays queued; setGiftLayout starts nothing, so it waits for the
        // next loadGift.
        if (showing || queue.isEmpty() || layout == null) {
            return;
        }
        showing = true;
        OverAllGiftBean gift = queue.removeFirst();
        TextView banner = new TextView(context);
        banner.setTextColor(Color.WHITE);
        String from = gift.getFrom() == null ? "" : gift.getFrom().getNickName();
        // Null parts become empty: nickname "nick", box "box", count 3 and room "r1" give "nick
        // box x3 @r1", and with no room the " @" part is dropped.
        banner.setText(from + " " + (gift.getBoxName() == null ? "" : gift.getBoxName()) + " x" + gift.getGift_num()
                + (gift.getRoomname() == null ? "" : " @" + gift.getRoomname()));
        // The listener is read at tap time, so one set after the gift was loaded still gets the
        // tap.
        banner.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(gift);
            }
        });
        layout.setVisibility(View.VISIBLE);
        layout.addView(banner);
        anim.in(banner);
        layout.postDelayed(() -> anim.out(banner, () -> {
            layout.removeView(banner);
            if (hideMode) {
                layout.setVisibility(View.GONE);
            }
            showing = false;
            showNext();
        }), SHOW_MILLIS);
    }
}

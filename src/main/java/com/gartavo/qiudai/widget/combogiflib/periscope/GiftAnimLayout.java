/*
 * A vertical LinearLayout that holds the combo gift bar's settings: the adapter, how many rows to
 * show, how long each row stays, and the hiding animation with its flags. Each setter only stores
 * its value in a field; nothing else happens when it is called.
 */
package com.gartavo.qiudai.widget.combogiflib.periscope;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gartavo.qiudai.widget.GiftBarAdapter;

/**
 * The bar of combo gifts (the same gift sent again and again) and its settings: how many rows it
 * shows, how long each stays and the animation they leave with.
 */
public class GiftAnimLayout extends LinearLayout {
    private GiftBarAdapter adapter;
    private int maxShowCount;
    private boolean mustAnimHide;
    private boolean allowAcrossAnimBug;
    private boolean clearFirstWhenQueueFull;
    private int showDuration;
    private int hideAnim;

    public GiftAnimLayout(Context context) {
        this(context, null);
    }

    public GiftAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation stacks the gift rows one above the other.
        setOrientation(VERTICAL);
    }

    public void setGiftAdapterAndCallBack(GiftBarAdapter adapter) {
        this.adapter = adapter;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public void setMustAnimHide(boolean mustAnimHide) {
        this.mustAnimHide = mustAnimHide;
    }

    public void setAllowAcrossAnimBug(boolean allowAcrossAnimBug) {
        this.allowAcrossAnimBug = allowAcrossAnimBug;
    }

    /**
     * The method name differs from the field name; the flag it sets is stored in
     * clearFirstWhenQueueFull.
     */
    public void setThanQueueClearFirstAndNotAddQueue(boolean clearFirstWhenQueueFull) {
        this.clearFirstWhenQueueFull = clearFirstWhenQueueFull;
    }

    public void setShowDuration(int showDuration) {
        this.showDuration = showDuration;
    }

    /**
     * The value is stored as given; this setter neither checks nor loads it.
     */
    public void setHidenAnim(int hideAnim) {
        this.hideAnim = hideAnim;
    }
}

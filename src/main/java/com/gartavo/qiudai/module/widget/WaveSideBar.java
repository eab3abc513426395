/*
 * Draws the index letters evenly down the view's height and maps each touch's y position to one of
 * them. selected remembers the last letter reported during a gesture, so sliding within one letter
 * reports it only once. Lifting or cancelling the touch clears it, so the next touch reports
 * again.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index along a list's side: touching or sliding over a letter reports it.
 */
public class WaveSideBar extends View {

    private static final String[] INDEXES = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    private int selected = -1;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / INDEXES.length;
        for (int i = 0; i < INDEXES.length; i++) {
            // Each letter's baseline sits a quarter of a slot above that slot's bottom: on a 520
            // px view with 26 entries, a slot is 20 px and the first baseline is at 15.
            canvas.drawText(INDEXES[i], getWidth() / 2f, itemHeight * (i + 1) - itemHeight / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The y fraction times the entry count picks the slot, so y = 250 on a 520 px view with 26
        // entries gives 12. The clamp puts drags above or below the view on the first or last
        // letter.
        int index = (int) (event.getY() / getHeight() * INDEXES.length);
        index = Math.max(0, Math.min(INDEXES.length - 1, index));
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            selected = -1;
        } else if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onSelectIndexItem(INDEXES[index]);
            }
        }
        // Returning true claims the whole gesture, so move and up events keep arriving here.
        return true;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}

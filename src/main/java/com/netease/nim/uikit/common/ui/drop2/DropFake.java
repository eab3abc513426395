/*
 * A text view styled in code as the unread badge, so a badge made from XML and one made in code
 * look the same.
 */
package com.netease.nim.uikit.common.ui.drop2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The red unread badge: a rounded red label with the count in white.
 */
public class DropFake extends AppCompatTextView {

    public DropFake(Context context) {
        this(context, null);
    }

    public DropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A 100 px radius is more than half the height of a small badge, which rounds its ends
        // into a pill or a circle.
        background.setCornerRadius(100);
        setBackground(background);
        setTextColor(Color.WHITE);
        // 10 sp text; padding is 4 dp on the sides only, so the height follows the text.
        setTextSize(10);
        setGravity(Gravity.CENTER);
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }
}

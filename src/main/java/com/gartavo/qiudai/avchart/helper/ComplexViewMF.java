/*
 * Gives the marquee widget one view per BoxWinBean: a horizontal line that holds a single white
 * TextView.
 */
package com.gartavo.qiudai.avchart.helper;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.avchart.model.BoxWinBean;
import com.gartavo.qiudai.widget.marqueen.MarqueeFactory;

/**
 * The lines of the box winners' marquee: who opened which box and what gift came out.
 */
public class ComplexViewMF extends MarqueeFactory<LinearLayout, BoxWinBean> {

    public ComplexViewMF(Context context) {
        super(context);
    }

    @Override
    public LinearLayout generateMarqueeItemView(BoxWinBean win) {
        LinearLayout line = new LinearLayout(mContext);
        TextView text = new TextView(mContext);
        text.setTextColor(Color.WHITE);
        // Joins the nickname, box name and gift name with spaces and appends " x" plus the count,
        // for example "nick Box Rose x3".
        text.setText(win.getNickname() + " " + win.getBoxName() + " " + win.getGiftName() + " x" + win.getGiftNum());
        line.addView(text);
        return line;
    }
}

/*
 * Gives the home marquee one single-line, vertically centred TextView per HomeMessageBean.
 */
package com.gartavo.qiudai.avchart.helper;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.HomeMessageBean;
import com.gartavo.qiudai.widget.marqueen.MarqueeFactory;

/**
 * One line of the home order news: who ordered which game from whom.
 */
public class HomeMessageViewMF extends MarqueeFactory<LinearLayout, HomeMessageBean> {

    public HomeMessageViewMF(Context mContext) {
        super(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(HomeMessageBean data) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        TextView text = new TextView(mContext);
        text.setSingleLine();
        // The three values fill home_message_order in this order: player nick, god nick, category
        // name. Every translation of that string must keep the same argument order or use
        // positional specifiers.
        text.setText(mContext.getString(R.string.home_message_order, data.getPlayerNick(),
                data.getGodNick(), data.getCategoryName()));
        layout.addView(text);
        return layout;
    }
}

/*
 * Marquee factory that turns each CharSequence item into a plain TextView showing that text,
 * created with the factory's mContext.
 */
package com.gartavo.qiudai.widget.marqueen;

import android.content.Context;
import android.widget.TextView;

public class SimpleMF <E extends CharSequence> extends MarqueeFactory<TextView, E> {


    public SimpleMF(Context mContext){ super(mContext);}

    @Override
    public TextView generateMarqueeItemView(E data) {
        TextView mq =new TextView(mContext);
        mq.setText(data);
        return mq;



    }}

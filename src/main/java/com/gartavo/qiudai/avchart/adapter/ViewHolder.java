/*
 * Plain holder for one image and two text views, with no logic.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

    public ImageView image;
    public TextView  title;
    public TextView  count;
}

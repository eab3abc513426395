/*
 * Plain container for one interaction-member row's views: avatar, name and link button; public
 * fields only, no behavior.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class InteractionMemberViewHolder {

    public ImageView memberAvatar;
    public TextView memberName;
    public Button memberLinkBtn;

}

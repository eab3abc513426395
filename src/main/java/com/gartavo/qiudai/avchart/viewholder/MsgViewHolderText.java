package com.gartavo.qiudai.avchart.viewholder;

import com.gartavo.qiudai.R;

/**
 * Text holder whose content layout does all the display; inflateContentView and bindContentView
 * are left empty.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_chatroom_text;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {

    }

    protected String getDisplayText() {
        return message.getContent();
    }


}

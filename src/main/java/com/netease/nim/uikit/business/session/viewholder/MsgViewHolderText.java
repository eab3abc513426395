/*
 * Shows a text message's content in its bubble; the factory picks this holder for text messages,
 * and each bind looks up the body TextView and fills it from getDisplayText.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Text holder: the message's text in the bubble.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_chatroom_text;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        ((TextView) findViewById(R.id.nim_message_item_text_body)).setText(getDisplayText());
    }

    /**
     * Returns the raw message content; a subclass can override this to change what bindContentView
     * shows.
     */
    protected String getDisplayText() {
        return message.getContent();
    }


}

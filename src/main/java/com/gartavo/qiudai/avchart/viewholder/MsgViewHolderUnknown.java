package com.gartavo.qiudai.avchart.viewholder;

import com.gartavo.qiudai.R;

/**
 * Fallback holder for unhandled message types; its layout is static, so nothing is bound.
 */
public class MsgViewHolderUnknown extends MsgViewHolderBase {

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_unknown;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
    }
}

/*
 * Fallback holder for messages with no matching holder: it inflates nim_message_item_unknown and
 * leaves content inflation and binding empty, so the layout shows as it is.
 */
package com.netease.nim.uikit.business.session.viewholder;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderUnknown extends MsgViewHolderBase {

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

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

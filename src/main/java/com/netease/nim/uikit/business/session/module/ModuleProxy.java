package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What a session screen offers its panels: sending a message, the input panel's expanding and
 * collapsing, and a tap on a message's footer.
 */
public interface ModuleProxy {
    boolean sendMessage(IMMessage msg);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    void onItemFooterClick(IMMessage message);
}

/*
 * The calls a session screen makes available to its panels. sendMessage reports success as a
 * boolean, and the others let a panel expand or collapse the input, ask whether long clicks act,
 * and react to a footer tap.
 */
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What a session screen offers its panels: sending a message, the input panel's expanding and
 * collapsing, whether a long click on a message acts, and a tap on a message's footer.
 */
public interface ModuleProxy {
    boolean sendMessage(IMMessage msg);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    void onItemFooterClick(IMMessage message);
}

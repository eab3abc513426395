/*
 * Wraps the text field found in the given view. It builds chat room messages from the typed text,
 * sends them through the container's proxy, and clears the field only when the send is accepted.
 * It tracks whether the action panel is open and tells the proxy to expand or collapse when that
 * changes.
 */
package com.gartavo.qiudai.avchart.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The room's input bar: the text field under the public screen. It turns the text into a chat
 * room message and hands it to the container's proxy to send, and hides itself and the keyboard.
 */
public class InputPanel {
    /**
     * Not final because reload swaps the container and config; later sends use the new container's
     * account and proxy.
     */
    private Container container;
    private InputConfig config;
    private final View view;
    /**
     * Looked up once by its id; it is null if the view has no such child, which the send and hide
     * paths check.
     */
    private final EditText messageEditText;
    private final List<BaseAction> actions;
    private boolean actionPanelShown;

    public InputPanel(Container container, View view, List<BaseAction> actions, InputConfig config) {
        this.container = container;
        this.view = view;
        this.actions = actions;
        this.config = config;
        messageEditText = view.findViewById(R.id.editTextMessage);
    }

    public void reload(Container container, InputConfig config) {
        this.container = container;
        this.config = config;
    }

    /**
     * Sends the text to the room; a guess in the drawing game that is wrong is marked
     * (boardAnswer 1), so the guesser's seat shows it.
     */
    public void onTextMessageSendButtonPressed(String text, boolean wrongBoardAnswer) {
        // The first check guards against null before trim() is called. Text that is empty or only
        // spaces is dropped, but the text that is sent is not trimmed.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(container.account, text);
        if (wrongBoardAnswer) {
            Map<String, Object> extension = new HashMap<>();
            extension.put("boardAnswer", 1);
            message.setRemoteExtension(extension);
        }
        // If the proxy refuses the message, the text stays in the field so it can be sent again.
        if (container.proxy.sendMessage(message) && messageEditText != null) {
            messageEditText.setText("");
        }
    }

    public void hideInputPanel() {
        hideKeyboard();
        actionPanelShown = false;
    }

    /** Closes the keyboard and the action panel; the proxy is told so its bar comes back. */
    public void collapse(boolean immediately) {
        hideInputPanel();
        // With immediately set to true, the proxy is not told, and only the keyboard and the flag
        // are reset.
        if (!immediately) {
            container.proxy.shouldCollapseInputPanel();
        }
    }

    /** Opens or closes the panel of "more" actions; it opens only when there are actions. */
    public void toggleActionPanelLayout() {
        // The panel opens only from closed with at least one action: closed with 2 actions opens
        // and expands. Open closes and collapses. Closed with no actions stays closed, but the
        // proxy is still told to collapse.
        actionPanelShown = !actionPanelShown && actions != null && !actions.isEmpty();
        if (actionPanelShown) {
            container.proxy.onInputPanelExpand();
        } else {
            container.proxy.shouldCollapseInputPanel();
        }
    }

    private void hideKeyboard() {
        if (messageEditText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        }
        messageEditText.clearFocus();
    }
}

package com.netease.nim.uikit.api.model.session;

import java.io.Serializable;

/**
 * What a chat screen changes from the defaults; handed to the chat screen with its Intent. The
 * app's one-to-one chats change nothing, so it holds nothing.
 */
public class SessionCustomization implements Serializable {
}

/*
 * Public mutable fields read by the kit: the bubble defaults are the resource ids of selector
 * drawables, and voice records default to AAC.
 */
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.media.record.RecordType;

/**
 * How the UI kit draws chat messages and records voice.
 */
public class UIKitOptions {
    /** The bubbles of received and sent messages. */
    public int messageLeftBackground = R.drawable.nim_message_item_left_selector;
    public int messageRightBackground = R.drawable.nim_message_item_right_selector;

    /** The format voice messages and voice introductions are recorded in. */
    public RecordType audioRecordType = RecordType.AAC;
}

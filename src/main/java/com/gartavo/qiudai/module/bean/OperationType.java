/*
 * Maps numeric chat-room operation codes to localized display strings and back. Each constant
 * resolves its string once, when the enum class is first initialised, through
 * DemoCache.getContext(). That context must therefore already be available before any use of the
 * enum, and the text stays in whatever locale was active at that moment. Both static lookups scan
 * values() linearly in declaration order and stop at the first match.
 */
package com.gartavo.qiudai.module.bean;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;

public enum OperationType {
	UP_HOST(1, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_1)),
	UP_MICROPHONE(2, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_2)),
	DOWN_MICROPHONE(3, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_3)),
	RESET(4, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_4)),
	UP_SUPER_MANAGEMENT(5, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_5)),
	CANCEL_SUPER_MANAGEMENT(6, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_6)),
	UP_MANAGEMENT(7, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_7)),
	CANCEL_MANAGEMENT(8, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_8)),
	BANNED_TALK(9, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_9)),
	CANCEL_BANNED(10, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_10)),
	KICK_OUT(11, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_11)),
	ROOM_NOTICE(12,DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_12)),
	ROOM_ADD_BLACK_LIST(15,DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_15)),
	ROOM_REMOVE_BLACK_LIST(16,DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_16)),
	ROOM_SET_HOST(1016,DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_1016)),
	ROOM_CANCEL_HOST(1017,DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_1017));

	private int type;
	private String value;

	OperationType(int type, String value) {
		this.type = type;
		this.value = value;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValueByType(int type) {
		return value;
	}

	/**
	 * Returns the display string for a code, or an empty string when no constant has that code;
	 * for example 9 yields BANNED_TALK's text while 13 yields "".
	 */
	public static String getValueByKey(int key) {
		for (OperationType status : OperationType.values()) {
			if (status.getType() == key) {
				return status.getValue();
			}
		}
		return "";
	}

	/**
	 * Reverse lookup by exact string match, returning 0 when nothing matches; because value.equals
	 * is called on the argument, passing null throws NullPointerException.
	 */
	public static int getKeyByValue(String value) {
		for (OperationType status : OperationType.values()) {
			if (value.equals(status.getValue())) {
				return status.getType();
			}
		}
		return 0;
	}

}

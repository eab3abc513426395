/*
 * Integer codes 0 to 11 tagging the kinds of chat room message: unknown, text, notifications,
 * boxes, gifts, custom, bottles and local invites. Code that picks a message layout can switch on
 * these numbers instead of on message classes.
 */
package com.gartavo.qiudai.avchart.viewholder;

public class CRMType {
    /**
     * Zero is the code for a message whose kind is not recognised.
     */
    public static final int TYPE_MSG_UNKNOW = 0;
    public static final int TYPE_MSG_TEXT = 1;
    public static final int TYPE_MSG_BLACK_ROOM_ENTER = 2;
    public static final int TYPE_MSG_NOTIFICATION = 3;
    public static final int TYPE_MSG_SEND_BOX = 4;
    public static final int TYPE_MSG_OPEN_BOX = 5;
    public static final int TYPE_MSG_SYSTEM = 5;//系统消息
    public static final int TYPE_MSG_TIPS_ONLY_VISIBLE_SELF = 6; //只有自己可见消息
    public static final int TYPE_MSG_CHAT_WISH = 6;
    public static final int TYPE_MSG_SEND_GIFT = 7;
    public static final int TYPE_MSG_CUSTOM = 8;
    public static final int TYPE_MSG_BOTTLE = 9;
    public static final int TYPE_MSG_SEND_BOTTLE = 10;
    public static final int TYPE_MSG_LOCAL_INVITE = 11;
}

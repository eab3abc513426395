/*
 * Declares an empty chat room type with no fields or behaviour.
 */
package com.gartavo.qiudai.module.chatroom;

public class ChatRoom {
}

// Stand-in for com.netease.nimlib.sdk.chatroom.model (NetEase NIM chat-room SDK; not served): the
// answer to entering a room; the app reads nothing from it.
package com.netease.nimlib.sdk.chatroom.model;

/**
 * Result of enterChatRoomEx (empty).
 */
public class EnterChatRoomResultData {
}

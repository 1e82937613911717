// Stand-in for com.netease.nimlib.sdk.chatroom (NetEase NIM chat-room SDK; not served): builds
// outgoing messages.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * Makes messages to pass to ChatRoomService.sendMessage.
 */
public final class ChatRoomMessageBuilder {

    private ChatRoomMessageBuilder() {
    }

    /** A text message for the room; sender, time and nick are filled in when it is sent. */
    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return new ChatRoomMessage(roomId, null, text, 0L, null);
    }
}

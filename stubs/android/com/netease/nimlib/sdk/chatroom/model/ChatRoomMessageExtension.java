// Stand-in for com.netease.nimlib.sdk.chatroom.model (NetEase NIM chat-room SDK; not served): the
// sender's room identity carried by a message.
package com.netease.nimlib.sdk.chatroom.model;

/**
 * Nick and avatar the sender entered the room with.
 */
public class ChatRoomMessageExtension {

    private final String senderNick;
    private final String senderAvatar;

    public ChatRoomMessageExtension(String senderNick, String senderAvatar) {
        this.senderNick = senderNick;
        this.senderAvatar = senderAvatar;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }
}

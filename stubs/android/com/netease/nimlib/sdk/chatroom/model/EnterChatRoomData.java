// Stand-in for com.netease.nimlib.sdk.chatroom.model (NetEase NIM chat-room SDK; not served): the
// request to enter a room.
package com.netease.nimlib.sdk.chatroom.model;

/**
 * Room id plus the nick and avatar to show on the member's messages.
 */
public class EnterChatRoomData {

    private final String roomId;
    private String nick;
    private String avatar;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

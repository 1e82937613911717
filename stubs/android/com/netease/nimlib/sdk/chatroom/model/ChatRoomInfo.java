// Stand-in for com.netease.nimlib.sdk.chatroom.model (NetEase NIM chat-room SDK; not served): room
// info.
package com.netease.nimlib.sdk.chatroom.model;

/**
 * What fetchRoomInfo answers: how many members are in the room.
 */
public class ChatRoomInfo {

    private final int onlineUserCount;

    public ChatRoomInfo(int onlineUserCount) {
        this.onlineUserCount = onlineUserCount;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }
}

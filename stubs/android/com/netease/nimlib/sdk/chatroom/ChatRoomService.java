// Stand-in for com.netease.nimlib.sdk.chatroom (NetEase NIM chat-room SDK; not served): chat-room
// requests, served in memory by ChatRoomStore.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.List;

/**
 * Enter and leave rooms, read history and room info, send messages.
 */
public interface ChatRoomService {

    /** Up to {@code limit} messages of the room sent at or before {@code startTime}, newest first. */
    InvocationFuture<List<ChatRoomMessage>> pullMessageHistory(String roomId, long startTime, int limit);

    /** Enters the room as the logged-in account with the data's nick and avatar. */
    AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount);

    /** Leaves the room (null is allowed and does nothing). */
    void exitChatRoom(String roomId);

    /** Room info; the online count is the number of members in the room. */
    InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId);

    /** Sends a text message; 13004 when muted. */
    InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend);
}

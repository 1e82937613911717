// Stand-in for com.netease.nimlib.sdk.chatroom.model (NetEase NIM chat-room SDK; not served): one
// chat-room message.
package com.netease.nimlib.sdk.chatroom.model;

/**
 * A text message of a room, with the sender's nick and avatar in its extension.
 */
public class ChatRoomMessage {

    private final String sessionId;
    private final String fromAccount;
    private final String content;
    private final long time;
    private final ChatRoomMessageExtension extension;

    public ChatRoomMessage(String sessionId, String fromAccount, String content, long time,
                           ChatRoomMessageExtension extension) {
        this.sessionId = sessionId;
        this.fromAccount = fromAccount;
        this.content = content;
        this.time = time;
        this.extension = extension;
    }

    /** The room id. */
    public String getSessionId() {
        return sessionId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }
}

// Stand-in for com.netease.nimlib.sdk.NIMClient (NetEase NIM chat-room SDK; not served): hands out
// the services, all served by the in-process ChatRoomStore.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.chatroom.ChatRoomStore;

/**
 * Entry point of the SDK.
 */
public final class NIMClient {

    private NIMClient() {
    }

    /** AuthService, ChatRoomService or ChatRoomServiceObserver. */
    public static <T> T getService(Class<T> clazz) {
        ChatRoomStore store = ChatRoomStore.getInstance();
        if (!clazz.isInstance(store)) {
            throw new IllegalArgumentException("no service " + clazz.getName());
        }
        return clazz.cast(store);
    }
}

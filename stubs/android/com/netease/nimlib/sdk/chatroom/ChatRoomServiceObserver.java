// Stand-in for com.netease.nimlib.sdk.chatroom (NetEase NIM chat-room SDK; not served): incoming
// message observers.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

/**
 * Registers observers of messages from other accounts in the rooms the account has entered.
 */
public interface ChatRoomServiceObserver {
    void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register);
}

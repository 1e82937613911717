// Stand-in for the NetEase NIM service (com.netease.nimlib.sdk; not served): in-memory chat rooms
// inside the process. It serves AuthService, ChatRoomService and ChatRoomServiceObserver for the
// process's one logged-in account, and acts as the "server side": post() lets another account
// (a test, the anchor) speak in a room. Callbacks and events arrive on the main looper.
package com.netease.nimlib.sdk.chatroom;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rooms (members with their nick and avatar, messages, muted accounts) and message observers.
 */
public final class ChatRoomStore implements AuthService, ChatRoomService, ChatRoomServiceObserver {

    private static final int OK = 200;
    private static final int NOT_LOGGED_IN = 1000;
    private static final int BAD_LOGIN = 302;
    private static final int NO_ROOM = 404;
    private static final int NOT_IN_ROOM = 13002;
    private static final int MUTED = 13004;

    private static final ChatRoomStore INSTANCE = new ChatRoomStore();

    private String mAccount;
    private final Map<String, Map<String, ChatRoomMessageExtension>> mMembers = new HashMap<>();
    private final List<ChatRoomMessage> mMessages = new ArrayList<>();
    private final Set<String> mMuted = new HashSet<>();
    private final List<Observer<List<ChatRoomMessage>>> mObservers = new ArrayList<>();

    private ChatRoomStore() {
    }

    public static ChatRoomStore getInstance() {
        return INSTANCE;
    }

    /**
     * Server side: {@code fromAccount} says {@code text} in the room with this nick and avatar. The
     * message joins the history, and the observers get it if the logged-in account is in the room
     * and is not the sender.
     */
    public static ChatRoomMessage post(String roomId, String fromAccount, String nick, String avatar, String text) {
        synchronized (INSTANCE) {
            ChatRoomMessage message = INSTANCE.store(roomId, fromAccount, text, new ChatRoomMessageExtension(nick, avatar));
            if (INSTANCE.mAccount != null && !INSTANCE.mAccount.equals(fromAccount)
                    && INSTANCE.members(roomId).containsKey(INSTANCE.mAccount)) {
                for (final Observer<List<ChatRoomMessage>> observer : INSTANCE.mObservers) {
                    final List<ChatRoomMessage> event = new ArrayList<>(Collections.singletonList(message));
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            observer.onEvent(event);
                        }
                    });
                }
            }
            return message;
        }
    }

    /** Server side: mutes or unmutes an account in a room (a muted sender gets 13004). */
    public static void mute(String roomId, String account, boolean muted) {
        synchronized (INSTANCE) {
            if (muted) {
                INSTANCE.mMuted.add(roomId + "/" + account);
            } else {
                INSTANCE.mMuted.remove(roomId + "/" + account);
            }
        }
    }

    /** Forgets everything: login, rooms, messages, mutes and observers (for tests). */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.mAccount = null;
            INSTANCE.mMembers.clear();
            INSTANCE.mMessages.clear();
            INSTANCE.mMuted.clear();
            INSTANCE.mObservers.clear();
        }
    }

    @Override
    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            mAccount = null;
            return new Result<>(null, BAD_LOGIN);
        }
        mAccount = info.getAccount();
        return new Result<>(info, OK);
    }

    @Override
    public synchronized AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        if (mAccount == null) {
            return new Result<>(null, NOT_LOGGED_IN);
        }
        if (data == null || TextUtils.isEmpty(data.getRoomId())) {
            return new Result<>(null, NO_ROOM);
        }
        members(data.getRoomId()).put(mAccount, new ChatRoomMessageExtension(data.getNick(), data.getAvatar()));
        return new Result<>(new EnterChatRoomResultData(), OK);
    }

    @Override
    public synchronized void exitChatRoom(String roomId) {
        if (roomId != null && mAccount != null) {
            members(roomId).remove(mAccount);
        }
    }

    /** Messages sent at or before startTime (the test clock may not move between send and pull). */
    @Override
    public synchronized InvocationFuture<List<ChatRoomMessage>> pullMessageHistory(String roomId, long startTime, int limit) {
        List<ChatRoomMessage> found = new ArrayList<>();
        for (int i = mMessages.size() - 1; i >= 0 && found.size() < limit; i--) {
            ChatRoomMessage message = mMessages.get(i);
            if (TextUtils.equals(message.getSessionId(), roomId) && message.getTime() <= startTime) {
                found.add(message);
            }
        }
        return new Result<>(found, OK);
    }

    @Override
    public synchronized InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        return new Result<>(new ChatRoomInfo(members(roomId).size()), OK);
    }

    /** Stores the message as the logged-in account's; it is not echoed to this account's observers. */
    @Override
    public synchronized InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        String roomId = message.getSessionId();
        ChatRoomMessageExtension sender = mAccount == null ? null : members(roomId).get(mAccount);
        if (sender == null) {
            return new Result<>(null, NOT_IN_ROOM);
        }
        if (mMuted.contains(roomId + "/" + mAccount)) {
            return new Result<>(null, MUTED);
        }
        store(roomId, mAccount, message.getContent(), sender);
        return new Result<>(null, OK);
    }

    @Override
    public synchronized void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        if (register) {
            mObservers.add(observer);
        } else {
            mObservers.remove(observer);
        }
    }

    private ChatRoomMessage store(String roomId, String fromAccount, String text, ChatRoomMessageExtension sender) {
        ChatRoomMessage message = new ChatRoomMessage(roomId, fromAccount, text, System.currentTimeMillis(), sender);
        mMessages.add(message);
        return message;
    }

    private Map<String, ChatRoomMessageExtension> members(String roomId) {
        Map<String, ChatRoomMessageExtension> members = mMembers.get(roomId);
        if (members == null) {
            members = new LinkedHashMap<>();
            mMembers.put(roomId, members);
        }
        return members;
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A finished call: its callback gets onSuccess(value) for code 200, else onFailed(code). */
    private static final class Result<T> implements AbortableFuture<T> {

        private final T mValue;
        private final int mCode;

        Result(T value, int code) {
            mValue = value;
            mCode = code;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (mCode == OK) {
                        callback.onSuccess(mValue);
                    } else {
                        callback.onFailed(mCode);
                    }
                }
            });
        }
    }
}

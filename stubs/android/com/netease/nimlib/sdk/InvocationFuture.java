// Stand-in for com.netease.nimlib.sdk (NetEase NIM chat-room SDK; not served): a pending result.
package com.netease.nimlib.sdk;

/**
 * Result of an SDK call; the callback is invoked on the main looper.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}

// Stand-in for com.netease.nimlib.sdk (NetEase NIM chat-room SDK; not served): a pending result
// that could be aborted (the app never aborts, so nothing is added).
package com.netease.nimlib.sdk;

/**
 * Result of a long SDK call (login, enter room).
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
}

// Stand-in for com.netease.nimlib.sdk (NetEase NIM chat-room SDK; not served): a request's result.
package com.netease.nimlib.sdk;

/**
 * Result of an SDK request, delivered on the main thread.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}

// Stand-in for com.netease.nimlib.sdk (NetEase NIM chat-room SDK; not served): an event observer.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Receives events, on the main thread.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T event);
}

// Stand-in for com.netease.nimlib.sdk.auth (NetEase NIM chat-room SDK; not served): login.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

/**
 * Logs the process's one account in. Succeeds when account and token are both non-empty,
 * otherwise fails with 302.
 */
public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);
}

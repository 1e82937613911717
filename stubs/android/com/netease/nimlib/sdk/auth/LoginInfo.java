// Stand-in for com.netease.nimlib.sdk.auth (NetEase NIM chat-room SDK; not served): login
// credentials.
package com.netease.nimlib.sdk.auth;

/**
 * Account and token to log in with.
 */
public class LoginInfo {

    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}

package com.lantebex.silvertesco.model.me;

/**
 * The Alipay order: body is the signed order string handed to the Alipay SDK.
 */
public class AliPay {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}

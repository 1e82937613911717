/*
 * Carries the parameters for one WeChat payment as seven strings. Each setter stores its value
 * unchanged and each getter returns it unchanged.
 */
package com.lantebex.silvertesco.model.me;

/**
 * The WeChat pay request parameters. The field names are the JSON keys, so two of them keep
 * the server's spelling (prepay_id, packages).
 */
public class WXRecharge {

    private String appId;
    /**
     * The getter and setter keep the underscore, so bean-style lookups see a property named
     * prepay_id.
     */
    private String prepay_id;
    private String nonceStr;
    private String paySign;
    /**
     * The time stamp is held as a String rather than a number, so it is passed on exactly as it
     * was received.
     */
    private String timeStamp;
    private String partnerId;
    private String packages;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }
}

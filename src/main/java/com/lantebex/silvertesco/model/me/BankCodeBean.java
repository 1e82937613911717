/*
 * Pairs a bank's display name with its code as two strings with getters and setters and no checks,
 * so an unset field reads null.
 */
package com.lantebex.silvertesco.model.me;

/**
 * A bank that the bank-card deposit page supports.
 */
public class BankCodeBean {

    private String bankName;
    private String bankCode;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}

package com.lantebex.silvertesco.model.me;

/**
 * A bank card's details. Also built by fastjson from the default-card reply, so it keeps its
 * no-argument constructor and setters.
 */
public class BankCardDetail {

    private String bank;
    private String bankCardNumber;
    private String subBranch;
    private String realName;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getSubBranch() {
        return subBranch;
    }

    public void setSubBranch(String subBranch) {
        this.subBranch = subBranch;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}

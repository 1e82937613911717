/*
 * Describes one stored card as plain fields with getters and setters and no logic.
 */
package com.lantebex.silvertesco.model.me;

/**
 * One of the member's bank cards.
 */
public class BankInfo {

    /**
     * Card id; an int, so an unset id reads 0.
     */
    private int bankCardId;
    private String bank;
    private String bankCardNumber;
    /**
     * Whether this card is the member's default; it reads false unless set.
     */
    private boolean whetherDefault;

    public int getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(int bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * The card number is held as text, so leading zeros and long digit runs stay unchanged.
     */
    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public boolean isWhetherDefault() {
        return whetherDefault;
    }

    public void setWhetherDefault(boolean whetherDefault) {
        this.whetherDefault = whetherDefault;
    }
}

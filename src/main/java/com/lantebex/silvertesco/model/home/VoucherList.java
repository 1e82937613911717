package com.lantebex.silvertesco.model.home;

/**
 * One voucher kind that can be bought with points.
 */
public class VoucherList {

    /** Voucher kind id, sent back as voucherId when exchanging. */
    private int id;
    /** Face value in yuan. */
    private int amount;
    /** Points per voucher before the level discount. */
    private int integral;
    /** How many have been exchanged so far. */
    private int exchangeNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }
}

/*
 * Holds a small summary of one transaction (a nickname, an amount, a goods type code, two prices
 * and an id) as plain fields with getters and setters and no logic.
 */
package com.lantebex.silvertesco.model.home;

public class ComplexItemEntity {

    private String memberNickname;
    /**
     * profitAmount and pingcangPrice are doubles here, whereas ProfitBroadcast keeps them as ints.
     */
    private double profitAmount;
    private int goodsType;
    private double jiancangPrice;
    /**
     * transactionId is an int defaulting to 0, so an unset entity cannot be told apart from one
     * whose id really is 0.
     */
    private int transactionId;
    private double pingcangPrice;

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public double getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(double profitAmount) {
        this.profitAmount = profitAmount;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public double getJiancangPrice() {
        return jiancangPrice;
    }

    public void setJiancangPrice(double jiancangPrice) {
        this.jiancangPrice = jiancangPrice;
    }

    public double getPingcangPrice() {
        return pingcangPrice;
    }

    public void setPingcangPrice(double pingcangPrice) {
        this.pingcangPrice = pingcangPrice;
    }
}

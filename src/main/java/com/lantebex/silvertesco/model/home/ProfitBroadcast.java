/*
 * Holds a short record of one member's result (nickname, goods type code, amount and two prices)
 * as plain fields with getters and setters and no logic.
 */
package com.lantebex.silvertesco.model.home;

public class ProfitBroadcast {

    private String memberNickname;
    private int goodsType;
    /**
     * profitAmount and pingcangPrice are ints while jiancangPrice is a double, so a caller with a
     * fractional amount must cast before setting it; for example, (int) 88.9 stores 88.
     */
    private int profitAmount;
    private double jiancangPrice;
    private int pingcangPrice;

    public String getMemberNickname() {
        return memberNickname;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public int getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(int profitAmount) {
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

    public int getPingcangPrice() {
        return pingcangPrice;
    }

    public void setPingcangPrice(int pingcangPrice) {
        this.pingcangPrice = pingcangPrice;
    }
}

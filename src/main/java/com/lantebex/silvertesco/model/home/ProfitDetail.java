/*
 * Carries the detail of one transaction result as private fields behind plain getters and setters,
 * with no computation, checks or link between fields. It mirrors much of BusinessDetail with
 * narrower types: most amounts and prices are ints here and only jiancangPrice is a double, so
 * values moved from BusinessDetail lose any fractional part when cast. Unset fields read as 0, 0.0
 * or null.
 */
package com.lantebex.silvertesco.model.home;

public class ProfitDetail {

    private String memberNickName;
    private int rewardIntegral;
    /**
     * goodsType is a String, matching BusinessDetail but not the int field of the same name in
     * ComplexItemEntity or ProfitBroadcast.
     */
    private String goodsType;
    private int transactionType;
    /**
     * serviceCharge, pingcangPrice, profit, warehousing and profitAmount are all ints, so each
     * holds whole numbers only. Java int casts truncate toward zero; for example, (int) -3.8 gives
     * -3, not -4.
     */
    private int serviceCharge;
    private int memberId;
    private int transactionNum;
    private int pingcangPrice;
    private int profit;

    private String memberHeadimg;
    private int priceType;
    private int warehousing;
    private double jiancangPrice;
    private int profitAmount;
    /**
     * transactionStatus, transactionType and priceType are stored as given; this class holds no
     * list of allowed codes.
     */
    private int transactionStatus;

    /** 建仓时间*/
    private String jiancangTime;
    /** 平仓时间*/
    private String pingcangTime;

    /**
     * Returns the string exactly as set, or null until set. No parsing or format check happens
     * here, so a malformed time surfaces only where it is read.
     */
    public String getJiancangTime() {
        return jiancangTime;
    }

    public void setJiancangTime(String jiancangTime) {
        this.jiancangTime = jiancangTime;
    }

    public String getPingcangTime() {
        return pingcangTime;
    }

    public void setPingcangTime(String pingcangTime) {
        this.pingcangTime = pingcangTime;
    }

    public int getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(int transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public int getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(int profitAmount) {
        this.profitAmount = profitAmount;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getMemberHeadimg() {
        return memberHeadimg;
    }

    public void setMemberHeadimg(String memberHeadimg) {
        this.memberHeadimg = memberHeadimg;
    }

    public int getWarehousing() {
        return warehousing;
    }

    public void setWarehousing(int warehousing) {
        this.warehousing = warehousing;
    }

    public double getJiancangPrice() {
        return jiancangPrice;
    }

    public void setJiancangPrice(double jiancangPrice) {
        this.jiancangPrice = jiancangPrice;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public int getRewardIntegral() {
        return rewardIntegral;
    }

    public void setRewardIntegral(int rewardIntegral) {
        this.rewardIntegral = rewardIntegral;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public int getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(int serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public int getTransactionNum() {
        return transactionNum;
    }

    public void setTransactionNum(int transactionNum) {
        this.transactionNum = transactionNum;
    }

    public int getPingcangPrice() {
        return pingcangPrice;
    }

    public void setPingcangPrice(int pingcangPrice) {
        this.pingcangPrice = pingcangPrice;
    }

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}

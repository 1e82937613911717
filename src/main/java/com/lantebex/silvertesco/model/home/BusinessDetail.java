/*
 * Carries the full state of one transaction record as private fields behind plain getters and
 * setters, with no derived values, checks or shared state between calls. Every setter simply
 * overwrites its field, so the object reflects whatever was last assigned. Unset numbers read as 0
 * or 0.0, booleans as false and strings as null. Several fields share names with
 * ComplexItemEntity, ProfitBroadcast and ProfitDetail but not always their types, so copying
 * between these classes may need conversion.
 */
package com.lantebex.silvertesco.model.home;

public class BusinessDetail {

    private String memberHeadimg;
    private String memberNickName;
    private int rewardIntegral;
    private int purchaseType;
    /**
     * The amounts and prices here, such as principal, serviceCharge, profit, profitAmount and the
     * prices, are doubles, so sums of them can carry binary rounding error; for example, 0.1 + 0.2
     * yields 0.30000000000000004.
     */
    private double principal;
    private int floatType;
    private double pingcangPrice;
    private double serviceCharge;
    private int memberId;
    private double jiancangPrice;
    private int transactionId;
    /**
     * goodsType is a String here, while BusinessChanceDetail, ComplexItemEntity and
     * ProfitBroadcast keep an int field of the same name. Moving a value across needs an explicit
     * conversion such as Integer.parseInt or String.valueOf, and parseInt throws
     * NumberFormatException on a non-numeric string.
     */
    private String goodsType;
    private int transactionType;
    private int transactionNum;
    private int stop;
    private double floatProfitAndLoss;

    private String priceDetail;
    /**
     * position is read through isPosition, and theSun through isTheSun, following the boolean
     * accessor naming; both read false until set.
     */
    private boolean position;

    /**
     * Both times are kept as Strings, so ordering or arithmetic on them needs parsing by the
     * caller. Comparing them as strings only sorts correctly if every value shares one fixed-width
     * format.
     */
    private String jiancangTime;
    private String pingcangTime;

    /**
     * transactionStatus, priceType and the other int codes such as purchaseType, floatType and
     * transactionType are stored as given; this class enforces no set of allowed values.
     */
    private int transactionStatus;

    private double floatingPoint;

    private int priceType;

    private double profit;

    /** 用户是否盈利*/
    private boolean theSun;
    /** 盈亏金额*/
    private double profitAmount;
    /** 入市点位*/
    private double warehousing;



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

    public boolean isTheSun() {
        return theSun;
    }

    public void setTheSun(boolean theSun) {
        this.theSun = theSun;
    }

    public double getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(double profitAmount) {
        this.profitAmount = profitAmount;
    }

    public double getWarehousing() {
        return warehousing;
    }

    public void setWarehousing(double warehousing) {
        this.warehousing = warehousing;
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

    public int getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public double getPrincipal() {
        return principal;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public int getFloatType() {
        return floatType;
    }

    public void setFloatType(int floatType) {
        this.floatType = floatType;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }


    public double getPingcangPrice() {
        return pingcangPrice;
    }

    public void setPingcangPrice(double pingcangPrice) {
        this.pingcangPrice = pingcangPrice;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(int transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public double getFloatingPoint() {
        return floatingPoint;
    }

    public void setFloatingPoint(double floatingPoint) {
        this.floatingPoint = floatingPoint;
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

    public double getJiancangPrice() {
        return jiancangPrice;
    }

    public void setJiancangPrice(double jiancangPrice) {
        this.jiancangPrice = jiancangPrice;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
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

    public int getTransactionNum() {
        return transactionNum;
    }

    public void setTransactionNum(int transactionNum) {
        this.transactionNum = transactionNum;
    }


    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public double getFloatProfitAndLoss() {
        return floatProfitAndLoss;
    }

    public void setFloatProfitAndLoss(double floatProfitAndLoss) {
        this.floatProfitAndLoss = floatProfitAndLoss;
    }

    public String getPriceDetail() {
        return priceDetail;
    }

    public void setPriceDetail(String priceDetail) {
        this.priceDetail = priceDetail;
    }

    public boolean isPosition() {
        return position;
    }

    public void setPosition(boolean position) {
        this.position = position;
    }

    /** 目标盈利*/
    private int targetProfit;

    /**
     * targetProfit is declared after the accessors but is still an ordinary instance field, since
     * source order has no effect on field defaults, so it starts at 0. Being an int, a fractional
     * target must be rounded or cast by the caller; for example, (int) 12.7 gives 12.
     */
    public int getTargetProfit() {
        return targetProfit;
    }

    public void setTargetProfit(int targetProfit) {
        this.targetProfit = targetProfit;
    }
}

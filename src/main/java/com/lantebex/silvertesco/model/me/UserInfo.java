/*
 * Holds the member's profile and account figures as plain fields. Each getter returns its field as
 * stored and each setter writes its value as given, with no checks and no link between fields.
 * Until set, numbers are zero, booleans are false and strings are null.
 */
package com.lantebex.silvertesco.model.me;

/**
 * The member's profile and account summary. isRead is true when the member HAS unread
 * messages (the notice dot is shown); isReal is true after real-name verification.
 */
public class UserInfo {

    private String nickname;
    private String headimg;
    /** Chat account. */
    private String accId;
    /** Chat token. */
    private String accToken;
    /** Points. */
    private int integral;
    /**
     * The class never relates growthValue, needGrowthValue and level to each other, so each one
     * changes only through its own setter.
     */
    private int growthValue;
    /** Growth still needed for the next level. */
    private int needGrowthValue;
    /** Member level 1-7. */
    private int level;
    /**
     * balance is a double, so a decimal amount such as 0.1 is held only approximately; sums of it
     * can show small rounding differences.
     */
    private double balance;
    /** Value of the open positions. */
    private double position;
    /** Unused vouchers. */
    private int voucherNum;
    /**
     * The getter for this flag is isIsRead(). Under JavaBeans naming, that getter exposes a
     * property called isRead, which matches the field name; isReal works the same way.
     */
    private boolean isRead;
    private boolean isReal;
    private String realName;
    /**
     * The identity number is a String, so leading zeros and any non-digit characters are kept as
     * received.
     */
    private String idCard;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAccToken() {
        return accToken;
    }

    public void setAccToken(String accToken) {
        this.accToken = accToken;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public int getNeedGrowthValue() {
        return needGrowthValue;
    }

    public void setNeedGrowthValue(int needGrowthValue) {
        this.needGrowthValue = needGrowthValue;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * The value is stored as given, with no rounding and no check for a negative amount.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getPosition() {
        return position;
    }

    public void setPosition(double position) {
        this.position = position;
    }

    public int getVoucherNum() {
        return voucherNum;
    }

    public void setVoucherNum(int voucherNum) {
        this.voucherNum = voucherNum;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isIsReal() {
        return isReal;
    }

    public void setIsReal(boolean isReal) {
        this.isReal = isReal;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}

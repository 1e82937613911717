/*
 * Holds one open position as ten fields with a getter and setter each, and turns it into a Parcel
 * and back. writeToParcel writes the fields in declaration order, mixing ints, strings and
 * doubles. The protected Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so adding a field needs a matching write and read at the same position in both. The
 * no-argument constructor leaves every field at 0, 0.0 or null until the setters fill it.
 */
package com.lantebex.silvertesco.model.business;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One open position of the member. Implements Parcelable so the positions list can hand a row
 * to the position detail screen inside an Intent.
 */
public class PositionList implements Parcelable {

    private int transactionId;
    /** Exactly "银", "铜" or "油"; the order popup switches on it. */
    private String goodsName;
    /** 1 silver, 2 copper, 3 oil. */
    private int goodsType;
    /** The current price, shown as it comes. */
    private String priceDetail;
    /** Hands. */
    private int transactionNum;
    /**
     * Sent with writeDouble and read with readDouble; reading a double where an int was written
     * would misalign every field after it.
     */
    private double principal;
    private double floatProfitAndLoss;
    /** 1 bought up, anything else bought down. */
    private int transactionType;
    /** 1-4 = 10, 200, 500, 1000 yuan a hand. */
    private int priceType;
    /** 1 means the price went up (shown red). */
    private int floatType;

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getPriceDetail() {
        return priceDetail;
    }

    public void setPriceDetail(String priceDetail) {
        this.priceDetail = priceDetail;
    }

    public int getTransactionNum() {
        return transactionNum;
    }

    public void setTransactionNum(int transactionNum) {
        this.transactionNum = transactionNum;
    }

    public double getPrincipal() {
        return principal;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public double getFloatProfitAndLoss() {
        return floatProfitAndLoss;
    }

    public void setFloatProfitAndLoss(double floatProfitAndLoss) {
        this.floatProfitAndLoss = floatProfitAndLoss;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getFloatType() {
        return floatType;
    }

    public void setFloatType(int floatType) {
        this.floatType = floatType;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors, which is what this flag bitmask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in PositionList(Parcel) exactly.
        dest.writeInt(this.transactionId);
        // writeString accepts null and readString gives null back, so a missing goods name
        // survives the trip.
        dest.writeString(this.goodsName);
        dest.writeInt(this.goodsType);
        dest.writeString(this.priceDetail);
        dest.writeInt(this.transactionNum);
        dest.writeDouble(this.principal);
        dest.writeDouble(this.floatProfitAndLoss);
        dest.writeInt(this.transactionType);
        dest.writeInt(this.priceType);
        dest.writeInt(this.floatType);
    }

    /**
     * Kept alongside the Parcel constructor so the class can still be built empty and filled by
     * the setters.
     */
    public PositionList() {
    }

    /**
     * Two adjacent ints read in swapped order, such as goodsType and transactionNum, would not
     * fail but would silently exchange their values.
     */
    protected PositionList(Parcel in) {
        this.transactionId = in.readInt();
        this.goodsName = in.readString();
        this.goodsType = in.readInt();
        this.priceDetail = in.readString();
        this.transactionNum = in.readInt();
        this.principal = in.readDouble();
        this.floatProfitAndLoss = in.readDouble();
        this.transactionType = in.readInt();
        this.priceType = in.readInt();
        this.floatType = in.readInt();
    }

    /**
     * The framework finds this field by its name CREATOR, so it must stay public, static and
     * final.
     */
    public static final Parcelable.Creator<PositionList> CREATOR = new Parcelable.Creator<PositionList>() {
        @Override
        public PositionList createFromParcel(Parcel source) {
            return new PositionList(source);
        }

        @Override
        public PositionList[] newArray(int size) {
            // Returns an array of nulls of the asked size, which the framework then fills.
            return new PositionList[size];
        }
    };
}

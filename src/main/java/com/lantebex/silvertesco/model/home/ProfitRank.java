/*
 * Holds one ranking entry and lets Android pass it between components through a Parcel.
 * writeToParcel flattens the seven fields in a fixed order. CREATOR rebuilds an instance by
 * calling the Parcel constructor, which must read the fields back in exactly that order.
 */
package com.lantebex.silvertesco.model.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfitRank implements Parcelable {

    private int memberId;
    private String memberHeadimg;
    private String memberNickname;
    private int transactionId;
    private int profit;
    private int rewardIntegral;
    private String pingcangTime;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }


    public String getMemberHeadimg() {
        return memberHeadimg;
    }

    public void setMemberHeadimg(String memberHeadimg) {
        this.memberHeadimg = memberHeadimg;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public int getRewardIntegral() {
        return rewardIntegral;
    }

    public void setRewardIntegral(int rewardIntegral) {
        this.rewardIntegral = rewardIntegral;
    }

    public String getPingcangTime() {
        return pingcangTime;
    }

    public void setPingcangTime(String pingcangTime) {
        this.pingcangTime = pingcangTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in ProfitRank(Parcel) field for field. Swapping
        // transactionId and profit on one side would still run, since both are ints, but would
        // silently exchange their values.
        dest.writeInt(this.memberId);
        dest.writeString(this.memberHeadimg);
        dest.writeString(this.memberNickname);
        dest.writeInt(this.transactionId);
        dest.writeInt(this.profit);
        dest.writeInt(this.rewardIntegral);
        dest.writeString(this.pingcangTime);
    }

    /**
     * Keeps a no-argument constructor available, since declaring ProfitRank(Parcel) removes Java's
     * implicit default constructor.
     */
    public ProfitRank() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a null String written there reads
     * back as null here.
     */
    protected ProfitRank(Parcel in) {
        this.memberId = in.readInt();
        this.memberHeadimg = in.readString();
        this.memberNickname = in.readString();
        this.transactionId = in.readInt();
        this.profit = in.readInt();
        this.rewardIntegral = in.readInt();
        this.pingcangTime = in.readString();
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances; newArray
     * returns an array of nulls for the framework to fill.
     */
    public static final Parcelable.Creator<ProfitRank> CREATOR = new Parcelable.Creator<ProfitRank>() {
        @Override
        public ProfitRank createFromParcel(Parcel source) {
            return new ProfitRank(source);
        }

        @Override
        public ProfitRank[] newArray(int size) {
            return new ProfitRank[size];
        }
    };
}

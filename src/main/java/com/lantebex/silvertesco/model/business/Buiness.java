/*
 * A plain holder for twelve values, four kinds for each of silver, copper and oil, each with a
 * getter and a setter and nothing else. Nothing is checked or converted on the way in or out, so
 * whatever the fields receive is exactly what the screens show.
 */
package com.lantebex.silvertesco.model.business;

/**
 * The trading statistics of the three commodities. The price texts are shown as they come;
 * the rise and fall shares are the percentages of users buying up or down. A float type of 1
 * means the price went up (shown red); anything else is shown green.
 */
public class Buiness {

    /**
     * Price texts, one per commodity; a String field stays null until set, so reading one before
     * any data arrives gives null rather than an empty text.
     */
    private String silverDetail;
    private String copperDetail;
    private String oilDetail;
    /**
     * Buy-up shares, kept as text; any sum or comparison with the fall shares needs parsing first.
     */
    private String silverRise;
    private String copperRise;
    private String oilRise;
    /**
     * Buy-down shares, in the same text form as the rise shares.
     */
    private String silverFall;
    private String copperFall;
    private String oilFall;
    /**
     * An int field reads 0 when never set, and since only 1 means up, such a commodity shows
     * green.
     */
    private int silverFloatType;
    private int copperFloatType;
    private int oilFloatType;

    public String getSilverDetail() {
        return silverDetail;
    }

    public void setSilverDetail(String silverDetail) {
        this.silverDetail = silverDetail;
    }

    public String getCopperDetail() {
        return copperDetail;
    }

    public void setCopperDetail(String copperDetail) {
        this.copperDetail = copperDetail;
    }

    public String getOilDetail() {
        return oilDetail;
    }

    public void setOilDetail(String oilDetail) {
        this.oilDetail = oilDetail;
    }

    public String getSilverRise() {
        return silverRise;
    }

    public void setSilverRise(String silverRise) {
        this.silverRise = silverRise;
    }

    public String getCopperRise() {
        return copperRise;
    }

    public void setCopperRise(String copperRise) {
        this.copperRise = copperRise;
    }

    public String getOilRise() {
        return oilRise;
    }

    public void setOilRise(String oilRise) {
        this.oilRise = oilRise;
    }

    public String getSilverFall() {
        return silverFall;
    }

    public void setSilverFall(String silverFall) {
        this.silverFall = silverFall;
    }

    public String getCopperFall() {
        return copperFall;
    }

    public void setCopperFall(String copperFall) {
        this.copperFall = copperFall;
    }

    public String getOilFall() {
        return oilFall;
    }

    public void setOilFall(String oilFall) {
        this.oilFall = oilFall;
    }

    public int getSilverFloatType() {
        return silverFloatType;
    }

    public void setSilverFloatType(int silverFloatType) {
        this.silverFloatType = silverFloatType;
    }

    public int getCopperFloatType() {
        return copperFloatType;
    }

    public void setCopperFloatType(int copperFloatType) {
        this.copperFloatType = copperFloatType;
    }

    public int getOilFloatType() {
        return oilFloatType;
    }

    public void setOilFloatType(int oilFloatType) {
        this.oilFloatType = oilFloatType;
    }
}

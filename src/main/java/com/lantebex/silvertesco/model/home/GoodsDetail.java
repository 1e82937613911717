package com.lantebex.silvertesco.model.home;

import java.util.List;

/**
 * One goods item of the points shop with its gallery images.
 */
public class GoodsDetail {

    private int goodsId;
    private String goodsImg;
    private String goodsName;
    /** Market price in yuan, shown only. */
    private double marketValue;
    /** Price in points per piece; the order total is computed from it. */
    private int price;
    /** Gallery image urls. The detail screen adds them all, so the server sends [] rather than null. */
    private List<String> exhibitionImg;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public List<String> getExhibitionImg() {
        return exhibitionImg;
    }

    public void setExhibitionImg(List<String> exhibitionImg) {
        this.exhibitionImg = exhibitionImg;
    }
}

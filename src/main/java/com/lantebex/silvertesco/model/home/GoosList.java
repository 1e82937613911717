package com.lantebex.silvertesco.model.home;

import java.util.List;

/**
 * One page of the points-shop goods list.
 */
public class GoosList {

    /** Number of pages the server has; the list screens stop loading more at this page. */
    private int pages;
    /** The rows of the requested page. */
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods row.
     */
    public static class ListBean {

        private int goodsId;
        private String goodsImg;
        private String goodsName;
        /** Market price in yuan, shown only. */
        private double marketValue;
        /** Price in points. */
        private int price;
        /** How many have been exchanged. */
        private int salesVolume;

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

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }
    }
}

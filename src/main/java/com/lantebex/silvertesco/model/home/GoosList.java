/*
 * Gives the points-shop list its row type on top of PageList; GoodsDetail extends this row, so any
 * field added here also appears on the detail object.
 */
package com.lantebex.silvertesco.model.home;

import com.lantebex.silvertesco.model.PageList;

/**
 * One page of the points-shop goods list.
 */
public class GoosList extends PageList<GoosList.ListBean> {

    /**
     * One goods row.
     */
    public static class ListBean {

        /**
         * The id, image url and name are stored as given; an unset id reads 0 and an unset text
         * reads null.
         */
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

        /**
         * A double for yuan and cents, kept apart from the point price; nothing here converts
         * between the two.
         */
        public double getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(double marketValue) {
            this.marketValue = marketValue;
        }

        /**
         * An int, so prices are whole points; for example, 3 pieces at 150 points make 450.
         */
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

/*
 * Extends the shared page wrapper with its row type, so the page count and the list come from
 * PageList and this class only defines what one article row carries. The row is a plain holder of
 * getters and setters with no checks.
 */
package com.lantebex.silvertesco.model.home;

import com.lantebex.silvertesco.model.PageList;

/**
 * One page of the article list (trade chances and notices).
 */
public class BusinessChance extends PageList<BusinessChance.ListBean> {

    /**
     * One article row.
     */
    public static class ListBean {

        /**
         * An int, so an unset article id reads 0.
         */
        private int articleId;
        /** 1 notice, 2 trade chance. */
        private int articleType;
        /** 1 silver, 2 copper, 3 oil. */
        private int goodsType;
        /** 1 rising (看涨), 2 falling (看跌). */
        private int seeType;
        /**
         * Publish time, summary and title stay as the strings given; nothing here parses the date
         * or trims the text.
         */
        private String publishTime;
        private String summary;
        private String title;

        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public int getArticleType() {
            return articleType;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * An unset value reads 0, which matches neither 1 nor 2.
         */
        public int getSeeType() {
            return seeType;
        }

        public void setSeeType(int seeType) {
            this.seeType = seeType;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

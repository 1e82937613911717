/*
 * Holds one article record as plain mutable fields, each read and written through a matching
 * getter and setter with no checks or conversion. Nothing here computes or validates, so any rules
 * on values live with whoever fills the object. Fields left unset keep Java defaults: 0, 0.0,
 * false or null.
 */
package com.lantebex.silvertesco.model.home;

import java.util.List;

public class BusinessChanceDetail {

    private String proposal;
    private String publishTime;
    private String headimg;
    private int articleId;
    private String title;
    private int loveNum;
    private int goodsType;
    private int commentNum;
    private int seeType;
    /**
     * fall and rise are doubles, so a value such as 0.1 may not be held exactly; compare them with
     * a tolerance rather than ==.
     */
    private double fall;
    private String nickname;
    private double rise;
    /**
     * Read through isThumbsUp rather than a get-prefixed method, and false until set.
     */
    private boolean thumbsUp;
    /**
     * The setter and getter pass this list reference straight through with no copy. A list given
     * to setContent and later changed by the caller is therefore changed here too, and getContent
     * hands out that same list; it stays null until set.
     */
    private List<String> content;

    public String getProposal() {
        return proposal;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLoveNum() {
        return loveNum;
    }

    public void setLoveNum(int loveNum) {
        this.loveNum = loveNum;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getSeeType() {
        return seeType;
    }

    public void setSeeType(int seeType) {
        this.seeType = seeType;
    }

    public double getFall() {
        return fall;
    }

    public void setFall(double fall) {
        this.fall = fall;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public double getRise() {
        return rise;
    }

    public void setRise(double rise) {
        this.rise = rise;
    }

    public boolean isThumbsUp() {
        return thumbsUp;
    }

    public void setThumbsUp(boolean thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}

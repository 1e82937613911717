package com.lantebex.silvertesco.model.home;

/**
 * One banner image with an optional page link. An empty link means the banner is not
 * clickable.
 */
public class Banner {

    private String img;
    private String link;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}

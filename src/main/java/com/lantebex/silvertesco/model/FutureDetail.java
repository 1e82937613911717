package com.lantebex.silvertesco.model;

/**
 * One quote-detail page per commodity, from the futures detail list.
 * JSON keys: type (1 silver, 2 copper, 3 oil), url. The second "&" pair of the url names
 * the page title.
 */
public class FutureDetail {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.lantebex.silvertesco.model.home;

import java.util.List;

/**
 * One goods item of the points shop, as its list row shows it, with its gallery images. The price
 * is in points per piece; the order total is computed from it.
 */
public class GoodsDetail extends GoosList.ListBean {

    /** Gallery image urls. The detail screen adds them all, so the server sends [] rather than null. */
    private List<String> exhibitionImg;

    public List<String> getExhibitionImg() {
        return exhibitionImg;
    }
}

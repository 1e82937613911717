package com.lantebex.silvertesco.model;

/**
 * An EventBus message from the live room to HomeActivity: "1" opens the positions page of the
 * trading tab, anything else the deal page.
 */
public class ChuanSongModel {

    private String message;

    public ChuanSongModel(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

package com.lantebex.silvertesco.model;

/**
 * An EventBus message for the trading tab: "1" selects the positions page, anything else the
 * deal page.
 */
public class DealModel {

    private String message;

    public DealModel(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

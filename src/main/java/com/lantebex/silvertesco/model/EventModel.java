package com.lantebex.silvertesco.model;

/**
 * An EventBus message between screens. msg names the action ("business1", "business2",
 * "myassets", "readmsg", "deleteMsg"); type is a number that goes with it (a list position for
 * "deleteMsg"); extra is an optional second name and may be null.
 */
public class EventModel {

    private String msg;
    private int type;
    private String extra;

    public EventModel(String msg, int type, String extra) {
        this.msg = msg;
        this.type = type;
        this.extra = extra;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "EventModel{msg='" + msg + "', type=" + type + ", extra='" + extra + "'}";
    }
}

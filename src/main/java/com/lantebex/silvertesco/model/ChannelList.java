package com.lantebex.silvertesco.model;

/**
 * One live room from the room list. Gson fills the fields from the keys of the same name.
 * The room id, account, stream url, cover and title are Strings because the live-room screen
 * reads them back with getStringExtra. status: 0 idle, 1 live, 2 disabled, 3 recording.
 */
public class ChannelList {

    private String roomId;
    private String title;
    /** The anchor's chat account; its messages go to the text-live tab. */
    private String accid;
    private String broadcasturl;
    private String broadcastImg;
    private String analystName;
    private int status;
    private String beginToShowTime;
    /** Base viewer count; the room adds the chat room's online count to it. */
    private int watchNum;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getBroadcasturl() {
        return broadcasturl;
    }

    public void setBroadcasturl(String broadcasturl) {
        this.broadcasturl = broadcasturl;
    }

    public String getBroadcastImg() {
        return broadcastImg;
    }

    public void setBroadcastImg(String broadcastImg) {
        this.broadcastImg = broadcastImg;
    }

    public String getAnalystName() {
        return analystName;
    }

    public void setAnalystName(String analystName) {
        this.analystName = analystName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBeginToShowTime() {
        return beginToShowTime;
    }

    public void setBeginToShowTime(String beginToShowTime) {
        this.beginToShowTime = beginToShowTime;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }
}

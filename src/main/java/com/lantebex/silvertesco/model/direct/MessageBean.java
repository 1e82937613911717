package com.lantebex.silvertesco.model.direct;

/**
 * One chat line of a live room: the sender's nick (which may end in the level digit), the text
 * and the sender's avatar url.
 */
public class MessageBean {

    private String name;
    private String content;
    private String avatar;

    public MessageBean(String name, String content, String avatar) {
        this.name = name;
        this.content = content;
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }
}

package com.lantebex.silvertesco.model.me;

import com.lantebex.silvertesco.model.PageList;

import java.io.Serializable;

/**
 * One page of the member's messages.
 */
public class MessageCenter extends PageList<MessageCenter.ListBean> {

    /**
     * One message. Serializable because the list hands it to the detail screen as an Intent
     * extra.
     */
    public static class ListBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private long id;
        private String title;
        private String createTime;
        private String content;
        /** True once the member has opened the message; unread rows show a dot. */
        private boolean isRead;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isIsRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }
    }
}

package com.lantebex.silvertesco.model.home;

import java.util.List;

/**
 * One page of the member's points history.
 */
public class IntegralDetail {

    /** Number of pages the server has; the list screens stop loading more at this page. */
    private int pages;
    /** The rows of the requested page. */
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One points event.
     */
    public static class ListBean {

        private String eventName;
        private String createTime;
        /** Points gained (positive) or spent (negative). */
        private int integralNum;

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIntegralNum() {
            return integralNum;
        }

        public void setIntegralNum(int integralNum) {
            this.integralNum = integralNum;
        }
    }
}

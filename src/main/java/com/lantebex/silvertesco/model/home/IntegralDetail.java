/*
 * Supplies the row type for the shared page wrapper; each row records one change to the member's
 * points, with its name and time.
 */
package com.lantebex.silvertesco.model.home;

import com.lantebex.silvertesco.model.PageList;

/**
 * One page of the member's points history.
 */
public class IntegralDetail extends PageList<IntegralDetail.ListBean> {

    /**
     * One points event.
     */
    public static class ListBean {

        /**
         * Name and time are strings shown as given, not parsed here.
         */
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

        /**
         * The sign carries the direction, so summing rows gives the net change; for example, 50
         * and -30 make 20.
         */
        public int getIntegralNum() {
            return integralNum;
        }

        public void setIntegralNum(int integralNum) {
            this.integralNum = integralNum;
        }
    }
}

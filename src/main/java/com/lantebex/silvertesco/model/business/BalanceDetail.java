package com.lantebex.silvertesco.model.business;

import com.lantebex.silvertesco.model.PageList;

/**
 * One page of the member's balance records (trades, withdrawals, recharges, storage fees).
 */
public class BalanceDetail extends PageList<BalanceDetail.ListBean> {

    /**
     * One balance record.
     */
    public static class ListBean {

        private String eventName;
        private String createTime;
        private double amount;
        /** For a trade or storage-fee row, the transaction id; read as a double by the record list. */
        private double eventId;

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

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getEventId() {
            return eventId;
        }

        public void setEventId(double eventId) {
            this.eventId = eventId;
        }
    }
}

package com.lantebex.silvertesco.model.me;

import com.lantebex.silvertesco.model.PageList;

/**
 * One page of the member's own vouchers.
 */
public class Voucher extends PageList<Voucher.ListBean> {

    /**
     * One voucher.
     */
    public static class ListBean {

        /** Face value in yuan. */
        private int amount;
        /** Expiry time, shown as it comes. */
        private String overdueTime;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getOverdueTime() {
            return overdueTime;
        }

        public void setOverdueTime(String overdueTime) {
            this.overdueTime = overdueTime;
        }
    }
}

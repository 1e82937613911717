package com.lantebex.silvertesco.model.me;

import java.util.List;

/**
 * One page of the member's own vouchers.
 */
public class Voucher {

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

package com.lantebex.silvertesco.model;

import java.util.List;

/**
 * One page of a paged list reply: the rows of the requested page and how many pages there are.
 */
public class PageList<T> {

    /** Number of pages the server has; the list screens stop loading more at this page. */
    private int pages;
    /** The rows of the requested page. */
    private List<T> list;

    public int getPages() {
        return pages;
    }

    public List<T> getList() {
        return list;
    }
}

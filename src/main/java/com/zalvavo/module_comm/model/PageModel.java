/*
 * Generic page of results: the records as a list of T, the total count and the current page
 * number.
 */
package com.zalvavo.module_comm.model;

import java.util.List;

/**
 * 分页数据
 */
public class PageModel<T> {

    /**
     * Null until set, so an empty page and a missing list are not the same.
     */
    private List<T> records;
    private int total;
    private int current;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}

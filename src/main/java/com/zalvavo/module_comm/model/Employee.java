/*
 * One page of people: the records, total count, current page and the search text. Serializable so
 * a page can be passed between screens.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分页人员列表
 */
public class Employee implements Serializable {

    private List<Employee_Record> records;
    /**
     * Public, unlike the other fields, so it can be read or written directly as well as through
     * getTotal and setTotal.
     */
    public int total;
    private int current;
    private String search;

    public List<Employee_Record> getRecords() {
        return records;
    }

    public void setRecords(List<Employee_Record> records) {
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

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}

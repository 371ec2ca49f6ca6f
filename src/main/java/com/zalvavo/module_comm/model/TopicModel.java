/*
 * Plain data holder pairing a year with its content text; both are strings read and written
 * through pass-through accessors, with no checks.
 */
package com.zalvavo.module_comm.model;

/**
 * 年度主题
 */
public class TopicModel {

    private String year;
    private String content;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

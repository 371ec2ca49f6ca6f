/*
 * Holds one path string for a group's QR code.
 */
package com.zalvavo.module_comm.model;

/**
 * 群二维码
 */
public class OrCodeBean {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

/*
 * Holds the id and url returned for an uploaded file, with plain getters and setters and no
 * checks.
 */
package com.zalvavo.module_comm.bean;

/**
 * 文件上传结果
 */
public class UploadFileResponse {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

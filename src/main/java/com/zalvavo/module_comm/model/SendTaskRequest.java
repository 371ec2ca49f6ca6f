package com.zalvavo.module_comm.model;

/**
 * 任务卡片
 */
public class SendTaskRequest {

    private String targetId;
    private String content;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Payload for a task card. It names the sender and a user or group recipient, the operator, and
 * the task type, detail, time and pictures. It also carries the check person and id, post name,
 * project id and name, and rect status. The class has only setters, so fields are set one by one
 * and nothing in it reads them back.
 */
package com.zalvavo.module_comm.model;

import java.util.List;

/**
 * 任务卡片: 保存任务后发给整改人(私聊)或群组的卡片内容, 字段与任务消息一致
 */
public class SendTaskRequest {

    private String fromUserId;
    /**
     * toUserId and toGroupId are independent fields; nothing here requires exactly one of them to
     * be set.
     */
    private String toUserId;
    private String toGroupId;
    private String optUserId;
    private String taskType;
    private String taskDetail;
    private String taskDateTime;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show up in this
     * request.
     */
    private List<String> taskPic;
    private String checkPerson;
    private String checkPersonId;
    private String postName;
    private String projectId;
    private String projectName;
    /**
     * Like every field here, stays null when never set.
     */
    private String rectStatus;

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setToGroupId(String toGroupId) {
        this.toGroupId = toGroupId;
    }

    public void setOptUserId(String optUserId) {
        this.optUserId = optUserId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTaskDetail(String taskDetail) {
        this.taskDetail = taskDetail;
    }

    public void setTaskDateTime(String taskDateTime) {
        this.taskDateTime = taskDateTime;
    }

    public void setTaskPic(List<String> taskPic) {
        this.taskPic = taskPic;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public void setCheckPersonId(String checkPersonId) {
        this.checkPersonId = checkPersonId;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRectStatus(String rectStatus) {
        this.rectStatus = rectStatus;
    }
}

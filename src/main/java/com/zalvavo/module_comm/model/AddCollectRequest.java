/*
 * Request body for adding a favourite. It holds the conversation type, target and group the item
 * came from, the content type, the content itself, and the sender's display name. All six fields
 * are strings with plain getters and setters and no checks.
 */
package com.zalvavo.module_comm.model;

/**
 * 添加收藏参数
 */
public class AddCollectRequest {

    /**
     * These names match the fields of CollectModel one for one, so a stored item's values can be
     * copied across field by field.
     */
    private String conversationType;
    private String targetId;
    private String groupId;
    private String contentType;
    private String content;
    private String fromUserName;

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }
}

/*
 * One favourite as returned in lists. It holds its own id, the same origin and content fields as
 * AddCollectRequest, a collect time, and a collected flag. All fields are plain and mutable, so a
 * screen can flip collected in place on the object it shows.
 */
package com.zalvavo.module_comm.model;

/**
 * 收藏
 */
public class CollectModel {

    /**
     * AddCollectRequest has no such field, so this id exists only on this type.
     */
    private String assembleId;
    private String conversationType;
    private String targetId;
    private String groupId;
    private String contentType;
    private String content;
    private String fromUserName;
    /**
     * A long time value; its unit isn't fixed by this class, and it reads 0 until set.
     */
    private long collectDate;
    /**
     * Defaults to false. setCollected changes only this object, not anything stored elsewhere.
     */
    private boolean collected;

    public String getAssembleId() {
        return assembleId;
    }

    public void setAssembleId(String assembleId) {
        this.assembleId = assembleId;
    }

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

    public long getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(long collectDate) {
        this.collectDate = collectDate;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}

/*
 * Memo for a quality or safety issue. It holds the group, the organization and project ids and
 * names (both plain and out-prefixed), and the risk type, image, location and description. It also
 * holds the check date, the rectification user and the creator's post. Serializable so a filled-in
 * form can be passed whole between screens. Every field is a String with plain accessors and no
 * checks.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;

/**
 * 质量/安全备忘录（riskType 为"2"走质量接口）
 */
public class TaskQualityRequest implements Serializable {

    private String groupId;
    /**
     * organId and outOrganId are separate fields, as are projectId and outProjectId; setting one
     * of a pair never fills the other.
     */
    private String organId;
    private String organName;
    private String outOrganId;
    private String outProjectId;
    private String projectId;
    private String projectName;
    /**
     * A String, so compare it with equals rather than ==. It stays null until set.
     */
    private String riskType;
    /**
     * A single string, unlike SendTaskRequest.taskPic, which is a list. This class does not define
     * how many images it can hold.
     */
    private String riskImg;
    private String riskLocation;
    private String riskDescription;
    /**
     * Date kept as text; nothing here parses it or checks its format.
     */
    private String checkDate;
    /**
     * Only an out-prefixed form of the rectification user is held here; there is no plain
     * counterpart field.
     */
    private String outRectificationUser;
    /**
     * createUserPostName and outCreateUserPostId describe the creator's post, one by name and the
     * other by out-prefixed id.
     */
    private String createUserPostName;
    private String outCreateUserPostId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getOutOrganId() {
        return outOrganId;
    }

    public void setOutOrganId(String outOrganId) {
        this.outOrganId = outOrganId;
    }

    public String getOutProjectId() {
        return outProjectId;
    }

    public void setOutProjectId(String outProjectId) {
        this.outProjectId = outProjectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRiskType() {
        return riskType;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public String getRiskImg() {
        return riskImg;
    }

    public void setRiskImg(String riskImg) {
        this.riskImg = riskImg;
    }

    public String getRiskLocation() {
        return riskLocation;
    }

    public void setRiskLocation(String riskLocation) {
        this.riskLocation = riskLocation;
    }

    public String getRiskDescription() {
        return riskDescription;
    }

    public void setRiskDescription(String riskDescription) {
        this.riskDescription = riskDescription;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getOutRectificationUser() {
        return outRectificationUser;
    }

    public void setOutRectificationUser(String outRectificationUser) {
        this.outRectificationUser = outRectificationUser;
    }

    public String getCreateUserPostName() {
        return createUserPostName;
    }

    public void setCreateUserPostName(String createUserPostName) {
        this.createUserPostName = createUserPostName;
    }

    public String getOutCreateUserPostId() {
        return outCreateUserPostId;
    }

    public void setOutCreateUserPostId(String outCreateUserPostId) {
        this.outCreateUserPostId = outCreateUserPostId;
    }
}

/*
 * Describes one post a user holds: the post, its company and department with ids, names and a
 * structure type, three path strings, a set of out-prefixed ids and a selected flag. Every field
 * is private, with direct accessors and no validation. UserResponse keeps a list of these as
 * postList. Because this class is Serializable, the whole user object, posts included, can go
 * through Java serialization.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;

/**
 * 用户岗位（isMain：1主岗，0兼岗）
 */
public class UserPost implements Serializable {

    private String postId;
    private String postName;
    private String postNo;
    /**
     * A String rather than an int or boolean, so test it as "1".equals(getIsMain()). That form
     * also treats null as not main, where getIsMain().equals("1") would throw on null.
     */
    private String isMain;
    private String companyId;
    private String companyName;
    private String deptId;
    private String deptName;
    private String deptStruType;
    /**
     * path, pathName and optPathName are three independent strings; none of them is built from the
     * others in this class.
     */
    private String path;
    private String pathName;
    private String optPathName;
    /**
     * The out-prefixed fields give the post, company and department a second set of ids (plain,
     * Organ and Origin variants). They are stored apart from postId, companyId and deptId, and
     * nothing here copies values between the two sets.
     */
    private String outPostId;
    private String outPostOrganId;
    private String outCompanyId;
    private String outCompanyOriginId;
    private String outDeptId;
    private String outDeptOriginId;
    /**
     * A primitive flag defaulting to false. It is part of the serialized state, so a copy passed
     * through serialization keeps its selection.
     */
    private boolean selected;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostNo() {
        return postNo;
    }

    public void setPostNo(String postNo) {
        this.postNo = postNo;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptStruType() {
        return deptStruType;
    }

    public void setDeptStruType(String deptStruType) {
        this.deptStruType = deptStruType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getOptPathName() {
        return optPathName;
    }

    public void setOptPathName(String optPathName) {
        this.optPathName = optPathName;
    }

    public String getOutPostId() {
        return outPostId;
    }

    public void setOutPostId(String outPostId) {
        this.outPostId = outPostId;
    }

    public String getOutPostOrganId() {
        return outPostOrganId;
    }

    public void setOutPostOrganId(String outPostOrganId) {
        this.outPostOrganId = outPostOrganId;
    }

    public String getOutCompanyId() {
        return outCompanyId;
    }

    public void setOutCompanyId(String outCompanyId) {
        this.outCompanyId = outCompanyId;
    }

    public String getOutCompanyOriginId() {
        return outCompanyOriginId;
    }

    public void setOutCompanyOriginId(String outCompanyOriginId) {
        this.outCompanyOriginId = outCompanyOriginId;
    }

    public String getOutDeptId() {
        return outDeptId;
    }

    public void setOutDeptId(String outDeptId) {
        this.outDeptId = outDeptId;
    }

    public String getOutDeptOriginId() {
        return outDeptOriginId;
    }

    public void setOutDeptOriginId(String outDeptOriginId) {
        this.outDeptOriginId = outDeptOriginId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package com.zalvavo.module_setting.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row model for the post list, of one of two types. A parent holds a title plus post and
 * department; a child holds post and department with a main flag. Each parent keeps a reference to
 * its child, which the adapter uses to test whether the child is in the list and to insert it on
 * expand.
 */
public class UserInfoPost implements MultiItemEntity {


    public static final int TYPE_PARENT = 0;

    public static final int TYPE_CHILD = 1;

    /**
     * getItemType returns this, so the adapter picks the parent or child layout registered for it.
     */
    private int type = TYPE_PARENT;

    //总标题
    private String name;

    private String postName;
    private String deptName;

    //是否是主岗位
    private boolean isMain;

    @Override
    public int getItemType() {
        return type;
    }


    public UserInfoPost(int type, String postName, String deptName) {
        this.type = type;
        this.postName=postName;
        this.deptName=deptName;
    }

    public UserInfoPost(int type, String name, String postName, String deptName) {
        this.type = type;
        this.name = name;
        this.postName = postName;
        this.deptName = deptName;

        // Builds a default child from the same post and department. Callers can replace it with
        // setChild, as the activity does to set the main flag.
        child = new UserInfoPost(TYPE_CHILD, postName, deptName);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public UserInfoPost getChild() {
        return child;
    }

    public void setChild(UserInfoPost child) {
        this.child = child;
    }

    /**
     * item
     */
    private UserInfoPost child;

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }
}

/*
 * Employee and post record that can travel three ways: as a Java Serializable, as an Android
 * Parcelable and as an org.json object. writeToParcel and the Parcel constructor move the same
 * twenty fields in one fixed order, and CREATOR ties that constructor into unparcelling.
 * toJSONObject and toString also read each field directly, so a new field must be added in all
 * four places to travel with the rest. Some fields are public and the rest private, but every
 * field also has a getter and a setter.
 */
package com.zalvavo.module_comm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 员工信息实体
 */

public class Employee_Record implements Serializable, Parcelable {

    /**
     * The fields from createTime through avatar, plus isMain, are public, so other code can change
     * them without going through the setters.
     */
    public String createTime;
    public String lastTime;
    public String creator;
    public String lastEditor;
    public String userName;
    public String userId;
    public String postNo; // 岗位id
    public String postName;// 岗位名称
    public String mobile;
    public String avatar;
    private String deptName;
    public int isMain;// 1主任职，0兼职
    private String organizationId;
    private String organizationName;
    private String userCode; // 员工编码
    private String userCodeNew; // 员工编码
    /**
     * Starts false when built with the no-argument constructor.
     */
    private boolean isChecked;
    /**
     * isCheckable and enble start true with the no-argument constructor. The Parcel constructor
     * replaces both with the written values, so a copy made from a parcel keeps false if the
     * original was false.
     */
    private boolean isCheckable = true;
    private boolean enble = true;//是否可用
    private String postFlag;//岗位性质1-虚拟岗位-2实体岗位

    public Employee_Record() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: the strings, then isMain as
     * an int after deptName, then three booleans before postFlag. Changing the order on one side
     * only shifts every later value into the wrong field. For example, if writeToParcel dropped
     * avatar, this constructor would put deptName's value into avatar.
     */
    public Employee_Record(Parcel in) {
        createTime = in.readString();
        lastTime = in.readString();
        creator = in.readString();
        lastEditor = in.readString();
        userName = in.readString();
        userId = in.readString();
        postNo = in.readString();
        postName = in.readString();
        mobile = in.readString();
        avatar = in.readString();
        deptName = in.readString();
        isMain = in.readInt();
        organizationId = in.readString();
        organizationName = in.readString();
        userCode = in.readString();
        userCodeNew = in.readString();
        isChecked = in.readBoolean();
        isCheckable = in.readBoolean();
        enble = in.readBoolean();
        postFlag = in.readString();

    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isCheckable() {
        return isCheckable;
    }

    public void setCheckable(boolean checkable) {
        isCheckable = checkable;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(String lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsMain() {
        return isMain;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public boolean isEnble() {
        return enble;
    }

    public void setEnble(boolean enble) {
        this.enble = enble;
    }

    public String getPostNo() {
        return postNo;
    }

    public void setPostNo(String postNo) {
        this.postNo = postNo;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserCodeNew() {
        return userCodeNew;
    }

    public void setUserCodeNew(String userCodeNew) {
        this.userCodeNew = userCodeNew;
    }

    public String getPostFlag() {
        return postFlag;
    }

    public void setPostFlag(String postFlag) {
        this.postFlag = postFlag;
    }

    /**
     * Returns 0 because the parcel holds only strings, one int and booleans, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(lastTime);
        dest.writeString(creator);
        dest.writeString(lastEditor);
        dest.writeString(userName);
        dest.writeString(userId);
        dest.writeString(postNo);
        dest.writeString(postName);
        dest.writeString(mobile);
        dest.writeString(avatar);
        dest.writeString(deptName);
        dest.writeInt(isMain);
        dest.writeString(organizationId);
        dest.writeString(organizationName);
        dest.writeString(userCode);
        dest.writeString(userCodeNew);
        dest.writeBoolean(isChecked);
        dest.writeBoolean(isCheckable);
        dest.writeBoolean(enble);
        dest.writeString(postFlag);
    }

    /**
     * Android looks up this public static CREATOR field when unparcelling an Employee_Record.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<Employee_Record> CREATOR = new Parcelable.Creator<Employee_Record>() {
        @Override
        public Employee_Record createFromParcel(Parcel in) {
            return new Employee_Record(in);
        }

        @Override
        public Employee_Record[] newArray(int size) {
            return new Employee_Record[size];
        }
    };

    /**
     * Builds a fresh JSONObject whose keys match the field names, including the spelling enble.
     * With org.json, putting a null value removes the key, so unset string fields are absent from
     * the result rather than present as null, while the int and booleans appear with their values.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("createTime", createTime);
            jsonObject.put("lastTime", lastTime);
            jsonObject.put("creator", creator);
            jsonObject.put("lastEditor", lastEditor);
            jsonObject.put("userName", userName);
            jsonObject.put("userId", userId);
            jsonObject.put("postNo", postNo);
            jsonObject.put("postName", postName);
            jsonObject.put("mobile", mobile);
            jsonObject.put("avatar", avatar);
            jsonObject.put("deptName", deptName);
            jsonObject.put("isMain", isMain);
            jsonObject.put("organizationId", organizationId);
            jsonObject.put("organizationName", organizationName);
            jsonObject.put("userCode", userCode);
            jsonObject.put("userCodeNew", userCodeNew);
            jsonObject.put("isChecked", isChecked);
            jsonObject.put("isCheckable", isCheckable);
            jsonObject.put("enble", enble);
            jsonObject.put("postFlag", postFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        // Lists all twenty fields. Strings are wrapped in quotes, so a null shows as 'null' and
        // cannot be told apart from the text null; isMain and the booleans appear unquoted.
        return "Employee_Record{" +
                "createTime='" + createTime + '\'' +
                ", lastTime='" + lastTime + '\'' +
                ", creator='" + creator + '\'' +
                ", lastEditor='" + lastEditor + '\'' +
                ", userName='" + userName + '\'' +
                ", userId='" + userId + '\'' +
                ", postNo='" + postNo + '\'' +
                ", postName='" + postName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                ", deptName='" + deptName + '\'' +
                ", isMain=" + isMain +
                ", organizationId='" + organizationId + '\'' +
                ", organizationName='" + organizationName + '\'' +
                ", userCode='" + userCode + '\'' +
                ", userCodeNew='" + userCodeNew + '\'' +
                ", isChecked=" + isChecked +
                ", isCheckable=" + isCheckable +
                ", enble=" + enble +
                ", postFlag='" + postFlag + '\'' +
                '}';
    }
}

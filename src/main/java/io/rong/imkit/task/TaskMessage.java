/*
 * Defines a chat message content type that carries one task record: string fields, a list of
 * picture strings, and the user and mention info inherited from MessageContent. The record travels
 * in two forms. encode turns it into UTF-8 JSON bytes and the byte[] constructor reads those bytes
 * back. writeToParcel writes the fields to an Android Parcel, and the Parcel constructor (through
 * CREATOR) or readFromParcel reads them back. The three Parcel methods must keep the same field
 * order. The JSON side matches keys by name, so its order does not matter.
 */
package io.rong.imkit.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * The two flags are combined with a bitwise OR, so the message is both counted and persisted.
 */
@MessageTag(value = "CSCEC:TaskMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TaskMessage extends MessageContent {

    private String taskType;  //任务类型
    private String checkPerson;  //检查人员
    private String checkPersonId;  //检查人员ID
    private String optUserId;  //指定执行人员ID
    private String postName;  //部门名称
    /** 任务状态 */
    private String taskStatus;
    private String checkState;  //检查状态
    private String dangerState;  //风险状态
    private String businessPage;  //跳转地址
    private String detailPage;  //详情跳转地址
    private String businessPagePc;  //PC端跳转地址
    private String detailPagePc;  //PC端详情跳转地址
    private String dataDetail;  //详情ID
    private String rectId;
    private String examState;
    private String fromUserId;  //登录用户ID
    private String issueStatus;
    private String rectStatus;
    private String taskDateTime;  //检查时间
    private String taskDetail;  //检查详情
    private String taskId;  //检查主键ID
    private String toUserId;  //接收者ID
    private String toGroupId;  //接收组织id
    /**
     * This stays null until it is set. The byte constructor sets it to an empty list when the key
     * exists but holds no usable array. encode skips it only when it is null, so an empty list is
     * still written as [].
     */
    private List<String> taskPic;  //图片集合
    private String projectId;  //项目Id
    private String projectName;  //项目名称


    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getDataDetail() {
        return dataDetail;
    }

    public void setDataDetail(String dataDetail) {
        this.dataDetail = dataDetail;
    }

    public String getTaskDetail() {
        return taskDetail;
    }

    public void setTaskDetail(String taskDetail) {
        this.taskDetail = taskDetail;
    }

    public List<String> getTaskPic() {
        return taskPic;
    }

    /**
     * This stores the caller's list reference itself, so later changes to that list appear in
     * encode and writeToParcel.
     */
    public void setTaskPic(List<String> taskPic) {
        this.taskPic = taskPic;
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getDangerState() {
        return dangerState;
    }

    public void setDangerState(String dangerState) {
        this.dangerState = dangerState;
    }

    public String getExamState() {
        return examState;
    }

    public void setExamState(String examState) {
        this.examState = examState;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public String getRectStatus() {
        return rectStatus;
    }

    public void setRectStatus(String rectStatus) {
        this.rectStatus = rectStatus;
    }

    public String getTaskDateTime() {
        return taskDateTime;
    }

    public void setTaskDateTime(String taskDateTime) {
        this.taskDateTime = taskDateTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * toGroupId travels only through the Parcel methods. Neither the byte constructor nor encode
     * reads or writes a key for it.
     */
    public String getToGroupId() {
        return toGroupId;
    }



    public void setToGroupId(String toGroupId) {
        this.toGroupId = toGroupId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getBusinessPage() {
        return businessPage;
    }

    public void setBusinessPage(String businessPage) {
        this.businessPage = businessPage;
    }

    public String getDetailPage() {
        return detailPage;
    }

    public void setDetailPage(String detailPage) {
        this.detailPage = detailPage;
    }

    public String getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public String getCheckPersonId() {
        return checkPersonId;
    }

    public void setCheckPersonId(String checkPersonId) {
        this.checkPersonId = checkPersonId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getOptUserId() {
        return optUserId;
    }

    public void setOptUserId(String optUserId) {
        this.optUserId = optUserId;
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

    public String getRectId() {
        return rectId;
    }

    public void setRectId(String rectId) {
        this.rectId = rectId;
    }

    /**
     * Writes all 26 fields as strings, in a fixed order that readFromParcel and the Parcel
     * constructor repeat exactly. A new field must go at the same position in all three methods.
     * Otherwise every value after it is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskType);
        dest.writeString(this.taskStatus);
        dest.writeString(this.dataDetail);
        dest.writeString(this.taskDetail);
        // The list goes fifth. A null list is written as a length marker, and
        // createStringArrayList turns that marker back into null, so null survives the round trip.
        dest.writeStringList(this.taskPic);
        dest.writeString(this.checkState);
        dest.writeString(this.dangerState);
        dest.writeString(this.examState);
        dest.writeString(this.fromUserId);
        dest.writeString(this.issueStatus);
        dest.writeString(this.rectStatus);
        dest.writeString(this.taskDateTime);
        dest.writeString(this.taskId);
        dest.writeString(this.toGroupId);
        dest.writeString(this.toUserId);
        dest.writeString(this.businessPage);
        dest.writeString(this.detailPage);
        // detailPagePc is written before businessPagePc, which is the reverse of their declaration
        // order. Both readers follow this write order.
        dest.writeString(this.detailPagePc);
        dest.writeString(this.businessPagePc);
        dest.writeString(this.checkPerson);
        dest.writeString(this.checkPersonId);
        dest.writeString(this.postName);
        dest.writeString(this.optUserId);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.rectId);
    }

    /**
     * Overwrites every field of an existing instance, reading in the same order writeToParcel
     * wrote. A Parcel from any other layout gives shifted values, not an error.
     */
    public void readFromParcel(Parcel source) {
        this.taskType = source.readString();
        this.taskStatus = source.readString();
        this.dataDetail = source.readString();
        this.taskDetail = source.readString();
        this.taskPic = source.createStringArrayList();
        this.checkState = source.readString();
        this.dangerState = source.readString();
        this.examState = source.readString();
        this.fromUserId = source.readString();
        this.issueStatus = source.readString();
        this.rectStatus = source.readString();
        this.taskDateTime = source.readString();
        this.taskId = source.readString();
        this.toGroupId = source.readString();
        this.toUserId = source.readString();
        this.businessPage = source.readString();
        this.detailPage = source.readString();
        this.detailPagePc = source.readString();
        this.businessPagePc = source.readString();
        this.checkPerson = source.readString();
        this.checkPersonId = source.readString();
        this.postName = source.readString();
        this.optUserId = source.readString();
        this.projectId = source.readString();
        this.projectName = source.readString();
        this.rectId = source.readString();
    }


    /**
     * Leaves every field null. encode then omits each one until a setter gives it a non-empty
     * value.
     */
    public TaskMessage() {
    }

    /**
     * Decodes the JSON that encode produces. Each key that is present sets its field, and each
     * absent key leaves the field null. The bytes become a String with the platform default
     * charset.
     */
    public TaskMessage(byte[] data) {
        String jsonStr = new String(data);

        // A JSONException is caught below, so this constructor never throws it. Fields set before
        // the failing step keep their values, and all later ones stay null.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // optString turns a number or boolean into its text. For example, "taskType": 3 is
            // stored as "3".
            if (jsonObj.has("taskType"))
                setTaskType(jsonObj.optString("taskType"));
            if (jsonObj.has("checkPerson"))
                setCheckPerson(jsonObj.optString("checkPerson"));
            if (jsonObj.has("checkPersonId"))
                setCheckPersonId(jsonObj.optString("checkPersonId"));
            if (jsonObj.has("optUserId"))
                setOptUserId(jsonObj.optString("optUserId"));
            if (jsonObj.has("postName"))
                setPostName(jsonObj.optString("postName"));
            if (jsonObj.has("checkState"))
                setCheckState(jsonObj.optString("checkState"));
            if (jsonObj.has("dangerState"))
                setDangerState(jsonObj.optString("dangerState"));
            if (jsonObj.has("detailPage"))
                setDetailPage(jsonObj.optString("detailPage"));
            if (jsonObj.has("businessPage"))
                setBusinessPage(jsonObj.optString("businessPage"));
            if (jsonObj.has("detailPagePc"))
                setDetailPagePc(jsonObj.optString("detailPagePc"));
            if (jsonObj.has("businessPagePc"))
                setBusinessPagePc(jsonObj.optString("businessPagePc"));
            if (jsonObj.has("dataDetail"))
                setDataDetail(jsonObj.optString("dataDetail"));
            if (jsonObj.has("examState"))
                setExamState(jsonObj.optString("examState"));
            if (jsonObj.has("fromUserId"))
                setFromUserId(jsonObj.optString("fromUserId"));
            if (jsonObj.has("issueStatus"))
                setIssueStatus(jsonObj.optString("issueStatus"));
            if (jsonObj.has("rectStatus"))
                setRectStatus(jsonObj.optString("rectStatus"));
            if (jsonObj.has("taskDateTime"))
                setTaskDateTime(jsonObj.optString("taskDateTime"));
            if (jsonObj.has("taskId"))
                setTaskId(jsonObj.optString("taskId"));
            if (jsonObj.has("rectId"))
                setRectId(jsonObj.optString("rectId"));
            if (jsonObj.has("taskStatus"))
                setTaskStatus(jsonObj.optString("taskStatus"));
            if (jsonObj.has("toUserId"))
                setToUserId(jsonObj.optString("toUserId"));
            if (jsonObj.has("projectId"))
                setProjectId(jsonObj.optString("projectId"));
            if (jsonObj.has("projectName"))
                setProjectName(jsonObj.optString("projectName"));

            // parseJsonToUserInfo comes from the superclass. getJSONObject throws if "user" is not
            // an object, which jumps to the catch and skips taskDetail, taskPic and mentionedInfo,
            // since these are read afterwards.
            if (jsonObj.has("user")) {
                UserInfo info = parseJsonToUserInfo(jsonObj.getJSONObject("user"));
                setUserInfo(info);

            }

            if (jsonObj.has("taskDetail"))
                setTaskDetail(jsonObj.optString("taskDetail"));

            if (jsonObj.has("taskDetail"))
                setTaskDetail(jsonObj.optString("taskDetail"));

            // optJSONArray gives null when the value is not an array, and the loop is then
            // skipped, leaving an empty list. Elements are read as text, so ["a.jpg", 7] becomes
            // "a.jpg" and "7".
            if (jsonObj.has("taskPic")) {
                List<String> picList = new ArrayList<>();
                JSONArray jsonArray = jsonObj.optJSONArray("taskPic");

                if (null != jsonArray && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        picList.add(jsonArray.optString(i));
                    }
                }

                setTaskPic(picList);
            }
            // This works like "user": a non-object value throws, and the catch absorbs it.
            if (jsonObj.has("mentionedInfo")) {
                MentionedInfo info = parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo"));
                setMentionedInfo(info);
            }
        } catch (JSONException e) {
            // The failure is only logged, so the caller receives a partly filled object with no
            // sign of the error.
            RLog.e("TaskMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * Builds a JSON object holding only the values that are set, then returns it as UTF-8 bytes.
     * TextUtils.isEmpty is true for both null and "", so both are left out. The byte constructor
     * then leaves them null, which means an empty string comes back as null after a round trip.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // getJSONUserInfo comes from the superclass. It is checked before use, and putOpt also
            // skips a null value.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getTaskPic() != null) {
                // The list goes in as a JSON array of strings. Its order is kept, and an empty
                // list still produces the key.
                jsonObj.put("taskPic", new JSONArray(this.getTaskPic()));
            }
            if (!TextUtils.isEmpty(this.getTaskDetail())) {
                jsonObj.put("taskDetail", this.getTaskDetail());
            }
            if (!TextUtils.isEmpty(this.getTaskType())) {
                jsonObj.put("taskType", this.getTaskType());
            }
            if (!TextUtils.isEmpty(this.getCheckPerson())) {
                jsonObj.put("checkPerson", this.getCheckPerson());
            }
            if (!TextUtils.isEmpty(this.getCheckPersonId())) {
                jsonObj.put("checkPersonId", this.getCheckPersonId());
            }
            if (!TextUtils.isEmpty(this.getOptUserId())) {
                jsonObj.put("optUserId", this.getOptUserId());
            }
            if (!TextUtils.isEmpty(this.getPostName())) {
                jsonObj.put("postName", this.getPostName());
            }
            if (!TextUtils.isEmpty(this.getCheckState())) {
                jsonObj.put("checkState", this.getCheckState());
            }
            if (!TextUtils.isEmpty(this.getDetailPage())) {
                jsonObj.put("detailPage", this.getDetailPage());
            }
            if (!TextUtils.isEmpty(this.getBusinessPage())) {
                jsonObj.put("businessPage", this.getBusinessPage());
            }
            if (!TextUtils.isEmpty(this.getDetailPagePc())) {
                jsonObj.put("detailPagePc", this.getDetailPagePc());
            }
            if (!TextUtils.isEmpty(this.getBusinessPagePc())) {
                jsonObj.put("businessPagePc", this.getBusinessPagePc());
            }
            if (!TextUtils.isEmpty(this.getDangerState())) {
                jsonObj.put("dangerState", this.getDangerState());
            }
            if (!TextUtils.isEmpty(this.getDataDetail())) {
                jsonObj.put("dataDetail", this.getDataDetail());
            }
            if (!TextUtils.isEmpty(this.getExamState())) {
                jsonObj.put("examState", this.getExamState());
            }
            if (!TextUtils.isEmpty(this.getFromUserId())) {
                jsonObj.put("fromUserId", this.getFromUserId());
            }
            if (!TextUtils.isEmpty(this.getIssueStatus())) {
                jsonObj.put("issueStatus", this.getIssueStatus());
            }
            if (!TextUtils.isEmpty(this.getRectStatus())) {
                jsonObj.put("rectStatus", this.getRectStatus());
            }
            if (!TextUtils.isEmpty(this.getTaskDateTime())) {
                jsonObj.put("taskDateTime", this.getTaskDateTime());
            }
            if (!TextUtils.isEmpty(this.getTaskId())) {
                jsonObj.put("taskId", this.getTaskId());
            }
            if (!TextUtils.isEmpty(this.getRectId())) {
                jsonObj.put("rectId", this.getRectId());
            }
            if (!TextUtils.isEmpty(this.getTaskStatus())) {
                jsonObj.put("taskStatus", this.getTaskStatus());
            }
            if (!TextUtils.isEmpty(this.getProjectId())) {
                jsonObj.put("projectId", this.getProjectId());
            }
            if (!TextUtils.isEmpty(this.getProjectName())) {
                jsonObj.put("projectName", this.getProjectName());
            }
            if (!TextUtils.isEmpty(this.getToUserId())) {
                jsonObj.put("toUserId", this.getToUserId());
            }

            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }

        } catch (JSONException e) {
            LogUtil.D("JSONException " + e.getMessage());
        }

        try {
            // Every Java platform must support UTF-8, so this catch is not expected to run. If it
            // did, the method would return null.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.D("UnsupportedEncodingException " + e);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Used by CREATOR. It reads the same 26 values in the same order as readFromParcel, but fills
     * a new instance.
     */
    protected TaskMessage(Parcel in) {
        this.taskType = in.readString();
        this.taskStatus = in.readString();
        this.dataDetail = in.readString();
        this.taskDetail = in.readString();
        this.taskPic = in.createStringArrayList();
        this.checkState = in.readString();
        this.dangerState = in.readString();
        this.examState = in.readString();
        this.fromUserId = in.readString();
        this.issueStatus = in.readString();
        this.rectStatus = in.readString();
        this.taskDateTime = in.readString();
        this.taskId = in.readString();
        this.toGroupId = in.readString();
        this.toUserId = in.readString();
        this.businessPage = in.readString();
        this.detailPage = in.readString();
        this.detailPagePc = in.readString();
        this.businessPagePc = in.readString();
        this.checkPerson = in.readString();
        this.checkPersonId = in.readString();
        this.postName = in.readString();
        this.optUserId = in.readString();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.rectId = in.readString();
    }

    /**
     * Android finds a Parcelable's factory through a public static field named CREATOR.
     * createFromParcel uses the Parcel constructor.
     */
    public static final Creator<TaskMessage> CREATOR = new Creator<TaskMessage>() {
        @Override
        public TaskMessage createFromParcel(Parcel source) {
            return new TaskMessage(source);
        }

        @Override
        public TaskMessage[] newArray(int size) {
            return new TaskMessage[size];
        }
    };

    /**
     * The PC page values are read and written by encode, the byte constructor and all three Parcel
     * methods, just like the other string fields.
     */
    public String getDetailPagePc() {
        return detailPagePc;
    }

    public void setDetailPagePc(String detailPagePc) {
        this.detailPagePc = detailPagePc;
    }

    public String getBusinessPagePc() {
        return businessPagePc;
    }

    public void setBusinessPagePc(String businessPagePc) {
        this.businessPagePc = businessPagePc;
    }
}

/*
 * Carries a task notice as chat message content and moves it between three forms. The byte-array
 * constructor reads UTF-8 JSON, and encode writes it. The Parcel constructor, readFromParcel and
 * CREATOR read an Android Parcel that writeToParcel fills. Plain getters and setters sit in
 * between. The JSON path sends the picture list, the user and mention data held by MessageContent,
 * and each string field only when it is non-empty. The Parcel path works only while every writer
 * and reader walks the fields in the same order.
 */
package io.rong.imkit.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag string is the type name used to match incoming content to this class, and the flag marks
 * the message as one that is persisted.
 */
@MessageTag(value = "CSCEC:TaskNotice", flag = MessageTag.ISPERSISTED)
public class TaskNoticeMessage extends MessageContent {

    private String taskType; //消息类型
    private String taskStatus; //任务状态
    private String dataDetail;
    private String taskDetail; //说明
    /**
     * May be null, in which case encode leaves the taskPic key out; decoding builds a new list
     * whenever the key is present.
     */
    private List<String> taskPic; // 图片
    private String checkState;
    private String dangerState;
    private String examState; //是否考核
    private String fromUserId; //发送人ID
    private String issueStatus;
    private String rectStatus;
    private String taskDateTime;
    private String taskId;
    private String toGroupId; //群ID
    private String toUserId;
    /**
     * The page fields come as app and PC pairs and travel as plain strings through both JSON and
     * Parcel forms.
     */
    private String businessPage;
    private String detailPage;
    /**
     * In the Parcel stream detailPagePc is written before businessPagePc, the reverse of this
     * declaration order, and every reader keeps that reversed order.
     */
    private String businessPagePc;
    private String detailPagePc;
    private String checkPerson;
    private String checkPersonId;
    private String postName;
    private String optUserId;
    private String projectId;
    private String projectName;
    private String rectId;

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
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel format: readFromParcel and the Parcel constructor read
        // the same fields in the same sequence, and a field added to one without the others shifts
        // every later value into the wrong field.
        dest.writeString(this.taskType);
        dest.writeString(this.taskStatus);
        dest.writeString(this.dataDetail);
        dest.writeString(this.taskDetail);
        // Parcel's string-list writer records null as a marker, so createStringArrayList on the
        // reading side gives back null rather than an empty list.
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
     * Refills an existing instance from a parcel in the same order as writeToParcel, overwriting
     * every Parcel-carried field, including with null.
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
     * Leaves every field null; the sending side sets fields with setters before encode runs.
     */
    public TaskNoticeMessage() {
    }

    //给消息赋值。
    public TaskNoticeMessage(byte[] data) {
        // The bytes are decoded with the platform default charset while encode writes UTF-8; on
        // Android the default is UTF-8, so the two agree.
        String jsonStr = new String(data);

        // If the text is not a JSON object, the exception is logged and every field stays null; a
        // JSONException thrown partway stops parsing, so fields set before it keep their values
        // and later ones stay null.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Keys are copied only when present, so a missing key leaves the field null rather
            // than empty; optString gives non-string values as text, so a number 42 becomes "42".
            if (jsonObj.has("taskType")) {
                setTaskType(jsonObj.optString("taskType"));
            }
            if (jsonObj.has("checkPerson")) {
                setCheckPerson(jsonObj.optString("checkPerson"));
            }
            if (jsonObj.has("checkPersonId")) {
                setCheckPersonId(jsonObj.optString("checkPersonId"));
            }
            if (jsonObj.has("optUserId")) {
                setOptUserId(jsonObj.optString("optUserId"));
            }
            if (jsonObj.has("postName")) {
                setPostName(jsonObj.optString("postName"));
            }
            if (jsonObj.has("checkState")) {
                setCheckState(jsonObj.optString("checkState"));
            }
            if (jsonObj.has("dangerState")) {
                setDangerState(jsonObj.optString("dangerState"));
            }
            if (jsonObj.has("detailPage")) {
                setDetailPage(jsonObj.optString("detailPage"));
            }
            if (jsonObj.has("businessPage")) {
                setBusinessPage(jsonObj.optString("businessPage"));
            }
            if (jsonObj.has("detailPagePc")) {
                setDetailPagePc(jsonObj.optString("detailPagePc"));
            }
            if (jsonObj.has("businessPagePc")) {
                setBusinessPagePc(jsonObj.optString("businessPagePc"));
            }
            if (jsonObj.has("dataDetail")) {
                setDataDetail(jsonObj.optString("dataDetail"));
            }
            if (jsonObj.has("examState")) {
                setExamState(jsonObj.optString("examState"));
            }
            if (jsonObj.has("fromUserId")) {
                setFromUserId(jsonObj.optString("fromUserId"));
            }
            if (jsonObj.has("issueStatus")) {
                setIssueStatus(jsonObj.optString("issueStatus"));
            }
            if (jsonObj.has("rectStatus")) {
                setRectStatus(jsonObj.optString("rectStatus"));
            }
            if (jsonObj.has("taskDateTime")) {
                setTaskDateTime(jsonObj.optString("taskDateTime"));
            }
            if (jsonObj.has("taskId")) {
                setTaskId(jsonObj.optString("taskId"));
            }
            if (jsonObj.has("rectId")) {
                setRectId(jsonObj.optString("rectId"));
            }
            if (jsonObj.has("taskStatus")) {
                setTaskStatus(jsonObj.optString("taskStatus"));
            }
            if (jsonObj.has("toUserId")) {
                setToUserId(jsonObj.optString("toUserId"));
            }
            if (jsonObj.has("projectId")) {
                setProjectId(jsonObj.optString("projectId"));
            }
            if (jsonObj.has("projectName")) {
                setProjectName(jsonObj.optString("projectName"));
            }
            // getJSONObject throws when "user" is not a JSON object, which jumps to the catch and
            // skips every key read after this one.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("taskDetail")) {

                setTaskDetail(jsonObj.optString("taskDetail"));
            }
            if (jsonObj.has("taskDetail")) {
                setTaskDetail(jsonObj.optString("taskDetail"));

            }
            // Each element is read with optString, so ["a.jpg", 5] becomes the list ["a.jpg",
            // "5"]; if the value is not an array, optJSONArray gives null and the field is set to
            // an empty list.
            if (jsonObj.has("taskPic")) {

                List<String> pic = new ArrayList<>();
                JSONArray array = jsonObj.optJSONArray("taskPic");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        pic.add(array.optString(i));
                    }
                }
                setTaskPic(pic);
            }

            // As with "user", a value that is not a JSON object throws here. This is the last key
            // read, so only mentionedInfo is lost.
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            RLog.e("TaskMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * Used by CREATOR; it reads the same sequence as writeToParcel, including detailPagePc before
     * businessPagePc.
     */
    protected TaskNoticeMessage(Parcel in) {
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

    @Override
    public byte[] encode() {
        // Keys are added one by one; the order of put calls does not matter to the decoder, which
        // looks each key up by name.
        JSONObject jsonObj = new JSONObject();
        try {
            // The user JSON is built twice here, once for the test and once for the value; when it
            // is null the "user" key is absent and the decoder leaves user info unset.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            // The list goes in as a JSON array of strings, for example ["a.jpg", "b.jpg"]. An
            // empty list is still sent, as [].
            if (getTaskPic() != null) {
                jsonObj.put("taskPic", new JSONArray(getTaskPic()));
            }

            // TextUtils.isEmpty treats null and "" alike, so a field set to "" is dropped here and
            // comes back as null after a round trip through the byte-array constructor.
            if (!TextUtils.isEmpty(getTaskDetail())) {
                jsonObj.put("taskDetail", getTaskDetail());
            }

            if (!TextUtils.isEmpty(getTaskType())) {
                jsonObj.put("taskType", getTaskType());
            }

            if (!TextUtils.isEmpty(getCheckPerson())) {
                jsonObj.put("checkPerson", getCheckPerson());
            }

            if (!TextUtils.isEmpty(getCheckPersonId())) {
                jsonObj.put("checkPersonId", getCheckPersonId());
            }

            if (!TextUtils.isEmpty(getOptUserId())) {
                jsonObj.put("optUserId", getOptUserId());
            }

            if (!TextUtils.isEmpty(getPostName())) {
                jsonObj.put("postName", getPostName());
            }

            if (!TextUtils.isEmpty(getCheckState())) {
                jsonObj.put("checkState", getCheckState());
            }

            if (!TextUtils.isEmpty(getDetailPage())) {
                jsonObj.put("detailPage", getDetailPage());
            }

            if (!TextUtils.isEmpty(getBusinessPage())) {
                jsonObj.put("businessPage", getBusinessPage());
            }
            if (!TextUtils.isEmpty(getDetailPagePc())) {
                jsonObj.put("detailPagePc", getDetailPagePc());
            }

            if (!TextUtils.isEmpty(getBusinessPagePc())) {
                jsonObj.put("businessPagePc", getBusinessPagePc());
            }

            if (!TextUtils.isEmpty(getDangerState())) {
                jsonObj.put("dangerState", getDangerState());
            }

            if (!TextUtils.isEmpty(getDataDetail())) {
                jsonObj.put("dataDetail", getDataDetail());
            }

            if (!TextUtils.isEmpty(getExamState())) {
                jsonObj.put("examState", getExamState());
            }

            if (!TextUtils.isEmpty(getFromUserId())) {
                jsonObj.put("fromUserId", getFromUserId());
            }

            if (!TextUtils.isEmpty(getIssueStatus())) {
                jsonObj.put("issueStatus", getIssueStatus());
            }

            if (!TextUtils.isEmpty(getRectStatus())) {
                jsonObj.put("rectStatus", getRectStatus());
            }

            if (!TextUtils.isEmpty(getTaskDateTime())) {
                jsonObj.put("taskDateTime", getTaskDateTime());
            }

            if (!TextUtils.isEmpty(getTaskId())) {
                jsonObj.put("taskId", getTaskId());
            }

            if (!TextUtils.isEmpty(getRectId())) {
                jsonObj.put("rectId", getRectId());
            }

            if (!TextUtils.isEmpty(getTaskStatus())) {
                jsonObj.put("taskStatus", getTaskStatus());
            }

            if (!TextUtils.isEmpty(getProjectId())) {
                jsonObj.put("projectId", getProjectId());
            }

            if (!TextUtils.isEmpty(getProjectName())) {
                jsonObj.put("projectName", getProjectName());
            }

            if (!TextUtils.isEmpty(getToUserId())) {
                jsonObj.put("toUserId", getToUserId());
            }
            // Mention data comes from MessageContent; when null the key is omitted and the decoder
            // leaves mention info unset.
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            // A JSONException is only logged, and encoding goes on with whatever keys were already
            // added.
            LogUtil.D("JSONException " + e.getMessage());
        }
        try {
            // Every Java platform must support UTF-8, so the catch below, and the null return
            // after it, are reached only if getBytes throws anyway.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.D("UnsupportedEncodingException " + e);
        }

        return null;
    }

    /**
     * Android uses this to rebuild instances from a parcel; newArray only sizes an array of nulls
     * for the framework to fill.
     */
    public static final Parcelable.Creator<TaskNoticeMessage> CREATOR = new Parcelable.Creator<TaskNoticeMessage>() {
        @Override
        public TaskNoticeMessage createFromParcel(Parcel source) {
            return new TaskNoticeMessage(source);
        }

        @Override
        public TaskNoticeMessage[] newArray(int size) {
            return new TaskNoticeMessage[size];
        }
    };

    /**
     * Declared after CREATOR, these PC page accessors are the setters the byte-array constructor
     * calls for the detailPagePc and businessPagePc keys.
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

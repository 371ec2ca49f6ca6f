/*
 * Defines a chat message content, tagged as a persisted task receipt, that carries task,
 * inspection, hazard and project fields plus optional sender user info and mention info inherited
 * from MessageContent. Outgoing messages are filled through setters and turned into UTF-8 JSON by
 * encode(); incoming bytes go back through the byte[] constructor, which reads the same JSON keys.
 * For passing between Android components, writeToParcel and the Parcel constructor, reached
 * through CREATOR, write and read the fields as one fixed positional sequence. All state lives in
 * plain fields, so instances are simple mutable value holders with no locking.
 */
package io.rong.imkit.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.common.ParcelUtils;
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
 * 任务回执消息
 */

@MessageTag(value = "CSCEC:TaskReceipt", flag = MessageTag.ISPERSISTED)
public class TaskReceiptMessage extends MessageContent {
    /**
     * Every field below except taskPic is a String. All fields start null and stay null when the
     * matching key is missing from decoded JSON.
     */
    private String businessPage;//业务页面
    private String checkPerson;//检查人
    private String checkPersonId;// 检查人ID
    private String postName;//岗位名称
    private String checkState;//检查状态
    private String dangerState;//隐患状态
    private String detailPage;//详情页面
    private String dataDetail;//隐患信息
    private String examState;//审批结果
    private String fromUserId;
    private String issueStatus;//发布状态
    private String rectStatus;//整改状态
    private String taskDateTime;//时间
    private String taskDetail;//任务内容
    private String taskId;//任务ID
    /**
     * Null when no "taskPic" key was decoded; an empty list when the key exists but holds no
     * usable array.
     */
    private List<String> taskPic;//图片集合
    private String taskStatus;//任务状态
    private String toGroupId;
    private String toUserId;
    private String optUserId;
    private String taskType;//任务类型
    private String projectId;
    private String projectName;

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

    public String getOptUserId() {
        return optUserId;
    }

    public void setOptUserId(String optUserId) {
        this.optUserId = optUserId;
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

    public String getDetailPage() {
        return detailPage;
    }

    public void setDetailPage(String detailPage) {
        this.detailPage = detailPage;
    }

    public String getBusinessPage() {
        return businessPage;
    }

    public void setBusinessPage(String businessPage) {
        this.businessPage = businessPage;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * Maps only the code "1" to a display label. Every other value, including null, is returned
     * unchanged, so "2" yields "2".
     */
    public String getTaskStatusString() {
        if ("1".equals(taskStatus)) {
            return "进行中";
        }
        return taskStatus;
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

    /**
     * Used when building an outgoing message: fill the fields through setters, then call encode().
     */
    public TaskReceiptMessage() {
    }

    /**
     * Decodes the JSON produced by encode(). Null data or failed decoding leaves every field null.
     * A parse error stops the work partway, so fields set before the failing key keep their
     * values.
     */
    public TaskReceiptMessage(byte[] data) {
        String jsonStr = null;
        if (data == null) {
            LogUtil.D("TaskMessage", "data is null ");
            return;
        }
        try {
            // 40 * 1024 = 40960 bytes. Larger payloads are only logged and still decoded; for
            // example, a 50000-byte body is logged, then parsed like any other.
            if (data.length >= 40 * 1024)
                LogUtil.D("TaskMessage", "TextMessage length is larger than 40KB, length :" + data.length);
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("TaskMessage", "UnsupportedEncodingException ", e);
        }
        // Only reachable when the UTF-8 conversion threw, since new String never returns null.
        if (jsonStr == null) {
            RLog.e("TaskMessage", "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is guarded by has(), so an absent key leaves the field null rather than the
            // empty string optString returns for missing keys. Non-string JSON values are turned
            // into text, so a numeric 3 is stored as "3".
            if (jsonObj.has("taskDetail")) {
                setTaskDetail(jsonObj.optString("taskDetail"));
            }
            if (jsonObj.has("taskPic")) {
                List<String> picList = new ArrayList<>();
                // optJSONArray gives null when "taskPic" is not an array. The loop condition then
                // ends at once and an empty list is stored instead of null.
                JSONArray jsonArray = jsonObj.optJSONArray("taskPic");
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    // getString can throw JSONException on an element it cannot read. That jumps
                    // to the catch and skips every key parsed after taskPic.
                    picList.add(jsonArray.getString(i));
                }
                setTaskPic(picList);
            }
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
            // getJSONObject throws if "user" is present but not an object. Because user and
            // mentionedInfo are read last, all string fields and taskPic are already set when that
            // happens, but mentionedInfo is then never read.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            RLog.e("TaskMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * Must read in exactly the order writeToParcel writes: 21 strings, then the picture list, then
     * user info, then mention info. Reading one item out of place shifts every later value into
     * the wrong field, so any new field must be added at the same position in both methods.
     */
    public TaskReceiptMessage(Parcel in) {
        setTaskDetail(ParcelUtils.readFromParcel(in));
        setTaskType(ParcelUtils.readFromParcel(in));
        setCheckPerson(ParcelUtils.readFromParcel(in));
        setCheckPersonId(ParcelUtils.readFromParcel(in));
        setPostName(ParcelUtils.readFromParcel(in));
        setCheckState(ParcelUtils.readFromParcel(in));
        setDetailPage(ParcelUtils.readFromParcel(in));
        setDangerState(ParcelUtils.readFromParcel(in));
        setDataDetail(ParcelUtils.readFromParcel(in));
        setExamState(ParcelUtils.readFromParcel(in));
        setFromUserId(ParcelUtils.readFromParcel(in));
        setIssueStatus(ParcelUtils.readFromParcel(in));
        setRectStatus(ParcelUtils.readFromParcel(in));
        setTaskDateTime(ParcelUtils.readFromParcel(in));
        setTaskId(ParcelUtils.readFromParcel(in));
        setBusinessPage(ParcelUtils.readFromParcel(in));
        setTaskStatus(ParcelUtils.readFromParcel(in));
        setToUserId(ParcelUtils.readFromParcel(in));
        setOptUserId(ParcelUtils.readFromParcel(in));
        setProjectId(ParcelUtils.readFromParcel(in));
        setProjectName(ParcelUtils.readFromParcel(in));
        // Read after all strings because writeToParcel writes the list after projectName.
        setTaskPic(ParcelUtils.readListFromParcel(in, String.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    @Override
    public byte[] encode() {
        // Strings that are null or empty are left out of the JSON, so an empty string sent by one
        // side arrives as null on the other. taskPic is left out only when null; an empty list is
        // sent as [].
        JSONObject jsonObj = new JSONObject();
        try {
            // User info comes from the base class. It is attached only when the base class can
            // produce a JSON form of it, and decoding reads it back under the same "user" key.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if (getTaskPic() != null) {
                // Wraps the list in a JSONArray, so each picture entry becomes one array element
                // under "taskPic", the shape the byte[] constructor loops over.
                jsonObj.put("taskPic", new JSONArray(getTaskPic()));
            }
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
            if (!TextUtils.isEmpty(getTaskStatus())) {
                jsonObj.put("taskStatus", getTaskStatus());
            }
            if (!TextUtils.isEmpty(getProjectId())) {
                jsonObj.put("projectId", getProjectId());
            }
            if (!TextUtils.isEmpty(getProjectName())) {
                jsonObj.put("projectName", getProjectName());
            }

            // toUserId is written after the project fields, but key order does not matter because
            // decoding looks each key up by name.
            if (!TextUtils.isEmpty(getToUserId())) {
                jsonObj.put("toUserId", getToUserId());
            }

            // Mention info, like user info, comes from the base class and is read back under
            // "mentionedInfo" in the byte[] constructor.
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            LogUtil.D("JSONException " + e.getMessage());
        }
        try {
            // Null is returned only if UTF-8 encoding fails. Otherwise the caller always gets
            // bytes, even for a message with no fields set, which encodes as "{}".
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.D("UnsupportedEncodingException " + e);
        }
        return null;
    }

    /**
     * Required by Parcelable. It rebuilds instances through the Parcel constructor, so that
     * constructor's read order governs what comes out.
     */
    public static final Parcelable.Creator<TaskReceiptMessage> CREATOR = new Parcelable.Creator<TaskReceiptMessage>() {
        @Override
        public TaskReceiptMessage createFromParcel(Parcel source) {
            return new TaskReceiptMessage(source);
        }

        @Override
        public TaskReceiptMessage[] newArray(int size) {
            // Returns an array of null slots; the framework fills them.
            return new TaskReceiptMessage[size];
        }
    };


    @Override
    public int describeContents() {
        // Zero means no special content such as file descriptors.
        return 0;
    }

    // 写入顺序须与 TaskReceiptMessage(Parcel) 的读取顺序一致
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each String is written through ParcelUtils and read back with the matching
        // ParcelUtils.readFromParcel, so the two ends use the same encoding per item.
        ParcelUtils.writeToParcel(dest, taskDetail);
        ParcelUtils.writeToParcel(dest, taskType);
        ParcelUtils.writeToParcel(dest, checkPerson);
        ParcelUtils.writeToParcel(dest, checkPersonId);
        ParcelUtils.writeToParcel(dest, postName);
        ParcelUtils.writeToParcel(dest, checkState);
        ParcelUtils.writeToParcel(dest, detailPage);
        ParcelUtils.writeToParcel(dest, dangerState);
        ParcelUtils.writeToParcel(dest, dataDetail);
        ParcelUtils.writeToParcel(dest, examState);
        ParcelUtils.writeToParcel(dest, fromUserId);
        ParcelUtils.writeToParcel(dest, issueStatus);
        ParcelUtils.writeToParcel(dest, rectStatus);
        ParcelUtils.writeToParcel(dest, taskDateTime);
        ParcelUtils.writeToParcel(dest, taskId);
        ParcelUtils.writeToParcel(dest, businessPage);
        ParcelUtils.writeToParcel(dest, taskStatus);
        ParcelUtils.writeToParcel(dest, toUserId);
        ParcelUtils.writeToParcel(dest, optUserId);
        ParcelUtils.writeToParcel(dest, projectId);
        ParcelUtils.writeToParcel(dest, projectName);
        // Written after the 21 strings. The constructor reads it with readListFromParcel(in,
        // String.class), so entries must stay Strings.
        ParcelUtils.writeListToParcel(dest, taskPic);
        // User info and mention info are held by the base class, so they are fetched through
        // getters and written last, matching the constructor's final two reads.
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }
}

/*
 * Carries a group member's nickname, together with a user id and a group id, as custom IM message
 * content. The byte-array constructor parses incoming bytes as UTF-8 JSON, and encode builds the
 * same JSON again, so both sides must use the keys userId, nickName, groupId, user and
 * mentionedInfo. A separate parcel path copies only the three string fields, through
 * writeToParcel, the Parcel constructor and CREATOR.
 */
package io.rong.imkit.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Under the messaging library's tag rules, flag NONE means the message is neither stored nor
 * counted as unread.
 */
@MessageTag(value = "CSCEC:GrupNickNameMsg",flag = MessageTag.NONE)
public class GroupNickNameMessage extends MessageContent {

    private String userId;
    private String nickName;
    private String groupId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Decodes the wire JSON without throwing. On null data, an encoding failure or malformed JSON
     * it logs and returns, and every field it has not reached stays null.
     */
    public GroupNickNameMessage(byte[] data) {

        if (data == null) {
            LogUtil.D("GroupNickNameMessage", "data is null ");
            return;
        }

        String jsonStr = null;
        try {
            // 0xA000 is 40960 bytes. A payload this large is only logged and is still decoded.
            if (data.length >= 0xA000)
            LogUtil.D("GroupNickNameMessage", "GroupNickNameMessage length is larger than 40KB, length :" + data.length);

            jsonStr = new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            RLog.e("GroupNickNameMessage", "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            RLog.e("GroupNickNameMessage", "jsonStr is null ");
            return;
        }

        try {
            JSONObject object = new JSONObject(jsonStr);
            // Each key is read only when it is present, so an absent key leaves its field null.
            if (object.has("userId")) {
                setUserId(object.optString("userId"));
            }
            if (object.has("nickName")) {
                setNickName(object.optString("nickName"));
            }
            if (object.has("groupId")) {
                setGroupId(object.optString("groupId"));
            }
            // getJSONObject throws when user or mentionedInfo is not a JSON object. That stops
            // parsing at that key, but the fields already set are kept.
            if (object.has("user")) {
                setUserInfo(parseJsonToUserInfo(object.getJSONObject("user")));
            }
            if (object.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(object.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            RLog.e("TaskMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * Null or empty strings are left out of the JSON, so after an encode/decode round trip an
     * empty field comes back as null.
     */
    @Override
    public byte[] encode() {

        JSONObject object = new JSONObject();

        try {
            if (getJSONUserInfo() != null) {
                object.putOpt("user", getJSONUserInfo());
            }
            if (!TextUtils.isEmpty(getUserId())) {
                object.put("userId", getUserId());
            }
            if (!TextUtils.isEmpty(getNickName())) {
                object.put("nickName", getNickName());
            }
            if (!TextUtils.isEmpty(getGroupId())) {
                object.put("groupId", getGroupId());
            }
            if (getJsonMentionInfo() != null) {
                object.putOpt("mentionedInfo", getJsonMentionInfo());
            }

        } catch (JSONException e) {
            LogUtil.D("JSONException " + e.getMessage());
        }

        try {
            return object.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.D("UnsupportedEncodingException " + e);
        }

        // Reached only when UTF-8 is unavailable, in which case callers get null instead of bytes.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the three strings, so user and mention info do not survive a parcel copy. The
     * order userId, nickName, groupId must match the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest,userId);
        ParcelUtils.writeToParcel(dest,nickName);
        ParcelUtils.writeToParcel(dest,groupId);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. CREATOR uses this constructor.
     */
    public GroupNickNameMessage(Parcel in) {
        setUserId(ParcelUtils.readFromParcel(in));
        setNickName(ParcelUtils.readFromParcel(in));
        setGroupId(ParcelUtils.readFromParcel(in));
    }

    public static final Parcelable.Creator<GroupNickNameMessage> CREATOR = new Parcelable.Creator<GroupNickNameMessage>() {
        public GroupNickNameMessage createFromParcel(Parcel source) {
            return new GroupNickNameMessage(source);
        }

        public GroupNickNameMessage[] newArray(int size) {
            return new GroupNickNameMessage[size];
        }
    };
}

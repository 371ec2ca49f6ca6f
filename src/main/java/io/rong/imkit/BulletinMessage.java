/*
 * Defines a custom IM message content tagged CSCEC:Bulletin that carries a text body plus the
 * inherited user and mention info. The message has two forms. The byte[] constructor and encode
 * convert to and from a UTF-8 JSON object with the keys content, user and mentionedInfo.
 * writeToParcel and the Parcel constructor, reached through CREATOR, copy the same three values by
 * position. The tag flags mark these messages as counted and persisted.
 */
package io.rong.imkit;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告消息，消息类型是CSCEC:Bulletin。
 */
@MessageTag(value = "CSCEC:Bulletin", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class BulletinMessage extends MessageContent {
    /**
     * Android uses this creator to rebuild messages from a Parcel, delegating to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<BulletinMessage> CREATOR = new Parcelable.Creator<BulletinMessage>() {

        @Override
        public BulletinMessage createFromParcel(Parcel source) {
            return new BulletinMessage(source);
        }

        @Override
        public BulletinMessage[] newArray(int size) {
            return new BulletinMessage[size];
        }
    };

    private String content;

    private BulletinMessage() {
    }

    /**
     * 构造函数。
     *
     * @param in 初始化传入的Parcel。
     */
    public BulletinMessage(Parcel in) {
        // The read order of content, user and mention info must match the write order in
        // writeToParcel, because parcel values carry no keys.
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * BulletinMessage 消息构造函数。
     *
     * @param data 消息中的原始数据。
     */
    public BulletinMessage(byte[] data) {
        // With null data every field stays unset rather than raising an error.
        if (data == null) {
            LogUtil.D("BulletinMessage", "data is null ");
            return;
        }
        String jsonStr = null;
        try {
            // Payloads of 40960 bytes or more are only logged; they are still decoded in full.
            if (data.length >= 1024 * 40) {
                LogUtil.D("BulletinMessage", "TextMessage length is larger than 40KB, length :" + data.length);
            }
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("BulletinMessage", "UnsupportedEncodingException ", e);
        }

        // jsonStr stays null only when UTF-8 decoding threw, so the message is left empty.
        if (jsonStr == null) {
            RLog.e("BulletinMessage", "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is optional, so a missing key leaves that field at its current value.
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            // On malformed JSON, any fields set before the failing key are kept.
            RLog.e("TextMessage", "JSONException " + e.getMessage());
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int describeContents() {
        return 0;
    }

    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            // An empty or null content is left out of the JSON, so decoding it back leaves content
            // unset.
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", getContent());
            }
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }

        } catch (JSONException e) {
            LogUtil.D("JSONException " + e.getMessage());
        }

        try {
            // Returns null only if UTF-8 encoding fails, after the JSON step has already swallowed
            // any JSONException.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.D("UnsupportedEncodingException " + e);
        }

        return null;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them; changing one side
     * alone corrupts the parceling.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

}

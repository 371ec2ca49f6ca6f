/*
 * Holds a shareable link, made of an address, a display title, a description and an icon, as IM
 * message content. It travels as JSON, built by encode and read by the byte-array constructor. It
 * can also go through a Parcel, where writeToParcel, readFromParcel and the Parcel constructor
 * must all use the same order of four strings: url, title, des, icon. The obtain factories build
 * an instance directly from values.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Under the library's tag rules, ISCOUNTED stores the message and counts it as unread.
 */
@MessageTag(value = "CSCEC:LinkMsg", flag = MessageTag.ISCOUNTED)
public class LinkMessage extends MessageContent {
    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<LinkMessage> CREATOR = new Parcelable.Creator<LinkMessage>() {
        public LinkMessage createFromParcel(Parcel source) {
            return new LinkMessage(source);
        }

        public LinkMessage[] newArray(int size) {
            return new LinkMessage[size];
        }
    };
    /**消息内容 链接地址*/
    private String url;

    /**消息内容 链接显示名*/
    private String title;

    /**
     * Description text. The two-argument constructor fills it with the title.
     */
    private String des;

    private String icon;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The write order url, title, des, icon must match readFromParcel and the Parcel constructor.
     * User and mention info are not included.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.des);
        dest.writeString(this.icon);
    }

    /**
     * Overwrites all four fields of an existing instance, reading them in the order they were
     * written.
     */
    public void readFromParcel(Parcel source) {
        this.url = source.readString();
        this.title = source.readString();
        this.des = source.readString();
        this.icon = source.readString();
    }

    public static LinkMessage obtain(String url, String title) {
        return new LinkMessage(url, title);
    }

    public static LinkMessage obtain(String url, String title, String des, String icon) {
        return new LinkMessage(url, title,des,icon);
    }

    public LinkMessage() {
    }

    /**
     * Copies the title into des, so a link built from only an address and a title still has a
     * description. For example, ("x", "Docs") gives des "Docs" and icon null.
     */
    public LinkMessage(String url, String title) {
        this.url = url;
        this.title = title;
        this.des = title;
    }

    /**
     * Private, so it is reached only through the four-argument obtain.
     */
    private LinkMessage(String url, String title, String des, String icon) {
        this.url = url;
        this.title = title;
        this.des = des;
        this.icon = icon;
    }

    /**
     * Decodes the bytes with the platform default charset, then parses them as JSON. Keys that are
     * absent leave their fields null, and a parse failure is logged rather than thrown.
     */
    public LinkMessage(byte[] data) {
        String jsonStr = new String(data);
        try {
            JSONObject object = new JSONObject(jsonStr);
            if (object.has("url")) {
                this.setUrl(object.optString("url"));
            }
            if (object.has("title")) {
                this.setTitle(object.optString("title"));
            }
            if (object.has("des")) {
                this.setDes(object.optString("des"));
            }
            if (object.has("icon")) {
                this.setIcon(object.optString("icon"));
            }
            // getJSONObject throws when user or mentionedInfo is not a JSON object. That ends
            // parsing at that key, but the fields already set are kept.
            if (object.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(object.getJSONObject("user")));
            }
            if (object.has("mentionedInfo")) {
                this.setMentionedInfo(this.parseJsonToMentionInfo(object.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            RLog.e("TaskMessage", "JSONException " + e.getMessage());
        }

    }


    /**
     * Empty or null strings are left out, so a round trip turns an empty field into null. The
     * result is UTF-8 JSON, or null if that charset is unavailable.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
            if (!TextUtils.isEmpty(getUrl())) {
                jsonObj.put("url", this.getUrl());
            }

            if (!TextUtils.isEmpty(getTitle())) {
                jsonObj.put("title", this.getTitle());
            }
            if (!TextUtils.isEmpty(getDes())) {
                jsonObj.put("des", this.getDes());
            }
            if (!TextUtils.isEmpty(getIcon())) {
                jsonObj.put("icon", this.getIcon());
            }

            if (!(this.getJsonMentionInfo() == null)) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }
        } catch (JSONException e) {
            LogUtil.D("JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.D("UnsupportedEncodingException " + e);
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reads the four strings in the order writeToParcel wrote them, and is used by CREATOR.
     */
    protected LinkMessage(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.des = in.readString();
        this.icon = in.readString();
    }

}

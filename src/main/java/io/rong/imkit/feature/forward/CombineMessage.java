/*
 * Holds a forwarded bundle of messages as one media message content and turns it into JSON bytes
 * and back. encode writes the title, conversation type value, name and summary lists, file name,
 * local path, remote url and sender info. The byte[] constructor reads the same keys, so
 * "remoteUrl" maps onto the media url. Parceling reuses this: writeToParcel writes encode's bytes
 * and CREATOR feeds them back to the byte[] constructor, so only what encode writes survives a
 * parcel.
 */
package io.rong.imkit.feature.forward;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MediaMessageContent;

/**
 * Several messages forwarded as one: a title, the names of the people in a private chat, the
 * first lines as a summary, and an HTML file of all the messages (local path, then its url once
 * uploaded).
 */
@MessageTag(value = "RC:CombineMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CombineMessage extends MediaMessageContent {
    private static final String TAG = "CombineMessage";

    private String title;
    /**
     * Defaults to PRIVATE for a message built with the no-argument constructor or with obtain.
     */
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    /**
     * Both lists start empty, so the getters of a new message return lists rather than null.
     */
    private List<String> nameList = new ArrayList<>();
    private List<String> summaryList = new ArrayList<>();

    public CombineMessage() {
    }

    /**
     * Sets only the local path; the title, lists and type keep their defaults until set.
     */
    public static CombineMessage obtain(Uri localPath) {
        CombineMessage message = new CombineMessage();
        message.setLocalPath(localPath);
        return message;
    }

    /**
     * Fields are assigned in order, so a JSON error midway keeps what was already read and leaves
     * the rest at their defaults; the error is only logged.
     */
    public CombineMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            title = json.optString("title", null);
            // A missing conversationType falls back to the value 1.
            conversationType = Conversation.ConversationType.setValue(json.optInt("conversationType", 1));
            nameList = toList(json.optJSONArray("nameList"));
            summaryList = toList(json.optJSONArray("summaryList"));
            // An absent or empty path or url leaves the inherited value unset rather than parsing
            // an empty Uri.
            if (!TextUtils.isEmpty(json.optString("localPath"))) {
                setLocalPath(Uri.parse(json.optString("localPath")));
            }
            if (!TextUtils.isEmpty(json.optString("remoteUrl"))) {
                setMediaUrl(Uri.parse(json.optString("remoteUrl")));
            }
            if (json.has("name")) {
                setName(json.optString("name"));
            }
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * A null array yields an empty list; each element is read with optString, so non-string
     * elements become their string form.
     */
    private static List<String> toList(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips a null title, so the key is absent and the byte[] constructor reads it
            // back as null through optString's null fallback.
            json.putOpt("title", title);
            json.put("conversationType", conversationType.getValue());
            json.put("nameList", new JSONArray(nameList));
            json.put("summaryList", new JSONArray(summaryList));
            // putOpt leaves out a null name, and decoding sets the name only when the key exists,
            // so null survives the round trip.
            json.putOpt("name", getName());
            if (getLocalPath() != null) {
                json.put("localPath", getLocalPath().toString());
            }
            if (getMediaUrl() != null) {
                json.put("remoteUrl", getMediaUrl().toString());
            }
            if (getJSONUserInfo() != null) {
                json.put("user", getJSONUserInfo());
            }
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
            // On failure the content encodes as an empty array; the byte[] constructor cannot
            // parse that and leaves every field at its default.
            return new byte[0];
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public List<String> getSummaryList() {
        return summaryList;
    }

    public void setSummaryList(List<String> summaryList) {
        this.summaryList = summaryList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<CombineMessage> CREATOR = new Parcelable.Creator<CombineMessage>() {
        @Override
        public CombineMessage createFromParcel(Parcel source) {
            return new CombineMessage(source.createByteArray());
        }

        @Override
        public CombineMessage[] newArray(int size) {
            return new CombineMessage[size];
        }
    };
}

/*
 * Stand-in for the RongCloud IM SDK (not served): the base of every message content. A content
 * encodes itself to JSON bytes and is rebuilt from them through its byte[] constructor.
 */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean isDestruct;

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    /** Words that a keyword search looks at; null when the content is not searchable. */
    public List<String> getSearchableWord() {
        return null;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    /**
     * Nothing in this stub sets isDestruct, so it always returns false here, unlike the RongCloud
     * SDK, whose MessageContent also has setDestruct to turn the flag on.
     */
    public boolean isDestruct() {
        return isDestruct;
    }

    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
            json.putOpt("alias", userInfo.getAlias());
            json.putOpt("extra", userInfo.getExtra());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        if (json == null || TextUtils.isEmpty(json.optString("id"))) {
            return null;
        }
        String portrait = json.optString("portrait", null);
        UserInfo info = new UserInfo(json.optString("id"), json.optString("name", null),
                TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        info.setAlias(json.optString("alias", null));
        info.setExtra(json.optString("extra", null));
        return info;
    }

    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", mentionedInfo.getType().getValue());
            if (mentionedInfo.getMentionedUserIdList() != null) {
                json.put("userIdList", new JSONArray(mentionedInfo.getMentionedUserIdList()));
            }
            json.putOpt("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("userIdList");
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
        return new MentionedInfo(MentionedInfo.MentionedType.valueOf(json.optInt("type")), ids,
                json.optString("mentionedContent", null));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Parses the JSON of a stand-in message and reads the user and mention parts. */
    protected JSONObject parseCommon(byte[] data) {
        JSONObject json;
        try {
            json = data == null ? new JSONObject() : new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        setMentionedInfo(parseJsonToMentionInfo(json.optJSONObject("mentionedInfo")));
        return json;
    }

    /** Adds the user and mention parts and returns the JSON as UTF-8 bytes. */
    protected byte[] encodeCommon(JSONObject json) {
        try {
            json.putOpt("user", getJSONUserInfo());
            json.putOpt("mentionedInfo", getJsonMentionInfo());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    protected static Uri optUri(JSONObject json, String key) {
        String value = json.optString(key, null);
        return TextUtils.isEmpty(value) ? null : Uri.parse(value);
    }

    protected static void putUri(JSONObject json, String key, Uri uri) {
        if (uri != null) {
            try {
                json.put(key, uri.toString());
            } catch (JSONException ignored) {
            }
        }
    }
}

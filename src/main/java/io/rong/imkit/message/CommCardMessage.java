/*
 * Carries a card as a JSON string in its text field and keeps a CommCardModel parsed from it with
 * GsonUtil. A received message is decoded from UTF-8 JSON bytes holding optional user,
 * mentionedInfo and text entries, and encode writes the same keys back. Within the app it travels
 * through a Parcel holding only text, and the Parcel constructor reparses the model. A parse
 * failure is logged and leaves the model null, which MessageCenterItemProvider shows as the plain
 * fallback view.
 */
package io.rong.imkit.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡片消息
 */
@MessageTag(value = "CSCEC:ASSISTANT", flag = MessageTag.ISCOUNTED)
public class CommCardMessage extends MessageContent {
    private final String TAG = CommCardMessage.class.getSimpleName();
    private String text;//内容json
    /**
     * Derived from text; setModel replaces it without changing text, so encode and writeToParcel
     * still send the text it was parsed from.
     */
    private CommCardModel model;

    protected CommCardMessage(Parcel in) {
        this.text = in.readString();
        if (!TextUtils.isEmpty(this.text)) {
            try {
                this.model = GsonUtil.fromJson(this.text, CommCardModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null data leaves text and model null, and so does JSON that fails to parse before the text
     * entry is read; a text entry that is not valid card JSON keeps text but leaves model null.
     */
    public CommCardMessage(byte[] data) {
        String jsonStr = null;
        if (data == null) {
            return;
        }
        try {
            jsonStr = new String(data, "UTF-8");
            LogUtil.D(TAG, "内容:" + jsonStr);

        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user")) setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            if (jsonObj.has("mentionedInfo")) setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            if (jsonObj.has("text")) {
                this.text = jsonObj.optString("text");
                if (!TextUtils.isEmpty(this.text)){
                    try {
                        this.model = GsonUtil.fromJson(this.text, CommCardModel.class);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public CommCardModel getModel() {
        return model;
    }

    public void setModel(CommCardModel model) {
        this.model = model;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only text goes into the parcel; user and mention info are not written, and the model is
        // rebuilt from text when read back.
        dest.writeString(this.text);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            // On Android org.json, putting a null value removes the key, so a message without text
            // encodes with no "text" entry.
            jsonObj.put("text", text);
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            LogUtil.D("JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.D("UnsupportedEncodingException " + e);
        }
        // Reached only when the UTF-8 charset is unsupported.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommCardMessage> CREATOR = new Parcelable.Creator<CommCardMessage>() {
        @Override
        public CommCardMessage createFromParcel(Parcel source) {
            return new CommCardMessage(source);
        }

        @Override
        public CommCardMessage[] newArray(int size) {
            return new CommCardMessage[size];
        }
    };
}

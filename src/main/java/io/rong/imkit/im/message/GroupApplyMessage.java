package io.rong.imkit.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A group application notice from the server; its data is the JSON of GroupApplyMessageData.
 * Stored, not counted as unread.
 */
@MessageTag(value = "CSCEC:GroupApply", flag = MessageTag.ISPERSISTED)
public class GroupApplyMessage extends MessageContent {
    private String data;

    public GroupApplyMessage() {
    }

    public GroupApplyMessage(byte[] bytes) {
        try {
            JSONObject json = new JSONObject(new String(bytes));
            data = json.optString("data", null);
        } catch (JSONException e) {
            RLog.e("GroupApplyMessage", "JSONException " + e.getMessage());
        }
    }

    public String getData() {
        return data;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("data", data);
        } catch (JSONException e) {
            RLog.e("GroupApplyMessage", "JSONException " + e.getMessage());
        }
        return json.toString().getBytes();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }

    public static final Parcelable.Creator<GroupApplyMessage> CREATOR = new Parcelable.Creator<GroupApplyMessage>() {
        @Override
        public GroupApplyMessage createFromParcel(Parcel source) {
            GroupApplyMessage message = new GroupApplyMessage();
            message.data = source.readString();
            return message;
        }

        @Override
        public GroupApplyMessage[] newArray(int size) {
            return new GroupApplyMessage[size];
        }
    };
}

/* Stand-in for the RongCloud IM SDK (not served): a reply that quotes another message. */
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ReferenceMsg", flag = MessageTag.ISCOUNTED)
public class ReferenceMessage extends MessageContent {
    private String editSendText;
    private String referMsgUserId;
    private String objName;
    /** The quoted content as its JSON. */
    private JSONObject referMsg;

    public ReferenceMessage(byte[] data) {
        JSONObject json = parseCommon(data);
        editSendText = json.optString("content", null);
        referMsgUserId = json.optString("referMsgUserId", null);
        objName = json.optString("objName", null);
        referMsg = json.optJSONObject("referMsg");
    }

    public static ReferenceMessage obtain(String referMsgUserId, String objName, MessageContent referContent, String editSendText) {
        ReferenceMessage message = new ReferenceMessage(null);
        message.referMsgUserId = referMsgUserId;
        message.objName = objName;
        message.editSendText = editSendText;
        try {
            message.referMsg = referContent == null ? null : new JSONObject(new String(referContent.encode(), "UTF-8"));
        } catch (Exception ignored) {
        }
        return message;
    }

    public String getEditSendText() {
        return editSendText;
    }

    @Override
    public List<String> getSearchableWord() {
        return editSendText == null ? null : Collections.singletonList(editSendText);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", editSendText);
            json.putOpt("referMsgUserId", referMsgUserId);
            json.putOpt("objName", objName);
            json.putOpt("referMsg", referMsg);
        } catch (JSONException ignored) {
        }
        return encodeCommon(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<ReferenceMessage> CREATOR = new Creator<ReferenceMessage>() {
        @Override
        public ReferenceMessage createFromParcel(Parcel in) {
            return new ReferenceMessage(in.createByteArray());
        }

        @Override
        public ReferenceMessage[] newArray(int size) {
            return new ReferenceMessage[size];
        }
    };
}

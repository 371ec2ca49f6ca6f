/* Stand-in for the RongCloud IM SDK (not served): a picture message. */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean isFull;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = parseCommon(data);
        thumUri = optUri(json, "thumUri");
        setLocalPath(optUri(json, "localPath"));
        setMediaUrl(optUri(json, "imageUri"));
        isFull = json.optBoolean("isFull");
        setExtra(json.optString("extra", null));
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.setLocalPath(localUri);
        message.isFull = isFull;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    public void setRemoteUri(Uri remoteUri) {
        setMediaUrl(remoteUri);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        // The thumbnail is sent only as a URI under "thumUri", and the constructor reads it back
        // the same way. The RongCloud SDK instead carries the thumbnail inline, as base64 image
        // data under "content".
        putUri(json, "thumUri", thumUri);
        putUri(json, "localPath", getLocalPath());
        putUri(json, "imageUri", getMediaUrl());
        try {
            json.put("isFull", isFull);
            json.putOpt("extra", getExtra());
        } catch (JSONException ignored) {
        }
        return encodeCommon(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            return new ImageMessage(in.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}

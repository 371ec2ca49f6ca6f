/* Stand-in for the RongCloud IM SDK (not served): an animated picture message. */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {
    private int width;
    private int height;
    private long gifDataSize;

    public GIFMessage() {
    }

    public GIFMessage(byte[] data) {
        JSONObject json = parseCommon(data);
        width = json.optInt("width");
        height = json.optInt("height");
        gifDataSize = json.optLong("gifDataSize");
        setLocalPath(optUri(json, "localPath"));
        setMediaUrl(optUri(json, "remoteUrl"));
        setExtra(json.optString("extra", null));
    }

    public static GIFMessage obtain(Uri localUri, int width, int height, long size) {
        GIFMessage message = new GIFMessage();
        message.setLocalPath(localUri);
        message.width = width;
        message.height = height;
        message.gifDataSize = size;
        return message;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getGifDataSize() {
        return gifDataSize;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("width", width);
            json.put("height", height);
            json.put("gifDataSize", gifDataSize);
            json.putOpt("extra", getExtra());
        } catch (JSONException ignored) {
        }
        putUri(json, "localPath", getLocalPath());
        putUri(json, "remoteUrl", getMediaUrl());
        return encodeCommon(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<GIFMessage> CREATOR = new Creator<GIFMessage>() {
        @Override
        public GIFMessage createFromParcel(Parcel in) {
            return new GIFMessage(in.createByteArray());
        }

        @Override
        public GIFMessage[] newArray(int size) {
            return new GIFMessage[size];
        }
    };
}

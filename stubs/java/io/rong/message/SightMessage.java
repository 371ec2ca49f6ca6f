/* Stand-in for the RongCloud IM SDK (not served): a short video message. */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    private Uri thumbUri;
    private int duration;
    private long size;

    public SightMessage() {
    }

    public SightMessage(byte[] data) {
        JSONObject json = parseCommon(data);
        thumbUri = optUri(json, "thumbUri");
        duration = json.optInt("duration");
        size = json.optLong("size");
        setName(json.optString("name", null));
        setLocalPath(optUri(json, "localPath"));
        setMediaUrl(optUri(json, "sightUrl"));
        setExtra(json.optString("extra", null));
    }

    /** A video message for a local file, with its length in seconds. */
    public static SightMessage obtain(Uri localUri, int duration) {
        SightMessage message = new SightMessage();
        message.setLocalPath(localUri);
        message.duration = duration;
        if (localUri != null && localUri.getPath() != null && "file".equals(localUri.getScheme())) {
            File file = new File(localUri.getPath());
            message.setName(file.getName());
            message.size = file.length();
        }
        return message;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public int getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("duration", duration);
            json.put("size", size);
            json.putOpt("name", getName());
            json.putOpt("extra", getExtra());
        } catch (JSONException ignored) {
        }
        // The thumbnail is sent only as a URI under "thumbUri". The RongCloud SDK instead carries
        // a video's thumbnail inline, as base64 image data under "content".
        putUri(json, "thumbUri", thumbUri);
        putUri(json, "localPath", getLocalPath());
        putUri(json, "sightUrl", getMediaUrl());
        return encodeCommon(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel in) {
            return new SightMessage(in.createByteArray());
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };
}

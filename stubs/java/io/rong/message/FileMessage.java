/* Stand-in for the RongCloud IM SDK (not served): a file message. */
package io.rong.message;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.provider.OpenableColumns;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MediaMessageContent {
    private long size;
    private String type;
    /** Upload or download progress (0-100), kept only in memory. */
    public int progress;

    public FileMessage() {
    }

    public FileMessage(byte[] data) {
        JSONObject json = parseCommon(data);
        setName(json.optString("name", null));
        size = json.optLong("size");
        type = json.optString("type", null);
        setLocalPath(optUri(json, "localPath"));
        setMediaUrl(optUri(json, "fileUrl"));
        setExtra(json.optString("extra", null));
    }

    /** A file message for a local file: name and size come from the file. */
    public static FileMessage obtain(Context context, Uri uri) {
        FileMessage message = new FileMessage();
        message.setLocalPath(uri);
        if (uri == null) {
            return message;
        }
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (nameIndex >= 0) {
                        message.setName(cursor.getString(nameIndex));
                    }
                    if (sizeIndex >= 0) {
                        message.size = cursor.getLong(sizeIndex);
                    }
                }
            } catch (RuntimeException ignored) {
            }
        } else if (uri.getPath() != null) {
            File file = new File(uri.getPath());
            message.setName(file.getName());
            message.size = file.length();
        }
        return message;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public List<String> getSearchableWord() {
        return getName() == null ? null : Collections.singletonList(getName());
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("name", getName());
            json.put("size", size);
            json.putOpt("type", type);
            json.putOpt("extra", getExtra());
        } catch (JSONException ignored) {
        }
        putUri(json, "localPath", getLocalPath());
        putUri(json, "fileUrl", getMediaUrl());
        return encodeCommon(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel in) {
            return new FileMessage(in.createByteArray());
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}

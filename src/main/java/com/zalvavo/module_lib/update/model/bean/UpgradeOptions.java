/*
 * Upgrade settings built once through Builder and passed between components as a Parcelable. The
 * File is written to a Parcel as its absolute path and rebuilt from it, with null kept as null.
 * url, storage and md5 also have setters on the built object; UpgradeClient reads them while a run
 * is starting and finishing, so changing them before a resume affects the next run. newBuilder
 * copies all eight fields into a fresh Builder, so a changed copy can be built without touching
 * the original.
 */
package com.zalvavo.module_lib.update.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * 升级配置：检查地址、下载地址、存放文件、校验MD5
 */
public class UpgradeOptions implements Parcelable {
    private String title;
    private String description;
    private String checkUrl;
    private String url;
    private File storage;
    private String md5;
    private boolean multithreadEnabled;
    private int multithreadPool;

    private UpgradeOptions(Builder builder) {
        title = builder.title;
        description = builder.description;
        checkUrl = builder.checkUrl;
        url = builder.url;
        storage = builder.storage;
        md5 = builder.md5;
        multithreadEnabled = builder.multithreadEnabled;
        multithreadPool = builder.multithreadPool;
    }

    /**
     * Reads the eight values in exactly the order writeToParcel writes them; a mismatch would
     * shift every later field.
     */
    protected UpgradeOptions(Parcel in) {
        title = in.readString();
        description = in.readString();
        checkUrl = in.readString();
        url = in.readString();
        String path = in.readString();
        // A null path read back means no storage was set, so storage stays null instead of
        // becoming a File.
        storage = path == null ? null : new File(path);
        md5 = in.readString();
        // Booleans travel as one byte: 1 for true, 0 for false, and any non-zero byte reads as
        // true.
        multithreadEnabled = in.readByte() != 0;
        multithreadPool = in.readInt();
    }

    public static final Creator<UpgradeOptions> CREATOR = new Creator<UpgradeOptions>() {
        @Override
        public UpgradeOptions createFromParcel(Parcel in) {
            return new UpgradeOptions(in);
        }

        @Override
        public UpgradeOptions[] newArray(int size) {
            return new UpgradeOptions[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getCheckUrl() {
        return checkUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getStorage() {
        return storage;
    }

    public void setStorage(File storage) {
        this.storage = storage;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * newBuilder is the only way a Builder receives url and storage values, since Builder has no
     * setters for them.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = title;
        builder.description = description;
        builder.checkUrl = checkUrl;
        builder.url = url;
        builder.storage = storage;
        builder.md5 = md5;
        builder.multithreadEnabled = multithreadEnabled;
        builder.multithreadPool = multithreadPool;
        return builder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(checkUrl);
        dest.writeString(url);
        // Example: a file at /data/x/update.apk is written as that path string; null storage
        // writes a null string, which the Parcel constructor turns back into null.
        dest.writeString(storage == null ? null : storage.getAbsolutePath());
        dest.writeString(md5);
        dest.writeByte((byte) (multithreadEnabled ? 1 : 0));
        dest.writeInt(multithreadPool);
    }

    /**
     * Each setter returns the same Builder, so calls chain and end in build.
     */
    public static class Builder {
        private String title;
        private String description;
        private String checkUrl;
        private String url;
        private File storage;
        private String md5;
        private boolean multithreadEnabled;
        private int multithreadPool;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setCheckUrl(String checkUrl) {
            this.checkUrl = checkUrl;
            return this;
        }

        public Builder setMultithreadEnabled(boolean multithreadEnabled) {
            this.multithreadEnabled = multithreadEnabled;
            return this;
        }

        public Builder setMultithreadPool(int multithreadPool) {
            this.multithreadPool = multithreadPool;
            return this;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        /**
         * Copies the Builder's current values; later setter calls do not change options that were
         * already built.
         */
        public UpgradeOptions build() {
            return new UpgradeOptions(this);
        }
    }
}

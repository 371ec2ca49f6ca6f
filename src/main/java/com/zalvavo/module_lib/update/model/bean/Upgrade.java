/*
 * Parcelable holder for a new version's name, code, description and state, so that it can be
 * passed between components.
 */
package com.zalvavo.module_lib.update.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新版本信息；state 1 = 可选更新，2 = 强制更新
 */
public class Upgrade implements Parcelable {
    private String versionName;
    private int versionCode;
    private String desc;
    private int state;

    public Upgrade() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    protected Upgrade(Parcel in) {
        versionName = in.readString();
        versionCode = in.readInt();
        desc = in.readString();
        state = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<Upgrade> CREATOR = new Creator<Upgrade>() {
        @Override
        public Upgrade createFromParcel(Parcel in) {
            return new Upgrade(in);
        }

        @Override
        public Upgrade[] newArray(int size) {
            return new Upgrade[size];
        }
    };

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: versionName, versionCode, desc, state.
        dest.writeString(versionName);
        dest.writeInt(versionCode);
        dest.writeString(desc);
        dest.writeInt(state);
    }
}

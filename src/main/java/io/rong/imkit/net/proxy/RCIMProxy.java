/*
 * Parcelable value object for an IM proxy's host, port and optional credentials. The Parcel
 * constructor, writeToParcel and readFromParcel all use the order host, port, userName, password,
 * and any change must keep the three in step.
 */
package io.rong.imkit.net.proxy;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * IMClient Proxy Info
 */
public class RCIMProxy implements Parcelable {

    private String host;
    private int port = -1;
    private String userName;
    private String password;

    public static final Creator<RCIMProxy> CREATOR = new Creator<RCIMProxy>() {
        @Override
        public RCIMProxy createFromParcel(Parcel source) {
            return new RCIMProxy(source);
        }

        @Override
        public RCIMProxy[] newArray(int size) {
            return new RCIMProxy[size];
        }
    };

    /**
     * Used by CREATOR, and it reads in the same order that writeToParcel writes.
     */
    protected RCIMProxy(Parcel in) {
        host = in.readString();
        port = in.readInt();
        userName = in.readString();
        password = in.readString();
    }

    public RCIMProxy(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public RCIMProxy(String host, int port, String userName, String password) {
        this.host = host;
        this.port = port;
        this.userName = userName;
        this.password = password;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public boolean isValid(){
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(host.trim()) && port > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(host);
        dest.writeInt(port);
        dest.writeString(userName);
        dest.writeString(password);
    }

    /**
     * Overwrites every field of an existing instance instead of creating a new one.
     */
    public void readFromParcel(Parcel source) {
        host = source.readString();
        port = source.readInt();
        userName = source.readString();
        password = source.readString();
    }
}

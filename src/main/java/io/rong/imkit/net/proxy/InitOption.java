/*
 * Holds IMKit start-up settings: a push toggle, a three-state main-process flag, four server
 * addresses and an area code. Callers build it through Builder, which changes one instance made by
 * the private constructor and returns that same instance from build(). As a Parcelable,
 * writeToParcel and the Parcel constructor must use the same field order and encodings, or values
 * land in the wrong fields.
 */
package io.rong.imkit.net.proxy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IMKit 模块的初始化参数配置
 */
public class InitOption implements Parcelable {
    private boolean enablePush = true;//默认开启 push。
    /**
     * Null, true and false are all kept, and the parcel encoding keeps all three distinct.
     */
    private Boolean isMainProcess = null;
    private String naviServer;
    private String fileServer;
    private String statisticServer;
    private String logServer;
    private AreaCode areaCode = AreaCode.BJ;

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<InitOption> CREATOR = new Parcelable.Creator<InitOption>() {
        public InitOption createFromParcel(Parcel source) {
            return new InitOption(source);
        }

        public InitOption[] newArray(int size) {
            return new InitOption[size];
        }
    };

    /**
     * The read order must mirror writeToParcel: push byte, main-process byte, navi, file,
     * statistic and log servers, then the area code int.
     */
    public InitOption(Parcel in) {
        this.enablePush = in.readByte() != 0;
        byte aByte = in.readByte();
        // Byte 0 restores null, 1 restores true, and any other value, 2 as written, restores
        // false.
        this.isMainProcess = aByte != 0 ? (aByte == 1) : null;
        this.naviServer = in.readString();
        this.fileServer = in.readString();
        this.statisticServer = in.readString();
        this.logServer = in.readString();
        // This calls the int overload defined in AreaCode, not the enum's built-in String valueOf.
        this.areaCode = AreaCode.valueOf(in.readInt());
    }

    /**
     * Every setter writes straight into mInitOption, so calls made after build() still change the
     * object already returned.
     */
    public static class Builder {
        private InitOption mInitOption;

        public Builder() {
            mInitOption = new InitOption();
        }

        public Builder enablePush(boolean enablePush) {
            mInitOption.setEnablePush(enablePush);
            return this;
        }

        public Builder setMainProcess(Boolean isMainProcess) {
            mInitOption.setMainProcess(isMainProcess);
            return this;
        }

        public Builder setNaviServer(String naviServer) {
            mInitOption.setNaviServer(naviServer);
            return this;
        }

        public Builder setFileServer(String fileServer) {
            mInitOption.setFileServer(fileServer);
            return this;
        }

        public Builder setStatisticServer(String statisticServer) {
            mInitOption.setStatisticServer(statisticServer);
            return this;
        }

        public Builder setLogServer(String logServer) {
            mInitOption.setLogServer(logServer);
            return this;
        }

        public Builder setAreaCode(AreaCode areaCode) {
            mInitOption.setAreaCode(areaCode);
            return this;
        }

        /**
         * Returns the same instance each time rather than a copy.
         */
        public InitOption build() {
            return mInitOption;
        }

    }

    public boolean isEnablePush() {
        return enablePush;
    }

    public void setEnablePush(boolean enablePush) {
        this.enablePush = enablePush;
    }

    public Boolean isMainProcess() {
        return isMainProcess;
    }

    public void setMainProcess(Boolean mainProcess) {
        isMainProcess = mainProcess;
    }

    public String getNaviServer() {
        return naviServer;
    }

    public void setNaviServer(String naviServer) {
        this.naviServer = naviServer;
    }

    public String getFileServer() {
        return fileServer;
    }

    public void setFileServer(String fileServer) {
        this.fileServer = fileServer;
    }

    public String getStatisticServer() {
        return statisticServer;
    }

    public void setStatisticServer(String statisticServer) {
        this.statisticServer = statisticServer;
    }

    public String getLogServer() {
        return logServer;
    }

    public void setLogServer(String logServer) {
        this.logServer = logServer;
    }

    public AreaCode getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(AreaCode areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public String toString() {
        return "InitOption{" +
                "enablePush=" + enablePush +
                ", isMainProcess=" + isMainProcess +
                ", naviServer=" + naviServer +
                ", fileServer=" + fileServer +
                ", statisticServer=" + statisticServer +
                ", logServer=" + logServer +
                ", areaCode=" + areaCode +
                '}';
    }

    /**
     * 区域码，未知值默认为 BJ
     */
    public enum AreaCode {
        /**
         * The parcel stores these numbers, not ordinals, so reordering the constants keeps the
         * parcel format.
         */
        BJ(1),
        SG(2),
        NA(3);
        private final int value;

        AreaCode(int value) {
            this.value = value;
        }

        public static AreaCode valueOf(int value) {
            for (AreaCode code : AreaCode.values()) {
                if (code.getValue() == value) {
                    return code;
                }
            }
            return BJ;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * Private, so outside code gets instances through Builder or the Parcel constructor.
     */
    private InitOption() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enablePush ? 1 : 0));
        // Encodes the three states as 0 for null, 1 for true and 2 for false, matching the reading
        // constructor.
        dest.writeByte((byte) (isMainProcess == null ? 0 : (isMainProcess ? 1 : 2)));
        dest.writeString(naviServer);
        dest.writeString(fileServer);
        dest.writeString(statisticServer);
        dest.writeString(logServer);
        dest.writeInt(areaCode.getValue());

    }
}

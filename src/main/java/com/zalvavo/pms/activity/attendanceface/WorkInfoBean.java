/*
 * Worker record that travels both as Gson JSON inside the cached response and as an Android
 * Parcelable. writeToParcel and the Parcel constructor must stay in exact step: they write and
 * read nineteen fields in the same order, with the boolean packed as a byte. CREATOR is the static
 * entry point Android uses to rebuild single instances and arrays from a parcel.
 */
package com.zalvavo.pms.activity.attendanceface;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkInfoBean implements Parcelable {

    public boolean AttendanceStatus;
    public String address;
    public String workTypeName;
    public String workerInfoId;
    public String id;
    public String cellPhone;
    public String companyName;
    public String workerName;
    public String cardNumber;
    public String subContractorName;
    public String projectName;
    public int attendanceType;
    public String workFaceId;
    public String faceInformation;
    public String projectCode;
    public String headImagePath;
    public String idCardNumber;
    public String teamName;
    public String birthday;


    /**
     * No file descriptors are written, so the content flags are zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as a byte, 1 for true and 0 for false; the constructor reads any
        // non-zero byte back as true.
        dest.writeByte(this.AttendanceStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.address);
        dest.writeString(this.workTypeName);
        dest.writeString(this.workerInfoId);
        dest.writeString(this.id);
        dest.writeString(this.cellPhone);
        dest.writeString(this.companyName);
        dest.writeString(this.workerName);
        dest.writeString(this.cardNumber);
        dest.writeString(this.subContractorName);
        dest.writeString(this.projectName);
        // The int sits between projectName and workFaceId; moving it here without moving the
        // matching readInt would shift every later field.
        dest.writeInt(this.attendanceType);
        dest.writeString(this.workFaceId);
        dest.writeString(this.faceInformation);
        dest.writeString(this.projectCode);
        dest.writeString(this.headImagePath);
        dest.writeString(this.idCardNumber);
        dest.writeString(this.teamName);
        dest.writeString(this.birthday);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch assigns values to
     * the wrong fields or misreads the int.
     */
    protected WorkInfoBean(Parcel in) {
        this.AttendanceStatus = in.readByte() != 0;
        this.address = in.readString();
        this.workTypeName = in.readString();
        this.workerInfoId = in.readString();
        this.id = in.readString();
        this.cellPhone = in.readString();
        this.companyName = in.readString();
        this.workerName = in.readString();
        this.cardNumber = in.readString();
        this.subContractorName = in.readString();
        this.projectName = in.readString();
        this.attendanceType = in.readInt();
        this.workFaceId = in.readString();
        this.faceInformation = in.readString();
        this.projectCode = in.readString();
        this.headImagePath = in.readString();
        this.idCardNumber = in.readString();
        this.teamName = in.readString();
        this.birthday = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR to rebuild instances; newArray only
     * allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<WorkInfoBean> CREATOR = new Parcelable.Creator<WorkInfoBean>() {
        @Override
        public WorkInfoBean createFromParcel(Parcel source) {
            return new WorkInfoBean(source);
        }

        @Override
        public WorkInfoBean[] newArray(int size) {
            return new WorkInfoBean[size];
        }
    };
}

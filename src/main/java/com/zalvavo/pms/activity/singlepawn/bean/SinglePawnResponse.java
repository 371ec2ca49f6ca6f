/*
 * Carries a session string and a list of DeviceInfoBean entries, and can move them through an
 * Android Parcel or Java serialization. writeToParcel writes the session and then the typed list,
 * and the Parcel constructor reads them back in that same order.
 */
package com.zalvavo.pms.activity.singlepawn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SinglePawnResponse implements Parcelable,Serializable {
    private String jsession;

    protected SinglePawnResponse(Parcel in) {
        jsession = in.readString();
        // The list is rebuilt with DeviceInfoBean.CREATOR. Any field added here must be read at
        // the same position that writeToParcel writes it, or every later value is misread.
        content = in.createTypedArrayList(DeviceInfoBean.CREATOR);
    }

    public static final Creator<SinglePawnResponse> CREATOR = new Creator<SinglePawnResponse>() {
        @Override
        public SinglePawnResponse createFromParcel(Parcel in) {
            return new SinglePawnResponse(in);
        }

        @Override
        public SinglePawnResponse[] newArray(int size) {
            return new SinglePawnResponse[size];
        }
    };

    public String getJsession() {
        return jsession;
    }

    public void setJsession(String jsession) {
        this.jsession = jsession;
    }

    public List<DeviceInfoBean> getContent() {
        return content;
    }

    public void setContent(List<DeviceInfoBean> content) {
        this.content = content;
    }

    private List<DeviceInfoBean> content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsession);
        dest.writeTypedList(content);
    }
}

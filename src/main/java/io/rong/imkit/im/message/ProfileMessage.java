/*
 * Defines a chat message content that carries one person's profile card: avatar, name, post, user
 * code, company and two web links. It travels in two forms. encode writes the non-empty fields as
 * a UTF-8 JSON object, and the byte[] constructor reads that JSON back. writeToParcel and the
 * Parcel constructor copy all seven strings between Android components. No field is validated, so
 * any of them may be null.
 */
package io.rong.imkit.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flag combines the counted and persisted bits with a bitwise OR, so both settings apply to
 * this message type.
 */
@MessageTag(value = "CSCEC:ProfileMsg", flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class ProfileMessage extends MessageContent{

    //个人信息卡片
    private String avatar;
    private String name;
    private String postName;
    private String userCode;
    private String companyName;

    // H5链接
    private String profileMobileUrl;
    private String profilePCUrl;


    /**
     * The parameters start with name and then avatar, which differs from the field order and the
     * parcel order. Callers must follow this signature, or the values land in the wrong fields.
     */
    public ProfileMessage(String name, String avtar, String userCode, String postName, String company, String mobileUrl, String pcUrl) {
        this.name = name;
        this.avatar = avtar;
        this.userCode = userCode;
        this.postName = postName;
        this.companyName = company;
        this.profileMobileUrl = mobileUrl;
        this.profilePCUrl = pcUrl;
    }

    public ProfileMessage() {

    }

    /**
     * This static factory only forwards to the constructor and uses the same argument order, name
     * before avatar.
     */
    public static ProfileMessage obtain(String name, String avtar, String userCode,String postName, String company, String mobileUrl, String pcUrl) {
        return new ProfileMessage(name,avtar,userCode,postName,company,mobileUrl,pcUrl);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avtar) {this.avatar = avtar;}

    public String getName() {return name;}

    public void setName(String name) {this.name = name;}

    public String getPostName() {return postName;}

    public void setPostName(String postName) {this.postName = postName;}

    public String getUserCode() {return userCode;}

    public void setUserCode(String userCode) {this.userCode = userCode;}

    public String getCompanyName() {return companyName;}

    public void setCompanyName(String companyName) {this.companyName = companyName;}

    public String getProfileMobileUrl() {
        return profileMobileUrl;
    }

    public void setProfileMobileUrl(String profileMobileUrl) {this.profileMobileUrl = profileMobileUrl;}

    public String getProfilePCUrl() {return profilePCUrl;}

    public void setProfilePCUrl(String profilePCUrl) {this.profilePCUrl = profilePCUrl;}



    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, only plain strings.
        return 0;
    }

    /**
     * The strings are read in exactly the order writeToParcel writes them. Reordering either side
     * shifts every value into the wrong field.
     */
    protected ProfileMessage(Parcel in) {
        avatar = in.readString();
        name = in.readString();
        userCode = in.readString();
        postName = in.readString();
        companyName = in.readString();
        profileMobileUrl = in.readString();
        profilePCUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeString(userCode);
        dest.writeString(postName);
        dest.writeString(companyName);
        dest.writeString(profileMobileUrl);
        dest.writeString(profilePCUrl);
    }

    /**
     * Android looks up this static field by name to rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<ProfileMessage> CREATOR = new Parcelable.Creator<ProfileMessage>() {
        @Override
        public ProfileMessage createFromParcel(Parcel source) {
            return new ProfileMessage(source);
        }

        @Override
        public ProfileMessage[] newArray(int size) {
            return new ProfileMessage[size];
        }
    };

    public ProfileMessage(byte[] data) {
        String jsonStr = null;
        jsonStr = new String(data);

        try {
            // Only this parse can throw, because has and optString do not. If the bytes are not
            // valid JSON, no setter runs, every field stays null and only a log line remains.
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each key is checked first so that an absent key leaves its field null instead of
            // filling it with a default.
            if (jsonObj.has("avatar")) {
                setAvatar(jsonObj.optString("avatar"));
            }

            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }

            if (jsonObj.has("userCode")) {
                setUserCode(jsonObj.optString("userCode"));
            }

            if (jsonObj.has("postName")) {
                setPostName(jsonObj.optString("postName"));
            }

            if (jsonObj.has("companyName")) {
                setCompanyName(jsonObj.optString("companyName"));
            }

            if (jsonObj.has("profileMobileUrl")) {
                setProfileMobileUrl(jsonObj.optString("profileMobileUrl"));
            }

            if (jsonObj.has("profilePCUrl")) {
                setProfilePCUrl(jsonObj.optString("profilePCUrl"));
            }
        } catch (JSONException e) {
            RLog.e("TaskMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {

        // Null and empty values are skipped, so they do not round-trip unchanged. For example, a
        // name of "" is sent with no name key, and the byte[] constructor then leaves name as
        // null, not "".
        JSONObject jsonObj = new JSONObject();
        try {
            // 只写入非空字段
            if(!TextUtils.isEmpty(getAvatar())){
                jsonObj.put("avatar", getAvatar());
            }
            if(!TextUtils.isEmpty(getName())){
                jsonObj.put("name", getName());
            }
            if(!TextUtils.isEmpty(getPostName())){
                jsonObj.put("postName", getPostName());
            }
            if(!TextUtils.isEmpty(getUserCode())){
                jsonObj.put("userCode", getUserCode());
            }
            if(!TextUtils.isEmpty(getCompanyName())){
                jsonObj.put("companyName", getCompanyName());
            }
            if(!TextUtils.isEmpty(getProfileMobileUrl())){
                jsonObj.put("profileMobileUrl", getProfileMobileUrl());
            }
            if(!TextUtils.isEmpty(getProfilePCUrl())){
                jsonObj.put("profilePCUrl", getProfilePCUrl());
            }

        } catch (JSONException e) {
            LogUtil.D("JSONException " + e.getMessage());
        }

        // 将json串转成byte数组
        try {
            // Every Java platform must support UTF-8, so the null return below is reached only if
            // this conversion unexpectedly fails.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.D("UnsupportedEncodingException " + e);
        }

        return null;
    }
}

/*
 * Version info returned by an update check: version name and numeric code, download URL, force
 * flag, release notes and optional patch info. All of it is held in plain mutable fields.
 */
package com.zalvavo.module_comm.model;

/**
 * 版本信息（forceUpdate 不为"0"时强制更新）
 */
public class AppUpdateModel {

    private String versionName;
    /**
     * int, unlike versionName, so it can be compared numerically with
     * AppUpdateRequest.curVersionCode; reads 0 if the response lacks it.
     */
    private int versionCode;
    private String downloadUrl;
    /**
     * A string flag, not a boolean. Compare it as text with equals; it stays null until set, and
     * null is not equal to "0".
     */
    private String forceUpdate;
    private String releaseLogOut;
    /**
     * Stays null unless the response or a caller sets it, so check before use.
     */
    private AppPatchInfo patchInfo;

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

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getReleaseLogOut() {
        return releaseLogOut;
    }

    public void setReleaseLogOut(String releaseLogOut) {
        this.releaseLogOut = releaseLogOut;
    }

    public AppPatchInfo getPatchInfo() {
        return patchInfo;
    }

    public void setPatchInfo(AppPatchInfo patchInfo) {
        this.patchInfo = patchInfo;
    }
}

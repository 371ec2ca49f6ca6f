/*
 * Serializable description of an APK patch: ids, MD5 strings and sizes for the old version, the
 * new version and the patch, plus patchUrl. The class only stores these values. It neither
 * downloads anything nor checks hashes, so matching a local APK against oldVersionMd5, or a
 * downloaded patch against patchMd5, is left to the caller.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;

public class AppPatchInfo implements Serializable {
    private String newVersionId;
    private String oldVersionId;
    private String patchId;

    /**
     * The MD5 values are kept as strings exactly as received, so comparing them with a computed
     * digest only works when both sides use the same case and format.
     */
    private String newVersionMd5;
    private String oldVersionMd5;
    private String patchMd5;
    private String patchUrl;

    /**
     * Sizes are long, so values beyond Integer.MAX_VALUE still fit; each one is 0 until set.
     */
    private long newVersionSize; //新版本APK大小
    private long oldVersionSize; //老版本APK大小
    private long patchSize; //增量包大小

    public String getNewVersionId() {
        return newVersionId;
    }

    public void setNewVersionId(String newVersionId) {
        this.newVersionId = newVersionId;
    }

    public String getNewVersionMd5() {
        return newVersionMd5;
    }

    public void setNewVersionMd5(String newVersionMd5) {
        this.newVersionMd5 = newVersionMd5;
    }

    public String getOldVersionId() {
        return oldVersionId;
    }

    public void setOldVersionId(String oldVersionId) {
        this.oldVersionId = oldVersionId;
    }

    public String getOldVersionMd5() {
        return oldVersionMd5;
    }

    public void setOldVersionMd5(String oldVersionMd5) {
        this.oldVersionMd5 = oldVersionMd5;
    }

    public String getPatchId() {
        return patchId;
    }

    public void setPatchId(String patchId) {
        this.patchId = patchId;
    }

    public String getPatchMd5() {
        return patchMd5;
    }

    public void setPatchMd5(String patchMd5) {
        this.patchMd5 = patchMd5;
    }

    public String getPatchUrl() {
        return patchUrl;
    }

    public void setPatchUrl(String patchUrl) {
        this.patchUrl = patchUrl;
    }

    public long getNewVersionSize() {
        return newVersionSize;
    }

    public void setNewVersionSize(long newVersionSize) {
        this.newVersionSize = newVersionSize;
    }

    public long getOldVersionSize() {
        return oldVersionSize;
    }

    public void setOldVersionSize(long oldVersionSize) {
        this.oldVersionSize = oldVersionSize;
    }

    public long getPatchSize() {
        return patchSize;
    }

    public void setPatchSize(long patchSize) {
        this.patchSize = patchSize;
    }
}

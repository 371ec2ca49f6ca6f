/*
 * Chooses base URLs for three backends from two persisted settings, a selection int and a custom
 * path, both kept in SpManager. getCustomUrl() returns the trimmed custom path with a trailing
 * slash, but only when the selection is SERVICE_CUSTOM and the path is non-empty. Each getter uses
 * that value when present and otherwise its BuildConfig address, also slash-terminated.
 */
package com.zalvavo.module_comm.net;

import android.text.TextUtils;

import com.zalvavo.module_comm.BuildConfig;
import com.zalvavo.module_lib.sp.SpManager;

/**
 * 服务器地址配置（InitServiceActivity 中设置）。
 * 选择"自定义"（0）并保存了地址时，主接口、任务接口和老系统接口都使用该地址；
 * 选择"默认"（1）时使用 BuildConfig 中的正式地址。
 */
public class HttpManager {

    private static final String KEY_SERVICE_SELECT = "key_service_select";
    private static final String KEY_SERVICE_PATH = "key_service_path";

    public static final int SERVICE_CUSTOM = 0;
    public static final int SERVICE_DEFAULT = 1;

    private static final class InstanceHolder {
        static final HttpManager instance = new HttpManager();
    }

    public static HttpManager getInstance() {
        return InstanceHolder.instance;
    }

    public void saveServiceSelect(int select) {
        SpManager.getInstance().putIntValue(KEY_SERVICE_SELECT, select);
    }

    public int getServiceSelectValue() {
        // Defaults to SERVICE_DEFAULT, so with nothing saved the built-in addresses are used.
        return SpManager.getInstance().getIntValue(KEY_SERVICE_SELECT, SERVICE_DEFAULT);
    }

    public void saveServicePath(String path) {
        SpManager.getInstance().putStringValue(KEY_SERVICE_PATH, path);
    }

    public String getServicePath() {
        return SpManager.getInstance().getStringValue(KEY_SERVICE_PATH, "");
    }

    /**
     * 是否使用正式服务器（未启用自定义地址）
     */
    public boolean isServiceRelease() {
        // Also true when the custom option is chosen but no path has been saved, because
        // getCustomUrl() then returns null.
        return getCustomUrl() == null;
    }

    public String getBaseUrl() {
        String custom = getCustomUrl();
        // All three getters share the same custom address, so saving one custom path redirects
        // main, task and old-system calls together.
        return custom != null ? custom : withSlash(BuildConfig.HTTP_API);
    }

    public String getTaskBaseUrl() {
        String custom = getCustomUrl();
        return custom != null ? custom : withSlash(BuildConfig.TASK_API_SERVICE);
    }

    public String getOldBaseUrl() {
        String custom = getCustomUrl();
        return custom != null ? custom : withSlash(BuildConfig.MESSAGE_COUNT_URL);
    }

    private String getCustomUrl() {
        String path = getServicePath();
        if (getServiceSelectValue() != SERVICE_CUSTOM || TextUtils.isEmpty(path)) {
            return null;
        }
        return withSlash(path.trim());
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}

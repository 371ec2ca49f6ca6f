/*
 * Maps permission group ids to Android permission arrays. It also builds the Chinese explanation
 * texts shown before and after a storage request, which name the action and the app's label.
 */
package com.zalvavo.module_permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

/**
 * 权限组定义与说明文案
 */
public class Permissions {
    public static final int STORAGE = 1;
    public static final int LOCATION = 2;
    public static final int CAMERA_LOCATION = 3;

    /**
     * 权限组对应的系统权限
     */
    public static String[] getPermissions(int group) {
        switch (group) {
            case STORAGE:
                // From API level TIRAMISU onward the media read permissions are requested in place
                // of the external storage pair.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case LOCATION:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case CAMERA_LOCATION:
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION};
            default:
                // An unknown id gives an empty array, which PermissionRequestManagerUtils treats
                // as already granted.
                return new String[0];
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        // A null label gives an empty string, so the formatted texts never contain "null".
        return label == null ? "" : label.toString();
    }

    /**
     * 申请存储权限前的说明
     *
     * @param type 1 拍照，2 视频，3 相册图片与视频
     */
    public static String getStorageBeforeRequestContent(Context context, int type) {
        // For type 1 the text begins "为了保存拍摄的照片，" followed by the app name.
        return String.format("为了%s，%s需要获取您的存储权限", typeName(type), getAppName(context));
    }

    /**
     * 存储权限被拒绝后的说明
     */
    public static String getStorageAfterRequestContent(Context context, int type) {
        return String.format("未获得存储权限，无法%s，请在系统设置中为%s开启存储权限", typeName(type), getAppName(context));
    }

    private static String typeName(int type) {
        switch (type) {
            case 1:
                return "保存拍摄的照片";
            case 2:
                return "保存拍摄的视频";
            default:
                // Any type other than 1 and 2, including 3, uses the gallery wording.
                return "选择相册中的图片和视频";
        }
    }
}

package com.zalvavo.module_permission;

import java.util.List;

/**
 * 权限申请结果回调
 */
public interface PermissionRequestCallback {
    /**
     * @param permissions 已获得的权限
     */
    void onPermissionRequestSuccess(List<String> permissions);

    /**
     * @param permissions 被拒绝的权限
     */
    void onPermissionRequestFail(List<String> permissions);
}

/*
 * Checks the permission helper singleton against Robolectric activities, recording each callback
 * as a string so that one assertion covers both which callback ran and the list it was given. One
 * test grants the permission first and expects success with no system request; the other answers a
 * real two-permission request with one grant and one denial.
 */
package com.zalvavo.module_permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestManagerUtilsTest {

    /**
     * Appends "ok:" or "fail:" followed by the list's toString to out, so a single success for
     * CALL_PHONE reads "[ok:[android.permission.CALL_PHONE]]" once out is printed.
     */
    private static PermissionRequestCallback record(List<String> out) {
        return new PermissionRequestCallback() {
            @Override
            public void onPermissionRequestSuccess(List<String> permissions) {
                out.add("ok:" + permissions);
            }

            @Override
            public void onPermissionRequestFail(List<String> permissions) {
                out.add("fail:" + permissions);
            }
        };
    }

    @Test
    public void grantedPermissionSucceedsWithoutAsking() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity).grantPermissions(Manifest.permission.CALL_PHONE);
        List<String> result = new ArrayList<>();
        PermissionRequestManagerUtils.getInstance().requestRuntimePermission(activity, Manifest.permission.CALL_PHONE, record(result));
        assertEquals("[ok:[android.permission.CALL_PHONE]]", result.toString());
        // No recorded request shows that the helper answered from the granted state and never
        // showed the system prompt.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void askedPermissionReportsTheUsersAnswer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> result = new ArrayList<>();
        PermissionRequestManagerUtils utils = PermissionRequestManagerUtils.getInstance();
        assertTrue(!utils.isHasPermission(activity, Permissions.LOCATION));
        utils.requestRuntimePermission(activity, Permissions.LOCATION, record(result));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The test expects the location group to ask for both permissions in a single request.
        assertEquals(2, request.requestedPermissions.length);
        // Granting fine location in the shadow keeps the activity's permission state in line with
        // the simulated answer passed just below.
        shadowOf(activity).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // With fine granted and coarse denied, exactly one fail callback is expected, listing only
        // the denied coarse permission, and no ok entry is added.
        assertEquals("[fail:[android.permission.ACCESS_COARSE_LOCATION]]", result.toString());
    }
}

/*
 * Checks runtime permissions and asks the user only for those not yet granted, using one fixed
 * request code.
 */
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckUtil {
    /**
     * The activity's onRequestPermissionsResult receives the user's answer under this code.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    /**
     * True when every permission is granted; otherwise asks for the missing ones and returns false.
     */
    public static boolean requestPermissions(Activity activity, String[] permissions) {
        // Only the missing permissions are requested. An empty array, or one whose permissions are
        // all granted, returns true without any request.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_ASK_PERMISSIONS);
        return false;
    }
}

/*
 * A runtime permission helper kept as a lazily created singleton. A request first collects the
 * permissions not yet granted. If there are none, the callback succeeds at once with the full
 * list. Otherwise it finds the FragmentActivity behind the context and synchronously adds a
 * RequestFragment that has no view. That fragment launches the system request in onCreate, splits
 * the answer into granted and denied, removes itself and reports one outcome. The group overloads
 * resolve ids through Permissions.getPermissions. The toast overload wraps the callback to show
 * its texts.
 */
package com.zalvavo.module_permission;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 运行时权限申请：已授权直接回调成功，否则通过无界面Fragment向系统申请
 */
public class PermissionRequestManagerUtils {
    private static final String FRAGMENT_TAG = "permission_request_fragment";

    private PermissionRequestManagerUtils() {
    }

    public static PermissionRequestManagerUtils getInstance() {
        // The holder class is initialised on first access, which the JVM does once and
        // thread-safely.
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final PermissionRequestManagerUtils instance = new PermissionRequestManagerUtils();
    }

    public boolean isHasPermission(Context context, int group) {
        // An unknown group resolves to an empty array, which counts as having the permission.
        return denied(context, Permissions.getPermissions(group)).isEmpty();
    }

    public void requestRuntimePermission(Context context, int group, PermissionRequestCallback callback) {
        requestRuntimePermission(context, Permissions.getPermissions(group), callback);
    }

    public void requestRuntimePermission(Context context, String permission, PermissionRequestCallback callback) {
        requestRuntimePermission(context, new String[]{permission}, callback);
    }

    /**
     * 申请前提示beforeContent，被拒绝后提示afterContent
     */
    public void requestRuntimePermission(Context context, String permission, PermissionRequestCallback callback,
                                         String beforeContent, String afterContent) {
        // The before text is shown only when the permission is currently missing and a text is
        // given.
        if (!denied(context, new String[]{permission}).isEmpty() && beforeContent != null) {
            Toast.makeText(context, beforeContent, Toast.LENGTH_SHORT).show();
        }
        requestRuntimePermission(context, new String[]{permission}, new PermissionRequestCallback() {
            @Override
            public void onPermissionRequestSuccess(List<String> permissions) {
                callback.onPermissionRequestSuccess(permissions);
            }

            @Override
            public void onPermissionRequestFail(List<String> permissions) {
                // The after text appears only on failure, before the caller's own callback runs.
                if (afterContent != null) {
                    Toast.makeText(context, afterContent, Toast.LENGTH_SHORT).show();
                }
                callback.onPermissionRequestFail(permissions);
            }
        });
    }

    public void requestRuntimePermission(Context context, String[] permissions, PermissionRequestCallback callback) {
        List<String> denied = denied(context, permissions);
        if (denied.isEmpty()) {
            // Reports the requested list itself, and Arrays.asList returns a fixed-size list; an
            // empty array succeeds with an empty list.
            callback.onPermissionRequestSuccess(Arrays.asList(permissions));
            return;
        }
        FragmentActivity activity = findActivity(context);
        // The request is not made when there is no FragmentActivity, the activity is finishing, or
        // its state is saved (a commit then throws IllegalStateException). Only the missing
        // permissions are reported.
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            callback.onPermissionRequestFail(denied);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // Set directly on the instance, not as arguments, so a fragment recreated by the framework
        // has null fields; onCreate handles that.
        fragment.mPermissions = permissions;
        fragment.mCallback = callback;
        // commitNow attaches the fragment before this call returns, which moves it through
        // onCreate and starts the system request.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
    }

    /**
     * 被拒绝权限的提示文案
     */
    public String getPermissionToast(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            // Keeps the text after the last dot, e.g. "android.permission.CAMERA" becomes
            // "CAMERA". Duplicate names are dropped, so the formatted list reads like [CAMERA,
            // ACCESS_FINE_LOCATION].
            String name = permission.substring(permission.lastIndexOf('.') + 1);
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return String.format("请在系统设置中为%s开启权限：%s", Permissions.getAppName(context), names);
    }

    private static List<String> denied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Keeps input order; everything other than PERMISSION_GRANTED counts as denied.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static FragmentActivity findActivity(Context context) {
        // Walks down the wrapper chain, e.g. a ContextThemeWrapper around an activity. An
        // application context ends at a non-wrapper base and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 无界面Fragment，承接系统权限申请结果
     */
    public static class RequestFragment extends Fragment {
        private String[] mPermissions;
        private PermissionRequestCallback mCallback;
        private ActivityResultLauncher<String[]> mLauncher;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Registration must happen before the fragment is started, so it is done here ahead of
            // launching.
            mLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
            if (mPermissions == null) {
                // A recreated fragment with no permissions removes itself without calling back.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            mLauncher.launch(mPermissions);
        }

        private void onResult(@NonNull Map<String, Boolean> result) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : mPermissions) {
                // If the result map reports false or lacks an entry, for example when the dialog
                // is cancelled, the current grant state decides.
                if (Boolean.TRUE.equals(result.get(permission))
                        || ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            // The fragment is removed before the callback runs. commitAllowingStateLoss lets the
            // removal go through even if the activity's state has been saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                mCallback.onPermissionRequestSuccess(granted);
            } else {
                mCallback.onPermissionRequestFail(denied);
            }
        }
    }
}

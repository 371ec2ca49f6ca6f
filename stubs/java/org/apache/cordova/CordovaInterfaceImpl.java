/*
 * Stand-in for Apache Cordova's org.apache.cordova.CordovaInterfaceImpl: the host side of
 * CordovaInterface. It starts activities for plugins from the activity or the hosting fragment
 * and routes the results and permission answers back to the plugin that asked.
 */
package org.apache.cordova;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.json.JSONException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CordovaInterfaceImpl implements CordovaInterface {

    private final AppCompatActivity activity;
    private Fragment fragment;
    private final ExecutorService threadPool = Executors.newCachedThreadPool();
    private CordovaPlugin activityResultCallback;
    private CordovaPlugin permissionResultCallback;

    public CordovaInterfaceImpl(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public AppCompatActivity getActivity() {
        return activity;
    }

    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        // A pending plugin is overwritten without notice. The library first sends the previous
        // plugin a cancelled result, and it clears the callback again if starting the activity
        // throws.
        activityResultCallback = command;
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void fragmentStartActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        if (fragment == null) {
            startActivityForResult(command, intent, requestCode);
            return;
        }
        activityResultCallback = command;
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public ExecutorService getThreadPool() {
        return threadPool;
    }

    @Override
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission(CordovaPlugin plugin, int requestCode, String permission) {
        // The single stored plugin is replaced by each request, and the raw request code goes to
        // the system. The library maps each request code to its plugin, so several permission
        // requests can be outstanding at once.
        permissionResultCallback = plugin;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** @return true when a plugin was waiting for this result */
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        CordovaPlugin callback = activityResultCallback;
        if (callback == null) {
            return false;
        }
        activityResultCallback = null;
        callback.onActivityResult(requestCode, resultCode, intent);
        return true;
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        CordovaPlugin callback = permissionResultCallback;
        if (callback == null) {
            return;
        }
        permissionResultCallback = null;
        try {
            callback.onRequestPermissionResult(requestCode, permissions, grantResults);
        } catch (JSONException e) {
            LOG.i("CordovaInterfaceImpl", "permission result: " + e);
        }
    }
}

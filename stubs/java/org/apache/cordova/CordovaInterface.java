/*
 * Stand-in for the forked Apache Cordova org.apache.cordova.CordovaInterface: what a plugin may
 * ask of its host (activity, results, permissions, a thread pool). The fork adds
 * fragmentStartActivityForResult for pages hosted in a fragment.
 */
package org.apache.cordova;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;

public interface CordovaInterface {

    AppCompatActivity getActivity();

    void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode);

    void fragmentStartActivityForResult(CordovaPlugin command, Intent intent, int requestCode);

    ExecutorService getThreadPool();

    boolean hasPermission(String permission);

    void requestPermission(CordovaPlugin plugin, int requestCode, String permission);
}

/*
 * Stand-in for the forked Apache Cordova org.apache.cordova.CordovaActivity: an activity that
 * shows a CordovaWebView. The fork's members are kept: getChildView (the view to show),
 * setHeaderView (a fixed header above the page), onTitleChange and onLoadProgress hooks.
 */
package org.apache.cordova;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class CordovaActivity extends AppCompatActivity {

    public static String TAG = "CordovaActivity";

    protected CordovaWebView appView;
    protected CordovaInterfaceImpl cordovaInterface;
    private View mHeaderView;
    private int mHeaderHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The library's onCreate also reads config.xml preferences and restores saved interface
        // state. Here only the interface is created, and config.xml is read later when
        // CordovaWebView builds its PluginManager.
        cordovaInterface = new CordovaInterfaceImpl(this);
    }

    /** Creates the web view and shows getChildView(), below the header if one was set. */
    protected void init() {
        appView = new CordovaWebView(this, cordovaInterface, new CordovaWebView.Client() {
            @Override
            public void onTitleChange(String title) {
                CordovaActivity.this.onTitleChange(title);
            }

            @Override
            public void onLoadProgress(int newProgress) {
                CordovaActivity.this.onLoadProgress(newProgress);
            }

            @Override
            public void onPageFinished(String url) {
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
                // The exit flag is always false here, so the dialog never closes the activity. The
                // library exits on load errors other than a failed host lookup, and first tries a
                // configured error URL.
                displayError("Application Error", description + " (" + failingUrl + ")", "OK", false);
            }
        });
        FrameLayout content = new FrameLayout(this);
        content.addView(getChildView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mHeaderView != null) {
            content.addView(mHeaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
            ViewGroup.LayoutParams params = appView.getView().getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).topMargin = mHeaderHeight;
                appView.getView().setLayoutParams(params);
            }
        }
        setContentView(content);
    }

    /** The view that init() shows; subclasses may wrap the web view. */
    protected View getChildView() {
        return appView.getView();
    }

    /** A header of the given height shown above the page; set before init(). */
    public void setHeaderView(View headerView, int height) {
        mHeaderView = headerView;
        mHeaderHeight = height;
    }

    public void loadUrl(String url) {
        if (appView == null) {
            init();
        }
        appView.loadUrl(url);
    }

    protected void onTitleChange(String title) {
    }

    protected void onLoadProgress(int newProgress) {
    }

    public void displayError(final String title, final String message, final String button, final boolean exit) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(CordovaActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(button, (dialog, which) -> {
                            dialog.dismiss();
                            if (exit) {
                                finish();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        cordovaInterface.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        cordovaInterface.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (appView != null) {
            appView.handleStop();
        }
    }

    @Override
    public void onDestroy() {
        if (appView != null) {
            appView.handleDestroy();
        }
        super.onDestroy();
    }
}

/*
 * Hosts a Cordova web view inside a FrameLayout so a Fragment can embed it. initCordova must come
 * first: it creates the interface and the web view that setFragment, loadUrl and onActivityResult
 * use, and those fields are null before it. Page-finished and error events go to optional
 * listeners. They may be set before or after init, because the client reads the fields when each
 * event arrives. Activity results reach plugins only when the host forwards them through
 * onActivityResult.
 */
package com.zalvavo.module_comm.web;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;

/**
 * 可放在Fragment中的Cordova网页控件，页面加载完成、出错时通知宿主
 */
public class CordovaView extends FrameLayout {

    /**
     * Public so hosts can reach the Cordova web view directly; it is null until initCordova runs.
     */
    public CordovaWebView appView;
    private CordovaInterfaceImpl mCordovaInterface;
    private OnWebViewListener mOnWebViewListener;
    private OnReceivedErrorListener mOnReceivedErrorListener;

    public CordovaView(Context context) {
        super(context);
    }

    public CordovaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWebViewListener(OnWebViewListener onWebViewListener) {
        mOnWebViewListener = onWebViewListener;
    }

    public void setOnReceivedErrorListener(OnReceivedErrorListener onReceivedErrorListener) {
        mOnReceivedErrorListener = onReceivedErrorListener;
    }

    /**
     * 创建网页，需在 loadUrl 之前调用
     */
    public void initCordova(FragmentActivity activity) {
        // The cast needs the host to be an AppCompatActivity; any other FragmentActivity throws
        // ClassCastException.
        mCordovaInterface = new CordovaInterfaceImpl((AppCompatActivity) activity);
        appView = new CordovaWebView(activity, mCordovaInterface, new CordovaWebView.Client() {
            // Title and progress changes are ignored.
            @Override
            public void onTitleChange(String title) {
            }

            @Override
            public void onLoadProgress(int newProgress) {
            }

            @Override
            public void onPageFinished(String url) {
                if (mOnWebViewListener != null) {
                    mOnWebViewListener.onWebViewLoadComplete();
                }
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
                if (mOnReceivedErrorListener != null) {
                    mOnReceivedErrorListener.onReceivedError(errorCode, description, failingUrl);
                }
            }
        });
        // The web view fills the whole layout.
        addView(appView.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 插件从Fragment启动页面时，结果回到该Fragment
     */
    public void setFragment(Fragment fragment) {
        mCordovaInterface.setFragment(fragment);
    }

    public void loadUrl(String url) {
        appView.loadUrl(url);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCordovaInterface.onActivityResult(requestCode, resultCode, data);
    }

    public interface OnReceivedErrorListener {
        void onReceivedError(int errorCode, String description, String failingUrl);
    }
}

/*
 * Stand-in for the forked Apache Cordova org.apache.cordova.CordovaWebViewEngine: the engine
 * behind a CordovaWebView, here the system android.webkit.WebView.
 */
package org.apache.cordova;

import android.webkit.WebView;

public class CordovaWebViewEngine {

    private final WebView webView;

    public CordovaWebViewEngine(WebView webView) {
        this.webView = webView;
    }

    public WebView getSystemWebView() {
        return webView;
    }
}

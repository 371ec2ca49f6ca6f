/*
 * Stand-in for the forked Apache Cordova Android API (not served): listener the app sets on
 * CordovaWebView to intercept navigations and hear of page starts and load errors.
 */
package org.apache.cordova;

public interface OnNavigationAttemptListener {

    /** @return true when the app handles the url itself and the WebView must not load it */
    boolean onNavigationAttempt(String url);

    void onLoadUrlError(int errorCode, String description, String failingUrl);

    void onPageStart(String url);
}

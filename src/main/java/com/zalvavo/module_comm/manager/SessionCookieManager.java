/*
 * Clears every cookie in the app's shared WebView CookieManager, then flushes the store.
 */
package com.zalvavo.module_comm.manager;

import android.webkit.CookieManager;

/**
 * WebView 会话 Cookie
 */
public class SessionCookieManager {

    public static void removeAllCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        // flush writes the removal to persistent storage now.
        cookieManager.flush();
    }
}

/*
 * Stand-in for the forked Apache Cordova org.apache.cordova.CordovaWebView on the system
 * android.webkit.WebView: loads URLs, lets the app intercept navigations
 * (setOnNavigationAttemptListener, a member of the fork), gives pages a cordova.exec bridge
 * (a JavascriptInterface) into PluginManager, and returns PluginResults to the page's callbacks.
 */
package org.apache.cordova;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public class CordovaWebView {

    /** What the host (an activity or a view) hears of the page. */
    public interface Client {
        void onTitleChange(String title);

        void onLoadProgress(int newProgress);

        void onPageFinished(String url);

        void onReceivedError(int errorCode, String description, String failingUrl);
    }

    /** Page side of the bridge: defines cordova.exec and cordova.callbackFromNative if absent. */
    private static final String BRIDGE_JS = "(function(){if(window.cordova&&window.cordova.callbackFromNative)return;"
            + "var c=window.cordova=window.cordova||{};var cbs={},n=0;"
            + "c.exec=function(s,f,service,action,args){var id=service+(n++);cbs[id]={s:s,f:f};"
            + "_cordovaNative.exec(service,action,id,JSON.stringify(args||[]));};"
            + "c.callbackFromNative=function(id,ok,status,args,keep){var cb=cbs[id];if(!cb)return;"
            + "var fn=ok?cb.s:cb.f;if(!keep)delete cbs[id];if(fn)fn.apply(null,args);};"
            + "document.dispatchEvent(new Event('deviceready'));})();";

    /** The page's exec, called by WebView on its bridge thread. */
    public static final class Bridge {
        private final PluginManager pluginManager;

        Bridge(PluginManager pluginManager) {
            this.pluginManager = pluginManager;
        }

        @JavascriptInterface
        public void exec(String service, String action, String callbackId, String argsJson) {
            pluginManager.exec(service, action, callbackId, argsJson);
        }
    }

    private final WebView webView;
    private final CordovaWebViewEngine engine;
    private final PluginManager pluginManager;
    private final Client client;
    private OnNavigationAttemptListener navigationAttemptListener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public CordovaWebView(Context context, CordovaInterface cordova, Client client) {
        this.client = client;
        webView = new WebView(context);
        engine = new CordovaWebViewEngine(webView);
        pluginManager = new PluginManager(this, cordova, PluginManager.parseConfig(context));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new Bridge(pluginManager), "_cordovaNative");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return navigationAttemptListener != null
                        && navigationAttemptListener.onNavigationAttempt(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (navigationAttemptListener != null) {
                    navigationAttemptListener.onPageStart(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bridge script is injected only after each page finishes, so deviceready
                // fires then. With the library, the page loads cordova.js itself and deviceready
                // follows the plugins' startup.
                view.evaluateJavascript(BRIDGE_JS, null);
                CordovaWebView.this.client.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (!request.isForMainFrame()) {
                    return;
                }
                int code = error.getErrorCode();
                String description = String.valueOf(error.getDescription());
                String url = request.getUrl().toString();
                if (navigationAttemptListener != null) {
                    navigationAttemptListener.onLoadUrlError(code, description, url);
                }
                CordovaWebView.this.client.onReceivedError(code, description, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                CordovaWebView.this.client.onLoadProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                CordovaWebView.this.client.onTitleChange(title);
            }
        });
    }

    public void setOnNavigationAttemptListener(OnNavigationAttemptListener listener) {
        this.navigationAttemptListener = listener;
    }

    public CordovaWebViewEngine getEngine() {
        return engine;
    }

    public View getView() {
        return webView;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public boolean backHistory() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    /** Calls the page callback of callbackId with the result, on the UI thread. */
    public void sendPluginResult(PluginResult result, String callbackId) {
        // Only OK counts as success here, so NO_RESULT and every other status reach the page's
        // failure callback. The library treats NO_RESULT as success too and sends results through
        // its message queue rather than one script per result.
        boolean ok = result.getStatus() == PluginResult.Status.OK;
        final String js = "cordova.callbackFromNative(" + JSONObject.quote(callbackId) + "," + ok + ","
                + (ok ? 1 : 9) + ",[" + result.getMessage() + "]," + result.getKeepCallback() + ");";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(js, null);
            }
        });
    }

    public void handleStop() {
        pluginManager.onStop();
    }

    public void handleDestroy() {
        pluginManager.onDestroy();
        webView.destroy();
    }
}

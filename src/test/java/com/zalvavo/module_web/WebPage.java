/*
 * Opens HtmlActivity on a URL and plays the page's side of the Cordova bridge. exec sends a plugin
 * call through the bridge object the WebView exposes as _cordovaNative. result reads the answer
 * back from the last script evaluated on the WebView. Call ids are the service name plus a
 * counter, so each call on a page gets its own id and result can tell whether the last callback
 * belongs to it.
 */
package com.zalvavo.module_web;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.web.HtmlActivity;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A page open in the app's web container that calls plugins as cordova.exec does. */
final class WebPage {
    /**
     * Matches callbackFromNative("id",success,status,[args],keep); group 1 is the id, group 2 the
     * success flag and group 3 the argument list without its brackets.
     */
    private static final Pattern RESULT = Pattern.compile("callbackFromNative\\(\"([^\"]*)\",(true|false),\\d+,\\[(.*)\\],(true|false)\\);", Pattern.DOTALL);

    final HtmlActivity activity;
    final WebView web;
    private final CordovaWebView.Bridge mBridge;
    /**
     * Counts calls so ids differ: the first IZAuth call is IZAuth0 and the next is IZAuth1.
     */
    private int mCalls;

    private WebPage(HtmlActivity activity) {
        this.activity = activity;
        web = find(activity.getWindow().getDecorView());
        mBridge = (CordovaWebView.Bridge) shadowOf(web).getJavascriptInterface("_cordovaNative");
    }

    static WebPage open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class).putExtra("url_html", url);
        return new WebPage(Robolectric.buildActivity(HtmlActivity.class, intent).setup().get());
    }

    /** cordova.exec(success, fail, service, action, args); the page's callback id */
    String exec(String service, String action, Object... args) {
        JSONArray array = new JSONArray();
        for (Object arg : args) {
            array.put(arg);
        }
        String id = service + mCalls++;
        mBridge.exec(service, action, id, array.toString());
        // Runs what the plugin posted to the main thread, so synchronous answers are in place when
        // exec returns.
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /** What the callback id got last: "ok " or "error " and the value, or null. */
    String result(String id) {
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        Matcher m = js == null ? null : RESULT.matcher(js);
        // Only the last evaluated script is read; if a later callback for another id replaced it,
        // this returns null.
        if (m == null || !m.find() || !m.group(1).equals(id)) {
            return null;
        }
        try {
            // The arguments are parsed back as a JSON array and its first element printed, so a
            // string payload appears bare and a JSON null as null.
            return ("true".equals(m.group(2)) ? "ok " : "error ") + new JSONArray("[" + m.group(3) + "]").opt(0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the callback of id and gives its result. */
    String await(String id) {
        AppTestSupport.waitFor(() -> result(id) != null);
        return result(id);
    }

    /**
     * Depth-first search from the decor view: the first WebView in child order wins, and the
     * result is null if there is none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

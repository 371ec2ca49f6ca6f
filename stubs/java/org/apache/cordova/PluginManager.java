/*
 * Stand-in for Apache Cordova's org.apache.cordova.PluginManager: finds plugins by name from the
 * <feature> entries of res/xml/config.xml, creates each once, and runs a page's exec on it.
 */
package org.apache.cordova;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PluginManager {

    private final CordovaWebView webView;
    private final CordovaInterface cordova;
    /** feature name -> plugin class name */
    private final Map<String, String> entries;
    private final Map<String, CordovaPlugin> plugins = new LinkedHashMap<>();

    public PluginManager(CordovaWebView webView, CordovaInterface cordova, Map<String, String> entries) {
        this.webView = webView;
        this.cordova = cordova;
        this.entries = entries;
    }

    /** Reads name -> android-package of each feature in res/xml/config.xml. */
    public static Map<String, String> parseConfig(Context context) {
        // Cordova's PluginManager has no such method; there ConfigXmlParser reads config.xml and
        // also takes preferences and onload params, which are ignored here.
        Map<String, String> result = new HashMap<>();
        int id = context.getResources().getIdentifier("config", "xml", context.getPackageName());
        if (id == 0) {
            return result;
        }
        try (XmlResourceParser xml = context.getResources().getXml(id)) {
            String feature = null;
            for (int type = xml.getEventType(); type != XmlPullParser.END_DOCUMENT; type = xml.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("feature".equals(xml.getName())) {
                    feature = xml.getAttributeValue(null, "name");
                } else if ("param".equals(xml.getName()) && feature != null
                        && "android-package".equals(xml.getAttributeValue(null, "name"))) {
                    result.put(feature, xml.getAttributeValue(null, "value"));
                }
            }
        } catch (Exception e) {
            LOG.i("PluginManager", "config.xml: " + e);
        }
        return result;
    }

    /** The plugin registered under service, created on first use; null when unknown. */
    public synchronized CordovaPlugin getPlugin(String service) {
        CordovaPlugin plugin = plugins.get(service);
        if (plugin == null) {
            String className = entries.get(service);
            if (className == null) {
                return null;
            }
            try {
                plugin = (CordovaPlugin) Class.forName(className).newInstance();
            } catch (Exception e) {
                LOG.i("PluginManager", "cannot create " + className + ": " + e);
                return null;
            }
            plugin.privateInitialize(cordova, webView);
            plugins.put(service, plugin);
        }
        return plugin;
    }

    public void exec(String service, String action, String callbackId, String rawArgs) {
        CallbackContext callbackContext = new CallbackContext(callbackId, webView);
        CordovaPlugin plugin = getPlugin(service);
        if (plugin == null) {
            // Cordova answers an unknown service with status CLASS_NOT_FOUND_EXCEPTION; this stub
            // sends ERROR with a message.
            callbackContext.error("Class not found: " + service);
            return;
        }
        try {
            if (!plugin.execute(action, new JSONArray(rawArgs == null ? "[]" : rawArgs), callbackContext)) {
                // Cordova sends status INVALID_ACTION here, not ERROR.
                callbackContext.error("Invalid action: " + action);
            }
        } catch (JSONException e) {
            // Cordova sends status JSON_EXCEPTION here, not ERROR.
            callbackContext.error(e.getMessage());
        } catch (RuntimeException e) {
            // A plugin's fault reaches the page as an error with its message, as Cordova answers it.
            callbackContext.error(e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    public synchronized void onStop() {
        for (CordovaPlugin plugin : plugins.values()) {
            plugin.onStop();
        }
    }

    public synchronized void onDestroy() {
        for (CordovaPlugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
    }
}

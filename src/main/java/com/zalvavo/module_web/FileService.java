/*
 * Cordova plugin that lets web pages read a file as Base64 or open a file in another app. readFile
 * serves a file only when its canonical path lies under external storage, as checked by
 * isInExternalStorage; any other case answers "file not found". openFileDetailInOtherApp builds a
 * view Intent with a content URI on Android N and later and a file URI before that, typed by
 * getMimeType.
 */
package com.zalvavo.module_web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.zalvavo.module_lib.utils.Base64Util;
import com.zalvavo.module_lib.utils.LogUtil;

import java.io.File;
import java.io.IOException;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件相关
 */
public class FileService extends CordovaPlugin {
    private final String TAG = FileService.class.getSimpleName();

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        LogUtil.D(TAG, "FileService接收到cordova传递过来的消息:action=" + action);
        LogUtil.D(TAG, "FileService接收到cordova传递过来的消息,携带的参数:args=" + args.toString());
        if ("readFile".equals(action)) {//读取文件
            JSONObject pathObj;
            String filePath = "";
            // Empty args, a missing filePath, a file that does not exist or a file outside
            // external storage all end at the same error below.
            if (args.length() > 0) {
                pathObj = args.getJSONObject(0);
                if (pathObj.has("filePath"))
                    filePath = pathObj.getString("filePath");
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists() && isInExternalStorage(file)) {
                        JSONObject result = new JSONObject();
                        // The whole file is encoded into the reply as {"data": base64}.
                        result.put("data", Base64Util.encodeFileToBase64Binary(file));
                        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, result);
                        callbackContext.sendPluginResult(pluginResult);
                        return true;
                    }
                }
            }
            callbackContext.error("file not found");
            return true;
        } else if ("openFileDetailInOtherApp".equals(action)) {
            String filePath = args.getString(0);
            filePath = filePath.replace("file://", "");
            File file = new File(Uri.decode(filePath));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N, file URIs cannot be handed to other apps, so a FileProvider
                // content URI is used instead, and its authority must match a provider declared in
                // the manifest.
                data = FileProvider.getUriForFile(cordova.getActivity(), "com.zalvavo.iconstruction.UpgradeFileProvider", file);
            } else {
                data = Uri.fromFile(file);
            }
            // Read permission lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(data, getMimeType(file));
            // No callback result is sent. If no app handles the type, startActivity throws.
            cordova.getActivity().startActivity(intent);
            return true;
        }

        return super.execute(action, args, callbackContext);
    }

    /**
     * Pages get the paths of album pictures and of camera and watermark shots, all on external storage;
     * the app's private files stay out of reach.
     */
    private boolean isInExternalStorage(File file) {
        try {
            // Both paths are made canonical, so symlinks and ".." are resolved first. The trailing
            // separator stops a sibling such as /storage/emulated/0x from passing as inside
            // /storage/emulated/0. A path that cannot be resolved counts as outside.
            return file.getCanonicalPath().startsWith(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * @param file 获取到文件
     * @return 文件媒体类型
     */
    private String getMimeType(File file) {
        // Returns null when the name has no dot; MimeTypeMap also returns null for a suffix it
        // does not know.
        String suffix = getFileExtension(file.getName());
        if (suffix != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        }
        return null;
    }

    private String getFileExtension(String fileName) {
        // Takes the text after the last dot; for example, report.v2.pdf gives pdf, and a name
        // ending in a dot gives an empty string.
        int lastIndexOf = fileName.lastIndexOf('.');
        if (lastIndexOf < 0) {
            return null;
        }
        return fileName.substring(lastIndexOf + 1);
    }
}

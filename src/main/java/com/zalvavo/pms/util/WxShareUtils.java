/*
 * Hands images, files and web links to a chat app's share screens through explicit ACTION_SEND
 * intents. scene 1 targets the timeline screen and any other value the session screen. Local paths
 * go through the same FileProvider authority as OpenFileUtil, and send() checks that the package
 * is installed before starting the screen; when it is not, the user sees a toast and nothing is
 * sent.
 */
package com.zalvavo.pms.util;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 分享到微信：scene 0 为会话，1 为朋友圈。交给已安装的微信客户端的分享界面，未安装时提示
 */
public class WxShareUtils {
    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String WX_SESSION_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WX_TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    /**
     * 分享本地图片
     */
    public static void shareImage(AppCompatActivity activity, String appId, String title, String desc, String imagePath, int scene) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri(activity, imagePath));
        send(activity, intent, scene);
    }

    /**
     * 分享本地文件（只能发到会话）
     */
    public static void shareLocalFile(AppCompatActivity activity, String appId, String filePath, String fileName) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri(activity, filePath));
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        // The scene is fixed to 0, so files always go to the session screen.
        send(activity, intent, 0);
    }

    /**
     * 分享网页链接
     */
    public static void shareWeb(AppCompatActivity activity, String appId, String url, String title, String desc, Object thumb, int scene) {
        send(activity, webIntent(url, title, desc), scene);
    }

    /**
     * 分享带网络缩略图的网页链接
     */
    public static void shareWebImageUrl(AppCompatActivity activity, String appId, String url, String title, String desc, String imageUrl, int scene) {
        send(activity, webIntent(url, title, desc), scene);
    }

    private static Intent webIntent(String url, String title, String desc) {
        StringBuilder text = new StringBuilder();
        // Joins the non-empty parts with newlines in the order title, desc, url, e.g. title "A",
        // desc null, url "u" gives "A\nu".
        for (String part : new String[]{title, desc, url}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // The subject carries the title as given, even when it is null or empty.
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        return intent;
    }

    private static Uri fileUri(AppCompatActivity activity, String path) {
        File file = new File(Uri.decode(path.replace("file://", "")));
        return FileProvider.getUriForFile(activity, "com.zalvavo.iconstruction.UpgradeFileProvider", file);
    }

    private static void send(AppCompatActivity activity, Intent intent, int scene) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // ends the share with a toast.
            activity.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // The explicit component sends the intent straight to that screen with no chooser;
        // startActivity throws ActivityNotFoundException if the installed app has no such screen.
        intent.setComponent(new ComponentName(WX_PACKAGE, scene == 1 ? WX_TIMELINE_UI : WX_SESSION_UI));
        // startActivity copies EXTRA_STREAM into the intent's clip data, so this grant also covers
        // the shared file URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}

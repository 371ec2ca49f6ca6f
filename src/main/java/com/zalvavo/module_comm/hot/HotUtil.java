/*
 * Fetches patch information from the repository and downloads a diff patch when the installed
 * APK's MD5 matches the patch's old-version MD5. It then rebuilds a patched.apk beside the patch
 * file. The patched file is kept only if patching returns 0 and its MD5 matches the new-version
 * MD5. The work hops between threads: the network callback, a thread for hashing, an OkHttp async
 * download, a main-thread success callback, and a new thread for patching.
 */
package com.zalvavo.module_comm.hot;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.galdelix.bsdiffpatch.DiffPatchUtil;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.model.AppPatchInfo;
import com.zalvavo.module_comm.model.AppUpdateModel;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.repository.NetRepositoryImpl;
import com.zalvavo.module_lib.diff.SignUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HotUtil {
    private static final String TAG = "HotUtil";
    /**
     * This is appended to the patch directory path, so every download writes to the same file name
     * and replaces the previous patch.
     */
    private static String path = "/app-arm64-v8a-release-patch_signed_7zip.apk";


    /**
     * 检查当前版本的补丁：已安装的安装包与补丁的旧版本一致时下载补丁，合成后 MD5 与后台一致才保留
     */
    public static void checkUpdatePatch() {
        new NetRepositoryImpl(null).checkUpdatePatch(new NetRequestListener<AppUpdateModel>() {
            @Override
            public void onSuccess(AppUpdateModel data) {
                // A null response, missing patch info or empty patch URL ends the check with no
                // download.
                AppPatchInfo info = data == null ? null : data.getPatchInfo();
                String sourceDir = MyApp.getApplication().getApplicationInfo().sourceDir;
                if (info == null || TextUtils.isEmpty(info.getPatchUrl())) {
                    return;
                }
                new Thread(() -> {
                    // The whole installed APK is hashed on a separate thread. A mismatch, for
                    // example an APK built from a different version, stops before any download.
                    if (!SignUtils.getMd5ByFile(new File(sourceDir)).equalsIgnoreCase(info.getOldVersionMd5())) {
                        return;
                    }
                    // The download listener runs on the main thread, so patching and the second
                    // hash are moved to yet another thread.
                    startDownloadPatch(info.getPatchUrl(), path -> new Thread(() -> {
                        File patched = new File(new File(path).getParentFile(), "patched.apk");
                        // Both conditions must hold to keep the output; otherwise patched.apk is
                        // deleted.
                        if (DiffPatchUtil.patch(sourceDir, patched.getAbsolutePath(), path) != 0
                                || !SignUtils.getMd5ByFile(patched).equalsIgnoreCase(info.getNewVersionMd5())) {
                            Log.w(TAG, "补丁合成失败或MD5不一致");
                            patched.delete();
                        }
                    }).start());
                }).start();
            }
        });
    }

    /**
     * A new OkHttpClient is created on each call. Requesting the identity encoding keeps the body
     * uncompressed, so contentLength() matches the bytes written.
     */
    public static void startDownloadPatch(String url, OnPatchListener listener) {
        OkHttpClient client = new OkHttpClient();
        Log.d("mainActivity", url);
        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("Accept-Encoding", "identity")
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File file = MyApp.getApplication().getFilesDir();
                File apk = new File(file, "patch");
                if (!apk.exists())
                    apk.mkdirs();
                // The result is the files directory path + "/patch" + the fixed name held in path.
                final String filePath = apk.getAbsolutePath() + path;
                InputStream inputStream = response.body().byteStream();
                FileOutputStream fos = null;
                try {

                long sumLength = response.body().contentLength();
                Log.d(TAG, "总大小:" + sumLength);
                File patchFile = new File(filePath);
                // Any earlier file is deleted first, so each download starts from an empty file.
                if (patchFile.exists()) {
                    patchFile.delete();
                }
                patchFile.createNewFile();

                fos = new FileOutputStream(patchFile);
                byte[] buffer = new byte[1024];
                int len = 0;
                long sum = 0;
                int progress;
                while ((len = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    sum = sum + len;
                    // For example, after 3000 of 12000 bytes, progress is 3000 * 100 / 12000 = 25;
                    // the value is only logged.
                    progress = (int) ((sum * 100) / sumLength);
                    Log.d(TAG, "onResponse: " + progress + "%");

                }
                inputStream.close();
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } finally {
                        response.close();
                    }
                }

                // Posting to the main looper runs the listener on the UI thread, and only after
                // the file has been fully written and closed.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onDownloadSuccess(filePath);
                        }
                    }
                });


            }
        });

    }
}

/*
 * Downloads an update file on a background thread, resuming a partial file with a Range request
 * after pause and resume. For a .patch file it then builds a full package from the installed one,
 * checks an optional MD5 and opens the system installer. Callers get a client from add, call start
 * for a fresh download, and then pause, resume or remove it. Every listener call is posted to the
 * main thread and dropped after remove. Each run takes a new generation number and first joins the
 * previous thread; older runs that see the number change stop without reporting.
 */
package com.zalvavo.module_lib.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.galdelix.bsdiffpatch.DiffPatchUtil;
import com.zalvavo.module_lib.diff.SignUtils;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.update.model.bean.UpgradeOptions;
import com.zalvavo.module_lib.utils.AppInfoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 功能：下载新版本安装包或增量包（可暂停、续传），增量包与已安装的安装包合成，完成后校验MD5并调起安装
 */
public class UpgradeClient {
    private static final String TAG = UpgradeClient.class.getSimpleName();
    private static final String FILE_PROVIDER = "com.zalvavo.iconstruction.UpgradeFileProvider";

    private final Context mContext;
    private final UpgradeOptions mOptions;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnDownloadListener mOnDownloadListener;
    /**
     * True once start has run; read through isConnected.
     */
    private volatile boolean mConnected;
    /**
     * Cleared by pause, by remove, or by the worker itself when it ends; the read loop checks it
     * before each chunk.
     */
    private volatile boolean mRunning;
    /**
     * Once set, post drops every queued or later main-thread callback.
     */
    private volatile boolean mRemoved;
    /**
     * Incremented by each download call; a worker keeps its own copy and stops when the two
     * differ.
     */
    private volatile int mGeneration;
    /**
     * Worker of the latest run, which the next run joins before touching the file.
     */
    private Thread mThread;

    private UpgradeClient(Activity activity, UpgradeOptions options) {
        // Only the application context is kept, so the client does not hold on to the activity.
        mContext = activity.getApplicationContext();
        mOptions = options;
    }

    public static UpgradeClient add(Activity activity, UpgradeOptions options) {
        return new UpgradeClient(activity, options);
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        mOnDownloadListener = onDownloadListener;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void start() {
        mConnected = true;
        File storage = mOptions.getStorage();
        if (storage != null && storage.exists()) {
            // Deleting the stored file makes the worker see length 0 and request the whole file
            // instead of resuming.
            storage.delete();
        }
        download();
    }

    public void resume() {
        // Does nothing while a run is active; otherwise starts a new run that continues from the
        // bytes already on disk.
        if (!mRunning) {
            download();
        }
    }

    public void pause() {
        // Only clears the flag; the worker finishes the read in progress, writes it and then
        // leaves the loop.
        if (mRunning) {
            mRunning = false;
            post(() -> {
                if (mOnDownloadListener != null) {
                    mOnDownloadListener.onPause();
                }
            });
        }
    }

    public void remove() {
        mRemoved = true;
        mRunning = false;
        mOnDownloadListener = null;
    }

    private void post(Runnable runnable) {
        // mRemoved is checked when the runnable runs, not when it is posted, so remove also stops
        // callbacks already waiting.
        mHandler.post(() -> {
            if (!mRemoved) {
                runnable.run();
            }
        });
    }

    private void download() {
        mRunning = true;
        // Pause then resume before the old worker ends gives runs 1 and 2; the old run finds
        // mRunning true again but still stops because 1 != 2.
        final int generation = ++mGeneration;
        final Thread previous = mThread;
        post(() -> {
            if (mOnDownloadListener != null) {
                mOnDownloadListener.onStart();
            }
        });
        mThread = new Thread(() -> {
            File file = mOptions.getStorage();
            try {
                if (previous != null) {
                    // Waiting here means the length read below includes the old run's last write,
                    // and two threads never write the file at once.
                    previous.join();
                }
                long done = file.exists() ? file.length() : 0;
                HttpURLConnection connection = (HttpURLConnection) new URL(mOptions.getUrl()).openConnection();
                connection.setRequestProperty("Accept-Encoding", "identity");
                if (done > 0) {
                    // Example: 1,048,576 bytes already saved sends bytes=1048576-, asking only for
                    // the rest.
                    connection.setRequestProperty("RANGE", "bytes=" + done + "-");
                }
                int code = connection.getResponseCode();
                // Only 200 and 206 are accepted; any other code becomes an UpgradeException that
                // the catch below reports.
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new UpgradeException(UpgradeException.ERROR_CODE_UNKNOWN);
                }
                if (code == HttpURLConnection.HTTP_OK) {
                    // A 200 means the whole file is coming, so the count restarts and the stream
                    // opens without append, overwriting the partial file.
                    done = 0;
                }
                // Total for progress: 1,048,576 bytes on disk plus a remainder of 4,194,304 gives
                // 5,242,880.
                long max = done + connection.getContentLength();
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, done > 0)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    // Both checks run before each read, so pause, remove or a newer run stop the
                    // copy after at most one more 8 KB chunk.
                    while (mRunning && generation == mGeneration && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        final long progress = done;
                        post(() -> {
                            if (mOnDownloadListener != null) {
                                mOnDownloadListener.onProgress(progress, max);
                            }
                        });
                    }
                }
                // A stopped or replaced run leaves the partial file on disk for a later resume and
                // reports nothing.
                if (!mRunning || generation != mGeneration) {
                    return;
                }
                mRunning = false;
                // 增量包：与已安装的安装包合成新安装包，校验的是合成结果
                boolean patch = file.getName().endsWith(".patch");
                // Example: update.patch produces update.apk in the same folder; a file with any
                // other name is checked and installed as it is.
                File apk = patch ? new File(file.getParentFile(), file.getName().replace(".patch", ".apk")) : file;
                // Read this as (a patch whose merge returns non-zero) or (an MD5 is set and
                // differs from the result's, ignoring case); a failed merge short-circuits before
                // any hashing.
                if (patch && DiffPatchUtil.patch(mContext.getApplicationInfo().sourceDir, apk.getAbsolutePath(), file.getAbsolutePath()) != 0
                        || !TextUtils.isEmpty(mOptions.getMd5()) && !mOptions.getMd5().equalsIgnoreCase(SignUtils.getMd5ByFile(apk))) {
                    if (patch) {
                        // 合成失败，下次检查时改为下载完整安装包
                        SpManager.getInstance().putBooleanValue(AppInfoUtil.getVersionName(mContext) + "_merge_result", false);
                        apk.delete();
                    }
                    throw new UpgradeException(UpgradeException.ERROR_CODE_PACKAGE_INVALID);
                }
                UpgradeLogger.d(TAG, "下载完成:" + apk.getAbsolutePath());
                // Install runs inside the same main-thread callback, so after remove neither
                // onComplete nor the installer happens.
                post(() -> {
                    if (mOnDownloadListener != null) {
                        mOnDownloadListener.onComplete();
                    }
                    install(apk);
                });
            } catch (Exception e) {
                // Errors from a replaced run are dropped.
                if (generation != mGeneration) {
                    return;
                }
                mRunning = false;
                // Other exceptions, such as I/O errors, are wrapped in a default UpgradeException.
                UpgradeException exception = e instanceof UpgradeException ? (UpgradeException) e : new UpgradeException();
                post(() -> {
                    if (mOnDownloadListener != null) {
                        mOnDownloadListener.onError(exception);
                    }
                });
            }
        });
        mThread.start();
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(mContext, FILE_PROVIDER, file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from the application context; the grant lets
        // the installer read the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}

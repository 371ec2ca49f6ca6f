/*
 * Downloads one file from a link into the app's external Downloads directory, resumes a partial
 * file with a Range request, and opens the result in another app. After ARouter fills the URL,
 * name hint and size from the intent, a URL holding "#Authorization=" has its fragment parsed into
 * custom headers and is fetched once for a name and size. The action button asks for storage
 * permission and starts a DownloadTask, which writes bytes on a worker thread and reports progress
 * and a final state code. mHandler stores each code in mFileDownloadInfo and redraws through
 * refreshDownloadState, and the click handlers branch on that state.
 */
package io.rong.imkit.file;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.utils.FileUtils;
import com.zalvavo.module_comm.utils.OpenFileUtil;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_permission.Permissions;

import io.rong.imkit.R;
import io.rong.imkit.databinding.ActivityHtmlFileDownloadBinding;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HtmlFileDownloadActivity extends CommVmActivity<ActivityHtmlFileDownloadBinding, HtmlFileDownloadViewModel> {
    /**
     * The generated ARouter injector writes this from the "download_url" extra, so it stays
     * package-visible. It may carry a "#name=value&..." fragment that getFileInfo turns into
     * headers.
     */
    String downloadUrl;
    /**
     * State codes kept in FileDownloadInfo.state and sent as Message.what; the task's results
     * reuse DOWNLOAD_SUCCESS, DOWNLOAD_ERROR, DOWNLOAD_CANCEL and DOWNLOAD_PAUSE, and
     * refreshDownloadState ignores DELETED.
     */
    public static final int NOT_DOWNLOAD = 0;
    public static final int DOWNLOADED = 1;
    public static final int DOWNLOADING = 2;
    public static final int DOWNLOAD_ERROR = 4;
    public static final int DOWNLOAD_CANCEL = 5;
    public static final int DOWNLOAD_SUCCESS = 6;
    public static final int DOWNLOAD_PAUSE = 7;
    public static final int DELETED = 3;
    /**
     * Name taken from the probe response's Content-Disposition; when it is set and custom headers
     * exist, it becomes the save name, and the handler shows it as the title.
     */
    private String fileName = "";

    /**
     * Header value from the "contentDisposition" extra; getSaveFile tries it first when picking a
     * name.
     */
    String contentDisposition;
    /**
     * Filled only by getFileInfo and added to the probe, to getContentLength and to the ranged
     * download request.
     */
    HashMap<String, String> headers = new HashMap<>();
    /**
     * Total bytes, from the "download_file_size" extra or the probe; every size label scales from
     * it and shows 0 until one of them sets it.
     */
    long fileSize;

    /**
     * Shared by the handler, the task and the click listeners: progress is a percentage, state is
     * one of the codes above, and path is the absolute target file set by doInBackground and read
     * by openFile.
     */
    public class FileDownloadInfo {
        public int progress;
        public int state;
        public String path;
    }

    protected FileDownloadInfo mFileDownloadInfo;

    /**
     * Created with the activity on the main thread, so messages from the OkHttp callback or the
     * AsyncTask are handled there. Each message's what becomes the new state, and only DOWNLOADING
     * messages carry an Integer progress in obj.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mFileDownloadInfo.state = msg.what;
            if (msg.what == DOWNLOADING) {
                mFileDownloadInfo.progress = ((int) msg.obj);
            }
            refreshDownloadState();
            if (!TextUtils.isEmpty(fileName) && mViewBinding.tvTitle != null) {
                mViewBinding.tvTitle.setText(fileName);
            }
            return true;
        }
    });

    @Override
    protected void onDestroy() {
        // Dropping queued messages and nulling the field makes later callbacks skip their updates,
        // because every sender checks mHandler for null first.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        // Injection has to come before any use of downloadUrl, and mFileDownloadInfo has to exist
        // before refreshDownloadState reads its state.
        ARouter.getInstance().inject(this);
        mFileDownloadInfo = new FileDownloadInfo();
        mViewBinding.tvTitle.setText(downloadUrl);
        mFileDownloadInfo.state = NOT_DOWNLOAD;
        refreshDownloadState();
        LogUtil.E("wz", "");
        // Only links with an authorization fragment are probed up front; other links show the
        // injected size until the download starts.
        if (downloadUrl.contains("#Authorization=")) {
            getFileInfo();
        }
    }

    private void getFileInfo() {
        showProgressDia();
        if (downloadUrl.contains("#")) {
            String[] params = downloadUrl.split("#");
            String header = params[1];
            String[] split = header.split("&");
            //获取自定义header
            for (String s : split) {
                String[] head = s.split("=");
                if (head.length == 2) {
                    headers.put(head[0], head[1]);
                }
            }
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        // 创建请求
        Request.Builder builder = new Request.Builder();
        builder.url(downloadUrl);
        if (!headers.isEmpty()) {
            for (String key : headers.keySet()) {
                builder.addHeader(key, Objects.requireNonNull(headers.get(key)));
            }
        }
        // Asks for the body without content encoding, so the bytes counted in onResponse are the
        // file's own bytes.
        builder.addHeader("Accept-Encoding", "identity");
        Request request = builder.build();
        // The callbacks run on an OkHttp worker thread; state changes reach the UI through
        // mHandler.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDia();
                showToast("获取文件失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Headers headers = response.headers();
                Set<String> names = headers.names();
                if (names.contains("Content-Disposition")) {
                    String contentDis = headers.get("Content-Disposition");
                    // Splits on "=". For example, "attachment;filename=a%20b.pdf" gives two parts
                    // and the name "a b.pdf"; a header with any further "=" leaves fileName
                    // unchanged.
                    String[] s = contentDis.split("=");
                    if (s.length == 2) {
                        fileName = URLDecoder.decode(s[1]);
                    }
                }

                if (response.body() != null) {
                    // The size is the count of bytes in the fully read body, not a header value.
                    fileSize = response.body().bytes().length;
                }
                // Resending NOT_DOWNLOAD redraws the size label with the new fileSize and lets the
                // handler put fileName in the title. The dialog is hidden only while the handler
                // still exists.
                Message message = new Message();
                message.what = NOT_DOWNLOAD;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                    hideProgressDia();
                }
            }
        });

    }

    public File getSaveFileWithName(String fileName) {
        LogUtil.E("wz", "fileName = " + fileName);
        // The app-specific Downloads directory is created if it is absent, and toLocalFileName
        // keeps the name to a single path element inside it.
        File f = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!f.exists()) {
            f.mkdir();
        }
        return new File(f.getAbsolutePath(), toLocalFileName(fileName));
    }

    /**
     * Keeps only the last path element, so "../../x.pdf" becomes "x.pdf"; null, empty, "." and
     * ".." become "file.tmp".
     */
    private static String toLocalFileName(String name) {
        String base = name == null ? "" : new File(name).getName();
        if (TextUtils.isEmpty(base) || ".".equals(base) || "..".equals(base)) {
            return "file.tmp";
        }
        return base;
    }

    // 准备要下载至的文件
    public File getSaveFile(String url) {
        // Names are tried in order: the injected Content-Disposition, then the server's headers
        // via getFileName, then "file.tmp". getFileName makes a network call, so this runs on the
        // task's worker thread.
        LogUtil.E("wz", "contentDisposition = " + contentDisposition);
        String fileName = null;
        if (!TextUtils.isEmpty(contentDisposition)) {
            fileName = getFileNameByContentDisposition(contentDisposition);
        }

        if (TextUtils.isEmpty(fileName)) {
            fileName = getFileName(url);
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = "file.tmp";
        }
        LogUtil.E("wz", "fileName = " + fileName);
        File f = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!f.exists()) {
            f.mkdir();
        }
        return new File(f.getAbsolutePath(), toLocalFileName(fileName));
    }

    private void refreshDownloadState() {
        StringBuilder builder;
        // Maps the current state to the labels, bar and icon; DELETED and unknown codes leave the
        // view unchanged.
        switch (mFileDownloadInfo.state) {
            case DOWNLOAD_SUCCESS:
            case DOWNLOADED:
                mFileDownloadInfo.progress = 100;
                mViewBinding.tvState.setText("下载完毕");
                mViewBinding.tvAction.setText("用其他应用打开");
                mViewBinding.pb.setVisibility(View.VISIBLE);
                mViewBinding.ivResult.setVisibility(View.VISIBLE);
                mViewBinding.tvAction.setVisibility(View.VISIBLE);
                mViewBinding.pb.setSecondaryProgress(mFileDownloadInfo.progress);
                mViewBinding.ivResult.setImageResource(R.drawable.ic_right_green);
                break;
            case DOWNLOAD_CANCEL:
            case DOWNLOAD_PAUSE:
                builder = new StringBuilder();
                // Done bytes are fileSize * progress / 100 in long arithmetic, so 2,000,000 at 45
                // gives 900,000 before formatting.
                builder.append(FileUtils.getFormatSize(fileSize * mFileDownloadInfo.progress / 100)).append("/")
                        .append(FileUtils.getFormatSize(fileSize)).append(" 已取消下载");
                mViewBinding.tvState.setText(builder.toString());
                mViewBinding.tvAction.setText("下载" + "(" + FileUtils.getFormatSize(fileSize) + ")");
                mViewBinding.pb.setVisibility(View.GONE);
                mViewBinding.ivResult.setVisibility(View.GONE);
                mViewBinding.tvAction.setVisibility(View.VISIBLE);
                break;
            case DOWNLOAD_ERROR:
                mViewBinding.tvState.setText("下载失败");
                mViewBinding.tvAction.setText("重新下载");
                mViewBinding.pb.setVisibility(View.GONE);
                mViewBinding.ivResult.setVisibility(View.GONE);
                mViewBinding.tvAction.setVisibility(View.VISIBLE);
                break;
            case DOWNLOADING:
                builder = new StringBuilder();
                builder.append(FileUtils.getFormatSize(fileSize * mFileDownloadInfo.progress / 100)).append("/")
                        .append(FileUtils.getFormatSize(fileSize)).append(" 正在下载...");
                mViewBinding.tvState.setText(builder.toString());
                mViewBinding.pb.setVisibility(View.VISIBLE);
                mViewBinding.ivResult.setVisibility(View.VISIBLE);
                // The action button is hidden while downloading; tapping the status icon pauses
                // instead.
                mViewBinding.tvAction.setVisibility(View.GONE);
                mViewBinding.pb.setProgress(mFileDownloadInfo.progress);
                mViewBinding.ivResult.setImageResource(R.drawable.ic_error_red);
                break;
            case NOT_DOWNLOAD:
                mViewBinding.tvState.setText(FileUtils.getFormatSize(fileSize));
                mViewBinding.tvAction.setText("下载并用其他应用打开");
                mViewBinding.pb.setVisibility(View.GONE);
                mViewBinding.ivResult.setVisibility(View.GONE);
                mViewBinding.tvAction.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Idle, failed, cancelled and paused states all start a download, which resumes
                // from whatever bytes the target file already holds. Finished states open the
                // file.
                if (mFileDownloadInfo.state == NOT_DOWNLOAD || mFileDownloadInfo.state == DOWNLOAD_ERROR) {
                    downloadFile();
                } else if (mFileDownloadInfo.state == DOWNLOAD_CANCEL || mFileDownloadInfo.state == DOWNLOAD_PAUSE) {
                    downloadFile();
                } else {//已完成下载
                    if (mFileDownloadInfo.state == DOWNLOADED || mFileDownloadInfo.state == DOWNLOAD_SUCCESS) {
                        //去打开
                        openFile();
                    }
                }
            }
        });

        mViewBinding.ivResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFileDownloadInfo.state == DOWNLOADING) {
                    pauseDownload();
                }
            }
        });
        mViewBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void pauseDownload() {
        // Only sets a flag. The task stops after its next read and returns DOWNLOAD_PAUSE, leaving
        // the partial file for a later Range request.
        if (downloadTask != null) {
            downloadTask.pauseDownLoad();
        }
    }

    private void openFile() {
        try {
            // Uses the path recorded by doInBackground; any failure to open it shows a toast.
            OpenFileUtil.openFile(this, mFileDownloadInfo.path);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "文件打开失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadFile() {
        PermissionRequestManagerUtils.getInstance().requestRuntimePermission(this,
                Permissions.STORAGE, new PermissionRequestCallback() {
                    @Override
                    public void onPermissionRequestSuccess(List<String> permissions) {
                        // The state changes at once, before the task runs, but the view is redrawn
                        // only when the task posts its first message.
                        mFileDownloadInfo.state = DOWNLOADING;
                        // A previous task is only dereferenced, not paused, so later pause taps
                        // reach the new task alone.
                        if (downloadTask != null) {
                            downloadTask = null;

                        }
                        downloadTask = new DownloadTask();
                        downloadTask.execute(downloadUrl);
                    }

                    @Override
                    public void onPermissionRequestFail(List<String> permissions) {
                        ToastUtil.getInstance().showToastNoIcon("下载失败，需要开启存储权限");
                    }
                });
    }

    private DownloadTask downloadTask;

    /**
     * Runs the transfer in the background and returns a state code. onProgressUpdate and
     * onPostExecute run on the main thread and forward both to mHandler.
     */
    public class DownloadTask extends AsyncTask<String, Integer, Integer> {
        private boolean isPaused = false;
        private boolean isCanceled = false;
        private int lastProgress;

        public void cancelDownLoad() {
            isCanceled = true;
        }

        public void pauseDownLoad() {
            isPaused = true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mHandler != null) {
                Message message = new Message();
                message.obj = values[0];
                // Values 0 to 99 are progress. 100 or more, reached on the last chunk when the
                // length is known, is reported as success.
                if (values[0] >= 0 && values[0] < 100) {
                    message.what = DOWNLOADING;
                } else {
                    message.what = DOWNLOAD_SUCCESS;
                }
                mHandler.sendMessage(message);
            }
        }

        @Override
        protected void onPostExecute(Integer integer) {
            if (mHandler != null) {
                Message message = new Message();
                // The result code becomes the state unchanged; for example, DOWNLOAD_PAUSE shows
                // the cancelled labels and lets the action button resume.
                message.what = integer;
                mHandler.sendMessage(message);
            }

        }

        @Override
        protected Integer doInBackground(String... strings) {
            InputStream is = null;
            RandomAccessFile randomAccessFile = null;
            File file = null;
            try {
                long downloadedLength = 0;//上次下载文件长度
                String downloadUrl = strings[0];
                // With custom headers and a probed name, the save name comes from fileName;
                // otherwise getSaveFile finds one, possibly over the network. Both branches use
                // the same URL, because execute was given the activity's downloadUrl.
                if (!headers.isEmpty() && !TextUtils.isEmpty(fileName)) {
                    downloadUrl = HtmlFileDownloadActivity.this.downloadUrl;
                    file = getSaveFileWithName(fileName);
                } else {
                    file = getSaveFile(downloadUrl);
                }
                if (file.exists()) {
                    downloadedLength = file.length();
                }
                mFileDownloadInfo.path = file.getAbsolutePath();
                // Whole length from a separate GET. 0 means failure and ends the task, while -1
                // (unknown) continues with progress fixed at 0.
                long contentLength = getContentLength(downloadUrl);
                if (contentLength == 0) {
                    return DOWNLOAD_ERROR;
                }
                // For example, a 5,000-byte file against a 5,000-byte length is recreated empty
                // and fetched again from byte 0; a 3,000-byte file instead asks for "bytes=3000-".
                if (contentLength == downloadedLength) {
                    //已下载说明是完成了的。再下载会走到此
                    file.delete();
                    file.createNewFile();
                    downloadedLength = 0;
                }

                OkHttpClient client = new OkHttpClient();
                Request.Builder request = new Request.Builder()
                        //断点下载，指示下载的区间
                        .addHeader("RANGE", "bytes=" + downloadedLength + "-")
                        .url(downloadUrl);
                if (!headers.isEmpty()) {
                    for (String key : headers.keySet()) {
                        request.addHeader(key, Objects.requireNonNull(headers.get(key)));
                    }
                }
                // Runs synchronously on this worker thread; a non-2xx answer closes the response
                // and fails.
                Response response = client.newCall(request.build()).execute();
                if (response != null && !response.isSuccessful()) {
                    response.close();
                    return DOWNLOAD_ERROR;
                }
                if (response != null) {
                    is = response.body().byteStream();
                    randomAccessFile = new RandomAccessFile(file, "rw");
                    // Any answer other than 206 carries the whole file, so writing starts again at byte 0.
                    if (response.code() != HttpURLConnection.HTTP_PARTIAL) {
                        randomAccessFile.setLength(0);
                        downloadedLength = 0;
                    }
                    randomAccessFile.seek(downloadedLength);//跳过已下载字节
                    byte[] bytes = new byte[1024];
                    // total counts only this run's bytes and progress adds the resume offset, so
                    // offset 3,000 plus 1,000 read of 5,000 gives 80.
                    int total = 0;
                    int len;
                    while ((len = is.read(bytes)) != -1) {
                        // Pause and cancel take effect only after the next read, and the finally
                        // block still closes both streams.
                        if (isCanceled) {
                            return DOWNLOAD_CANCEL;
                        } else if (isPaused) {
                            return DOWNLOAD_PAUSE;
                        } else {
                            total += len;
                            randomAccessFile.write(bytes, 0, len);
                            //计算百分比用于实时更新progress
                            int progress = contentLength > 0 ? (int) ((total + downloadedLength) * 100 / contentLength) : 0;
                            publishProgress(progress);
                        }
                    }
                    response.body().close();
                    return DOWNLOAD_SUCCESS;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                    // Only a cancelled run deletes its file; a paused or failed run keeps the
                    // partial bytes for resuming.
                    if (isCanceled && file != null) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return DOWNLOAD_ERROR;
        }
    }

    @Override
    protected ActivityHtmlFileDownloadBinding initViewBinging() {
        return ActivityHtmlFileDownloadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE);
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected HtmlFileDownloadViewModel initViewModel() {
        return new ViewModelProvider(this).get(HtmlFileDownloadViewModel.class);
    }

    /**
     * A plain GET with the custom headers. Returns the body's declared length, which OkHttp reports
     * as -1 when unknown, or 0 on failure.
     */
    private long getContentLength(String downLoadUrl) {
        // Unlike the download request, this sends no Range header, so the length covers the whole
        // file, which doInBackground compares with the bytes on disk.
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder()
                .url(downLoadUrl);
        for (String key : headers.keySet()) {
            builder.addHeader(key, Objects.requireNonNull(headers.get(key)));
        }
        Request request = builder.build();
        try {
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.body().close();
                return contentLength;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Opens a plain connection without the custom headers just to read its response headers. Any
     * failure returns null, which getSaveFile turns into "file.tmp".
     */
    private String getFileName(String downloadUrl) {
        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.connect();
            String fileName = getFileName(httpURLConnection, downloadUrl);
            httpURLConnection.disconnect();
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lower-cases the whole header first, so attachment; filename="Report.PDF" gives report.pdf.
     * Surrounding quotes are dropped only when both are present and the value is longer than two
     * characters, and slashes become underscores.
     */
    private String getFileNameByContentDisposition(String headField) {
        String filename;
        if (TextUtils.isEmpty(headField)) {
            return null;
        }
        headField = headField.toLowerCase();
        if (headField.contains("filename=")) {
            try {
                filename = headField.split("filename=")[1];
                //去掉文件名两端的双引号
                if (filename.length() > 2 && filename.startsWith("\"") && filename.endsWith("\"")) {
                    filename = filename.substring(1, filename.length() - 1);
                }
                //防止出现非法文件名
                filename = filename.replaceAll("/", "_");//非法字符
                return filename;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private String getFileName(HttpURLConnection conn, String downloadUrl) {
        //Content-Disposition:attachment;filename=FileName.txt
        String headField = conn.getHeaderField("Content-Disposition");
        LogUtil.E("wz", "headField = " + headField);
        // 不记录#后的自定义header（含授权信息）
        LogUtil.E("wz", "urlConnectString = " + downloadUrl.split("#")[0]);
        String fileName = null;
        if (!TextUtils.isEmpty(headField)) {
            fileName = getFileNameByContentDisposition(headField);
        }

        if (TextUtils.isEmpty(fileName)) {
            try {
                URL url = new URL(getUrlHostAndPath(downloadUrl));
                fileName = url.getFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (fileName.contains("/")) {
            String[] s = fileName.split("/");
            fileName = s[s.length - 1];
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = UUID.randomUUID() + ".tmp";
        }
        fileName = fileName.replaceAll("/", "_");
        return fileName;
    }

    public static String getUrlHostAndPath(String urlString) {
        if (urlString.contains("?")) {
            return urlString.substring(0, urlString.indexOf("?"));
        } else {
            return urlString;
        }
    }
}

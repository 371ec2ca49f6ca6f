/*
 * Shows a file message's icon, name and formatted size, and turns one button into either a
 * download or an open action depending on whether the message's local path points to an existing
 * file. initView reads the FileMessage and Message extras, closes the page when the FileMessage is
 * missing, then inflates the content into the base layout's container. localFile is the single
 * test for "already on disk". refreshButton re-runs it after every download outcome, so the label
 * matches what a click will do. A finished download copies the new local path onto mFileMessage,
 * which is what the next click checks.
 */
package io.rong.imkit.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_base.BaseViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.utils.ToastUtil;

import io.rong.imkit.IMCenter;
import io.rong.imkit.databinding.RcAcFileDownloadBinding;
import io.rong.imkit.databinding.RcAcFilePreviewContentBinding;
import io.rong.imkit.utils.FileTypeUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.io.File;
import java.util.Locale;

/**
 * 文件消息的预览：图标、名称、大小；未下载时“下载”，已在本地时“打开”（交给系统中能打开它的应用）
 */
public class FilePreviewActivity extends CommVmActivity<RcAcFileDownloadBinding, BaseViewModel> {

    /**
     * Content views inflated into rcAcLlContentContainer; null until initView has passed the
     * FileMessage check.
     */
    private RcAcFilePreviewContentBinding mContent;
    /**
     * Source of the name, size and local path; the local path is updated after a successful
     * download.
     */
    private FileMessage mFileMessage;
    /**
     * Whole message, needed only to start a download; when it is null the download branch does
     * nothing.
     */
    private Message mMessage;

    @Override
    protected RcAcFileDownloadBinding initViewBinging() {
        return RcAcFileDownloadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String initTitle() {
        return "文件预览";
    }

    @Override
    protected void initView() {
        super.initView();
        // The extra keys "FileMessage" and "Message" must match the keys the caller puts into the
        // intent.
        mFileMessage = getIntent().getParcelableExtra("FileMessage");
        mMessage = getIntent().getParcelableExtra("Message");
        // Without the file metadata there is nothing to show, so the page closes; a missing
        // mMessage only disables downloading.
        if (mFileMessage == null) {
            finish();
            return;
        }
        // attachToRoot is true, so the content view is added under the base layout's container
        // rather than returned detached.
        mContent = RcAcFilePreviewContentBinding.inflate(getLayoutInflater(), mViewBinding.rcAcLlContentContainer, true);
        mContent.rcAcTvFileName.setText(mFileMessage.getName());
        mContent.rcAcTvFileSize.setText(FileTypeUtils.formatFileSize(mFileMessage.getSize()));
        mContent.rcAcIvFileTypeImage.setImageResource(FileTypeUtils.fileTypeImageId(this, mFileMessage.getName()));
        refreshButton();
        // The action is decided at click time from the disk, not from the label, so a file deleted
        // after the page opened falls back to downloading.
        mContent.rcAcBtnDownloadButton.setOnClickListener(v -> {
            File local = localFile();
            if (local != null) {
                open(local);
            } else {
                download();
            }
        });
    }

    private File localFile() {
        Uri path = mFileMessage.getLocalPath();
        if (path != null && path.getPath() != null && "file".equals(path.getScheme())) {
            File file = new File(path.getPath());
            return file.exists() ? file : null;
        }
        return null;
    }

    private void refreshButton() {
        mContent.rcAcBtnDownloadButton.setText(localFile() != null ? "用其他应用打开" : "下载");
    }

    private void download() {
        // With no message to download from, the click is ignored and the label stays "下载".
        if (mMessage == null) {
            return;
        }
        // Shown at once; onProgress later replaces it with the percentage.
        mContent.rcAcBtnDownloadButton.setText("下载中...");
        IMCenter.getInstance().downloadMediaMessage(mMessage, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                mMessage = message;
                if (message.getContent() instanceof FileMessage) {
                    // localFile reads mFileMessage, not mMessage, so the path must be copied here
                    // or the button would keep offering a download.
                    mFileMessage.setLocalPath(((FileMessage) message.getContent()).getLocalPath());
                }
                // Re-reads the disk so the label switches to the open action.
                refreshButton();
            }

            @Override
            public void onProgress(Message message, int progress) {
                mContent.rcAcBtnDownloadButton.setText("下载中(" + progress + "%)");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                ToastUtil.getInstance().showLeftToast("下载失败");
                // Restores the label from the disk state; the file is usually still absent, so it
                // shows "下载" again.
                refreshButton();
            }

            @Override
            public void onCanceled(Message message) {
                refreshButton();
            }
        });
    }

    private void open(File file) {
        String name = file.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // The authority is the package name plus ".UpgradeFileProvider". It must match a provider
        // declared in the manifest, and the file must lie under that provider's configured paths,
        // or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".UpgradeFileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // Without the read grant, the receiving app could not open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.getInstance().showLeftToast("没有可以打开此文件的应用");
        }
    }
}

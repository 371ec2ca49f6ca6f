/*
 * Shows one collected chat message in full, with the sender's name and day, laid out by the
 * message's type. initView runs ARouter injection before anything reads content, type,
 * fromUserName or date. It then parses the bytes of content into the matching message object and
 * shows one of three panels through formatPageView. Text and reference messages go through
 * setContent and images through Glide. Files get a name, a size and a download button whose clicks
 * pass through startToDownload to downloadFile, which share their state in mFileDownloadInfo.
 */
package com.zalvavo.module_setting.collect;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_setting.R;
import com.zalvavo.module_setting.databinding.ActivityCollectDetailBinding;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.FileTypeUtils;
import io.rong.imkit.utils.TextViewUtils;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CollectDetailActivity extends CommVmActivity<ActivityCollectDetailBinding, CollectViewModel> {

    /**
     * Values of FileDownloadInfo.state; the download button and startToDownload act only on
     * NOT_DOWNLOAD, DOWNLOAD_ERROR, DELETED and DOWNLOAD_CANCEL.
     */
    public static final int NOT_DOWNLOAD = 0;
    public static final int DOWNLOADED = 1;
    public static final int DOWNLOADING = 2;
    public static final int DELETED = 3;
    public static final int DOWNLOAD_ERROR = 4;
    public static final int DOWNLOAD_CANCEL = 5;
    public static final int DOWNLOAD_SUCCESS = 6;
    public static final int DOWNLOAD_PAUSE = 7;

    /**
     * Set from the Intent extra of the same name by the generated injector, and left null when
     * that extra is absent.
     */
    @Autowired
    String content;

    @Autowired
    String type;

    @Autowired
    String fromUserName;

    /**
     * Milliseconds since the epoch, as passed to new Date in initView; stays 0 when the extra is
     * missing.
     */
    @Autowired
    long date;

    @Autowired
    String groupId;

    /**
     * mFileMessage and mFileDownloadInfo are created only in the "RC:FileMsg" branch of initView,
     * which is the only place the download button gets its listener.
     */
    private FileMessage mFileMessage;
    private long mFileSize;
    protected FileDownloadInfo mFileDownloadInfo;
    private long downloadedFileLength;
    private static final String FILE = "file://";

    /**
     * A new instance starts with state 0 (NOT_DOWNLOAD), progress 0 and a null path, so the first
     * click passes the download checks.
     */
    private static class FileDownloadInfo{

        /**
         *  当前文件在本地磁盘的路径。
         */
        public String path;

        /**
         * 文件下载进度。
         */
        public int progress;

        /**
         * 文件下载状态。
         */
        public int state;
    }
    @Override
    protected ActivityCollectDetailBinding initViewBinging() {
        return ActivityCollectDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CollectViewModel initViewModel() {
        return new ViewModelProvider(this).get(CollectViewModel.class);
    }

    @Override
    protected void initView() {
        // Injection must run first, because the description and the content parsing below read the
        // injected fields.
        ARouter.getInstance().inject(this);
        mViewBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Formats the date as year/month/day in the device's default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String description = "来自 " + fromUserName + " " + simpleDateFormat.format(new Date(date));
        mViewBinding.tvDescription.setText(description);

        // getBytes uses the platform's default charset; each message class below is built by
        // decoding these bytes.
        byte[] contentBytes = content.getBytes();


        setContentClick();
        // The mode passed to formatPageView picks the panel: 0 for text, 1 for image, 2 for file.
        if ("RC:TxtMsg".equals(type)) {
            formatPageView(0);
            TextMessage textMessage = new TextMessage(contentBytes);
            setContent(textMessage.getContent());
        } else if("RC:ReferenceMsg".equals(type)) {
            formatPageView(0);
            ReferenceMessage referMsg = new ReferenceMessage(contentBytes);
            // A reference message shows only getEditSendText, the text sent with the reference,
            // not the quoted message.
            setContent(referMsg.getEditSendText());
        } else if ("RC:ImgMsg".equals(type)) {
            formatPageView(1);
            ImageMessage imageMessage = new ImageMessage(contentBytes);
            Uri thumbnail = imageMessage.getThumUri();
            // Glide loads by the thumbnail's path string; a missing uri or path shows the
            // broken-thumbnail drawable directly, and a failed load shows it through error().
            if (thumbnail != null && thumbnail.getPath() != null) {

                Glide.with(this)
                        .load(thumbnail.getPath())
                        .error(R.drawable.rc_send_thumb_image_broken)
                        .into(mViewBinding.ivContent);
            } else {
                mViewBinding.ivContent.setImageResource(R.drawable.rc_send_thumb_image_broken);
            }
        } else if ("RC:FileMsg".equals(type)) {
            formatPageView(2);
            mFileDownloadInfo = new FileDownloadInfo();
            mFileMessage = new FileMessage(contentBytes);
            String fileName = mFileMessage.getName();
            mViewBinding.ivFileTypeImage.setImageResource(FileTypeUtils.fileTypeImageId(this, fileName));
            mViewBinding.tvFileName.setText(fileName);
            mFileSize = mFileMessage.getSize();
            mViewBinding.tvFileSize.setText(FileTypeUtils.formatFileSize(mFileSize));

            mViewBinding.btnDownloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks while DOWNLOADING or in any other state not listed here do nothing.
                    if (mFileDownloadInfo.state == NOT_DOWNLOAD || mFileDownloadInfo.state == DOWNLOAD_CANCEL ||
                            mFileDownloadInfo.state == DOWNLOAD_ERROR || mFileDownloadInfo.state == DELETED) {
                        startToDownload();
                    }
                }
            });

        } else if("RC:SightMsg".equals(type) || "RC:VcMsg".equals(type)) {
            // sight and voice messages keep the current layout
        }else {
            // Unknown types hide the text and image panels, and the file panel keeps its
            // layout-defined visibility.
            mViewBinding.llDetailText.setVisibility(View.GONE);
            mViewBinding.llDetailImage.setVisibility(View.GONE);
        }
    }

    private void setContentClick() {
        // Makes links in tvContent clickable: a non-empty url opens HtmlActivity with the url
        // under the key "url_html". Returning true marks the click as handled even when the url is
        // empty.
        mViewBinding.tvContent.setMovementMethod(new LinkTextViewMovementMethod(url -> {
            if (TextUtils.isEmpty(url)) {
                return true;
            }
            ARouterHelper.startActivity("/module_comm/HtmlActivity","url_html",url);
            return true;
        }));
    }

    private void setContent(String content) {
        // getSpannable returns a spannable at once and may later hand a new one to finish. post
        // runs that second setText on the view's UI thread, after the immediate setText below.
        SpannableStringBuilder spannable = TextViewUtils.getSpannable(content, mViewBinding.tvContent.getTextSize(), false, new TextViewUtils.RegularCallBack() {
            @Override
            public void finish(SpannableStringBuilder spannable) {
                mViewBinding.tvContent.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.tvContent.setText(spannable);
                    }
                });
            }
        });
        mViewBinding.tvContent.setText(spannable);
    }

    private void startToDownload() {
        //exist local path file ,in fact ,it is uri of local
        if (mFileMessage != null && mFileMessage.getLocalPath() != null && !TextUtils.isEmpty(mFileMessage.getLocalPath().toString())) {
            // Dropping a stored local uri leaves only the media url as the download source.
            mFileMessage.setLocalPath(null);
        }
        // Stops with a toast unless the IM client is CONNECTED, and then again if the media url is
        // null or empty.
        ConnectionStatus status = IMCenter.getInstance().getCurrentConnectionStatus();
        if (status != ConnectionStatus.CONNECTED) {
            Toast.makeText(this, getString(io.rong.imkit.R.string.rc_notice_network_unavailable), Toast.LENGTH_SHORT).show();
            return;
        }
        if (mFileMessage != null && (mFileMessage.getMediaUrl() == null || TextUtils.isEmpty(mFileMessage.getMediaUrl().toString()))) {
            Toast.makeText(this, getString(io.rong.imkit.R.string.rc_ac_file_url_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // The state check is repeated here, so a call that does not come from the button is still
        // limited to these states.
        if (mFileDownloadInfo.state == NOT_DOWNLOAD || mFileDownloadInfo.state == DOWNLOAD_ERROR ||
                mFileDownloadInfo.state == DELETED || mFileDownloadInfo.state == DOWNLOAD_CANCEL) {
            downloadFile();
        }
    }
    private void downloadFile() {
        // Setting DOWNLOADING first makes later button clicks fail their state check; the button
        // text changes to the cancel string.
        mFileDownloadInfo.state = DOWNLOADING;
        mViewBinding.btnDownloadButton.setText(getResources().getString(io.rong.imkit.R.string.rc_cancel));

        // Rounds size × progress% to the nearest byte: a size of 1000 at progress 40 gives 400.5,
        // which is cast to 400; with the initial progress of 0 it gives 0.
        downloadedFileLength = (long) (mFileMessage.getSize() * (mFileDownloadInfo.progress / 100.0) + 0.5);
        mViewBinding.tvFileSize.setText(getString(io.rong.imkit.R.string.rc_ac_file_download_progress_tv) + "(" + FileTypeUtils.formatFileSize(downloadedFileLength) + "/" + FileTypeUtils.formatFileSize(mFileSize) + ")");
    }

    private void formatPageView(int mode) {
        // The order of the array matches the mode numbers; a mode outside 0 to 2 hides all three
        // panels.
        LinearLayout[] views = new LinearLayout[]{mViewBinding.llDetailText,mViewBinding.llDetailImage, mViewBinding.llDetailFile};
        for (int i=0; i < 3; i++) {
            if (i == mode) {
                views[i].setVisibility(View.VISIBLE);
            } else {
                views[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initObserver() {

    }


}

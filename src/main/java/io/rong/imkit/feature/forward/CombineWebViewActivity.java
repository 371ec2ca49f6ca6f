/*
 * Shows the HTML page of a combined message in a web view. The page is either a local file loaded
 * directly or a remote copy downloaded first. The download runs on its own thread and switches
 * back to the UI thread to show the page or a failure text.
 */
package io.rong.imkit.feature.forward;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_base.BaseViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;

import io.rong.imkit.databinding.RcCombineWebviewBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 合并消息的聊天记录：显示 CombineMessageUtils 写下的页面。type 为 "local" 时 url 是本地文件；
 * 为 "media" 时 url 是它的下载地址，先下载到 getCombineFilePath(url) 再显示
 */
public class CombineWebViewActivity extends CommVmActivity<RcCombineWebviewBinding, BaseViewModel> {

    @Override
    protected RcCombineWebviewBinding initViewBinging() {
        return RcCombineWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String initTitle() {
        String title = getIntent().getStringExtra("title");
        return title == null ? "" : title;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.rcWebview.getSettings().setAllowFileAccess(true);
        String url = getIntent().getStringExtra("url");
        // Any type other than "media", including a missing extra, treats url as directly loadable.
        if ("media".equals(getIntent().getStringExtra("type"))) {
            download(url);
        } else {
            mViewBinding.rcWebview.loadUrl(url);
        }
    }

    private void download(String url) {
        mViewBinding.rcWebProgress.setVisibility(View.VISIBLE);
        // The cache name is derived from the url's md5, so the same url always maps to the same
        // file.
        File file = new File(CombineMessageUtils.getInstance().getCombineFilePath(url));
        File part = new File(file.getPath() + ".part");
        // Network and file I/O stay off the main thread; views are touched only inside
        // runOnUiThread.
        new Thread(() -> {
            boolean done;
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                done = true;
            } catch (IOException e) {
                done = false;
            }
            // 下载完整后才成为缓存文件，收藏页以它存在与否判断是否已下载
            boolean saved = done && part.renameTo(file);
            runOnUiThread(() -> {
                mViewBinding.rcWebProgress.setVisibility(View.GONE);
                if (saved) {
                    mViewBinding.rcWebview.loadUrl("file://" + file.getAbsolutePath());
                } else {
                    mViewBinding.rcWebDownloadFailed.setVisibility(View.VISIBLE);
                    mViewBinding.rcWebDownloadText.setVisibility(View.VISIBLE);
                    mViewBinding.rcWebDownloadText.setText("聊天记录加载失败");
                }
            });
        }).start();
    }
}

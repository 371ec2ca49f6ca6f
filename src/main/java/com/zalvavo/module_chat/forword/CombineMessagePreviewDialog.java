/*
 * Shows a merged-forward message full screen by loading its HTML page into a WebView, preferring
 * the local file over the remote URL. It switches to a failure view when neither source exists.
 */
package com.zalvavo.module_chat.forword;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalvavo.module_chat.databinding.LayoutCombineMessageDetailDialogBinding;

import io.rong.imkit.feature.forward.CombineMessage;

/**
 * 预览合并转发的聊天记录(合并消息的页面)
 */
public class CombineMessagePreviewDialog extends Dialog {

    public CombineMessagePreviewDialog(Context context, CombineMessage message) {
        // A full-screen no-title theme, plus the MATCH_PARENT layout below, makes the dialog cover
        // the whole window.
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        LayoutCombineMessageDetailDialogBinding binding = LayoutCombineMessageDetailDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        binding.ivBack.setOnClickListener(v -> dismiss());
        binding.tvTitle.setText(message.getTitle());
        // The local copy wins when present, so a downloaded page opens without the network; the
        // media URL is the fallback.
        Uri uri = message.getLocalPath() != null ? message.getLocalPath() : message.getMediaUrl();
        // Failure means only that both sources are null; a load error inside the WebView does not
        // switch to the failure view.
        boolean failed = uri == null;
        binding.wvWebview.setVisibility(failed ? View.GONE : View.VISIBLE);
        binding.ivWebDownloadFailed.setVisibility(failed ? View.VISIBLE : View.GONE);
        binding.tvWebDownloadText.setVisibility(failed ? View.VISIBLE : View.GONE);
        if (!failed) {
            binding.wvWebview.loadUrl(uri.toString());
        }
    }
}

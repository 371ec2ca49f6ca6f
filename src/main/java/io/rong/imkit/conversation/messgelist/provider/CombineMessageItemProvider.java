/*
 * Renders a merged-forward message as a title plus a nested vertical list of summary lines, and
 * opens the chat-record web view on click. Binding installs a new RecyclerView adapter over the
 * message's summary list each time. onItemClick chooses where the record is read from: the
 * message's own local file if it exists, else a cached copy keyed by the media URL, else the
 * remote URL itself. The chosen path goes to RouteUtils with a type of "local" or "media", the
 * message id and the title.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.databinding.LayoutCombineItemContentBinding;
import io.rong.imkit.databinding.RcItemCombineMessageBinding;
import io.rong.imkit.feature.forward.CombineMessage;
import io.rong.imkit.feature.forward.CombineMessageUtils;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.util.List;

/**
 * 合并转发的消息：标题和前几条的摘要；点击打开聊天记录页（本地文件，或它的下载地址）
 */
public class CombineMessageItemProvider extends BaseMessageItemProvider<CombineMessage> {

    /**
     * Shown inside a content bubble and with read state, unlike the centered notice providers.
     */
    public CombineMessageItemProvider() {
        mConfig.showReadState = true;
        mConfig.showContentBubble = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        RcItemCombineMessageBinding binding = RcItemCombineMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The layout manager is set once when the holder is created, so binding only swaps the
        // adapter.
        binding.rvContent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        return new ViewHolder(parent.getContext(), binding.getRoot());
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CombineMessage combineMessage, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        RcItemCombineMessageBinding binding = RcItemCombineMessageBinding.bind(holder.itemView);
        binding.title.setText(combineMessage.getTitle());
        // The anonymous adapter holds this list by reference; each summary string becomes one row.
        List<String> summaries = combineMessage.getSummaryList();
        binding.rvContent.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An empty anonymous subclass is required because RecyclerView.ViewHolder is
                // abstract.
                return new RecyclerView.ViewHolder(LayoutCombineItemContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
                LayoutCombineItemContentBinding.bind(viewHolder.itemView).tvContent.setText(summaries.get(index));
            }

            @Override
            public int getItemCount() {
                return summaries.size();
            }
        });
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, CombineMessage combineMessage, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // 与收藏页打开合并消息相同：本地文件，已下载的缓存文件，或下载地址
        String type = "local";
        Uri path = combineMessage.getLocalPath();
        // The cache is consulted only when the local path is null or names a missing file, and a
        // media URL exists. Example: with a null local path, a set URL and the cache file present,
        // the cache Uri opens with type "local". If that cache file is absent, the URL opens with
        // type "media".
        if ((path == null || !new File(path.getPath()).exists()) && combineMessage.getMediaUrl() != null) {
            File combineFile = new File(CombineMessageUtils.getInstance().getCombineFilePath(combineMessage.getMediaUrl().toString()));
            if (combineFile.exists()) {
                path = Uri.fromFile(combineFile);
            } else {
                path = combineMessage.getMediaUrl();
                type = "media";
            }
        }
        // The path is null only when the message has neither a local path nor a media URL; then
        // nothing opens, but the click is still reported as handled.
        if (path != null) {
            RouteUtils.routeToCombineWebViewActivity(holder.getContext(), uiMessage.getMessage().getMessageId(), path.toString(), type, combineMessage.getTitle());
        }
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof CombineMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CombineMessage combineMessage) {
        // The conversation-list summary is a fixed label, independent of the title and summaries.
        return new SpannableString("[聊天记录]");
    }
}

/*
 * Renders a file message as its name, its formatted size and a type icon chosen from the file
 * name. A click routes to the file preview screen with the Message, its FileMessage content and
 * the UiMessage's current progress. Both the size text and the icon come from FileTypeUtils, and
 * the provider keeps no state of its own.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.FileTypeUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;

import java.util.List;

/**
 * 文件消息：类型图标、文件名、大小；点击打开文件预览（下载、打开）
 */
public class FileMessageItemProvider extends BaseMessageItemProvider<FileMessage> {

    public FileMessageItemProvider() {
        mConfig.showReadState = true;
        mConfig.showContentBubble = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_file_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, FileMessage fileMessage, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.tv_file_name, fileMessage.getName());
        holder.setText(R.id.tv_file_size, FileTypeUtils.formatFileSize(fileMessage.getSize()));
        holder.setImageResource(R.id.iv_file_type_image, FileTypeUtils.fileTypeImageId(holder.getContext(), fileMessage.getName()));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, FileMessage fileMessage, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The progress is passed along with the message; returning true keeps the list's default
        // click handling from running.
        RouteUtils.routeToFilePreviewActivity(holder.getContext(), uiMessage.getMessage(), fileMessage, uiMessage.getProgress());
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof FileMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, FileMessage fileMessage) {
        // The file name follows a fixed label, e.g. a file named a.pdf gives "[文件]a.pdf"; a null
        // name becomes the text "null" through string concatenation.
        return new SpannableString("[文件]" + fileMessage.getName());
    }
}

/*
 * Renders a text message inside a SelectContainer, converting emoticon codes to images sized to
 * the text view's font. A long press is first offered to the list listener with -4 as the click
 * type, and the container gets the listener's boolean answer. A plain click is never consumed,
 * leaving it to the list.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvavo.module_comm.utils.EmotionUtil;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.select.SelectContainer;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 文本消息：文字可长按选择复制；长按时先交给列表（消息操作菜单），列表不处理时弹出复制
 */
public class TextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {

    public TextMessageItemProvider() {
        mConfig.showReadState = true;
        mConfig.showContentBubble = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_text_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TextMessage textMessage, final UiMessage uiMessage,
                                                int position, List<UiMessage> list, final IViewProviderListener<UiMessage> listener) {
        final SelectContainer container = (SelectContainer) holder.getView(R.id.rc_text);
        // Null content becomes an empty string before EmotionUtil. The emoticon size comes from
        // the content view's current text size, so the images match the text.
        container.getContentTv().setText(EmotionUtil.getInstance(holder.getContext())
                .getSmiledText(textMessage.getContent() == null ? "" : textMessage.getContent(), container.getContentTv().getTextSize()));
        // A new listener is set on every bind, replacing the one from whatever message this
        // recycled holder showed before, so the captured uiMessage stays current.
        container.setLongClickListener(new SelectContainer.onLongClickListener() {
            @Override
            public boolean onLong() {
                // With no listener the result is false; the container is passed as the view and -4
                // as the click type, unchanged.
                return listener != null && listener.onViewLongClick(container, -4, uiMessage);
            }
        });
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, TextMessage textMessage, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false lets the list run its default click handling.
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof TextMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage textMessage) {
        // The summary is the raw text without emoticon conversion, with null turned into an empty
        // string.
        return new SpannableString(textMessage.getContent() == null ? "" : textMessage.getContent());
    }
}

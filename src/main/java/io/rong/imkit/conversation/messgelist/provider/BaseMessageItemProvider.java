/*
 * Base for the renderers of one content type in the message list. The list calls the public
 * methods: isItemViewType chooses the provider, then createContentViewHolder,
 * bindContentViewHolder, itemClick and itemLongClick each cast the content to T and delegate to
 * the matching protected hook. The cast is unchecked, so a UiMessage must only reach a provider
 * whose isItemViewType accepted it. Otherwise the ClassCastException surfaces inside the
 * subclass's hook. mConfig holds layout flags that subclasses change in their constructors.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 一种消息内容的显示：建内容视图、绑定、点击长按，以及会话列表里的摘要
 */
public abstract class BaseMessageItemProvider<T extends MessageContent> {

    /**
     * Each provider instance gets its own config, starting from the defaults.
     */
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    public MessageItemProviderConfig getConfig() {
        return mConfig;
    }

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    /**
     * @return true 表示已处理，不再交给列表的默认点击
     */
    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position,
                                           List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    /**
     * By default a long press returns false, leaving it unhandled for the list; subclasses
     * override this only when they consume the press.
     */
    protected boolean onItemLongClick(ViewHolder holder, T t, UiMessage uiMessage, int position,
                                      List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    public abstract Spannable getSummarySpannable(Context context, T t);

    /**
     * Returns false when the UiMessage has no Message, so a missing Message never reaches
     * isMessageViewType; null content is still passed through unchanged.
     */
    public boolean isItemViewType(UiMessage uiMessage) {
        return uiMessage.getMessage() != null && isMessageViewType(uiMessage.getMessage().getContent());
    }

    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return onCreateMessageContentViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    public void bindContentViewHolder(ViewHolder holder, ViewHolder parentHolder, UiMessage uiMessage, int position,
                                      List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Generics are erased, so this cast does not check anything here; a wrong content type
        // fails later, where the subclass uses it as T.
        bindMessageContentViewHolder(holder, parentHolder, (T) uiMessage.getMessage().getContent(), uiMessage, position, list, listener);
    }

    @SuppressWarnings("unchecked")
    public boolean itemClick(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                             IViewProviderListener<UiMessage> listener) {
        return onItemClick(holder, (T) uiMessage.getMessage().getContent(), uiMessage, position, list, listener);
    }

    @SuppressWarnings("unchecked")
    public boolean itemLongClick(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                                 IViewProviderListener<UiMessage> listener) {
        return onItemLongClick(holder, (T) uiMessage.getMessage().getContent(), uiMessage, position, list, listener);
    }
}

/*
 * Chooses how each chat message row is drawn. One lazily built provider list is shared by every
 * adapter and scanned in order. The index of the first provider whose isItemViewType accepts a
 * message becomes the RecyclerView view type. The same index picks the provider that creates the
 * content view, binds it, and handles clicks and long clicks. Before the provider binds, the row
 * frame is adjusted from that provider's config: portrait and title visibility, horizontal
 * centering, and bubble background and padding.
 */
package io.rong.imkit.conversation;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalvavo.module_chat.chat.BasicsChatAdapter;

import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.BulletinMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.CombineMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.FileMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.GroupNotificationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.LinkMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.conversation.messgelist.provider.ProfileMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.RecallNotificationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.UnknownMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.VoiceMessageItemProvider;
import io.rong.imkit.im.provider.GroupApplyMessageItemProvider;
import io.rong.imkit.message.MessageCenterItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.task.GroupNickNameMessageItemProvider;
import io.rong.imkit.task.TaskMessageItemProvider;
import io.rong.imkit.task.TaskNoticeMessageItemProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话的消息列表：每条消息由认得它的内容类型的 provider 显示，外框（时间、头像、状态）由父类绑定
 */
public class MessageListAdapter extends BasicsChatAdapter {

    /**
     * Built once by getProviders and shared by every adapter instance. A message's view type is
     * its position in this list, so reordering or inserting providers changes which provider
     * claims a message and renumbers the view types.
     */
    private static List<BaseMessageItemProvider<?>> sProviders;

    public MessageListAdapter(IViewProviderListener<UiMessage> listener) {
        mListener = listener;
    }

    /**
     * 按顺序匹配，最后一个接收所有其余的消息
     */
    public static synchronized List<BaseMessageItemProvider<?>> getProviders() {
        // The method is static synchronized, so the null check and the fill run under the class
        // lock. The list is built once even if several threads ask first, and the same list is
        // returned after that.
        if (sProviders == null) {
            sProviders = new ArrayList<>();
            sProviders.add(new TextMessageItemProvider());
            sProviders.add(new ImageMessageItemProvider());
            sProviders.add(new FileMessageItemProvider());
            sProviders.add(new VoiceMessageItemProvider());
            sProviders.add(new RecallNotificationMessageItemProvider());
            sProviders.add(new GroupNotificationMessageItemProvider());
            sProviders.add(new LinkMessageItemProvider());
            sProviders.add(new ProfileMessageItemProvider());
            sProviders.add(new CombineMessageItemProvider());
            sProviders.add(new BulletinMessageItemProvider());
            sProviders.add(new GroupApplyMessageItemProvider());
            sProviders.add(new MessageCenterItemProvider());
            sProviders.add(new GroupNickNameMessageItemProvider());
            sProviders.add(new TaskMessageItemProvider());
            sProviders.add(new TaskNoticeMessageItemProvider());
            // Stays last because providerIndex falls back to the final index when nothing matches,
            // so whatever provider sits here receives every unmatched message.
            sProviders.add(new UnknownMessageItemProvider());
        }
        return sProviders;
    }

    /**
     * Linear scan where the first match wins, so a message accepted by two providers goes to the
     * earlier one. With 16 providers and none matching, the loop ends and the method returns 15.
     */
    private static int providerIndex(UiMessage uiMessage) {
        List<BaseMessageItemProvider<?>> providers = getProviders();
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(uiMessage)) {
                return i;
            }
        }
        return providers.size() - 1;
    }

    @Override
    public void setDataCollection(List<UiMessage> data) {
        super.setDataCollection(data);
        // Every replacement of the data redraws all rows; no per-item change notifications are
        // sent.
        notifyDataSetChanged();
    }

    @Override
    protected int getMessageType(int position) {
        // The view type is recomputed from the message at this position by the provider scan.
        return providerIndex(mDataList.get(position));
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // viewType here is exactly the provider index produced by getMessageType, so it indexes
        // straight into the list.
        return getProviders().get(viewType).createContentViewHolder(parent, viewType);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder contentViewHolder, ViewHolder messageViewHolder, MessageContent messageContent,
                                                UiMessage message, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        // 不显示内容的消息（provider 不给内容视图）不占行
        messageViewHolder.itemView.getLayoutParams().height = contentViewHolder == null ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        // When the provider gives no content view, the row is already collapsed to height 0 above
        // and the method returns before any provider lookup or frame changes.
        if (contentViewHolder == null) {
            return;
        }
        // The provider is found again by scanning, since only the message is passed in here.
        BaseMessageItemProvider<?> provider = getProviders().get(providerIndex(message));
        MessageItemProviderConfig config = provider.getConfig();
        // When the provider turns portraits off, the left and right portraits and the title are
        // all hidden, whichever side the message is on.
        if (!config.showPortrait) {
            messageViewHolder.setVisible(R.id.iv_left_portrait, false);
            messageViewHolder.setVisible(R.id.iv_right_portrait, false);
            messageViewHolder.setVisible(R.id.tv_title, false);
        }
        if (config.centerInHorizontal) {
            ((LinearLayout) messageViewHolder.getView(R.id.ll_layout)).setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // Without a bubble the content frame loses its background and all padding, so the
        // provider's view fills it edge to edge.
        if (!config.showContentBubble) {
            messageViewHolder.getView(R.id.fl_content).setBackground(null);
            messageViewHolder.setPadding(R.id.fl_content, 0, 0, 0, 0);
        } else {
            // 8dp is converted to pixels with the display density and truncated, giving 22px at
            // density 2.75 and 12px at 1.5.
            int padding = (int) (8 * messageViewHolder.getContext().getResources().getDisplayMetrics().density);
            messageViewHolder.setPadding(R.id.fl_content, padding, padding, padding, padding);
        }
        // The provider binds its own content last, after the frame settings above are in place.
        provider.bindContentViewHolder(contentViewHolder, messageViewHolder, message, position, data, listener);
    }

    @Override
    protected boolean onItemClick(ViewHolder contentViewHolder, MessageContent messageContent, UiMessage message, int position,
                                  List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        // Clicks go to the same provider that drew the row, and its boolean is returned unchanged.
        return getProviders().get(providerIndex(message)).itemClick(contentViewHolder, message, position, data, listener);
    }

    @Override
    protected boolean onItemLongClick(ViewHolder holder, MessageContent messageContent, UiMessage message, int position,
                                      List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        // Uses the same lookup as for clicks, so a long press reaches the provider chosen for this
        // message.
        return getProviders().get(providerIndex(message)).itemLongClick(holder, message, position, data, listener);
    }
}

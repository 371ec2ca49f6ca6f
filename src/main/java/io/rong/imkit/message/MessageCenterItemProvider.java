/*
 * Binds CommCardMessage to a chat row: it is chosen for any content that is a CommCardMessage,
 * inflates chat_message_center_item, and on each bind fixes the card width and either fills the
 * CommCardWidget or shows the fallback name view. It also builds the conversation-list summary
 * text, reports clicks as unhandled and consumes long presses.
 */
package io.rong.imkit.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvavo.module_comm.widget.refresh.util.SmartUtil;

import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class MessageCenterItemProvider extends BaseMessageItemProvider<CommCardMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.chat_message_center_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CommCardMessage commCardMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Runs on every bind, turning CardUtil.CARD_WIDTH from dp into pixels, e.g. 262 dp at
        // density 3 gives 786 px.
        holder.getView(R.id.ll_content).getLayoutParams().width = SmartUtil.dp2px(CardUtil.CARD_WIDTH);
        // A model with neither header nor body has nothing to draw, so it, like a null model from
        // a failed parse, falls back to the name view.
        if (commCardMessage.getModel() != null && (commCardMessage.getModel().getHeader() != null||commCardMessage.getModel().getBody()!=null)) {
            holder.setVisible(R.id.name, false);
            holder.setVisible(R.id.content, true);
            ((CommCardWidget) holder.getView(R.id.content)).setUiMessage(uiMessage);
            ((CommCardWidget) holder.getView(R.id.content)).setModel(commCardMessage.getModel());
        } else {
            holder.setVisible(R.id.name, true);
            holder.setVisible(R.id.content, false);
        }

        // Returning true consumes the long press, so it triggers nothing further on this row.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof CommCardMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CommCardMessage commCardMessage) {
        // Summary priority: the module's non-empty messageDigest, then the header title text in 【】
        // brackets, e.g. title "Leave" gives "【Leave】", and finally the fixed "【提醒消息】".
        CommCardModel cardModel = commCardMessage.getModel();
        String message = "";
        if (cardModel != null) {
            if (cardModel.getModule() != null && !TextUtils.isEmpty(cardModel.getModule().getMessageDigest())) {
                message = cardModel.getModule().getMessageDigest();
            } else if (cardModel.getHeader() != null && cardModel.getHeader().getTitle() != null && cardModel.getHeader().getTitle().getContent() != null && !TextUtils.isEmpty(cardModel.getHeader().getTitle().getContent().getText())) {
                message = "【" + cardModel.getHeader().getTitle().getContent().getText() + "】";
            }
        }
        if (TextUtils.isEmpty(message)) {
            message = "【提醒消息】";
        }
        return new SpannableString(message);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, CommCardMessage commCardMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false reports the click as not handled here.
        return false;
    }
}

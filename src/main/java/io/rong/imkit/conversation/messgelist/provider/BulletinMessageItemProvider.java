/*
 * Shows group bulletin messages in the chat list and opens the group notice screen when one is
 * tapped. Binding puts the bulletin text into a TextView and swaps in a fixed notice when the text
 * is blank. A tap records a tracking point, then navigates through ARouter with the content,
 * target id and conversation type. The summary is a fixed string whatever the content is.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.BulletinMessage;
import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class BulletinMessageItemProvider extends BaseMessageItemProvider<BulletinMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_bulletin_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            BulletinMessage bulletinMessage,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {

        // Logs the raw content on every bind.
        LogUtil.E(bulletinMessage.getContent());

        TextView bulletinContentView = holder.getView(R.id.tv_bulletin_content);
        String bulletinContent = bulletinMessage.getContent();

        // A null content is left unchanged. Only non-null content that is empty after trimming,
        // such as "  ", is replaced with the cleared-notice text.
        if (bulletinContent != null && TextUtils.isEmpty(bulletinContent.trim())) {
            bulletinContent = "已清空群公告内容";
        }

        bulletinContentView.setText(bulletinContent);
    }

    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            BulletinMessage bulletinMessage,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {

        // Records a tracking point with fixed keys on every tap, before navigating.
        PointTask.getInstance().addCommonPoint("qggxqll", "qgghhtm");

        // The opened screen receives the bulletin content, the target id and the conversation
        // type, with group_is_master always false.
        ARouter.getInstance()
                .build("/module_chat/ChatModifyGroupNameActivity")
                .withString("group_name_des", "3")
                .withString("group_info_content", bulletinMessage.getContent())
                .withString("target_id",uiMessage.getTargetId())
                .withSerializable("conversation_type",uiMessage.getConversationType())
                .withBoolean("group_is_master",false)
                .withString("group_name_des", "3")
                .navigation(holder.getContext());
        // Returning true marks the tap as handled.
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof BulletinMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, BulletinMessage bulletinMessage) {
        // The summary ignores the content, so every bulletin shows the same preview text.
        String summary = "收到一条群公告";
        return new SpannableString(summary);
    }

    @Override
    protected boolean onItemLongClick(
            ViewHolder holder,
            BulletinMessage bulletinMessage,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        // Returns true without doing anything, so the long press is reported as handled.
        return true;
    }
}

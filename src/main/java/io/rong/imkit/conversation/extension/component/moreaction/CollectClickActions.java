/*
 * A more-action entry that collects the selected messages as one combined item. onClick reads the
 * selection from the fragment's MessageViewModel and shows a one-button notice when it is empty.
 * If any selected message cannot be collected, it asks for confirmation first. goToCollect then
 * drops the messages that cannot be collected, hands the rest to IMCenter.collectCombineMessage
 * and leaves edit mode. allowCollect decides per message from its sent status, its content and its
 * MessageTag value checked against a whitelist. filter returns false for private and group
 * conversations and true for every other type.
 */
package io.rong.imkit.conversation.extension.component.moreaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dialog.CommDialog;
import com.zalvavo.module_comm.dialog.CustomDialog;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CollectClickActions implements IClickActions {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.chat_ic_collect_multi);
    }

    @Override
    public void onClick(Fragment curFragment) {
        // PointTask.addCommonPoint runs before the guards below, so it runs even when the click
        // returns early.
        PointTask.getInstance().addCommonPoint("xxscsy");
        // ViewModelProvider and the dialogs need a live activity, so the click stops when the
        // fragment has none or it is finishing.
        if (curFragment == null || curFragment.getActivity() == null || curFragment.getActivity().isFinishing()) {
            return;
        }
        WeakReference<Fragment> fragmentWeakReference = new WeakReference<>(curFragment);
        // The provider is scoped to this fragment, so it returns the fragment's existing
        // MessageViewModel if one was created there.
        MessageViewModel messageViewModel = new ViewModelProvider(fragmentWeakReference.get()).get(MessageViewModel.class);
        List<UiMessage> selectedUiMessages = messageViewModel.getSelectedUiMessages();
        // With an empty selection, only a notice is shown and nothing is collected.
        if (selectedUiMessages.size() <= 0) {
            new CommDialog.Builder()
                    .setContentMessage("请至少选择一条消息")
                    .setButtonText(R.string.i_have_know, R.string.i_have_know)
                    .setIsOnlyConfirm(true)
                    .build()
                    .show(curFragment.getChildFragmentManager(),null);
            return;
        }


        // 选中消息有不合规的，弹窗提示是否有选中不合规消息，点击确认时，将合规消息进行合并收藏，点击取消关闭弹窗
        if (hasUnableMessage(selectedUiMessages)) {
            // The left button just closes the dialog. The right button collects, and goToCollect
            // filters again, so only allowed messages are collected.
            new CustomDialog.Builder()
                    .setContent(curFragment.getString(R.string.dialog_message_collect_has_task_content), Color.parseColor("#141414"), 16)
                    .setLeft("取消")
                    .setRight("忽略并继续")
                    .setListener(new CustomDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onLeftClickListener() {

                        }

                        @Override
                        public void onRightClickListener() {
                            goToCollect(fragmentWeakReference, messageViewModel, selectedUiMessages);
                        }
                    }).build(curFragment.getContext()).show();
            // This return makes collection happen only from the dialog's right button when
            // disallowed messages are present.
            return;
        }

        goToCollect(fragmentWeakReference, messageViewModel, selectedUiMessages);
    }

    /**
     * 跳转到收藏页
     */
    private void goToCollect(WeakReference<Fragment> fragmentWeakReference, MessageViewModel messageViewModel, List<UiMessage> selectedUiMessages) {
        // Messages are unwrapped in selection order. If every one is filtered out,
        // collectCombineMessage is still called with an empty list.
        List<Message> list = new ArrayList<>();
        for (UiMessage uiMessage : selectedUiMessages) {
            list.add(uiMessage.getMessage());
        }
        List<Message> messages = filterCollectMessagesList(fragmentWeakReference.get().getContext(), list);
        IMCenter.getInstance().collectCombineMessage(messages);
        messageViewModel.quitEditMode();
    }

    /**
     * 是否有选中不可以收藏的消息
     */
    private boolean hasUnableMessage(List<UiMessage> selectedUiMessages) {
        // The loop stops at the first message that cannot be collected, so one bad message is
        // enough to trigger the dialog.
        for (UiMessage uiMessage : selectedUiMessages) {
            Message message = uiMessage.getMessage();
            if (!allowCollect(message)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 过滤选中的消息
     */
    public List<Message> filterCollectMessagesList(Context context, List<Message> list) {
        // The method returns a new list that keeps the allowed messages in input order. A null
        // context yields an empty list without checking anything.
        List<Message> collectMessagesList = new ArrayList<>();
        if (context == null) {
            return collectMessagesList;
        }
        for (Message message : list) {
            if (allowCollect(message)) {
                collectMessagesList.add(message);
            }
        }
        return collectMessagesList;
    }

    /**
     * The checks run in order: a null message, then sent status, then null content, then
     * burn-after-reading content, then recall notices, then the tag. For example, a text message
     * still SENDING is rejected before its tag is read.
     */
    private static boolean allowCollect(Message message) {
        if (message == null)
            return false;
        Message.SentStatus status = message.getSentStatus();
        if (Message.SentStatus.SENDING.equals(status) || Message.SentStatus.FAILED.equals(status) || Message.SentStatus.CANCELED.equals(status)) {
            return false;
        }

        MessageContent content = message.getContent();
        // 消息白名单控制

        if (content == null) {
            return false;
        }
        // 阅后即焚消息禁用转发
        if (content.isDestruct()) {
            return false;
        }

        // 撤回消息禁用转发
        if (content instanceof RecallNotificationMessage) {
            return false;
        }

        // The tag is read at runtime from the MessageTag annotation on the content class. A class
        // without that annotation is logged and rejected.
        MessageTag messageTag = content.getClass().getAnnotation(MessageTag.class);
        if (messageTag == null) {
            LogUtil.E("Forwarding is not allowed, tag is null");
            return false;
        }

        return allowCollectForTag(messageTag.value());
    }

    private static boolean allowCollectForTag(String messageTag) {

        // Only the whitelisted tags return true. The explicit deny cases and any unknown tag all
        // fall through to default false. String switches are case-sensitive, so "RC:VCMsg" is
        // denied while "RC:VcMsg" is allowed.
        switch (messageTag) {
            // 合并转发、收藏支持的消息类型
            case "RC:TxtMsg":// 文本消息
            case "RC:ImgMsg": // 图片消息
            case "RC:SightMsg": // 小视频消息
            case "RC:ImgTextMsg": // 图文消息
            case "RC:FileMsg": // 文件消息
            case "RC:VcMsg": // 语音消息
            case "RC:GIFMsg": // GIF表情消息
            case "RC:ReferenceMsg": // 引用消息
            case "RC:CombineMsg": // 合并转发消息
            case "RC:HQVCMsg": // 高品质语聊消息
            case "RC:StkMsg": // 贴图表情消息
            case "RC:LBSMsg": // 位置消息
            case "RC:CardMsg": // 名片消息
            case "CSCEC:LinkMsg": // 链接消息
                return true;
            // 禁止合并转发、收藏的消息类型
            case "RC:VCMsg": // 语聊消息
            case "RC:ContactNtf": // 添加好友时的提醒消息
            case "RC:CsChaMsg": // 客服切换机器人消息
            case "RC:CsSuspend": // 客服暂停消息
            case "RC:CsJrrp":
            case "RC:CsSp":
            case "RC:CsEnd": // 客服结束消息
            case "RC:ProfileNtf": // 更新个人信息的通知消息
            case "RC:InfoNtf": // 各种类型的通知消息
            case "RC:InfoNtfExtra":
            case "RC:LinkMsg": // 图文链接消息
            case "RC:PSImgTxtMsg": // 纯图文消息
            case "RC:PSMultiImgTxtMsg": // 多图文消息
            case "RC:RcCmd": // 自定义命令
            case "RC:SRFilter":
            case "RC:SRSAgree":
            case "RC:SRSTerminate":
            case "RC:CSCard": // 特殊名片消息
            case "RC:CsHs": // 客服评价消息
            case "RC:CsInvite": // 客服邀请消息
            case "RC:CsTerminate":
            case "RC:ChrmInfoNtf": // 聊天室通知消息
            case "RC:TagNtf": // 标签成员变更提示消息
            case "CSCEC:ReadNtf": // 消息已读回执消息
            case "CSCEC:MentionMsg": // 提及消息
            case "RC:GrpNtf": // 群组通知消息
            case "RC:GrpApply": // 加群申请的通知消息
            default:
                return false;
        }
    }

    @Override
    public boolean filter(UiMessage message) {
        // This method returns false for PRIVATE and GROUP conversations and true for every other
        // conversation type.
        if (Conversation.ConversationType.PRIVATE.equals(message.getConversationType())) {
            return false;
        }
        if (Conversation.ConversationType.GROUP.equals(message.getConversationType())) {
            return false;
        }
        return true;
    }

    @Override
    public String getTitle() {
        return "合并收藏";
    }
}

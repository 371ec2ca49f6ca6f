package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import io.rong.imkit.activity.FilePreviewActivity;
import io.rong.imkit.feature.forward.ForwardManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

/**
 * Opens the kit's screens (conversation, user, feedback, forward, web pages and files) through
 * their ARouter paths and the extras those screens read.
 */
public class RouteUtils {
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    public static final int REQUEST_CODE_FORWARD = 104;

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        routeToConversationActivity(context, type, targetId, null);
    }

    /**
     * The conversation screen reads the type as its lower-case name, e.g. "group".
     */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Postcard postcard = ARouter.getInstance().build("/imkit/ConversationActivity");
        if (bundle != null) {
            postcard.with(bundle);
        }
        postcard.withString(CONVERSATION_TYPE, type.getName().toLowerCase())
                .withString(TARGET_ID, targetId)
                .withBoolean("disableSystemEmoji", false)
                .navigation(context);
    }

    public static void routeToUserInfoActivity(Context context, String targetId, String userId) {
        routeToUserInfoActivity(context, targetId, userId, null);
    }

    /**
     * @param entryType where the user came from, for the usage records; may be null
     */
    public static void routeToUserInfoActivity(Context context, String targetId, String userId, String entryType) {
        ARouter.getInstance().build("/module_chat/ChatUserInfoActivity")
                .withString("target_id", targetId)
                .withString("user_id", userId)
                .withString("entryType", entryType)
                .navigation(context);
    }

    public static void routeToMentionMemberSelectActivity(Activity activity, String targetId, Conversation.ConversationType type, int requestCode) {
        ARouter.getInstance().build("/module_chat/MentionMemberSelectActivity")
                .withString(TARGET_ID, targetId)
                .withInt("conversationType", type.getValue())
                .navigation(activity, requestCode);
    }

    public static void routeToFeedbackActivity(Context context, int conversationType, String targetId) {
        ARouter.getInstance().build("/module_chat/ChatFeedBackActivity")
                .withInt("conversationType", conversationType)
                .withString(TARGET_ID, targetId)
                .navigation(context);
    }

    public static void routeToHtmlActivity(String url, String action) {
        routeToHtmlActivity(url, action, 0);
    }

    /**
     * @param htmlFrom greater than 0 records the stay time of the page (see HtmlActivity)
     */
    public static void routeToHtmlActivity(String url, String action, int htmlFrom) {
        ARouter.getInstance().build("/module_comm/HtmlActivity")
                .withString("url_html", url)
                .withString("url_html_action", action)
                .withInt("html_from", htmlFrom)
                .navigation();
    }

    /** A file of a collection, downloaded and opened by the web file screen. */
    public static void routeToWebFilePreviewActivity(Context context, String url, String fileName, String fileSize) {
        long size = 0;
        try {
            size = Long.parseLong(fileSize);
        } catch (NumberFormatException e) {
            // An unknown size shows no size.
        }
        ARouter.getInstance().build("/imkit/HtmlFileDownloadActivity")
                .withString("download_url", url)
                .withLong("download_file_size", size)
                .withString("contentDisposition", "attachment; filename=\"" + fileName + "\"")
                .navigation(context);
    }

    /**
     * The page of a combined message: a local file ("local") or its download url ("media").
     */
    public static void routeToCombineWebViewActivity(Context context, int messageId, String url, String type, String title) {
        Intent intent = new Intent();
        intent.setClassName(context, "io.rong.imkit.feature.forward.CombineWebViewActivity");
        intent.putExtra("messageId", messageId);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void routeToFilePreviewActivity(Context context, Message message, FileMessage fileMessage, int progress) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("FileMessage", fileMessage);
        intent.putExtra("Message", message);
        intent.putExtra("Progress", progress);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The conversation list gathers no conversation types in this app, so there is no
     * sub-list screen to open.
     */
    public static void routeToSubConversationListActivity(Context context, Conversation.ConversationType type, String title) {
    }

    /**
     * Picks the conversations to forward to; the picker hands them to
     * ForwardManager.setForwardMessageResult, which forwards the messages one by one or combined.
     */
    public static void routeToForwardActivity(Fragment fragment, Message message, int forwardType, ArrayList<Message> messages) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        ForwardManager.getInstance().setPendingForward(forwardType, messages);
        ARouter.getInstance().build("/module_chat/ForwardMessageActivity")
                .withParcelable("forward_message", message)
                .withInt("forwardType", forwardType)
                .withInt("forward_message_num", 1)
                .navigation(activity, REQUEST_CODE_FORWARD);
    }
}

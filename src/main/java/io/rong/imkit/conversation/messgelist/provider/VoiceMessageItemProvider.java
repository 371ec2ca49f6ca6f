/*
 * Renders VoiceMessage and HQVoiceMessage content and plays it with one MediaPlayer shared by
 * every instance through static fields. sPlayer and sPlaying form a single playback slot: stop
 * releases and clears both, and onItemClick calls stop before starting anything, so at most one
 * message plays at a time. source finds something playable: the HQ local path or media URL, or a
 * cache file written from the regular message's Base64 data. Once playback starts, the received
 * status is marked as listened in memory and through RongIMClient.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 语音消息（普通和高清）：时长、未听标记；点击播放，再点停止，播放后记为已听
 */
public class VoiceMessageItemProvider extends BaseMessageItemProvider<MessageContent> {

    /**
     * Static, so the slot is shared across providers and holders. sPlaying is compared by
     * reference with the clicked UiMessage to detect a second tap on the item that is playing.
     */
    private static MediaPlayer sPlayer;
    private static UiMessage sPlaying;

    public VoiceMessageItemProvider() {
        mConfig.showContentBubble = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_voice_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    private static int duration(MessageContent content) {
        // Any content that is not HQVoiceMessage is cast to VoiceMessage; isMessageViewType admits
        // only these two types, so the cast holds for messages routed here.
        return content instanceof HQVoiceMessage ? ((HQVoiceMessage) content).getDuration() : ((VoiceMessage) content).getDuration();
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Message message = uiMessage.getMessage();
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        // The duration is shown as a number followed by a double-prime sign, e.g. 7 gives "7″".
        holder.setText(R.id.rc_duration, duration(content) + "″");
        holder.setVisible(R.id.rc_voice, !send);
        holder.setVisible(R.id.rc_voice_send, send);
        // The unread dot shows only for a received message whose received status exists and is not
        // yet listened.
        holder.setVisible(R.id.rc_voice_unread, !send && message.getReceivedStatus() != null && !message.getReceivedStatus().isListened());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, MessageContent content, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Captured before stop clears sPlaying, so a second tap on the playing message only stops
        // it.
        boolean again = sPlaying == uiMessage;
        stop();
        if (again) {
            return true;
        }
        Uri uri = source(holder.getContext(), uiMessage.getMessage(), content);
        // Nothing is playable: earlier playback is already stopped, and the click still counts as
        // handled.
        if (uri == null) {
            return true;
        }
        try {
            sPlayer = new MediaPlayer();
            sPlayer.setDataSource(holder.getContext(), uri);
            // Completion clears the slot, so the next tap on the same message starts it again
            // instead of stopping it.
            sPlayer.setOnCompletionListener(mp -> stop());
            sPlayer.prepare();
            sPlayer.start();
            sPlaying = uiMessage;
        } catch (IOException | RuntimeException e) {
            stop();
            return true;
        }
        // Reached only after playback has started; the null callback means the outcome of saving
        // the status is not observed.
        if (uiMessage.getMessage().getReceivedStatus() != null) {
            uiMessage.getMessage().getReceivedStatus().setListened();
            RongIMClient.getInstance().setMessageReceivedStatus(uiMessage.getMessage().getMessageId(),
                    uiMessage.getMessage().getReceivedStatus(), null);
        }
        // Hides the dot directly on the holder instead of waiting for a rebind.
        holder.setVisible(R.id.rc_voice_unread, false);
        return true;
    }

    private static void stop() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
        sPlaying = null;
    }

    /**
     * 高清语音为文件地址；普通语音的内容在消息里（Base64），先写到缓存文件
     */
    private static Uri source(Context context, Message message, MessageContent content) {
        if (content instanceof HQVoiceMessage) {
            HQVoiceMessage hq = (HQVoiceMessage) content;
            // The local path is preferred over the media URL; if both are null, null is returned
            // and nothing plays.
            return hq.getLocalPath() != null ? hq.getLocalPath() : hq.getMediaUrl();
        }
        String base64 = ((VoiceMessage) content).getBase64();
        if (base64 == null) {
            return null;
        }
        // One cache file per message id, overwritten on each play, e.g. id 15 gives voice_15.amr
        // in the app's cache directory.
        File file = new File(context.getCacheDir(), "voice_" + message.getMessageId() + ".amr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Malformed Base64 makes decode throw IllegalArgumentException, which is caught
            // together with write errors so the method returns null.
            out.write(Base64.decode(base64, Base64.NO_WRAP));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof VoiceMessage || messageContent instanceof HQVoiceMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        return new SpannableString("[语音]");
    }
}

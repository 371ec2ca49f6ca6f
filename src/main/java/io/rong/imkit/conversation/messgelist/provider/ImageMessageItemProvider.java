/*
 * Renders an image message as a thumbnail loaded with Glide, with a progress overlay. On click it
 * opens PicturePagerActivity, passing the whole Message as an intent extra. Unlike the other
 * content providers it leaves mConfig at the defaults, so it shows a portrait but neither a bubble
 * nor read state.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;
import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.util.List;

/**
 * 图片消息：显示缩略图（本地优先），发送中显示进度；点击打开大图浏览
 */
public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_image_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImageMessage imageMessage, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Uses the first non-null of the thumbnail, local and remote Uri, in that order, so a
        // thumbnail always wins over the full local image.
        Uri uri = imageMessage.getThumUri() != null ? imageMessage.getThumUri()
                : imageMessage.getLocalUri() != null ? imageMessage.getLocalUri() : imageMessage.getRemoteUri();
        Glide.with(holder.getContext()).load(uri).error(R.drawable.rc_received_thumb_image_broken)
                .into((ImageView) holder.getView(R.id.rc_image));
        // The overlay is visible only in STATE_PROGRESS. The percentage text is still set on every
        // bind, e.g. progress 42 gives "42%", even while the overlay is hidden.
        boolean sending = uiMessage.getState() == UiMessage.STATE_PROGRESS;
        holder.setVisible(R.id.rl_progress, sending);
        holder.setText(R.id.tv_progress, uiMessage.getProgress() + "%");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ImageMessage imageMessage, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Intent intent = new Intent(holder.getContext(), PicturePagerActivity.class);
        // The viewer receives the Message itself rather than a Uri; the click is always consumed.
        intent.putExtra("message", uiMessage.getMessage());
        holder.getContext().startActivity(intent);
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ImageMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage imageMessage) {
        return new SpannableString("[图片]");
    }
}

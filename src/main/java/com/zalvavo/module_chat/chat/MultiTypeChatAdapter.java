/*
 * Renders chat rows for text, voice, image, GIF, file, video and location messages on top of
 * BasicsChatAdapter. getMessageType turns each row's object name into an integer view type,
 * onCreateMessageContentViewHolder inflates one layout per type, and bindMessageContentViewHolder
 * checks the same object names again to pick an init method. Each init method shows or hides the
 * progress, error and download indicators from the UiMessage state, progress and sent status.
 * Image-like rows load through Glide and are resized by the measureLayoutParams overloads once a
 * drawable arrives. File rows share the progress field and fileProgressById across binds, so the
 * order in which rows are bound changes what resend rows show.
 */
package com.zalvavo.module_chat.chat;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.widget.RoundedCornersTransform;
import com.youth.banner.util.LogUtils;

import io.rong.imkit.IMCenter;
import io.rong.imkit.feature.resend.ResendManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.utils.FileTypeUtils;
import io.rong.imkit.utils.RongUtils;
import io.rong.imkit.widget.CircleProgressView;
import io.rong.imkit.widget.EllipsizeTextView;
import io.rong.imkit.widget.FileRectangleProgress;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.common.NetUtils;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The view type codes below must match between getMessageType and
 * onCreateMessageContentViewHolder, because the code one returns is the code the other inflates
 * for.
 */
public class MultiTypeChatAdapter extends BasicsChatAdapter {

    /**
     * Of these codes, getMessageType returns only TEXT, VOICE, IMAGE, GIF, IMAGE_TEXT, FILE,
     * LOCATION, VIDEO and UNKNOW. IMAGE_TEXT has no layout branch in
     * onCreateMessageContentViewHolder, so those rows get the empty fallback View.
     */
    private static final int MESSAGE_TYPE_CODE_TEXT = 0;
    private static final int MESSAGE_TYPE_CODE_VOICE = 1;
    private static final int MESSAGE_TYPE_CODE_IMAGE = 2;
    private static final int MESSAGE_TYPE_CODE_GIF = 3;
    private static final int MESSAGE_TYPE_CODE_IMAGE_TEXT = 4;
    private static final int MESSAGE_TYPE_CODE_FILE = 5;
    private static final int MESSAGE_TYPE_CODE_LOCATION = 6;
    private static final int MESSAGE_TYPE_CODE_VIDEO = 7;
    private static final int MESSAGE_TYPE_CODE_REFERENCE = 8;
    private static final int MESSAGE_TYPE_CODE_COMBINE = 9;
    private static final int MESSAGE_TYPE_CODE_UNKNOW = 32;

    private final int THUMB_HEIGHT = 408;

    private final int THUMB_WIDTH = 240;

    /**
     * Holds the progress from the most recent non-resend file bind, whichever row that was,
     * because one field serves the whole adapter. initGIFMessage declares a local variable of the
     * same name that hides this field.
     */
    private int progress = 0;

    /**
     * Last upload progress seen for each file message, keyed by message id.
     */
    private final Map<Integer, Integer> fileProgressById = new HashMap<>();

    /**
     * Reads the row from mDataList at position rather than from the uiMessage argument, then
     * checks the object name against the same strings that getMessageType uses. A name with no
     * matching branch here, RC:ImgTextMsg among them, binds nothing into its holder. isSend is
     * worked out once from the message direction and passed to every init method.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent content, UiMessage uiMessage, int position, List<UiMessage> dataList, IViewProviderListener<UiMessage> listener) {
        UiMessage currentMessage = mDataList.get(position);
        String objectName = currentMessage.getObjectName();
        boolean isSend = currentMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        if ("RC:TxtMsg".equals(objectName)) {
            TextMessage textMessage = (TextMessage) currentMessage.getContent();
            TextView textView = holder.getView(R.id.tv_text_message_content);
            textView.setTag(currentMessage.getMessageId());
            textView.setText(textMessage.getContent());
        } else if ("RC:VcMsg".equals(objectName)) {
            initVoiceMessage(holder, isSend, currentMessage);
        } else if ("RC:ImgMsg".equals(objectName)) {
            initImageMessage(holder, isSend, currentMessage);
        } else if ("RC:FileMsg".equals(objectName)) {
            initFileMessage(holder, isSend, currentMessage);
        } else if ("RC:SightMsg".equals(objectName)) {
            initVideoMessage(holder, isSend, currentMessage);
        } else if ("RC:LBSMsg".equals(objectName)) {
            initLocationMessage(holder, isSend, currentMessage);
        } else if ("RC:GIFMsg".equals(objectName)) {
            initGIFMessage(holder, isSend, currentMessage);
        }
    }

    /**
     * Passes the long click to the base class unchanged.
     */
    @Override
    protected boolean onItemLongClick(ViewHolder holder, MessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return super.onItemLongClick(holder, content, message, position, list, listener);
    }

    /**
     * Returns false for every row, so this adapter handles no click itself.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, MessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    /**
     * Each known view type inflates its own layout without attaching it to parent; the holder's
     * later getView lookups depend on the ids in that layout.
     */
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == MESSAGE_TYPE_CODE_TEXT) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_text_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_VOICE == viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_voice_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_IMAGE == viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_image_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_FILE == viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_file_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_VIDEO == viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_video_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_GIF == viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_gif_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_LOCATION == viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_location_message_send, parent, false);
        } else {
            // Any other view type, such as IMAGE_TEXT or UNKNOW, gets a plain empty View, so a
            // holder is still returned even though bind fills nothing for it.
            itemView = new View(parent.getContext());
        }
        return new ViewHolder(parent.getContext(), itemView);
    }

    /**
     * Maps the row's object name to a view type code, and anything unrecognised to
     * MESSAGE_TYPE_CODE_UNKNOW (32).
     */
    @Override
    protected int getMessageType(int position) {
        String objectName = mDataList.get(position).getObjectName();
        if ("RC:TxtMsg".equals(objectName)) {
            return MESSAGE_TYPE_CODE_TEXT;
        } else if ("RC:VcMsg".equals(objectName)) {
            return MESSAGE_TYPE_CODE_VOICE;
        } else if ("RC:ImgMsg".equals(objectName)) {
            return MESSAGE_TYPE_CODE_IMAGE;
        } else if ("RC:GIFMsg".equals(objectName)) {
            return MESSAGE_TYPE_CODE_GIF;
        } else if ("RC:ImgTextMsg".equals(objectName)) {
            return MESSAGE_TYPE_CODE_IMAGE_TEXT;
        } else if ("RC:FileMsg".equals(objectName)) {
            return MESSAGE_TYPE_CODE_FILE;
        } else if ("RC:LBSMsg".equals(objectName)) {
            return MESSAGE_TYPE_CODE_LOCATION;
        } else if ("RC:SightMsg".equals(objectName)) {
            return MESSAGE_TYPE_CODE_VIDEO;
        }
        return MESSAGE_TYPE_CODE_UNKNOW;
    }

    /**
     * Sizes the GIF view from the message's width and height, hides every overlay, and then turns
     * indicators back on in three cases: a sent message, a received one whose download has
     * started, and a received one not yet downloading. After that it chooses the picture: the
     * local file if there is one, or otherwise a placeholder together with either an automatic
     * download or a manual download button, depending on size.
     */
    private void initGIFMessage(ViewHolder holder, boolean isSender, UiMessage uiMessage) {
        GIFMessage gifMessage = (GIFMessage) uiMessage.getMessage().getContent();
        ImageView imageView = (ImageView) holder.getView(com.zalvavo.module_chat.R.id.iv_img);
        CircleProgressView circleProgressView = (CircleProgressView) holder.getView(com.zalvavo.module_chat.R.id.cpv_gif_progress);
        // Nothing is bound if the layout lacks either view; checkViewsValid returns false when any
        // view passed to it is null.
        if (checkViewsValid(imageView, circleProgressView)) {
            measureLayoutParams(imageView, gifMessage.getWidth(), gifMessage.getHeight());
            circleProgressView.setVisibility(View.GONE);
            holder.setVisible(com.zalvavo.module_chat.R.id.iv_download_failed, false);
            holder.setVisible(com.zalvavo.module_chat.R.id.iv_start_download, false);
            holder.setVisible(com.zalvavo.module_chat.R.id.pb_pre_progress, false);
            holder.setVisible(com.zalvavo.module_chat.R.id.tv_length, false);
            // This local progress hides the adapter field of the same name, so GIF rows neither
            // read nor change the file-row progress.
            int progress = uiMessage.getProgress();
            if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                // Since && binds tighter than ||, the ring shows either while the upload is
                // between 1 and 99 percent, or when the message is in error and ResendManager
                // still needs to resend it.
                if ((progress > 0 && progress < 100)
                        || uiMessage.getState() == UiMessage.STATE_ERROR && ResendManager.getInstance().needResend(uiMessage.getMessage().getMessageId())) {
                    circleProgressView.setProgress(progress, true);
                    circleProgressView.setVisibility(View.VISIBLE);
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_pre_progress, false);
                } else if (uiMessage.getState() == UiMessage.STATE_PROGRESS) {
                    circleProgressView.setVisibility(View.GONE);
                } else if (uiMessage.getState() == UiMessage.STATE_ERROR) {
                    circleProgressView.setVisibility(View.GONE);
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_pre_progress, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_download_failed, true);
                    holder.setVisible(com.zalvavo.module_chat.R.id.tv_length, true);
                } else {
                    circleProgressView.setVisibility(View.GONE);
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_pre_progress, false);
                }
            } else if (uiMessage.getMessage().getReceivedStatus().isDownload()) {
                if (progress > 0 && progress < 100) {
                    circleProgressView.setProgress(progress, true);
                    circleProgressView.setVisibility(View.VISIBLE);
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_pre_progress, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_start_download, false);
                } else if (progress == 100) {
                    circleProgressView.setVisibility(View.GONE);
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_pre_progress, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.tv_length, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_start_download, false);
                } else if (uiMessage.getState() == UiMessage.STATE_ERROR) {
                    circleProgressView.setVisibility(View.GONE);
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_pre_progress, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_download_failed, true);
                    holder.setVisible(com.zalvavo.module_chat.R.id.tv_length, true);
                    holder.setText(com.zalvavo.module_chat.R.id.tv_length, formatSize(gifMessage.getGifDataSize()));
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_start_download, false);
                } else {
                    circleProgressView.setVisibility(View.GONE);
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_pre_progress, true);
                    holder.setVisible(com.zalvavo.module_chat.R.id.tv_length, true);
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_download_failed, false);
                }
            } else {
                circleProgressView.setVisibility(View.GONE);
                holder.setVisible(com.zalvavo.module_chat.R.id.pb_pre_progress, false);
                holder.setVisible(com.zalvavo.module_chat.R.id.tv_length, false);
                holder.setVisible(com.zalvavo.module_chat.R.id.iv_download_failed, false);
                if (uiMessage.getState() == UiMessage.STATE_ERROR) {
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_download_failed, true);
                    holder.setVisible(com.zalvavo.module_chat.R.id.tv_length, true);
                    holder.setText(com.zalvavo.module_chat.R.id.tv_length, formatSize(gifMessage.getGifDataSize()));
                }
            }
            // A local path means the GIF data is on the device, so it is drawn at once; without
            // one the placeholder stays until a download fills the path and the row is bound
            // again.
            if (gifMessage.getLocalPath() != null) {
                loadGif(gifMessage, imageView);
            } else {
                imageView.setImageResource(R.drawable.def_gif_bg);
                // GIFs up to 1048576 bytes (1024 × 1024) download automatically. Marking the
                // received status before calling downLoad stops a later bind of the same row from
                // starting a second download.
                if (gifMessage.getGifDataSize() <= 1048576) {
                    if (!uiMessage.getMessage().getReceivedStatus().isDownload()) {
                        uiMessage.getMessage().getReceivedStatus().setDownload();
                        downLoad(uiMessage.getMessage(), holder);
                    }
                } else if (progress > 0 && progress < 100) {
                    circleProgressView.setVisibility(View.VISIBLE);
                    circleProgressView.setProgress(progress, true);
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_start_download, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.tv_length, true);
                    holder.setText(com.zalvavo.module_chat.R.id.tv_length, formatSize(gifMessage.getGifDataSize()));
                } else if (progress == 100) {
                    circleProgressView.setVisibility(View.GONE);
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_pre_progress, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.tv_length, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_start_download, false);
                } else if (uiMessage.getState() != UiMessage.STATE_ERROR) {
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_start_download, true);
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_pre_progress, false);
                    circleProgressView.setVisibility(View.GONE);
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_download_failed, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.tv_length, true);
                    holder.setText(com.zalvavo.module_chat.R.id.tv_length, formatSize(gifMessage.getGifDataSize()));
                }
            }
        }
    }

    /**
     * Shows the pre-progress spinner and asks IMCenter to download the media with a null callback,
     * so nothing here reacts when the download ends. The row's indicators are worked out again
     * from the message on its next bind.
     */
    private void downLoad(Message downloadMsg, ViewHolder holder) {
        holder.setVisible(com.zalvavo.module_chat.R.id.pb_pre_progress, true);
        IMCenter.getInstance().downloadMediaMessage(downloadMsg, null);
    }

    /**
     * Loads the local GIF file as an animated GifDrawable, keeping the decoded resource in Glide's
     * disk cache and falling back to the broken-thumbnail drawable on error. If the uri or its
     * path is null, the ImageView is left as it was.
     */
    private void loadGif(GIFMessage gifMessage, ImageView imageView) {
        Uri uri = gifMessage.getLocalUri();
        if (uri != null && uri.getPath() != null) {
            RequestBuilder<GifDrawable> load = Glide.with(imageView.getContext()).asGif()
                    .error(com.zalvavo.module_chat.R.drawable.rc_received_thumb_image_broken).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(uri.getPath());
            load.into(imageView);
        }
    }

    /**
     * Sizes over 1 MiB get an "M" suffix and sizes over 1 KiB get "KB", rounded to two decimals
     * through Math.round on value × 100. For example, 1536 gives 1.5 and "1.5KB". The checks are
     * strict, so 1024 gives "1024B" and 1048576 gives "1024.0KB".
     */
    private String formatSize(long size) {
        if (size > 1024 * 1024) {
            float megabytes = size / (1024 * 1024F);
            return ((float) Math.round(megabytes * 100)) / 100 + "M";
        } else if (size > 1024) {
            float kilobytes = size / 1024F;
            return ((float) Math.round(kilobytes * 100)) / 100 + "KB";
        } else {
            return size + "B";
        }
    }

    /**
     * Fits raw width and height between a 79dp minimum and a 120dp maximum, both turned into
     * pixels. With a density of 1, an image of 100×90 has both sides between the limits and is
     * wider than tall, so it becomes 120 wide and 120/100×90 = 108 high. An image of 50×200 is too
     * narrow, so it becomes 79 wide and min(79/50×200 = 316, 120) = 120 high.
     */
    private void measureLayoutParams(View content, int width, int height) {
        int mMinWidth = ScreenUtils.dip2px(content.getContext(), 79F);
        int mMaxWidth = ScreenUtils.dip2px(content.getContext(), 120F);
        int layoutHeight;
        int layoutWidth;

        if (width >= mMinWidth && height >= mMinWidth) {

            if (width < mMaxWidth && height < mMaxWidth) {
                if (width > height) {
                    layoutHeight = (int) (mMaxWidth * 1.0F / width * height);
                    layoutWidth = mMaxWidth;
                } else {
                    layoutHeight = mMaxWidth;
                    layoutWidth = (int) (mMaxWidth * 1.0F / height * width);
                }
            } else if (width > height) {
                // very wide images keep the minimum height
                if (width * 1.0F / height <= 2.4) {
                    // At a ratio of 2.4 or less the height keeps the aspect ratio against the
                    // 120dp width; for example, 240×150 at a density of 1 gives 120 wide and 75
                    // high.
                    layoutHeight = (int) (mMaxWidth * 1.0F / width * height);
                } else {
                    layoutHeight = mMinWidth;
                }
                layoutWidth = mMaxWidth;
            } else {
                // very tall images keep the minimum width
                if (height * 1.0F / width <= 2.4) {
                    // The same rule turned sideways: a tall image at a ratio of 2.4 or less keeps
                    // its aspect ratio against the 120dp height.
                    layoutWidth = (int) (mMaxWidth * 1.0F / height * width);
                } else {
                    layoutWidth = mMinWidth;
                }
                layoutHeight = mMaxWidth;
            }
        } else if (width < height) {
            layoutHeight = Math.min((int) (mMinWidth * 1.0F / width * height), mMaxWidth);
            layoutWidth = mMinWidth;
        } else {
            layoutHeight = mMinWidth;
            layoutWidth = Math.min((int) (mMinWidth * 1.0F / height * width), mMaxWidth);
        }

        // The new size is written into the view's existing LayoutParams and set back on the view,
        // so the next layout pass uses it.
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        layoutParams.height = layoutHeight;
        layoutParams.width = layoutWidth;
        content.setLayoutParams(layoutParams);
    }

    /**
     * Gives every location row a fixed 120dp × 204dp map image and a 120dp caption pinned to the
     * bottom right, so the caption is always as wide as the image. Only a file-scheme snapshot uri
     * loads through Glide; any other uri, or none at all, shows the default location drawable.
     */
    private void initLocationMessage(ViewHolder holder, boolean isSender, UiMessage uiMessage) {
        LocationMessage locationMessage = (LocationMessage) uiMessage.getMessage().getContent();
        Uri uri = locationMessage.getImgUri();
        // Logs the snapshot uri at debug level each time a location row is bound.
        LogUtils.d("uri = " + uri);
        ImageView imageView = holder.getView(R.id.iv_img);
        TextView textView = holder.getView(R.id.tv_location_content);
        if (checkViewsValid(imageView, textView)) {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.height = RongUtils.dip2px(204F);
            lp.width = RongUtils.dip2px(120F);
            imageView.setLayoutParams(lp);
            if (uri != null && "file".equals(uri.getScheme())) {
                int radius = ScreenUtils.dip2px(IMCenter.getInstance().getContext(), 8F);
                RoundedCornersTransform transform;
                // The corner radius is 8dp. Sent and received rows swap the first two corner
                // arguments, so one corner on a different side of the bubble stays square.
                if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)) {
                    transform = new RoundedCornersTransform(radius, 0, radius, radius);
                } else {
                    transform = new RoundedCornersTransform(0, radius, radius, radius);
                }
                Glide.with(imageView).load(uri).transform(transform).error(R.drawable.rc_ic_location_item_default).placeholder(R.drawable.rc_ic_location_item_default).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.rc_ic_location_item_default);
            }
            textView.setText(locationMessage.getPoi());
            // A new FrameLayout.LayoutParams replaces the caption's params; its width starts from
            // the old width but is then set to 120dp, and its height wraps the POI text.
            FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(textView.getLayoutParams().width, FrameLayout.LayoutParams.WRAP_CONTENT);
            textLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            textLayoutParams.width = RongUtils.dip2px(120F);
            textView.setLayoutParams(textLayoutParams);
        }
    }

    /**
     * Loads the video thumbnail, sizes the thumbnail and its play tag once the image is ready, and
     * writes the duration text. It then picks at most one indicator: the upload ring while
     * progress is between 1 and 99, the compression bar while sending or while a failed message
     * waits to be resent, and the play tag otherwise.
     */
    private void initVideoMessage(ViewHolder holder, boolean isSender, UiMessage uiMessage) {
        SightMessage sightMessage = (SightMessage) uiMessage.getMessage().getContent();
        int progress = uiMessage.getProgress();
        Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
        holder.setVisible(com.zalvavo.module_chat.R.id.iv_sight_thumb, true);
        Uri thumbUri = sightMessage.getThumbUri();
        if (thumbUri != null && thumbUri.getPath() != null) {
            ImageView imageView = holder.getView(com.zalvavo.module_chat.R.id.iv_sight_thumb);
            ImageView videoButton = holder.getView(com.zalvavo.module_chat.R.id.iv_sight_tag);
            if (checkViewsValid(imageView)) {
                // The thumbnail gets 6dp rounded corners and is requested at a 300×300 target
                // size. The drawable that reaches onResourceReady is this transformed result, and
                // sizing works from it.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dip2px(holder.getContext(), 6.0F))).override(300, 300);
                Glide.with(imageView).load(new File(thumbUri.getPath())).apply(requestOptions).listener(new RequestListener<Drawable>() {
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Sizing waits for the loaded drawable because its intrinsic width and
                        // height drive both the thumbnail size and the play-tag size.
                        measureLayoutParams(imageView, videoButton, resource);
                        // Returning false in either callback lets Glide go on and set the
                        // resource, or the error state, on the ImageView as usual.
                        return false;
                    }

                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
            }
        }
        holder.setText(com.zalvavo.module_chat.R.id.tv_sight_duration, this.getSightDuration(sightMessage.getDuration()));
        CircleProgressView circleProgressView = holder.getView(com.zalvavo.module_chat.R.id.cpv_sight_progress);
        ProgressBar compressVideoProgress = holder.getView(com.zalvavo.module_chat.R.id.compressVideoBar);
        if (checkViewsValid(circleProgressView, compressVideoProgress)) {
            // Upload progress is checked first, so a row at 1 to 99 percent shows the ring even
            // when its sent status is SENDING or FAILED.
            if (progress > 0 && progress < 100) {
                circleProgressView.setProgress(progress, true);
                holder.setVisible(com.zalvavo.module_chat.R.id.iv_sight_tag, false);
                circleProgressView.setVisibility(View.VISIBLE);
                compressVideoProgress.setVisibility(View.GONE);
            } else if (sentStatus.equals(Message.SentStatus.SENDING)) {
                holder.setVisible(com.zalvavo.module_chat.R.id.iv_sight_tag, false);
                circleProgressView.setVisibility(View.GONE);
                compressVideoProgress.setVisibility(View.VISIBLE);
            } else if (sentStatus.equals(Message.SentStatus.FAILED) && ResendManager.getInstance().needResend(uiMessage.getMessage().getMessageId())) {
                holder.setVisible(com.zalvavo.module_chat.R.id.iv_sight_tag, false);
                circleProgressView.setVisibility(View.GONE);
                compressVideoProgress.setVisibility(View.VISIBLE);
            } else {
                holder.setVisible(com.zalvavo.module_chat.R.id.iv_sight_tag, true);
                circleProgressView.setVisibility(View.GONE);
                compressVideoProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the file name, formatted size, type icon and a send or receive background, then sets
     * the upload indicators from the sent status. There are three cases: sending with the
     * content's progress under 100, failed with a resend still pending, and every other status,
     * where the canceled label shows only for CANCELED.
     */
    private void initFileMessage(ViewHolder holder, boolean isSender, UiMessage uiMessage) {
        FileMessage fileMessage = (FileMessage) uiMessage.getMessage().getContent();
        EllipsizeTextView textFileName = holder.getView(com.zalvavo.module_chat.R.id.etv_msg_tv_file_name);
        FileRectangleProgress fileProgress = holder.getView(com.zalvavo.module_chat.R.id.frp_msg_pb_file_upload_progress);
        if (checkViewsValid(textFileName, fileProgress)) {
            textFileName.setAdaptiveText(fileMessage.getName());
            long fileSize = fileMessage.getSize();
            holder.setText(com.zalvavo.module_chat.R.id.tv_msg_tv_file_size, FileTypeUtils.formatFileSize(fileSize));
            holder.setImageResource(com.zalvavo.module_chat.R.id.iv_msg_iv_file_type_image, FileTypeUtils.fileTypeImageId(holder.getContext(), fileMessage.getName()));
            if (isSender) {
                holder.setBackgroundRes(com.zalvavo.module_chat.R.id.ll_message, com.zalvavo.module_chat.R.drawable.rc_bg_file_message_send);
            } else {
                holder.setBackgroundRes(com.zalvavo.module_chat.R.id.ll_message, com.zalvavo.module_chat.R.drawable.rc_bg_file_message_receive);
            }
        }

        // The check uses the FileMessage content's own progress field, while the progress drawn in
        // the bar below comes from uiMessage.getProgress().
        if (uiMessage.getMessage().getSentStatus().equals(Message.SentStatus.SENDING)
                && fileMessage.progress < 100) {
            holder.setVisible(com.zalvavo.module_chat.R.id.frp_msg_pb_file_upload_progress, true);
            if (ResendManager.getInstance().needResend(uiMessage.getMessage().getMessageId())) {
                // A resend row whose progress equals the last value stored for its message id shows
                // the spinner; any other value shows the cancel button.
                Integer lastProgress = fileProgressById.get(uiMessage.getMessageId());
                if (uiMessage.getProgress() == (lastProgress != null ? lastProgress : 0)) {
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_progress, true);
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_btn_cancel, false);
                } else {
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_progress, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_btn_cancel, true);
                }
            } else {
                // A normal sending bind records its progress both in the shared field and in the
                // map under this message id, which gives a later resend bind of the same id a
                // value to compare with.
                progress = uiMessage.getProgress();
                fileProgressById.put(uiMessage.getMessageId(), progress);
                // Progress 0 means the upload has not visibly started, so the spinner shows; from
                // 1 upward the cancel button replaces it.
                if (progress > 0) {
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_btn_cancel, true);
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_progress, false);
                } else {
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_btn_cancel, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_progress, true);
                }
            }
            holder.setHoldVisible(com.zalvavo.module_chat.R.id.tv_msg_canceled, false);
            fileProgress.setProgress(uiMessage.getProgress());
        } else if (uiMessage.getMessage().getSentStatus().equals(Message.SentStatus.FAILED)
                && ResendManager.getInstance().needResend(uiMessage.getMessage().getMessageId())) {
            holder.setVisible(com.zalvavo.module_chat.R.id.frp_msg_pb_file_upload_progress, true);
            holder.setVisible(com.zalvavo.module_chat.R.id.iv_btn_cancel, false);
            holder.setHoldVisible(com.zalvavo.module_chat.R.id.tv_msg_canceled, false);
            holder.setVisible(com.zalvavo.module_chat.R.id.rc_progress, true);
            fileProgress.setProgress(uiMessage.getProgress());
        } else {
            holder.setHoldVisible(com.zalvavo.module_chat.R.id.tv_msg_canceled, uiMessage.getMessage().getSentStatus().equals(Message.SentStatus.CANCELED));
            holder.setHoldVisible(com.zalvavo.module_chat.R.id.frp_msg_pb_file_upload_progress, false);
            holder.setVisible(com.zalvavo.module_chat.R.id.iv_btn_cancel, false);
            holder.setVisible(com.zalvavo.module_chat.R.id.pb_progress, false);
        }
    }

    /**
     * Shows the upload overlay while the image is sending or waiting to be resent, then loads the
     * thumbnail at its original size with 6dp rounded corners. On success the rl_content
     * container, not the ImageView itself, is resized from the drawable; on failure, or when there
     * is no thumbnail path, the ImageView becomes a 35dp square holding the broken-image drawable,
     * which differs for sent and received rows.
     */
    private void initImageMessage(ViewHolder holder, boolean isSender, UiMessage uiMessage) {
        ImageView imageView = (ImageView) holder.getView(com.zalvavo.module_chat.R.id.iv_image);
        ImageMessage imageMessage = (ImageMessage) uiMessage.getMessage().getContent();
        if (checkViewsValid(imageView)) {
            Uri thumbUri = imageMessage.getThumUri();
            if (uiMessage.getState() == UiMessage.STATE_PROGRESS
                    || (uiMessage.getState() == UiMessage.STATE_ERROR && ResendManager.getInstance().needResend(uiMessage.getMessageId()))) {
                holder.setVisible(com.zalvavo.module_chat.R.id.pb_progress, true);
                holder.setVisible(com.zalvavo.module_chat.R.id.main_bg, true);
                // The percentage label shows the raw UiMessage progress, for example "45%".
                holder.setText(com.zalvavo.module_chat.R.id.tv_progress, uiMessage.getProgress() + "%");
            } else {
                holder.setVisible(com.zalvavo.module_chat.R.id.pb_progress, false);
                holder.setVisible(com.zalvavo.module_chat.R.id.main_bg, false);
            }
            if (thumbUri != null && thumbUri.getPath() != null) {
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dip2px(IMCenter.getInstance().getContext(), 6.0F))).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                RequestBuilder<Drawable> requestBuilder = Glide.with(imageView).load(thumbUri.getPath())
                        .error(isSender ? com.zalvavo.module_chat.R.drawable.rc_send_thumb_image_broken : com.zalvavo.module_chat.R.drawable.rc_received_thumb_image_broken);
                requestBuilder.apply(requestOptions).listener(new RequestListener<Drawable>() {
                    // A failed load shrinks the ImageView to 35dp × 35dp, and returning false lets
                    // Glide then show the error drawable chosen above.
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = ScreenUtils.dip2px(imageView.getContext(), 35F);
                        layoutParams.width = ScreenUtils.dip2px(imageView.getContext(), 35F);
                        imageView.setLayoutParams(layoutParams);
                        return false;
                    }

                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        measureLayoutParams(holder.getView(com.zalvavo.module_chat.R.id.rl_content), resource);
                        return false;
                    }
                }).into(imageView);
            } else {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = ScreenUtils.dip2px(imageView.getContext(), 35.0F);
                layoutParams.width = ScreenUtils.dip2px(imageView.getContext(), 35.0F);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(isSender ? com.zalvavo.module_chat.R.drawable.rc_send_thumb_image_broken : com.zalvavo.module_chat.R.drawable.rc_received_thumb_image_broken);
            }
        }
    }

    /**
     * Sets the bubble width in proportion to the voice duration, between 70dp and 204dp in pixels
     * rounded by + 0.5. At a density of 2 the bounds are 140 and 408 pixels; with a maximum
     * recording length of 60 the step is (408 − 140) / 60 = 4 after integer division, so a
     * 10-second clip gives 4 × 10 + 140 = 180 pixels.
     */
    private void initVoiceMessage(ViewHolder holder, boolean isSender, UiMessage uiMessage) {
        HQVoiceMessage voiceMessage = (HQVoiceMessage) uiMessage.getMessage().getContent();
        float scale = holder.getContext().getResources().getDisplayMetrics().density;
        int minVoiceLayoutWidth = (int) (70 * scale + 0.5F);
        int maxVoiceLayoutWidth = (int) (204 * scale + .5F);
        int maxVoiceDuration = AudioRecordManager.getInstance().getMaxVoiceDuration();
        int voiceWidth = (maxVoiceLayoutWidth - minVoiceLayoutWidth) / maxVoiceDuration * voiceMessage.getDuration() + minVoiceLayoutWidth;
        View voiceLayout = holder.getView(com.zalvavo.module_chat.R.id.ll_voice_bg);
        ViewGroup.LayoutParams layoutParams = voiceLayout.getLayoutParams();
        layoutParams.width = voiceWidth;

        // In a right-to-left layout the quote mark goes before the seconds.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            holder.setText(com.zalvavo.module_chat.R.id.tv_duration, String.format("\"%s", voiceMessage.getDuration()));
        } else {
            holder.setText(com.zalvavo.module_chat.R.id.tv_duration, String.format("%s\"", voiceMessage.getDuration()));
        }
        // Sent rows show the animated send icon only while playing, or its last frame otherwise.
        // The unread dot, the download error and the download progress all stay hidden, since a
        // sent voice message needs no download.
        if (isSender) {
            // A new drawable is loaded from resources on every bind, so each bind starts its own
            // animation instead of sharing one between rows.
            AnimationDrawable animation = (AnimationDrawable) holder.getContext().getResources().getDrawable(com.zalvavo.module_chat.R.drawable.rc_an_voice_send);
            if (uiMessage.isPlaying()) {
                holder.setImageDrawable(com.zalvavo.module_chat.R.id.iv_voice, animation);
                if (animation != null) {
                    animation.start();
                }
            } else {
                holder.setImageResource(com.zalvavo.module_chat.R.id.iv_voice, com.zalvavo.module_chat.R.drawable.rc_voice_send_play3);
            }

            holder.setVisible(com.zalvavo.module_chat.R.id.iv_voice_unread, false);
            holder.setVisible(com.zalvavo.module_chat.R.id.iv_voice_download_error, false);
            holder.setVisible(com.zalvavo.module_chat.R.id.pb_download_progress, false);
        } else {
            AnimationDrawable animation = (AnimationDrawable) holder.getContext().getResources().getDrawable(com.zalvavo.module_chat.R.drawable.rc_an_voice_receive);
            if (uiMessage.isPlaying()) {
                holder.setImageDrawable(com.zalvavo.module_chat.R.id.iv_voice, animation);
                if (animation != null) {
                    animation.start();
                }
            } else {
                holder.setImageResource(com.zalvavo.module_chat.R.id.iv_voice, com.zalvavo.module_chat.R.drawable.rc_voice_receive_play3);
            }
            // A received clip with a local path is already downloaded, and its unread dot shows
            // until the received status marks it as listened to.
            if (voiceMessage.getLocalPath() != null) {
                holder.setVisible(com.zalvavo.module_chat.R.id.iv_voice_download_error, false);
                holder.setVisible(com.zalvavo.module_chat.R.id.pb_download_progress, false);
                holder.setVisible(com.zalvavo.module_chat.R.id.iv_voice_unread, !uiMessage.getMessage().getReceivedStatus().isListened());
            } else if (uiMessage.getState() != UiMessage.STATE_ERROR && NetUtils.isNetWorkAvailable(holder.getContext())) {
                if (uiMessage.getState() == UiMessage.STATE_PROGRESS) {
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_voice_unread, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_voice_download_error, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_download_progress, true);
                } else {
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_voice_unread, true);
                    holder.setVisible(com.zalvavo.module_chat.R.id.iv_voice_download_error, false);
                    holder.setVisible(com.zalvavo.module_chat.R.id.pb_download_progress, false);
                }
            } else {
                holder.setVisible(com.zalvavo.module_chat.R.id.iv_voice_unread, false);
                holder.setVisible(com.zalvavo.module_chat.R.id.iv_voice_download_error, true);
                holder.setVisible(com.zalvavo.module_chat.R.id.pb_download_progress, false);
            }
        }
    }

    /**
     * Returns true only when at least one view is passed and none of them is null. For example,
     * (image, null) returns false, and a call with no arguments also returns false.
     */
    protected boolean checkViewsValid(View... views) {
        if (views != null && views.length != 0) {
            View[] candidates = views;
            int count = views.length;
            for (int index = 0; index < count; ++index) {
                View view = candidates[index];
                if (view == null) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Works in units of 100 to 240 and then halves the result into dp, after integer division. For
     * example, an intrinsic 80×200 is under 100 wide, so it becomes 100 wide and min(100/80×200 =
     * 250, 240) = 240 high, which gives 50dp × 120dp. An intrinsic 150×200 keeps its own size and
     * becomes 75dp × 100dp.
     */
    private void measureLayoutParams(View content, Drawable drawable) {
        // Returns at once on a null view, because the caller passes the result of a getView lookup
        // that may find no rl_content.
        if (content == null) {
            return;
        }
        int height = 0;
        int width = 0;
        int imageHeight = drawable.getIntrinsicHeight();
        int imageWidth = drawable.getIntrinsicWidth();
        if (imageWidth < 100 || imageHeight < 100) {
            if (imageWidth < imageHeight) {
                width = 100;
                height = Math.min((int) (100 * 1.0F / imageWidth * imageHeight), 240);
            } else {
                height = 100;
                width = Math.min((int) (100 * 1.0F / imageHeight * imageWidth), 240);
            }
        } else if (imageWidth < 240 && imageHeight < 240) {
            // mid-sized images keep their own size
            width = imageWidth;
            height = imageHeight;
        } else if (imageWidth > imageHeight) {
            // At a ratio of 2.4 or less the width is capped at 240 and the height scales; for
            // example, 600×300 gives 240×120, which is 120dp × 60dp. Any wider image is fixed at
            // 240×100.
            if ((imageWidth * 1.0F) / imageHeight <= (240 * 1.0F) / 100) {
                height = (int) (240 * 1.0F / imageWidth * imageHeight);
                width = 240;
            } else {
                width = 240;
                height = 100;
            }
        } else if ((imageHeight * 1.0F) / imageWidth <= (240 * 1.0F) / 100) {
            width = (int) (240 * 1.0F / imageHeight * imageWidth);
            height = 240;
        } else {
            height = 240;
            width = 100;
        }

        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        layoutParams.height = ScreenUtils.dip2px(content.getContext(), height / 2);
        layoutParams.width = ScreenUtils.dip2px(content.getContext(), width / 2);
        content.setLayoutParams(layoutParams);
    }

    /**
     * Caps the thumbnail's longer side at 140dp in pixels and keeps its aspect ratio, with the
     * shorter side raised to at least 100 raw pixels. At a density of 2 the cap is 280, so 300×200
     * gives a scale of 1.5, 280 wide and 186 high. A 600×100 thumbnail would be 46 high and is
     * raised to 100. Thumbnails smaller than the cap on both sides keep their intrinsic size. The
     * play tag is then sized against the final dimensions.
     */
    private void measureLayoutParams(View content, ImageView videoButton, Drawable drawable) {
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        int maxVideoSize = ScreenUtils.dip2px(content.getContext(), 140F);
        // If the 140dp conversion yields no positive size, neither the thumbnail nor the play tag
        // is resized.
        if (maxVideoSize <= 0) {
            return;
        }
        if (width >= maxVideoSize || height >= maxVideoSize) {
            float scale = width / height;
            int mLayoutWidth;
            int mLayoutHeight;
            if (scale > 1F) {
                mLayoutWidth = maxVideoSize;
                mLayoutHeight = (int) ((maxVideoSize / scale));
                if (mLayoutHeight < 100) {
                    mLayoutHeight = 100;
                }
            } else {
                mLayoutWidth = (int) (maxVideoSize * scale);
                if (mLayoutWidth < 100) {
                    mLayoutWidth = 100;
                }
                mLayoutHeight = maxVideoSize;
            }
            ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
            layoutParams.height = mLayoutHeight;
            layoutParams.width = mLayoutWidth;
            content.setLayoutParams(layoutParams);
            measureReadyButton(videoButton, drawable, mLayoutWidth, mLayoutHeight);
        } else {
            ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
            layoutParams.height = (int) height;
            layoutParams.width = (int) width;
            content.setLayoutParams(layoutParams);
            measureReadyButton(videoButton, drawable, width, height);
        }
    }

    /**
     * Sizes the play tag as a square from the ratio of the drawable's intrinsic size to the layout
     * size passed in, then caps it at rc_sight_play_size. At the call sites the drawable is the
     * loaded thumbnail. If any of the four dimensions is zero, the tag keeps its current size.
     */
    private void measureReadyButton(ImageView videoButton, Drawable drawable, float mWidth, float mHeight) {
        if (videoButton != null && drawable != null) {
            int readyHeight = drawable.getIntrinsicHeight();
            int readyWidth = drawable.getIntrinsicWidth();
            if (readyHeight != 0 && readyWidth != 0 && mHeight != 0.0F && mWidth != 0.0F) {
                ViewGroup.LayoutParams layoutParams = videoButton.getLayoutParams();
                double scaleHeight = ((double) readyHeight) / mHeight;
                double scaleWidth = ((double) readyWidth) / mWidth;
                // If the height ratio is the larger one, the side is the layout width times the
                // drawable's width-to-height ratio, and otherwise the layout height times its
                // height-to-width ratio. For example, a 300×200 drawable in a 280×186 layout gives
                // 200/186 ≈ 1.075 against 300/280 ≈ 1.071, so the side is 280 × 1.5 = 420 before
                // the cap.
                if (scaleHeight * 1.0 >= scaleWidth * 1.0) {
                    double newWidth = mWidth * (((double) readyWidth) / readyHeight);
                    layoutParams.height = (int) newWidth;
                    layoutParams.width = (int) newWidth;
                } else {
                    double newHeight = mHeight * (((double) readyHeight) / readyWidth);
                    layoutParams.height = (int) newHeight;
                    layoutParams.width = (int) newHeight;
                }

                int maxSize = videoButton.getResources().getDimensionPixelSize(com.zalvavo.module_chat.R.dimen.rc_sight_play_size);
                layoutParams.height = Math.min(layoutParams.height, maxSize);
                layoutParams.width = Math.min(layoutParams.width, maxSize);
                videoButton.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Turns seconds into mm:ss below one hour, and into hh:mm:ss from 3600 seconds on. For
     * example, 75 gives "01:15", 3599 gives "59:59" and 3725 gives "01:02:05". Zero or less gives
     * "00:00".
     */
    private String getSightDuration(int duration) {
        if (duration <= 0) {
            return "00:00";
        } else {
            String time;
            if (duration / 60 < 60) {
                int minute = duration / 60;
                int second = duration % 60;
                time = this.unitFormat(minute) + ":" + this.unitFormat(second);
            } else {
                int hour = duration / 60 / 60;
                // Hours are shown up to 99; from 100 hours on the text is fixed at "99:59:59".
                if (hour > 99) {
                    return "99:59:59";
                }

                int minute = duration / 60 % 60;
                // The seconds are what is left after taking away whole hours and minutes, which
                // equals duration % 60.
                int second = duration - hour * 3600 - minute * 60;
                time = this.unitFormat(hour) + ":" + this.unitFormat(minute) + ":" + this.unitFormat(second);
            }

            return time;
        }
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 gives "07"; 10 and above, and negative values, are
     * printed unchanged.
     */
    private String unitFormat(int time) {
        String retime;
        if (time >= 0 && time < 10) {
            retime = "0" + time;
        } else {
            retime = "" + time;
        }

        return retime;
    }
}

/*
 * Binds a conversation's UiMessage list to RecyclerView rows, picking a sent or received layout
 * per message type and filling it with time, avatar, send status and type-specific content.
 * setDataCollection swaps in a new list either with a full refresh or through a DiffUtil pass
 * keyed on message id, shifting every reported position by the header count. getMessageType turns
 * each message's object name and direction into a view-type code, and onCreateMessageViewHolder
 * inflates the layout for that code. onBindViewHolder runs the shared time, user and status steps
 * before at most one type-specific init method. Image, GIF and video rows are sized by three
 * measureLayoutParams overloads, and file rows keep their last upload progress per message id
 * across rebinds.
 */
package com.zalvavo.module_chat.chat;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.transition.TransitionUtils;
import com.zalvavo.module_comm.widget.RoundedCornersTransform;
import com.youth.banner.util.LogUtils;

import io.rong.imkit.IMCenter;
import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.feature.resend.ResendManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.utils.ChatDateUtils;
import io.rong.imkit.utils.FileTypeUtils;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imkit.utils.RongUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.TextViewUtils;
import io.rong.imkit.widget.CircleProgressView;
import io.rong.imkit.widget.EllipsizeTextView;
import io.rong.imkit.widget.FileRectangleProgress;
import io.rong.imkit.widget.adapter.BaseChatAdapter;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.common.NetUtils;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.HistoryDividerMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

/**
 * Throughout the class, isLeft is true when the message direction is SEND, so the "left" flag
 * selects the send layouts, send drawables and send status icons.
 */
public class ChatAdapter extends BaseChatAdapter<UiMessage> {
    /**
     * View-type codes come in send/receive pairs: each send code is even and the matching receive
     * code is the next odd number, from 0 for text up to 21 for task messages. getMessageType
     * relies on TEXT_SEND being exactly TEXT_RECEIVE minus one.
     */
    private static final int MESSAGE_TYPE_CODE_TEXT_SEND = 0;
    private static final int MESSAGE_TYPE_CODE_TEXT_RECEIVE = MESSAGE_TYPE_CODE_TEXT_SEND + 1;
    private static final int MESSAGE_TYPE_CODE_VOICE_SEND = MESSAGE_TYPE_CODE_TEXT_RECEIVE + 1;
    private static final int MESSAGE_TYPE_CODE_VOICE_RECEIVE = MESSAGE_TYPE_CODE_VOICE_SEND + 1;
    private static final int MESSAGE_TYPE_CODE_IMAGE_SEND = MESSAGE_TYPE_CODE_VOICE_RECEIVE + 1;
    private static final int MESSAGE_TYPE_CODE_IMAGE_RECEIVE = MESSAGE_TYPE_CODE_IMAGE_SEND + 1;
    private static final int MESSAGE_TYPE_CODE_GIF_SEND = MESSAGE_TYPE_CODE_IMAGE_RECEIVE + 1;
    private static final int MESSAGE_TYPE_CODE_GIF_RECEIVE = MESSAGE_TYPE_CODE_GIF_SEND + 1;
    private static final int MESSAGE_TYPE_CODE_IMAGE_TEXT_SEND = MESSAGE_TYPE_CODE_GIF_RECEIVE + 1;
    private static final int MESSAGE_TYPE_CODE_IMAGE_TEXT_RECEIVE = MESSAGE_TYPE_CODE_IMAGE_TEXT_SEND + 1;
    private static final int MESSAGE_TYPE_CODE_FILE_SEND = MESSAGE_TYPE_CODE_IMAGE_TEXT_RECEIVE + 1;
    private static final int MESSAGE_TYPE_CODE_FILE_RECEIVE = MESSAGE_TYPE_CODE_FILE_SEND + 1;
    private static final int MESSAGE_TYPE_CODE_LOCATION_SEND = MESSAGE_TYPE_CODE_FILE_RECEIVE + 1;
    private static final int MESSAGE_TYPE_CODE_LOCATION_RECEIVE = MESSAGE_TYPE_CODE_LOCATION_SEND + 1;
    private static final int MESSAGE_TYPE_CODE_VIDEO_SEND = MESSAGE_TYPE_CODE_LOCATION_RECEIVE + 1;
    private static final int MESSAGE_TYPE_CODE_VIDEO_RECEIVE = MESSAGE_TYPE_CODE_VIDEO_SEND + 1;
    private static final int MESSAGE_TYPE_CODE_REFERENCE_SEND = MESSAGE_TYPE_CODE_VIDEO_RECEIVE + 1;
    private static final int MESSAGE_TYPE_CODE_REFERENCE_RECEIVE = MESSAGE_TYPE_CODE_REFERENCE_SEND + 1;
    private static final int MESSAGE_TYPE_CODE_COMBINE_SEND = MESSAGE_TYPE_CODE_REFERENCE_RECEIVE + 1;
    private static final int MESSAGE_TYPE_CODE_COMBINE_RECEIVE = MESSAGE_TYPE_CODE_COMBINE_SEND + 1;
    private static final int MESSAGE_TYPE_CODE_TASK_SEND = MESSAGE_TYPE_CODE_COMBINE_RECEIVE + 1;
    private static final int MESSAGE_TYPE_CODE_TASK_RECEIVE = MESSAGE_TYPE_CODE_TASK_SEND + 1;
    /**
     * 32 lies outside the 0 to 21 range of the paired codes, so it cannot collide with them;
     * onCreateMessageViewHolder sends it to its fallback layout.
     */
    private static final int MESSAGE_TYPE_CODE_UNKNOW = 32;

    private final int THUMB_HEIGHT = 136 * 3;
    /**
     * THUMB_WIDTH (240) is both the maximum width and the maximum height of the image thumbnail
     * box in measureLayoutParams(View, Drawable); with the 100 minimum there it also fixes the 2.4
     * aspect-ratio limit (240 / 100).
     */
    private final int THUMB_WIDTH = 80 * 3;

    public ChatAdapter(IViewProviderListener<UiMessage> listener) {
        super(listener);
    }

    @Override
    protected ViewHolder onCreateMessageViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (MESSAGE_TYPE_CODE_TEXT_SEND == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_text_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_TEXT_RECEIVE == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_text_message_receive, parent, false);
        } else if (MESSAGE_TYPE_CODE_VOICE_SEND == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_voice_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_VOICE_RECEIVE == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_voice_message_receive, parent, false);
        } else if (MESSAGE_TYPE_CODE_IMAGE_SEND == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_image_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_IMAGE_RECEIVE == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_image_message_receive, parent, false);
        } else if (MESSAGE_TYPE_CODE_FILE_SEND == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_file_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_FILE_RECEIVE == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_file_message_receive, parent, false);
        } else if (MESSAGE_TYPE_CODE_VIDEO_SEND == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_video_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_VIDEO_RECEIVE == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_video_message_receive, parent, false);
        } else if (MESSAGE_TYPE_CODE_GIF_SEND == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_gif_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_GIF_RECEIVE == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_gif_message_receive, parent, false);
        } else if (MESSAGE_TYPE_CODE_LOCATION_SEND == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_location_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_LOCATION_RECEIVE == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_location_message_receive, parent, false);
        } else if (MESSAGE_TYPE_CODE_TASK_SEND == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_task_message_send, parent, false);
        } else if (MESSAGE_TYPE_CODE_TASK_RECEIVE == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_task_message_receive, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_text_message_receive, parent, false);
        }

        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void setDataCollection(List<UiMessage> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Going from empty to non-empty, or the reverse, skips the diff and redraws everything.
        // Two empty lists fall through to the diff branch, which then reports no changes.
        if ((mDataList.size() == 0 && data.size() > 0) || (mDataList.size() > 0 && data.size() == 0)) {
            super.setDataCollection(data);
            notifyDataSetChanged();
        } else {
            // mDiffCallback reads mDataList as the old list and this argument as the new one;
            // calculateDiff runs synchronously, so the comparison is finished before the base call
            // below replaces the data. With detectMoves set to false, DiffUtil reports a moved
            // item as a removal plus an insertion.
            mDiffCallback.setNewList(data);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(mDiffCallback, false);
            //必须最后执行，否则旧列表将获取不到
            super.setDataCollection(data);
            // DiffUtil positions are indexes into the message list only; each callback adds
            // getHeadersCount() so the notifications match adapter positions that start after the
            // header rows. Example: with one header, an insert at list index 4 is reported at
            // adapter position 5.
            diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
                @Override
                public void onInserted(int position, int count) {
                    notifyItemRangeInserted(position + getHeadersCount(), count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    notifyItemRangeRemoved(position + getHeadersCount(), count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    // Because moves are not detected, DiffUtil is not expected to call this, but
                    // the same header offset is applied if it does.
                    notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
                }

                @Override
                public void onChanged(int position, int count, Object payload) {
                    // The payload is dropped, so a changed row gets a full onBindViewHolder rather
                    // than a partial update.
                    notifyItemRangeChanged(position + getHeadersCount(), count, null);
                }
            });
        }
    }

    @Override
    protected int getMessageType(int position) {
        String objectName = mDataList.get(position).getObjectName();
        boolean isLeft = mDataList.get(position).getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        // code is 1 for sent messages, so the text case subtracts it from the receive code: sent
        // gives 1 - 1 = 0 (TEXT_SEND), received gives 1 (TEXT_RECEIVE). The other cases pick the
        // pair member with a ternary instead.
        int code = isLeft ? 1 : 0;
        if ("RC:TxtMsg".equals(objectName)) {
            return MESSAGE_TYPE_CODE_TEXT_RECEIVE - code;
        } else if ("RC:VcMsg".equals(objectName)) {
            return isLeft ? MESSAGE_TYPE_CODE_VOICE_SEND : MESSAGE_TYPE_CODE_VOICE_RECEIVE;
        } else if ("RC:ImgMsg".equals(objectName)) {
            return isLeft ? MESSAGE_TYPE_CODE_IMAGE_SEND : MESSAGE_TYPE_CODE_IMAGE_RECEIVE;
        } else if ("RC:GIFMsg".equals(objectName)) {
            return isLeft ? MESSAGE_TYPE_CODE_GIF_SEND : MESSAGE_TYPE_CODE_GIF_RECEIVE;
        } else if ("RC:ImgTextMsg".equals(objectName)) {
            return isLeft ? MESSAGE_TYPE_CODE_IMAGE_TEXT_SEND : MESSAGE_TYPE_CODE_IMAGE_TEXT_RECEIVE;
        } else if ("RC:FileMsg".equals(objectName)) {
            return isLeft ? MESSAGE_TYPE_CODE_FILE_SEND : MESSAGE_TYPE_CODE_FILE_RECEIVE;
        } else if ("RC:LBSMsg".equals(objectName)) {
            return isLeft ? MESSAGE_TYPE_CODE_LOCATION_SEND : MESSAGE_TYPE_CODE_LOCATION_RECEIVE;
        } else if ("RC:SightMsg".equals(objectName)) {
            return isLeft ? MESSAGE_TYPE_CODE_VIDEO_SEND : MESSAGE_TYPE_CODE_VIDEO_RECEIVE;
        } else if ("CSCEC:TaskMsg".equals(objectName)) {
            return isLeft ? MESSAGE_TYPE_CODE_TASK_SEND : MESSAGE_TYPE_CODE_TASK_RECEIVE;
        }
        return MESSAGE_TYPE_CODE_UNKNOW;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UiMessage uiMessage = mDataList.get(position);
        String objectName = uiMessage.getObjectName();
        boolean isLeft = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        initTime(holder, mDataList, position, uiMessage);
        initUserInfo(holder, isLeft, uiMessage);
        initStatus(holder, isLeft, uiMessage);
        if ("RC:TxtMsg".equals(objectName)) {
            TextMessage message = (TextMessage) uiMessage.getContent();
            final TextView textContent = holder.getView(R.id.tv_text_message_content);
            // The message id is stored on the view so the asynchronous callback below can tell
            // whether this view still shows the same message after RecyclerView has recycled it
            // for another row.
            textContent.setTag(uiMessage.getMessageId());
            // The parsed spannable is cached on the UiMessage, so the text is parsed only on the
            // first bind of each message; later binds reuse the cached value.
            if (uiMessage.getContentSpannable() == null) {
                // getSpannable returns a value that is cached at once, and its callback may later
                // replace it with the finished builder.
                uiMessage.setContentSpannable(TextViewUtils.getSpannable(message.getContent(), textContent.getTextSize(), false, new TextViewUtils.RegularCallBack() {
                    @Override
                    public void finish(SpannableStringBuilder ssb) {
                        uiMessage.setContentSpannable(ssb);
                        // Only a view still tagged with this message id is updated; a recycled
                        // view showing another message keeps its own text. post queues the setText
                        // on the view's UI thread, whichever thread finish is called on.
                        if (textContent.getTag().equals(uiMessage.getMessageId())) {
                            textContent.post(new Runnable() {
                                @Override
                                public void run() {
                                    textContent.setText(uiMessage.getContentSpannable());
                                }
                            });
                        }
                    }
                }));
            }
            // On a first bind this shows whatever getSpannable returned immediately; the posted
            // update above replaces it when the callback finishes.
            textContent.setText(uiMessage.getContentSpannable());
        } else if ("RC:VcMsg".equals(objectName)) {
            initVoiceMessage(holder, isLeft, uiMessage);
        } else if ("RC:ImgMsg".equals(objectName)) {
            initImageMessage(holder, isLeft, uiMessage);
        } else if ("RC:FileMsg".equals(objectName)) {
            initFileMessage(holder, isLeft, uiMessage);
        } else if ("RC:SightMsg".equals(objectName)) {
            initVideoMessage(holder, isLeft, uiMessage);
        } else if ("RC:LBSMsg".equals(objectName)) {
            initLocationMessage(holder, isLeft, uiMessage);
        } else if ("RC:GIFMsg".equals(objectName)) {
            initGIFMessage(holder, isLeft, uiMessage);
        }
    }

    /**
     * Sizes the GIF view from the width and height stored in the message, sets the progress, size
     * and download overlays from direction, progress and state, then shows the local GIF or a
     * placeholder, starting an automatic download for GIFs of at most 1 MiB.
     */
    private void initGIFMessage(ViewHolder holder, boolean isLeft, UiMessage uiMessage) {
        GIFMessage gifMsg = (GIFMessage) uiMessage.getMessage().getContent();
        ImageView imageView = holder.getView(R.id.iv_img);
        CircleProgressView vPbProgress = holder.getView(R.id.cpv_gif_progress);//down GIF view
        // The body runs only when both the image and the circular progress view exist in the
        // inflated layout.
        if (checkViewsValid(imageView, vPbProgress)) {
            measureLayoutParams(imageView, gifMsg.getWidth(), gifMsg.getHeight());
            // Every overlay is hidden first so a recycled row starts from a known state before the
            // branches below show what applies.
            vPbProgress.setVisibility(View.GONE);
            holder.setVisible(R.id.iv_download_failed, false);
            holder.setVisible(R.id.iv_start_download, false);
            holder.setVisible(R.id.pb_pre_progress, false);
            holder.setVisible(R.id.tv_length, false);

            int progress = uiMessage.getProgress();
            if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                // A sent GIF shows the circular progress while 0 < progress < 100, or when the
                // send failed but ResendManager still holds the message for resending; a failure
                // without a pending resend shows the failed icon and size label instead.
                if ((progress > 0 && progress < 100)
                        || (uiMessage.getState() == UiMessage.STATE_ERROR
                        && ResendManager.getInstance().needResend(uiMessage.getMessage().getMessageId()))) {
                    vPbProgress.setProgress(progress, true);
                    vPbProgress.setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.pb_pre_progress, false);
                } else if (uiMessage.getState() == UiMessage.STATE_PROGRESS) {
                    vPbProgress.setVisibility(View.GONE);
                } else if (uiMessage.getState() == UiMessage.STATE_ERROR) {
                    vPbProgress.setVisibility(View.GONE);
                    holder.setVisible(R.id.pb_pre_progress, false);
                    holder.setVisible(R.id.iv_download_failed, true);
                    holder.setVisible(R.id.tv_length, true);
                } else {
                    vPbProgress.setVisibility(View.GONE);
                    holder.setVisible(R.id.pb_pre_progress, false);
                }
            } else {
                // For received GIFs, isDownload marks that a download was requested. Progress 100
                // counts as finished, values from 1 to 99 show the circle, and 0 shows either the
                // failed state with the size or the pre-download spinner.
                if (uiMessage.getMessage().getReceivedStatus().isDownload()) {
                    if (progress > 0 && progress < 100) {
                        vPbProgress.setProgress(progress, true);
                        vPbProgress.setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.pb_pre_progress, false);
                        holder.setVisible(R.id.iv_start_download, false);
                    } else if (progress == 100) {  // download successful
                        vPbProgress.setVisibility(View.GONE);
                        holder.setVisible(R.id.pb_pre_progress, false);
                        holder.setVisible(R.id.tv_length, false);
                        holder.setVisible(R.id.iv_start_download, false);
                    } else {
                        if (uiMessage.getState() == UiMessage.STATE_ERROR) {
                            vPbProgress.setVisibility(View.GONE);
                            holder.setVisible(R.id.pb_pre_progress, false);
                            holder.setVisible(R.id.iv_download_failed, true);
                            holder.setVisible(R.id.tv_length, true);
                            holder.setText(R.id.tv_length, formatSize(gifMsg.getGifDataSize()));
                            holder.setVisible(R.id.iv_start_download, false);
                        } else {
                            vPbProgress.setVisibility(View.GONE);
                            holder.setVisible(R.id.pb_pre_progress, true);
                            holder.setVisible(R.id.tv_length, true);
                            holder.setVisible(R.id.iv_download_failed, false);
                        }
                    }
                } else {
                    // No download requested yet: all overlays stay hidden unless the row is in the
                    // error state, which shows the failed icon and the formatted size.
                    vPbProgress.setVisibility(View.GONE);
                    holder.setVisible(R.id.pb_pre_progress, false);
                    holder.setVisible(R.id.tv_length, false);
                    holder.setVisible(R.id.iv_download_failed, false);
                    if (uiMessage.getState() == UiMessage.STATE_ERROR) {
                        holder.setVisible(R.id.iv_download_failed, true);
                        holder.setVisible(R.id.tv_length, true);
                        holder.setText(R.id.tv_length, formatSize(gifMsg.getGifDataSize()));
                    }
                }
            }

            // A non-null local path means the file is on disk, so it is loaded directly; otherwise
            // the placeholder is shown and the size rule below decides between downloading now and
            // waiting for the user.
            if (gifMsg.getLocalPath() != null) {
                loadGif(gifMsg, imageView);
            } else {
                imageView.setImageResource(R.drawable.def_gif_bg);
                // 1024 * 1024 = 1,048,576 bytes. At or below that, the download starts the first
                // time the row is bound; setDownload is called first so later binds of the same
                // message see isDownload() true and do not request it again.
                if (gifMsg.getGifDataSize() <= 1024 * 1024) {
                    if (!uiMessage.getMessage().getReceivedStatus().isDownload()) {
                        uiMessage.getMessage().getReceivedStatus().setDownload();
                        downLoad(uiMessage.getMessage(), holder);
                    }
                } else {
                    // Larger GIFs are not fetched automatically. With no progress and no error
                    // they show the start-download icon and the size, for example "2.38M" for
                    // 2,500,000 bytes.
                    if (progress > 0 && progress < 100) {
                        vPbProgress.setVisibility(View.VISIBLE);
                        vPbProgress.setProgress(progress, true);
                        holder.setVisible(R.id.iv_start_download, false);
                        holder.setVisible(R.id.tv_length, true);
                        holder.setText(R.id.tv_length, formatSize(gifMsg.getGifDataSize()));
                    } else if (progress == 100) {
                        vPbProgress.setVisibility(View.GONE);
                        holder.setVisible(R.id.pb_pre_progress, false);
                        holder.setVisible(R.id.tv_length, false);
                        holder.setVisible(R.id.iv_start_download, false);
                    } else {
                        if (uiMessage.getState() != UiMessage.STATE_ERROR) {
                            holder.setVisible(R.id.iv_start_download, true);
                            holder.setVisible(R.id.pb_pre_progress, false);
                            vPbProgress.setVisibility(View.GONE);
                            holder.setVisible(R.id.iv_download_failed, false);
                            holder.setVisible(R.id.tv_length, true);
                            holder.setText(R.id.tv_length, formatSize(gifMsg.getGifDataSize()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the pre-download spinner and hands the message to IMCenter for downloading. No
     * callback is passed, so this method does nothing further once the request is made.
     */
    private void downLoad(final Message message, final ViewHolder holder) {
        holder.setVisible(R.id.pb_pre_progress, true);
        IMCenter.getInstance().downloadMediaMessage(message, null);
    }

    /**
     * Loads from the local URI's path as an animated GIF, caching the decoded resource on disk and
     * showing the broken-image drawable on failure. A null URI or path loads nothing and leaves
     * the view as it was.
     */
    private void loadGif(final GIFMessage gifMessage, final ImageView imageView) {
        Uri uri = gifMessage.getLocalUri();
        if (uri != null && uri.getPath() != null) {
            Glide.with(imageView.getContext()).asGif()
                    .error(R.drawable.rc_received_thumb_image_broken)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(uri.getPath()).into(imageView);
        }
    }

    /**
     * Sizes above 1 MiB are shown in M and above 1 KiB in KB, rounded to two decimals by scaling
     * by 100, rounding and dividing by 100f. Examples: 2,500,000 gives 2.384, then 238, then
     * "2.38M"; 5,000 gives "4.88KB"; exactly 1,024 stays "1024B" because the tests are strict, and
     * exactly 1,048,576 gives "1024.0KB".
     */
    private String formatSize(long size) {
        float scaledSize;
        if (size > 1024 * 1024) {
            scaledSize = 1f * size / (1024 * 1024);
            return Math.round((scaledSize * 100)) / 100f + "M";
        } else if (size > 1024) {
            scaledSize = 1f * size / 1024;
            return Math.round((scaledSize * 100)) / 100f + "KB";
        } else {
            return size + "B";
        }
    }

    /**
     * Sizes a GIF view from the pixel size stored in the message, with bounds of 79 dp and 120 dp
     * converted to pixels for the current screen. Example at density 2 (min 158, max 240): 400x300
     * becomes 240x180, 1000x200 exceeds the 2.4 ratio and becomes 240x158, 200x180 is scaled up to
     * 240x216, and 100x50 becomes 240 wide by 158 high after the width is capped.
     */
    private void measureLayoutParams(View imageView, int w, int h) {
        int max_width = ScreenUtils.dip2px(imageView.getContext(), 120f);
        int min_width = ScreenUtils.dip2px(imageView.getContext(), 79f);
        int tWidth;
        int tHeigth;
        if (w >= min_width && h >= min_width) { // minHighh
            // At least one side reaches the maximum: the longer side is set to the maximum and the
            // other scaled to keep the aspect ratio, unless the ratio exceeds 2.4, in which case
            // the shorter side is pinned to the minimum.
            if (w >= max_width || h >= max_width) { //maxHigh
                if (w > h) {
                    if ((1f * w / h) <= 2.4) {
                        tWidth = max_width;
                        tHeigth = (int) (1f * max_width / w * h);
                    } else {
                        tWidth = max_width;
                        tHeigth = min_width;
                    }
                } else {
                    if ((1f * h / w) <= 2.4) {
                        tHeigth = max_width;
                        tWidth = (int) (1f * max_width / h * w);
                    } else {
                        tHeigth = max_width;
                        tWidth = min_width;
                    }
                }
            } else {
                // Both sides lie between the bounds: the longer side is scaled up to the maximum,
                // keeping the aspect ratio.
                if (w > h) {
                    tWidth = max_width;
                    tHeigth = (int) (1f * max_width / w * h);

                } else {
                    tHeigth = max_width;
                    tWidth = (int) (1f * max_width / h * w);
                }
            }

        } else {
            // A side below the minimum: the shorter side is raised to the minimum and the other
            // scaled by the same factor, capped at the maximum. The math is in float, so a zero
            // size yields Infinity or NaN rather than an exception; for 0x0 the cast turns NaN
            // into a width of 0.
            if (w < h) {
                tWidth = min_width;
                tHeigth = Math.min((int) (1f * min_width / w * h), max_width);
            } else {
                tHeigth = min_width;
                tWidth = Math.min((int) (1f * min_width / h * w), max_width);
            }
        }
        // The computed values are written into the view's existing layout params and reassigned
        // with setLayoutParams so the view lays out again with the new size.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = tHeigth;
        layoutParams.width = tWidth;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Shows a location message as a fixed 120 dp by 204 dp image with the POI text overlaid at its
     * bottom-right. Only file-scheme image URIs are loaded; any other URI, or none, shows the
     * default location drawable.
     */
    private void initLocationMessage(ViewHolder holder, boolean isLeft, final UiMessage uiMessage) {
        LocationMessage content = (LocationMessage) uiMessage.getMessage().getContent();
        Uri uri = content.getImgUri();
        LogUtils.d("uri = " + uri);
        ImageView ivImg = holder.getView(R.id.iv_img);
        TextView tvPoi = holder.getView(R.id.tv_location_content);
        if (checkViewsValid(ivImg, tvPoi)) {
            // The size is fixed rather than taken from the image, so every location row has the
            // same footprint.
            ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
            layoutParams.height = RongUtils.dip2px(204);
            layoutParams.width = RongUtils.dip2px(120);
            ivImg.setLayoutParams(layoutParams);
            if (uri != null && "file".equals(uri.getScheme())) {
                int radius = ScreenUtils.dip2px(IMCenter.getInstance().getContext(), 8);
                RoundedCornersTransform transform;
                // Sent and received rows pass the same radius but with the zero in a different
                // argument position.
                if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)) {
                    transform = new RoundedCornersTransform(radius, 0, radius, radius);
                } else {
                    transform = new RoundedCornersTransform(0, radius, radius, radius);
                }
                // The same drawable serves as placeholder and error image, so a slow or failed
                // load looks the same as having no map image.
                Glide.with(ivImg)
                        .load(uri)
                        .transform(transform)
                        .error(R.drawable.rc_ic_location_item_default)
                        .placeholder(R.drawable.rc_ic_location_item_default)
                        .into(ivImg);
            } else {
                ivImg.setImageResource(R.drawable.rc_ic_location_item_default);
            }
            tvPoi.setText(content.getPoi());
            // The height wraps the content. The copied width is overridden just below to
            // match the 120 dp image. New FrameLayout params assume the POI text sits in a
            // FrameLayout.
            FrameLayout.LayoutParams tvContentLayoutParams = new FrameLayout.LayoutParams(tvPoi.getLayoutParams().width, FrameLayout.LayoutParams.WRAP_CONTENT);
            tvContentLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            tvContentLayoutParams.width = RongUtils.dip2px(120);
            tvPoi.setLayoutParams(tvContentLayoutParams);
        }
    }

    /**
     * Shows a video thumbnail with rounded corners, its duration and a progress or play overlay,
     * and opens a player screen on tap. The thumbnail size and the play button size are set only
     * after Glide has decoded the image.
     */
    private void initVideoMessage(final ViewHolder holder, boolean isLeft, UiMessage uiMessage) {
        int progress = uiMessage.getProgress();
        final SightMessage sightMessage = (SightMessage) uiMessage.getMessage().getContent();
        Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
        holder.setVisible(R.id.iv_sight_thumb, true);
        Uri uri = sightMessage.getThumbUri();
        if (uri != null && uri.getPath() != null) {
            final ImageView imageView = holder.getView(R.id.iv_sight_thumb);
            final ImageView readyButton = holder.getView(R.id.iv_sight_tag);
            if (checkViewsValid(imageView)) {
                // Rounded 6 dp corners and a 300x300 override size are applied to the thumbnail
                // request.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dip2px(holder.getContext(), 6)))
                        .override(300, 300);
                Glide.with(imageView)
                        .load(new File(uri.getPath()))
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                measureLayoutParams(imageView, readyButton, resource);
                                return false;
                            }
                        })
                        .into(imageView);
            }
        }
        // getSightDuration treats the value as seconds, so 125 shows as "02:05".
        holder.setText(R.id.tv_sight_duration, getSightDuration(sightMessage.getDuration()));
        CircleProgressView videoBar = holder.getView(R.id.cpv_sight_progress);
        ProgressBar compressBar = holder.getView(R.id.compressVideoBar);
        if (checkViewsValid(videoBar, compressBar)) {
            // Upload progress between 1 and 99 shows the circular bar. Otherwise a message still
            // sending, or a failed one that ResendManager will resend, shows the indeterminate
            // compress bar, and any other status shows the play tag.
            if (progress > 0 && progress < 100) {
                videoBar.setProgress(progress, true);
                holder.setVisible(R.id.iv_sight_tag, false);
                videoBar.setVisibility(View.VISIBLE);
                compressBar.setVisibility(View.GONE);

            } else {
                if (sentStatus.equals(Message.SentStatus.SENDING)) {
                    holder.setVisible(R.id.iv_sight_tag, false);
                    videoBar.setVisibility(View.GONE);
                    compressBar.setVisibility(View.VISIBLE);
                } else if (sentStatus.equals(Message.SentStatus.FAILED)
                        && ResendManager.getInstance().needResend(uiMessage.getMessage().getMessageId())) {
                    holder.setVisible(R.id.iv_sight_tag, false);
                    videoBar.setVisibility(View.GONE);
                    compressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.setVisible(R.id.iv_sight_tag, true);
                    videoBar.setVisibility(View.GONE);
                    compressBar.setVisibility(View.GONE);
                }
            }
        }

        // Tapping opens the player through an implicit VIEW intent limited to this app's package,
        // passing the video content, the whole message and the current progress as extras. It does
        // nothing when media operations are not permitted, and shows a toast when no activity in
        // the package handles the URI.
        holder.getView(R.id.fl_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sightMessage != null) {
                    if (!RongOperationPermissionUtils.isMediaOperationPermit(holder.getContext())) {
                        return;
                    }
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("cscec").authority(holder.getContext().getPackageName()).appendPath("sight").appendPath("player");
                    String uri = builder.build().toString();

                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                    intent.setPackage(holder.getContext().getPackageName());
                    intent.putExtra("SightMessage", sightMessage);
                    intent.putExtra("Message", uiMessage.getMessage());
                    intent.putExtra("Progress", uiMessage.getProgress());
                    if (intent.resolveActivity(holder.getContext().getPackageManager()) != null) {
                        holder.getContext().startActivity(intent);
                    } else {
                        Toast.makeText(holder.getContext(), "Sight Module does not exist.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Shows the file name, formatted size, type icon and direction-specific background, then the
     * upload overlay, and opens the file preview on tap. The overlay logic compares the current
     * progress with the last value stored for this message in fileProgressById.
     */
    private void initFileMessage(final ViewHolder holder, boolean isLeft, final UiMessage uiMessage) {
        final FileMessage fileMessage = (FileMessage) uiMessage.getMessage().getContent();
        EllipsizeTextView fileName = holder.getView(R.id.etv_msg_tv_file_name);
        FileRectangleProgress fileProgress = holder.getView(R.id.frp_msg_pb_file_upload_progress);
        if (checkViewsValid(fileName, fileProgress)) {
            fileName.setAdaptiveText(fileMessage.getName());
            long size = fileMessage.getSize();
            String fileSize = FileTypeUtils.formatFileSize(size);
            holder.setText(R.id.tv_msg_tv_file_size, fileSize);
            holder.setImageResource(R.id.iv_msg_iv_file_type_image, FileTypeUtils.fileTypeImageId(holder.getContext(), fileMessage.getName()));
            // isLeft selects the sent background for outgoing files.
            if (isLeft) {
                holder.setBackgroundRes(R.id.ll_message, R.drawable.rc_bg_file_message_send);
            } else {
                holder.setBackgroundRes(R.id.ll_message, R.drawable.rc_bg_file_message_receive);
            }
        }
        // The upload overlay applies only while the message is sending and the content's own
        // progress field is below 100.
        if (uiMessage.getMessage().getSentStatus().equals(Message.SentStatus.SENDING)
                && fileMessage.progress < 100) {
            holder.setVisible(R.id.frp_msg_pb_file_upload_progress, true);
            // When ResendManager holds the message, progress that has not moved since the last
            // stored value shows the spinner, and moved progress shows the cancel button. A
            // message with no stored value compares against 0.
            if (ResendManager.getInstance().needResend(uiMessage.getMessage().getMessageId())) {
                // The last progress read in the else branch below is kept per message id, so
                // each file row compares only against its own earlier value.
                Integer lastProgress = fileProgressById.get(uiMessage.getMessageId());
                if (uiMessage.getProgress() == (lastProgress != null ? lastProgress : 0)) {
                    holder.setVisible(R.id.pb_progress, true);
                    holder.setVisible(R.id.iv_btn_cancel, false);

                } else {
                    holder.setVisible(R.id.pb_progress, false);
                    holder.setVisible(R.id.iv_btn_cancel, true);
                }
            } else {
                // This write updates the per-message value that the resend branch above compares
                // against.
                progress = uiMessage.getProgress();
                // Example: progress 35 is stored for this id, so a later resend bind that still
                // reads 35 shows the spinner, while 40 shows the cancel button.
                fileProgressById.put(uiMessage.getMessageId(), progress);
                // Any progress above 0 shows the cancel button; 0 means the upload has not visibly
                // started, so the spinner is shown.
                if (progress > 0) {
                    holder.setVisible(R.id.iv_btn_cancel, true);
                    holder.setVisible(R.id.pb_progress, false);
                } else {
                    holder.setVisible(R.id.iv_btn_cancel, false);
                    holder.setVisible(R.id.pb_progress, true);
                }
            }
            // This runs after both branches, so whatever setHoldVisible sets for the cancel button
            // here is what the row ends with.
            holder.setHoldVisible(R.id.iv_btn_cancel, false);
            fileProgress.setProgress(uiMessage.getProgress());
        } else {
            // A failed upload that ResendManager will resend keeps the progress bar at its last
            // value and hides the cancel and canceled views.
            if (uiMessage.getMessage().getSentStatus().equals(Message.SentStatus.FAILED)
                    && ResendManager.getInstance().needResend(uiMessage.getMessage().getMessageId())) {
                holder.setVisible(R.id.frp_msg_pb_file_upload_progress, true);
                holder.setVisible(R.id.iv_btn_cancel, false);
                holder.setHoldVisible(R.id.tv_msg_canceled, false);
                holder.setVisible(R.id.rc_progress, true);
                fileProgress.setProgress(uiMessage.getProgress());
            } else {
                // Any other finished state hides the upload views; the canceled label is shown
                // only for CANCELED status.
                holder.setHoldVisible(R.id.tv_msg_canceled, uiMessage.getMessage().getSentStatus().equals(Message.SentStatus.CANCELED));
                holder.setHoldVisible(R.id.frp_msg_pb_file_upload_progress, false);
                holder.setVisible(R.id.iv_btn_cancel, false);
                holder.setVisible(R.id.pb_progress, false);
            }
        }

        // The preview receives the current progress along with the message and the file content.
        holder.getView(R.id.ll_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteUtils.routeToFilePreviewActivity(holder.getContext(), uiMessage.getMessage(), fileMessage, uiMessage.getProgress());
            }
        });
    }

    /**
     * Shows the image thumbnail with a progress overlay while sending, sizes the content box from
     * the decoded thumbnail, and opens the picture pager on tap. A missing thumbnail or a failed
     * load shrinks the image to a 35 dp square showing the broken-image drawable for its
     * direction.
     */
    private void initImageMessage(final ViewHolder holder, final boolean isLeft, final UiMessage message) {
        final ImageView iv = holder.getView(R.id.iv_image);
        ImageMessage imgMessage = (ImageMessage) message.getMessage().getContent();
        if (checkViewsValid(iv)) {
            Uri uri = imgMessage.getThumUri();
            // The overlay with spinner, dimmed background and percent text (for example "42%")
            // shows while sending, or after a failure that ResendManager will resend; otherwise it
            // is hidden so a recycled row does not keep it.
            if (message.getState() == UiMessage.STATE_PROGRESS
                    || (message.getState() == UiMessage.STATE_ERROR
                    && ResendManager.getInstance().needResend(message.getMessageId()))) {
                holder.setVisible(R.id.pb_progress, true);
                holder.setVisible(R.id.main_bg, true);
                holder.setText(R.id.tv_progress, message.getProgress() + "%");
            } else {
                holder.setVisible(R.id.pb_progress, false);
                holder.setVisible(R.id.main_bg, false);
            }

            if (uri != null && uri.getPath() != null) {
                // SIZE_ORIGINAL asks Glide for the thumbnail at its full size, so the intrinsic
                // size seen in onResourceReady is the thumbnail's own size, which the resize step
                // works from.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dip2px(IMCenter.getInstance().getContext(), 6)))
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                Glide.with(iv)
                        .load(uri.getPath())
                        .error(isLeft ? R.drawable.rc_send_thumb_image_broken
                                : R.drawable.rc_received_thumb_image_broken)
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure only the image view is shrunk to a 35 dp square;
                                // returning false lets Glide show the error drawable.
                                ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                                layoutParams.height = ScreenUtils.dip2px(iv.getContext(), 35);
                                layoutParams.width = ScreenUtils.dip2px(iv.getContext(), 35);
                                iv.setLayoutParams(layoutParams);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // On success the containing rl_content view is resized, not the
                                // image view itself.
                                measureLayoutParams(holder.getView(R.id.rl_content), resource);
                                return false;
                            }
                        })
                        .into(iv);
            } else {
                ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                layoutParams.height = ScreenUtils.dip2px(iv.getContext(), 35);
                layoutParams.width = ScreenUtils.dip2px(iv.getContext(), 35);
                iv.setLayoutParams(layoutParams);
                iv.setImageResource(isLeft ? R.drawable.rc_send_thumb_image_broken
                        : R.drawable.rc_received_thumb_image_broken);
            }
        }
        // The tapped view's position and size are passed to the pager as transition parameters
        // along with the message.
        holder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.getContext(), PicturePagerActivity.class);
                intent.putExtra("message", message.getMessage());
                intent.putExtra("animBean", TransitionUtils.getSourceViewParam(v));
                holder.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Sets the bubble width from the voice duration, the duration label, the play animation and,
     * for received messages, the unread, download and error indicators, then forwards taps to
     * mListener.
     */
    private void initVoiceMessage(ViewHolder holder, boolean isLeft, UiMessage uiMessage) {
        VoiceMessage msg = (VoiceMessage) uiMessage.getMessage().getContent();

        float scale = holder.getContext().getResources().getDisplayMetrics().density;
        // 70 dp and 204 dp converted to pixels, rounded by adding 0.5 before truncating.
        int minVoiceWidth = (int) (70 * scale + 0.5f);
        int maxVoiceWidth = (int) (204 * scale + 0.5f);

        int maxVoiceDuration = AudioRecordManager.getInstance().getMaxVoiceDuration();
        // The pixel range is divided by the maximum duration first, in integer math. Example at
        // density 2: min 140, max 408, maximum duration 60, so the step is 268 / 60 = 4 and a
        // duration of 10 gives 140 + 40 = 180 px; a duration of 60 gives 380, short of 408 because
        // of the truncation. A maximum duration of 0 would make this division throw
        // ArithmeticException.
        int width = minVoiceWidth + ((maxVoiceWidth - minVoiceWidth) / maxVoiceDuration) * msg.getDuration();
        holder.getView(R.id.ll_voice_bg).getLayoutParams().width = width;
        // In right-to-left locales the quote sign is placed before the number, otherwise after it,
        // so a duration of 10 reads as 10 followed by a quote sign in left-to-right locales.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            holder.setText(R.id.tv_duration, String.format("\"%s", msg.getDuration()));
        } else {
            holder.setText(R.id.tv_duration, String.format("%s\"", msg.getDuration()));
        }

        AnimationDrawable animationDrawable;
        // A new animation drawable is fetched from resources on each bind and started only while
        // the message is playing; otherwise the static play3 image is shown.
        if (isLeft) {
            animationDrawable = (AnimationDrawable) holder.getContext().getResources().getDrawable(R.drawable.rc_an_voice_send);
            if (uiMessage.isPlaying()) {
                holder.setImageDrawable(R.id.iv_voice, animationDrawable);
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            } else {
                holder.setImageResource(R.id.iv_voice, R.drawable.rc_voice_send_play3);
            }
            // Sent rows never show the unread, download-error or download-progress indicators.
            holder.setVisible(R.id.iv_voice_unread, false);
            holder.setVisible(R.id.iv_voice_download_error, false);
            holder.setVisible(R.id.pb_download_progress, false);
        } else {
            animationDrawable = (AnimationDrawable) holder.getContext().getResources().getDrawable(R.drawable.rc_an_voice_receive);
            if (uiMessage.isPlaying()) {
                holder.setImageDrawable(R.id.iv_voice, animationDrawable);
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            } else {
                holder.setImageResource(R.id.iv_voice, R.drawable.rc_voice_receive_play3);
            }
            // Received voice rows: audio at hand (a voice message carries it inline) shows only
            // the unread dot, and only if not yet listened. Without it, state 2 with network shows
            // the download spinner. Any other state with network shows the unread dot. State 1 or
            // no network shows the error icon.
            // Each branch sets all three views so a recycled row keeps none of the old state.
            if (msg.getBase64() != null) {
                holder.setVisible(R.id.iv_voice_download_error, false);
                holder.setVisible(R.id.pb_download_progress, false);
                holder.setVisible(R.id.iv_voice_unread, !uiMessage.getMessage().getReceivedStatus().isListened());
            } else if (uiMessage.getState() != UiMessage.STATE_ERROR
                    && NetUtils.isNetWorkAvailable(holder.getContext())) {
                if (uiMessage.getState() == UiMessage.STATE_PROGRESS) {
                    holder.setVisible(R.id.iv_voice_unread, false);
                    holder.setVisible(R.id.iv_voice_download_error, false);
                    holder.setVisible(R.id.pb_download_progress, true);
                } else {
                    holder.setVisible(R.id.iv_voice_unread, true);
                    holder.setVisible(R.id.iv_voice_download_error, false);
                    holder.setVisible(R.id.pb_download_progress, false);
                }
            } else {
                holder.setVisible(R.id.iv_voice_unread, false);
                holder.setVisible(R.id.iv_voice_download_error, true);
                holder.setVisible(R.id.pb_download_progress, false);
            }
        }

        // The tap is passed to mListener with the fixed action code -7 and the message; nothing
        // happens when no listener is set.
        holder.getView(R.id.ll_voice_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onViewClick(-7, uiMessage);
                }
            }
        });
    }

    /**
     * Loads the sender's portrait, shows the sender's display name only for received messages in
     * group conversations, and attaches portrait click handlers.
     */
    private void initUserInfo(ViewHolder holder, boolean isLeft, UiMessage message) {
        ImageView ivPortrait = holder.getView(R.id.iv_user_head);
        UserInfo userInfo = message.getUserInfo();
        if (userInfo != null && userInfo.getPortraitUri() != null) {
            Glide.with(holder.itemView.getContext()).
                    load(userInfo.getPortraitUri().toString()).
                    into(ivPortrait);
        } else {
            // Clearing cancels any pending Glide load on this view, so a recycled row cannot later
            // receive the previous sender's portrait, and the null drawable removes the image
            // already shown.
            Glide.with(holder.itemView.getContext()).clear(ivPortrait);
            ivPortrait.setImageDrawable(null);
        }
        // Sent messages and non-group conversations hide the name, which also resets a recycled
        // row that showed one.
        if (!isLeft && message.getConversationType() == Conversation.ConversationType.GROUP) {
            holder.setVisible(R.id.tv_title, true);
            holder.setText(R.id.tv_title, message.getDisplayName());
        } else {
            holder.setVisible(R.id.tv_title, false);
        }

        // Both portrait handlers do nothing; the long-click one returns false so the long press is
        // not consumed.
        ivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ToDo:点击头像
            }
        });

        ivPortrait.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //ToDo:长按头像
                return false;
            }
        });
    }

    /**
     * 加载消息状态信息
     */
    private void initStatus(ViewHolder holder, boolean isLeft, UiMessage uiMessage) {
        // All three indicators apply only to sent messages and are set on every bind, shown or
        // hidden, so recycled rows are reset. pb_progress may be set again by the content binder
        // that runs afterwards.
        holder.setVisible(R.id.iv_warning, isLeft && uiMessage.getState() == UiMessage.STATE_ERROR);//发送失败
        holder.setVisible(R.id.pb_progress, isLeft && uiMessage.getState() == UiMessage.STATE_PROGRESS);//发送中
        holder.setVisible(R.id.iv_read_receipt, isLeft && uiMessage.getSentStatus() == Message.SentStatus.READ);//已读
    }

    /**
     * 加载消息时间信息
     */
    private void initTime(ViewHolder holder, List<UiMessage> mDataList, int position, UiMessage message) {
        // Every row gets its formatted time text, but it is visible only when ChatDateUtils
        // decides the gap from the previous message (180 here) is large enough; the first row
        // shows it unless its content is a history divider.
        int timeGap = 3 * 60;//消息时间间隔
        String time = ChatDateUtils.getConversationFormatDate(message.getSentTime(), holder.getContext());
        holder.setText(R.id.tv_time, time);
        if (position == 0) {
            //不显示历史消息Divider
            holder.setVisible(R.id.tv_time, !(message.getContent() instanceof HistoryDividerMessage));
        } else {
            // A previous row with no Message hides the time.
            UiMessage previousMsg = mDataList.get(position - 1);
            holder.setVisible(R.id.tv_time, previousMsg.getMessage() != null && ChatDateUtils.
                    isShowChatTime(holder.getContext(), message.getSentTime(), previousMsg.getMessage().getSentTime(), timeGap));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Returns false for no arguments or any null view, so binders skip a guarded block when a view
     * they look up is missing from the inflated layout.
     */
    protected boolean checkViewsValid(View... views) {
        if (views == null || views.length == 0) {
            return false;
        }
        for (View view : views) {
            if (view == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Supplies DiffUtil with the adapter's current mDataList as the old list and the list given to
     * setNewList as the new one; items match when their message ids are equal.
     */
    private class MessageDiffCallBack extends DiffUtil.Callback {

        /**
         * Must be called before calculateDiff; the reference is kept until the next call.
         */
        public void setNewList(List<UiMessage> newList) {
            this.newList = newList;
        }

        private List<UiMessage> newList;

        public MessageDiffCallBack() {
        }

        @Override
        public int getOldListSize() {
            return mDataList != null ? mDataList.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newList != null ? newList.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return mDataList.get(oldItemPosition).getMessageId() == newList.get(newItemPosition).getMessageId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // The old item is not consulted, so a matched item is redrawn exactly when the new
            // UiMessage reports isChange().
            return !newList.get(newItemPosition).isChange();
        }
    }

    /**
     * Sizes the image content box from the decoded thumbnail in pixels, keeping each side between
     * 100 and 240 and the aspect ratio up to 2.4, then halves the result and treats it as dp.
     * Examples as width x height: 800x600 becomes 240x180, then 120x90 dp; 200x150 stays and
     * becomes 100x75 dp; 50x200 becomes 100x240, then 50x120 dp; 2000x200 exceeds 2.4 and becomes
     * 240x100, then 120x50 dp. A null view returns without changes.
     */
    private void measureLayoutParams(View view, Drawable resource) {
        if (view == null) {
            return;
        }
        int mMinWidth = 100;//最小
        int mMinHigh = 100;//最小
        int mMaxWidth;
        int mMaxHigh = mMaxWidth = THUMB_WIDTH;//最大

        int w = resource.getIntrinsicWidth();
        int h = resource.getIntrinsicHeight();

        final int tWidth;
        final int tHeigth;
        if (w >= mMinWidth && h >= mMinHigh) { // minHighh
            if (w >= mMaxWidth || h >= mMaxHigh) { //maxHigh
                if (w > h) {
                    // The 2.4 limit is mMaxWidth / mMinHigh; a wider image is pinned to 240 by 100
                    // instead of being scaled down to a thinner strip.
                    if ((1f * w / h) <= (1f * mMaxWidth / mMinHigh)) {
                        tWidth = mMaxWidth;
                        tHeigth = (int) (1f * mMaxWidth / w * h);
                    } else {
                        tWidth = mMaxWidth;
                        tHeigth = mMinHigh;
                    }
                } else {
                    if ((1f * h / w) <= (1f * mMaxWidth / mMinHigh)) {
                        // For tall images the height is set to mMaxWidth, which equals mMaxHigh
                        // here, so the two bounds coincide.
                        tHeigth = mMaxWidth;
                        tWidth = (int) (1f * mMaxWidth / h * w);
                    } else {
                        tHeigth = mMaxWidth;
                        tWidth = mMinHigh;
                    }
                }
            } else {
                // Images already within the bounds keep their own pixel size before halving.
                tWidth = w;
                tHeigth = h;
            }
        } else {
            if (w < h) {
                tWidth = mMinWidth;
                tHeigth = Math.min((int) (1f * mMinWidth / w * h), mMaxHigh);
            } else {
                tHeigth = mMinHigh;
                tWidth = Math.min((int) (1f * mMinHigh / h * w), mMaxWidth);
            }
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer halving drops odd remainders, e.g. 181 becomes 90, before dip2px converts the
        // value from dp to pixels.
        layoutParams.height = ScreenUtils.dip2px(view.getContext(), tHeigth / 2);
        layoutParams.width = ScreenUtils.dip2px(view.getContext(), tWidth / 2);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sizes the video thumbnail from the decoded drawable: a thumbnail smaller than 140 dp on both
     * sides keeps its size, otherwise the longer side becomes 140 dp and the other is scaled, with
     * a floor of 100 pixels. The play button is then sized against the final box.
     */
    private void measureLayoutParams(View ivImg, ImageView readyButton, Drawable resource) {
        float w = resource.getIntrinsicWidth();
        float h = resource.getIntrinsicHeight();

        float maxSide = ScreenUtils.dip2px(ivImg.getContext(), 140);

        // A non-positive converted size returns before any layout change.
        if (maxSide <= 0) {
            return;
        }

        int width, height;
        if (w < maxSide && h < maxSide) {
            ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
            layoutParams.height = (int) h;
            layoutParams.width = (int) w;
            ivImg.setLayoutParams(layoutParams);
            measureReadyButton(readyButton, resource, w, h);
        } else {
            // Example at density 3 (maxSide 420): 600x300 has rate 2, giving 420x210; 1000x100 has
            // rate 10, giving 420 by 42, which the floor raises to 420x100. A square image goes to
            // the portrait branch and becomes 420x420.
            float rate = w / h;
            if (rate > 1) {
                width = (int) maxSide;
                int maxHigh = (int) (width / rate);
                // The 100 floor is in raw pixels, not converted from dp.
                if (maxHigh >= 100) {
                    height = maxHigh;
                } else {
                    height = 100;
                }
            } else {
                height = (int) maxSide;
                int maxWidth = (int) (height * rate);
                if (maxWidth >= 100) {
                    width = maxWidth;
                } else {
                    width = 100;
                }
            }
            ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            ivImg.setLayoutParams(layoutParams);
            measureReadyButton(readyButton, resource, width, height);
        }
    }

    /**
     * Sets the play button to a square no larger than the rc_sight_play_size dimension, using the
     * thumbnail's aspect ratio against the final box. Example: intrinsic 1000x100 in a 420x100 box
     * gives width rate 2.38 against height rate 1, so the side is 100 * 0.1 = 10 pixels; intrinsic
     * 200x100 shown at its own size has equal rates and gives 200 * 2 = 400, which the dimension
     * caps.
     */
    private void measureReadyButton(ImageView readyButton, Drawable resource, float finalWidth, float finalHeight) {
        if (readyButton == null || resource == null) {
            return;
        }
        int height = resource.getIntrinsicHeight();
        int width = resource.getIntrinsicWidth();

        // Any zero size returns early, leaving the button at its previous size, before the
        // divisions below.
        if (height == 0 || width == 0 || finalHeight == 0 || finalWidth == 0) {
            return;
        }
        double widthRate = width / (finalWidth * 1.0);
        double heightRate = height / (finalHeight * 1.0);
        int reallySmaller;
        if (widthRate > heightRate) {
            reallySmaller = (int) (finalHeight * (height / (width * 1.0)));
        } else {
            reallySmaller = (int) (finalWidth * (width / (height * 1.0)));
        }

        ViewGroup.LayoutParams layoutParams = readyButton.getLayoutParams();
        int reallyMax = Math.min(reallySmaller, readyButton.getResources().getDimensionPixelSize(R.dimen.rc_sight_play_size));
        layoutParams.height = reallyMax;
        layoutParams.width = reallyMax;

        readyButton.setLayoutParams(layoutParams);
    }

    /**
     * Formats a duration in seconds as mm:ss below one hour and hh:mm:ss from one hour on, with
     * "00:00" for zero or negative input. Examples: 125 gives "02:05" and 3725 gives "01:02:05".
     */
    private String getSightDuration(int time) {
        String msg = "00:00";
        if (time <= 0) {
            return msg;
        }
        // s first holds whole minutes; when it reaches 60 it is divided again to hold whole hours.
        int s = time / 60;
        if (s < 60) {
            int yu = time % 60;
            return unitFormat(s) + ":" + unitFormat(yu);
        }
        s = s / 60;
        // More than 99 hours, that is 360,000 seconds or more, is shown as the fixed "99:59:59".
        if (s > 99) {
            return "99:59:59";
        }
        // Minutes and seconds are recomputed from the remainder after removing whole hours: for
        // 3725, 3725 - 3600 = 125 gives 2 minutes and 5 seconds.
        int min = (time - s * 3600) / 60;
        int sec = time - s * 3600 - min * 60;
        return unitFormat(s) + ":" + unitFormat(min) + ":" + unitFormat(sec);
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 becomes "07"; negative and larger values are returned
     * unchanged.
     */
    private String unitFormat(int i) {
        String retStr;
        if (i >= 0 && i < 10) {
            retStr = "0" + i;
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * One callback instance is reused for every setDataCollection call; it reads mDataList
     * directly, so it always diffs against the list held at the time of the call.
     */
    MessageDiffCallBack mDiffCallback = new MessageDiffCallBack();

    /**
     * Written and read only in initFileMessage's non-resend upload branch; as a single field it is
     * shared by every row rather than kept per message.
     */
    private int progress = 0;

    /**
     * Last upload progress seen for each file message, keyed by message id.
     */
    private final Map<Integer, Integer> fileProgressById = new HashMap<>();
}

/*
 * Confirmation dialog shown before forwarding a chat message: it shows who will receive it and a
 * preview of the message, and its send button turns the chosen recipients into Conversation
 * objects for OnDialogSubmitListener. The setters must be called before show(), because onStart
 * reads option, model or modelList, forwardMessage, title, type and isForwardMulti to build every
 * view except the cancel button. Single mode shows one avatar and name row, and multi mode shows a
 * five-column grid filled by SelectPersonAdapter and spaced by Decoration. The preview picks a
 * layout by message content type (text, link, image, file, sight video or combined record), and
 * measureLayoutParams sizes image and video previews once Glide delivers the drawable. Recipient
 * data is told apart by instanceof: Employee_Record and SearchFriendModel mean a private chat, and
 * anything else is cast to GroupEntity.
 */
package com.zalvavo.module_chat.forword;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.search.adapter.SearchFriendModel;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.transition.TransitionUtils;
import com.zalvavo.module_comm.utils.EmotionUtil;
import com.zalvavo.module_comm.utils.NetworkUtil;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_comm.widget.RoundedCornersTransform;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.common.FileUtils;
import io.rong.imkit.IMCenter;
import io.rong.imkit.activity.FilePreviewActivity;
import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.feature.forward.CombineMessage;
import io.rong.imkit.task.LinkMessage;
import io.rong.imkit.utils.FileTypeUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.EllipsizeTextView;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Only the layout and the cancel button are set up at construction; everything that depends on the
 * setters is built in onStart.
 */
public class MessageForwardDialog extends Dialog {

    /**
     * Floor in pixels for the short side of a preview whose aspect ratio is too extreme to scale
     * proportionally.
     */
    private static int THUMB_COMPRESSED_MIN_SIZE = 200;
    /**
     * Static and overwritten by every measureLayoutParams call, so all dialog instances share the
     * last value written.
     */
    private static int THUMB_COMPRESSED_SIZE = 480;

    /**
     * Used both as the grid's column count and in Decoration's spacing math, so changing it
     * changes both together.
     */
    private final int DEFAULT_SPAN_COUNT = 5;//转发_多选默认跨度
    private final String CHAR_COLON = ":";
    /**
     * Read only when option is MULTI, and must then be non-null because onStart calls size() on
     * it.
     */
    private List<ListItemModel> modelList;
    /**
     * Read only when option is SINGLE, and must then be non-null before show().
     */
    private ListItemModel model;
    private SelectOption option = SelectOption.SINGLE;
    private Message forwardMessage;//需要被转发的消息
    private OnDialogSubmitListener onDialogSubmitListener;//确定按钮的点击监听
    private String title = "发送给";
    private boolean isForwardMulti = false;
    /**
     * Only changes the label of a CombineMessage preview, and only when isForwardMulti is true.
     */
    private int type = 0;//0--表示 逐条转发，1 --合并转发
    /**
     * Null until the first measureLayoutParams call; after that it keeps its value for this
     * dialog.
     */
    private Integer minSize = null;
    /**
     * Takes THUMB_COMPRESSED_SIZE from the first measured preview and keeps it, so later calls do
     * not change it even though the static value is recomputed.
     */
    private Integer maxSize = null;

    public MessageForwardDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.layout_single_message_forward_dialog);
        initView(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setForwardMulti(boolean forwardMulti) {
        isForwardMulti = forwardMulti;
    }

    public void setOnDialogSubmitListener(OnDialogSubmitListener onDialogSubmitListener) {
        this.onDialogSubmitListener = onDialogSubmitListener;
    }

    public void setMessage(Message message) {
        forwardMessage = message;
    }

    public void setModelList(List<ListItemModel> modelList) {
        this.modelList = modelList;
    }

    public void setModel(ListItemModel model) {
        this.model = model;
    }

    public void setOption(SelectOption option) {
        this.option = option;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Runs on every show; it sizes the window to the full screen with no dim and a transparent
     * background, then fills in the recipient area, the send button and the preview.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f;
            params.gravity = Gravity.CENTER;
            params.width = ScreenUtils.getScreenWidth(getContext());
            params.height = ScreenUtils.getScreenHeight(getContext());
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside touches do not close the dialog; only the cancel button or a
        // send closes it.
        setCancelable(false);
        View cl_single_person = findViewById(R.id.cl_single_person);
        RecyclerView rv_multi_person = findViewById(R.id.rv_multi_person);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_sure = findViewById(R.id.tv_sure);
        ImageView iv_text = findViewById(R.id.iv_text);
        ImageView iv_other = findViewById(R.id.iv_other);
        // With the default title this shows "发送给:".
        tv_title.setText(String.format("%s%s", title, CHAR_COLON));
        if (option == SelectOption.MULTI) {//如果是多选的话 这里显示一个 选择人名称的样式
            // The button shows the recipient count, for example three recipients give "发送(3)".
            tv_sure.setText("发送(" + modelList.size() + ")");
            cl_single_person.setVisibility(View.GONE);
            rv_multi_person.setVisibility(View.VISIBLE);
            initMultiView(getContext(), rv_multi_person);
        } else {
            tv_sure.setText("发送");
            cl_single_person.setVisibility(View.VISIBLE);
            rv_multi_person.setVisibility(View.GONE);
            initSingleView();
            // Tapping the single recipient row opens a chat with that recipient; the dialog itself
            // stays open.
            cl_single_person.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Data that is neither an Employee_Record nor a SearchFriendModel is cast to
                    // GroupEntity and opens a group chat.
                    if (model.getData() instanceof Employee_Record){
                        RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, ((Employee_Record) model.getData()).getUserId());
                    }
                    else if (model.getData() instanceof SearchFriendModel){
                        RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, ((SearchFriendModel) model.getData()).getBean().getUserId());
                    }
                    else{
                        RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.GROUP, ((GroupEntity) model.getData()).getId());
                    }

                }
            });
        }
        // The send handler builds one Conversation per recipient, passes the list to the listener
        // and then closes the dialog.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the handler returns early, so the dialog stays open and
                // nothing is passed to the listener.
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    ToastUtil.getInstance().showLeftToast(R.string.bad_network);
                    return;
                }

                ArrayList<Conversation> conversationList = new ArrayList<>();
                if (option == SelectOption.SINGLE) {
                    // The checks run in a different order than the multi branch, but both map the
                    // same three data types the same way; the conversation title is left as an
                    // empty string.
                    conversationList.add(model.getData() instanceof SearchFriendModel ? Conversation.obtain(Conversation.ConversationType.PRIVATE, ((SearchFriendModel) model.getData()).getBean().userId, "") : model.getData() instanceof Employee_Record ? Conversation.obtain(Conversation.ConversationType.PRIVATE, ((Employee_Record) model.getData()).userId, "") : Conversation
                            .obtain(Conversation.ConversationType.GROUP, ((GroupEntity) model.getData()).getId(), ""));

                } else {
                    // The list keeps the order of modelList, one entry per item, duplicates
                    // included.
                    for (ListItemModel mode : modelList) {
                        conversationList.add(mode.getData() instanceof Employee_Record ? Conversation.obtain(Conversation.ConversationType.PRIVATE, ((Employee_Record) mode.getData()).userId, "") : mode.getData() instanceof SearchFriendModel ? Conversation.obtain(Conversation.ConversationType.PRIVATE, ((SearchFriendModel) mode.getData()).getBean().userId, "")
                                : Conversation.obtain(Conversation.ConversationType.GROUP, ((GroupEntity) mode.getData()).getId(), ""));
                    }
                }
                // The dialog closes after a send whether or not a listener was set.
                if (onDialogSubmitListener != null) {
                    onDialogSubmitListener.onSubmit(conversationList);
                }
                dismiss();
            }
        });


        FrameLayout fl_content = findViewById(R.id.fl_content);
        // Without a message only the recipient part and buttons are set up, and the preview area
        // stays empty.
        if (forwardMessage == null) return;
        if (forwardMessage.getContent() instanceof TextMessage) {//文本 采用富文本的方式加载
            iv_text.setVisibility(View.VISIBLE);
            iv_other.setVisibility(View.GONE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_forward_dialog_text, null);
            ConstraintLayout csl_parent = view.findViewById(R.id.csl_parent);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(EmotionUtil.getInstance(getContext()).getSmiledText(((TextMessage) forwardMessage.getContent()).getContent(), tv_content.getTextSize()));
            csl_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail dialog gets the raw text, not the emoji-converted text shown in
                    // the preview.
                    LongTextDetailDialog dialog = new LongTextDetailDialog(getContext());
                    dialog.setContent(((TextMessage) forwardMessage.getContent()).getContent());
                    dialog.show();
                }
            });
            fl_content.addView(view);
        } else if (forwardMessage.getContent() instanceof LinkMessage) {//链接 显示标题，无标题时显示描述
            iv_text.setVisibility(View.VISIBLE);
            iv_other.setVisibility(View.GONE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_forward_dialog_text, null);
            ConstraintLayout csl_parent = view.findViewById(R.id.csl_parent);
            TextView tv_content = view.findViewById(R.id.tv_content);
            final LinkMessage linkMessage = ((LinkMessage) forwardMessage.getContent());
            StringBuilder content = new StringBuilder();
            content.append("[链接]");
            // A null or empty title falls back to the description, so title "" with description
            // "abc" displays "[链接]abc".
            if (linkMessage.getTitle() != null && !"".equals(linkMessage.getTitle())) {
                content.append(linkMessage.getTitle());
            } else {
                content.append(linkMessage.getDes());
            }
            tv_content.setText(content.toString());

            csl_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping opens the link's URL in the HTML activity with an empty title.
                    RouteUtils.routeToHtmlActivity(linkMessage.getUrl(), "");
                }
            });
            fl_content.addView(view);
        } else if (forwardMessage.getContent() instanceof ImageMessage) {
            iv_text.setVisibility(View.GONE);
            iv_other.setVisibility(View.VISIBLE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_forward_dialog_image, null);
            ConstraintLayout cl_content = view.findViewById(R.id.cl_content);
            ImageView iv_content = view.findViewById(R.id.iv_content);
            fl_content.addView(view);
            ImageMessage content = ((ImageMessage) forwardMessage.getContent());
            // The thumbnail URI only decides whether a load is tried; the image actually loaded is
            // the local URI when present, otherwise the remote URI.
            Uri remoteUri = content.getThumUri();
            Uri load = content.getLocalUri() == null ? content.getRemoteUri() : content.getLocalUri();
            if (remoteUri != null && remoteUri.getPath() != null) {
                // Six dp rounded corners on all four corners of the loaded image.
                float mImagePx = io.rong.imkit.picture.tools.ScreenUtils.dip2px(getContext(), 6.0f);
                RoundedCornersTransform transform = new RoundedCornersTransform(mImagePx, mImagePx, mImagePx, mImagePx);
                Glide.with(view).load(load).error(R.drawable.rc_send_thumb_image_broken).transform(transform).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        // On failure the image view shrinks to a 35 dp square; returning false
                        // lets Glide still apply the error drawable.
                        ViewGroup.LayoutParams lp = iv_content.getLayoutParams();
                        lp.height = io.rong.imkit.picture.tools.ScreenUtils.dip2px(iv_content.getContext(), 35);
                        lp.width = io.rong.imkit.picture.tools.ScreenUtils.dip2px(iv_content.getContext(), 35);
                        iv_content.setLayoutParams(lp);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @Nullable Object model, @NonNull Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        // On success the container, not the image view, is resized to the image's
                        // aspect ratio.
                        measureLayoutParams(cl_content, resource);
                        return false;
                    }
                }).into(iv_content);

            } else {
                // With no usable thumbnail no request is made, and the same 35 dp broken-image
                // icon is shown directly.
                ViewGroup.LayoutParams lp = iv_content.getLayoutParams();
                lp.height = io.rong.imkit.picture.tools.ScreenUtils.dip2px(iv_content.getContext(), 35);
                lp.width = io.rong.imkit.picture.tools.ScreenUtils.dip2px(iv_content.getContext(), 35);
                iv_content.setLayoutParams(lp);
                iv_content.setImageResource(R.drawable.rc_send_thumb_image_broken);
            }
            iv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the picture pager with the message and the tapped view's position and
                    // size for the transition.
                    Intent intent = new Intent(getContext(), PicturePagerActivity.class);
                    intent.putExtra("message", forwardMessage);
                    intent.putExtra("animBean", TransitionUtils.getSourceViewParam(v));
                    getContext().startActivity(intent);
                }
            });
        } else if (forwardMessage.getContent() instanceof FileMessage) {
            iv_text.setVisibility(View.GONE);
            iv_other.setVisibility(View.VISIBLE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_forward_dialog_file, null);
            ConstraintLayout cl_content = view.findViewById(R.id.cl_content);
            final FileMessage fileMessage = (FileMessage) forwardMessage.getContent();
            EllipsizeTextView tv_file_name = view.findViewById(R.id.tv_file_name);
            TextView tv_file_size = view.findViewById(R.id.tv_file_size);
            ImageView iv_file_type_image = view.findViewById(R.id.iv_file_type_image);
            tv_file_name.setAdaptiveText(fileMessage.getName()); //文件名称
            tv_file_size.setText(FileTypeUtils.formatFileSize(fileMessage.getSize())); //文件大小
            // The file icon is chosen from the file name via FileTypeUtils.
            iv_file_type_image.setImageResource(FileTypeUtils.fileTypeImageId(getContext(), fileMessage.getName()));
            cl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), FilePreviewActivity.class);
                    intent.putExtra("FileMessage", fileMessage);
                    intent.putExtra("Message", forwardMessage);
                    // The preview activity is opened with progress 0.
                    intent.putExtra("Progress", 0);
                    getContext().startActivity(intent);
                }
            });
            fl_content.addView(view);
        } else if (forwardMessage.getContent() instanceof SightMessage) {//视频
            iv_text.setVisibility(View.GONE);
            iv_other.setVisibility(View.VISIBLE);
            final SightMessage sightMessage = (SightMessage) forwardMessage.getContent();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_forward_dialog_video, null);
            ImageView iv_sight_thumb = view.findViewById(R.id.iv_sight_thumb);
            final ConstraintLayout cl_content = view.findViewById(R.id.cl_content);
            cl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("cscec").authority(getContext().getPackageName()).appendPath("sight").appendPath("player");
                    String url = builder.build().toString();
                    LogUtil.E("izh", "intentUrl = " + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setPackage(getContext().getPackageName());
                    intent.putExtra("SightMessage", sightMessage);
                    intent.putExtra("Message",forwardMessage);
                    intent.putExtra("Progress", 0);

                    // Checking resolveActivity first avoids an ActivityNotFoundException when no
                    // player activity is registered; a toast is shown instead.
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), "Sight Module does not exist.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            fl_content.addView(view);
            Uri thumb = sightMessage.getThumbUri();
            // A local video file that exists replaces the thumbnail URI as the image source.
            if (FileUtils.isFileExistsWithUri(getContext(), sightMessage.getLocalPath())) {
                thumb = sightMessage.getLocalPath();
            }
            // The thumbnail is requested at 300 by 300 pixels with 6 dp rounded corners; with no
            // source the view is left as inflated.
            if (thumb != null && thumb.getPath() != null) {
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(io.rong.imkit.picture.tools.ScreenUtils.dip2px(getContext(), 6))).override(300, 300);
                Glide.with(iv_sight_thumb).load(thumb).apply(options).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @Nullable Object model, @NonNull Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        measureLayoutParams(cl_content, resource);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(iv_sight_thumb);
            }

        } else if (forwardMessage.getContent() instanceof CombineMessage) {//合并消息处理，点击时回调预览
            iv_text.setVisibility(View.VISIBLE);
            iv_other.setVisibility(View.GONE);
            final CombineMessage combineMessage = (CombineMessage) forwardMessage.getContent();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_forward_dialog_text, null);
            ConstraintLayout csl_parent = view.findViewById(R.id.csl_parent);
            TextView tv_content = view.findViewById(R.id.tv_content);
            StringBuilder content;
            // Label choice: not a multi forward gives "[会话记录]", otherwise type 0 gives "[逐条转发]"
            // and any other type gives "[合并转发]".
            if (!isForwardMulti) {
                content = new StringBuilder("[会话记录]");
            } else {
                content = new StringBuilder(type == 0 ? "[逐条转发]" : "[合并转发]");
            }
            // A missing title is generated by getTitle and written back into the message object,
            // so later readers of this CombineMessage see it too.
            if (combineMessage.getTitle() == null) {
                combineMessage.setTitle(this.getTitle(combineMessage));
            }
            content.append(combineMessage.getTitle());
            tv_content.setText(content.toString());
            csl_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping hands the combined message to the listener for preview and leaves
                    // this dialog open.
                    if (onDialogSubmitListener != null) {
                        onDialogSubmitListener.onPreview(combineMessage);
                    }
                }
            });
            fl_content.addView(view);
        }
    }

    /**
     * Only the cancel button is wired here, because it does not depend on any setter.
     */
    private void initView(Context context) {
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Lays the recipients out five per row; vertical scrolling is turned off, so rows that do not
     * fit cannot be scrolled into view.
     */
    private void initMultiView(Context context, RecyclerView rvMultiModeList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, DEFAULT_SPAN_COUNT, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 禁止垂直滚动
                return false;
            }
        };
        rvMultiModeList.setLayoutManager(gridLayoutManager);
        Decoration decoration = new Decoration();
        rvMultiModeList.addItemDecoration(decoration);
        SelectPersonAdapter adapter = new SelectPersonAdapter(modelList);
        rvMultiModeList.setAdapter(adapter);
    }


    /**
     * Uses the same three-way type split as the click handlers; data that is neither
     * SearchFriendModel nor Employee_Record must be a GroupEntity or the cast fails.
     */
    private void initSingleView() {
        RoundedImageView iv_head = findViewById(R.id.iv_head);
        TextView tv_user_name = findViewById(R.id.tv_user_name);
        String portaitUrl;
        String name;
        if (model.getData() instanceof SearchFriendModel) {
            portaitUrl = ((SearchFriendModel) model.getData()).getBean().getAvatar();
            name = ((SearchFriendModel) model.getData()).getBean().getUserName();
        } else if (model.getData() instanceof Employee_Record) {
            portaitUrl = ((Employee_Record) model.getData()).getAvatar();
            name = ((Employee_Record) model.getData()).getUserName();
        } else {
            portaitUrl = ((GroupEntity) model.getData()).getPortraitUri();
            name = ((GroupEntity) model.getData()).getName();

        }
        ImageEngine.getInstance().loadAvatar(getContext(), portaitUrl, iv_head);
        tv_user_name.setText(name);
    }

    /**
     * Resizes a preview container from the drawable's width-to-height ratio, capping the long side
     * at maxSize and never letting the short side fall below minSize. Worked example at density 3
     * on a 1080-pixel screen: the landscape cap is 1080 - 210 - 120 = 750, so an 800×400 image
     * (ratio 2 ≤ 750/200 = 3.75) becomes 750×375, and a 2000×100 image (ratio 20) becomes 750×200.
     */
    private void measureLayoutParams(View view, Drawable bitmap) {
        int w = bitmap.getIntrinsicWidth();
        int h = bitmap.getIntrinsicHeight();
        // Landscape or square images get the screen width minus 35 dp and 20 dp margins on each
        // side; portrait images get a fixed 210 dp.
        if (w >= h) {
            THUMB_COMPRESSED_SIZE = ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dip2px(35) * 2 - DensityUtil.dip2px(20) * 2;
        } else {
            THUMB_COMPRESSED_SIZE = io.rong.imkit.picture.tools.ScreenUtils.dip2px(view.getContext(), 210);
        }
        if (minSize == null) {
            minSize = THUMB_COMPRESSED_MIN_SIZE;
        }
        if (maxSize == null) {
            maxSize = THUMB_COMPRESSED_SIZE;
        }
        //根据图片宽高比 决定压缩大小
        if (w > h) {
            if (1F * w / h <= Float.valueOf(1F * maxSize / minSize)) {
                h = (int) (1F * maxSize / w * h);
                w = maxSize;
            } else {
                w = maxSize;
                h = minSize;
            }
        } else {
            // Portrait case mirrors the landscape one: the height becomes maxSize, and the width
            // scales with it unless the ratio exceeds maxSize / minSize, in which case it is
            // pinned to minSize.
            if (1F * h / w <= Float.valueOf(1F * maxSize / minSize)) {
                w = (int) (1F * maxSize / h * w);
                h = maxSize;
            } else {
                h = maxSize;
                w = minSize;
            }
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = h;
        lp.width = w;
        view.setLayoutParams(lp);
    }

    /**
     * onSubmit gets the recipients in display order; onPreview is called only from the
     * combined-record preview.
     */
    public interface OnDialogSubmitListener {
        void onSubmit(ArrayList<Conversation> conversationList);

        void onPreview(MessageContent message);
    }


    /**
     * Shifts each grid item inside its cell so the columns are spread evenly, with the first
     * column flush left and the last flush right.
     */
    private class Decoration extends RecyclerView.ItemDecoration {
        //按 item 所在的跨度位置计算其左侧偏移
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
                return;
            }
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            int currPos = parent.getChildAdapterPosition(view);
            // The span index is the item's column, 0 to 4, since every item takes one span.
            int spanIndex = spanSizeLookup.getSpanIndex(currPos, DEFAULT_SPAN_COUNT);
            int recyclerViewWidth = parent.getMeasuredWidth() - parent.getPaddingStart() - parent.getPaddingEnd();//RecyclerView 的宽度
            int intrinsicWidth = (int) view.getResources().getDimension(R.dimen.dp_40);//动态获取正方形图片的实际宽度
            // With width W, icon size i and five columns, the offset is col × (i − W/5) + col ×
            // ((W − 5i) / 4). For W = 1000 and i = 120 that is column 2: 2 × (−80) + 2 × 100 = 40,
            // so the item starts at 440, and column 4 starts at 880 and ends at 1000; integer
            // division can drop a few pixels.
            int horizontalInterval = spanIndex * intrinsicWidth - spanIndex * (recyclerViewWidth / DEFAULT_SPAN_COUNT);
            horizontalInterval += spanIndex * ((recyclerViewWidth - DEFAULT_SPAN_COUNT * intrinsicWidth) / (DEFAULT_SPAN_COUNT - 1));

            outRect.left = horizontalInterval;
            // Only positions 5 to 9, the second row, get the 8 dp top gap; every other row gets
            // none.
            if (currPos / DEFAULT_SPAN_COUNT == 1) {
                outRect.top = UIUtil.dip2px(view.getContext(), 8);
            } else {
                outRect.top = 0;
            }
        }
    }

    /**
     * Builds a fallback title for a combined record from its conversation type and participant
     * names, using string resources from the IM kit's context.
     */
    private String getTitle(CombineMessage message) {
        Context context = IMCenter.getInstance().getContext();
        String title = context.getString(io.rong.imkit.R.string.rc_combine_chat_history);
        List<String> nameList;
        // Group records always use the group-chat string and ignore the name list.
        if (Conversation.ConversationType.GROUP.equals(message.getConversationType())) {
            title = context.getString(io.rong.imkit.R.string.rc_combine_group_chat);
        } else if (Conversation.ConversationType.PRIVATE.equals(message.getConversationType())) {
            nameList = message.getNameList();
            // A private record without names keeps the default chat-history string.
            if (nameList == null) {
                return title;
            }
            // One name is formatted into the "chat of" string.
            if (nameList.size() == 1) {
                title = String.format(context.getString(io.rong.imkit.R.string.rc_combine_the_group_chat_of), nameList.get(0));
            } else if (nameList.size() == 2) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(nameList.get(0));
                stringBuilder.append(context.getString(io.rong.imkit.R.string.rc_combine_and));
                stringBuilder.append(nameList.get(1));
                title = String.format(context.getString(io.rong.imkit.R.string.rc_combine_the_group_chat_of), stringBuilder.toString());
            }
        }
        return title;
    }



}

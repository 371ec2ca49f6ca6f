/*
 * Shows a list of collected messages in a RecyclerView, with one row layout per message kind and a
 * single placeholder row when the list is empty. getItemViewType maps each item's content type
 * string to a view type constant, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder decodes the item's stored content string into a message object (TextMessage,
 * CollectImageMessage, FileMessage, CombineMessage, or CombineCollectModel wrapping a
 * CombineModel) and fills the holder's views. Star clicks flip the model's collected flag in place
 * and report it through the listener, while row clicks report the position and model. loadAllData
 * replaces the list contents and triggers a full rebind.
 */
package com.zalvavo.module_setting.collect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalvavo.module_comm.model.CollectModel;
import com.zalvavo.module_comm.utils.EmotionUtil;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_setting.R;

import io.rong.imkit.conversation.extension.component.moreaction.CombineCollectModel;
import io.rong.imkit.conversation.extension.component.moreaction.CombineModel;
import io.rong.imkit.feature.forward.CombineMessage;
import io.rong.imkit.im.CollectImageMessage;
import io.rong.imkit.utils.CollectUtils;
import io.rong.imkit.utils.FileTypeUtils;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.message.FileMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative so it cannot collide with the content view types 1 to 5; getItemViewType returns it
     * only while the list is empty.
     */
    private final int EMPTY_ITEM_TYPE_VIEW = -200;
    /**
     * These constants are compared one by one in onCreateViewHolder, so any value getItemViewType
     * can return needs a branch there, or that method falls through to returning null.
     */
    public final int FILE_ITEM_TYPE_VIEW = 3;
    public final int IMAGE_ITEM_TYPE_VIEW = 2;
    public final int TEXT_ITEM_TYPE_VIEW = 1;
    public final int COMBINE_ITEM_TYPE_VIEW = 4;
    public final int COLLECT_COMBINE_ITEM_TYPE_VIEW = 5;

    private Context context;
    /**
     * Created non-null in the constructor and never reassigned; loadAllData copies into it, so the
     * reference returned by getDatas stays the adapter's live list.
     */
    private List<CollectModel> data;
    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnCollectItemSelectedListener onCollectItemSelectedListener;

    public CollectAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    public void setOnCollectItemSelectedListener(OnCollectItemSelectedListener onCollectItemSelectedListener) {
        this.onCollectItemSelectedListener = onCollectItemSelectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen only from the view type; the combine and collect-combine types
        // share one layout but get different holder classes, and onBindViewHolder relies on those
        // classes to pick the decoding path.
        if (viewType == EMPTY_ITEM_TYPE_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_collect_item_empty, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == FILE_ITEM_TYPE_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_collect_item_file, parent, false);
            return new FileViewHolder(view);
        } else if (viewType == IMAGE_ITEM_TYPE_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_collect_item_image, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == TEXT_ITEM_TYPE_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_collect_item_text, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == COMBINE_ITEM_TYPE_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_collect_item_combine, parent, false);
            return new CombineViewHolder(view);
        } else if (viewType == COLLECT_COMBINE_ITEM_TYPE_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_collect_item_combine, parent, false);
            return new CollectCombineViewHolder(view);
        }
        // Reached only for a view type with no branch above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list getItemCount still reports one row, so position 0 has no model;
        // returning here leaves the placeholder row exactly as inflated.
        if (data == null || data.isEmpty()) {
            return;
        }
        // The model is captured as final so each listener set below acts on this exact object,
        // while the position passed to onItemClicked is read from the holder at click time.
        final CollectModel item = data.get(position);
        String targetId = item.getTargetId();
        String content = item.getContent();
        // Content is turned into bytes once: the text, file and combine constructors take the
        // bytes, while the image and collect-combine paths rebuild a String from them with the
        // platform charset. A null content string throws here.
        byte[] contentBytes = content.getBytes();
        // The holder checks are separate ifs, but each holder is an instance of exactly one of
        // these sibling classes, so only one block runs per bind.
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.tvPerson.setText(item.getFromUserName());
            textViewHolder.tvDate.setText(RongDateUtils.getConversationListFormatDate(item.getCollectDate(), context));
            TextMessage textMessage = new TextMessage(contentBytes);
            // The raw text from TextMessage is passed through EmotionUtil together with the view's
            // current text size before being shown.
            textViewHolder.tvContent.setText(EmotionUtil.getInstance(context).getSmiledText(textMessage.getContent(), textViewHolder.tvContent.getTextSize()));
            boolean isCollected = item.isCollected();
            // The star icon is reset from the model on every bind, because holders are recycled
            // and would otherwise keep the icon of the last row they showed.
            textViewHolder.ivCollect.setImageResource(isCollected ? R.drawable.setting_ic_collect_yellow : R.drawable.setting_ic_collect_gray);
            // The flag is flipped on the model before the listener runs, so the listener receives
            // the new state. For example, a collected item tapped once becomes false, shows the
            // gray star, and calls onStarSelected(v, false, assembleId). The adapter is not
            // notified, so only this row's icon changes.
            textViewHolder.ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCollected()) {
                        item.setCollected(false);
                        textViewHolder.ivCollect.setImageResource(R.drawable.setting_ic_collect_gray);
                    } else {
                        item.setCollected(true);
                        textViewHolder.ivCollect.setImageResource(R.drawable.setting_ic_collect_yellow);
                    }
                    if (onCollectItemSelectedListener != null) {
                        onCollectItemSelectedListener.onStarSelected(v, item.isCollected(), item.getAssembleId());
                    }
                }
            });
            textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCollectItemSelectedListener != null) {
                        // getAbsoluteAdapterPosition is read when the tap happens, so it reflects
                        // moves since binding; RecyclerView returns NO_POSITION (-1) when the
                        // holder currently has no adapter position.
                        onCollectItemSelectedListener.onItemClicked(v, holder.getAbsoluteAdapterPosition(), item);
                    }
                }
            });
        }
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.tvPerson.setText(item.getFromUserName());
            imageViewHolder.tvDate.setText(RongDateUtils.getConversationListFormatDate(item.getCollectDate(), context));
            // Image content is JSON parsed with GsonUtil; a null result or a missing media URL
            // goes straight to the broken-image drawable without starting a load.
            CollectImageMessage imageMessage = GsonUtil.fromJson(new String(contentBytes), CollectImageMessage.class);
            if (imageMessage != null && imageMessage.getMediaUrl() != null) {
                // Glide shows the placeholder while loading and the broken-image drawable if the
                // load fails; loading into the recycled ImageView replaces any earlier request
                // still targeting it.
                RequestBuilder<Drawable> builder = Glide.with(context).load(imageMessage.getMediaUrl()).placeholder(R.drawable.rc_picture_icon_placeholder);
                builder.error(R.drawable.rc_send_thumb_image_broken).into((imageViewHolder.ivImage));
            } else {
                imageViewHolder.ivImage.setImageResource(R.drawable.rc_send_thumb_image_broken);
            }
            boolean isCollected = item.isCollected();
            imageViewHolder.ivCollect.setImageResource(isCollected ? R.drawable.setting_ic_collect_yellow : R.drawable.setting_ic_collect_gray);
            // Same toggle-then-report rule as the text row: flag first, icon second, listener
            // last.
            imageViewHolder.ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCollected()) {
                        item.setCollected(false);
                        imageViewHolder.ivCollect.setImageResource(R.drawable.setting_ic_collect_gray);
                    } else {
                        item.setCollected(true);
                        imageViewHolder.ivCollect.setImageResource(R.drawable.setting_ic_collect_yellow);
                    }
                    if (onCollectItemSelectedListener != null) {
                        onCollectItemSelectedListener.onStarSelected(v, item.isCollected(), item.getAssembleId());
                    }
                }
            });
            imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCollectItemSelectedListener != null) {
                        onCollectItemSelectedListener.onItemClicked(v, holder.getAbsoluteAdapterPosition(), item);
                    }
                }
            });
        }
        if (holder instanceof FileViewHolder) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            fileViewHolder.tvPerson.setText(item.getFromUserName());
            fileViewHolder.tvDate.setText(RongDateUtils.getConversationListFormatDate(item.getCollectDate(), context));
            // File size and name come from the decoded FileMessage; the size is shown through
            // FileTypeUtils.formatFileSize and the icon is picked from the file name.
            FileMessage fileMessage = new FileMessage(contentBytes);
            long fileSize = fileMessage.getSize();
            fileViewHolder.tvFileSize.setText(FileTypeUtils.formatFileSize(fileSize));
            fileViewHolder.tvFileName.setText(fileMessage.getName());
            fileViewHolder.ivFileType.setImageResource(FileTypeUtils.fileTypeImageId(context, fileMessage.getName()));
            boolean isCollected = item.isCollected();
            fileViewHolder.ivCollect.setImageResource(isCollected ? R.drawable.setting_ic_collect_yellow : R.drawable.setting_ic_collect_gray);
            // Same star toggle as the other rows; only the model's flag and this icon change.
            fileViewHolder.ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCollected()) {
                        item.setCollected(false);
                        fileViewHolder.ivCollect.setImageResource(R.drawable.setting_ic_collect_gray);
                    } else {
                        item.setCollected(true);
                        fileViewHolder.ivCollect.setImageResource(R.drawable.setting_ic_collect_yellow);
                    }
                    if (onCollectItemSelectedListener != null) {
                        onCollectItemSelectedListener.onStarSelected(v, item.isCollected(), item.getAssembleId());
                    }
                }
            });
            fileViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCollectItemSelectedListener != null) {
                        onCollectItemSelectedListener.onItemClicked(v, holder.getAbsoluteAdapterPosition(), item);
                    }
                }
            });
        }
        //转发
        if (holder instanceof CombineViewHolder) {
            CombineViewHolder combineViewHolder = (CombineViewHolder) holder;
            combineViewHolder.tvPerson.setText(item.getFromUserName());
            combineViewHolder.tvDate.setText(RongDateUtils.getConversationListFormatDate(item.getCollectDate(), context));
            // The forwarded bundle is decoded from the bytes; its title is shown and its summary
            // lines feed the nested preview list below.
            CombineMessage combineMessage = new CombineMessage(contentBytes);
            combineViewHolder.tvTitle.setText(combineMessage.getTitle());
            // Vertical scrolling is disabled on the nested list so it lays out its rows at full
            // height as part of the outer row instead of scrolling on its own. A new layout
            // manager and adapter are created on every bind of this row.
            combineViewHolder.rvContent.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            combineViewHolder.rvContent.setAdapter(new RecyclerView.Adapter<CombineItemViewHolder>() {
                @NonNull
                @Override
                public CombineItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(context).inflate(R.layout.layout_combine_item_content, parent, false);
                    return new CombineItemViewHolder(view);
                }

                @Override
                public void onBindViewHolder(@NonNull CombineItemViewHolder listViewHolder, int summaryPosition) {
                    // Each summary row forwards taps as a tap on the outer item, passing the outer
                    // holder's position and model, so touching the preview behaves like touching
                    // the row.
                    listViewHolder.tvContent.setText(combineMessage.getSummaryList().get(summaryPosition));
                    listViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCollectItemSelectedListener != null) {
                                onCollectItemSelectedListener.onItemClicked(v, holder.getAbsoluteAdapterPosition(), item);
                            }
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    // At most four summary lines are previewed: a list of 6 shows 4, a list of 2
                    // shows 2, and an empty list shows none.
                    return Math.min(combineMessage.getSummaryList().size(), 4);
                }
            });
            boolean isCollected = item.isCollected();
            combineViewHolder.ivCollect.setImageResource(isCollected ? R.drawable.setting_ic_collect_yellow : R.drawable.setting_ic_collect_gray);
            // Same star toggle as the other rows.
            combineViewHolder.ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCollected()) {
                        item.setCollected(false);
                        combineViewHolder.ivCollect.setImageResource(R.drawable.setting_ic_collect_gray);
                    } else {
                        item.setCollected(true);
                        combineViewHolder.ivCollect.setImageResource(R.drawable.setting_ic_collect_yellow);
                    }
                    if (onCollectItemSelectedListener != null) {
                        onCollectItemSelectedListener.onStarSelected(v, item.isCollected(), item.getAssembleId());
                    }
                }
            });
            combineViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCollectItemSelectedListener != null) {
                        onCollectItemSelectedListener.onItemClicked(v, holder.getAbsoluteAdapterPosition(), item);
                    }
                }
            });

        }

        //已收藏的转发
        if (holder instanceof CollectCombineViewHolder) {
            CollectCombineViewHolder collectCombineViewHolder = (CollectCombineViewHolder) holder;
            collectCombineViewHolder.tvPerson.setText(item.getFromUserName());
            collectCombineViewHolder.tvDate.setText(RongDateUtils.getConversationListFormatDate(item.getCollectDate(), context));
            // Two JSON levels: the content parses to CombineCollectModel, whose getCombine string
            // is itself parsed to CombineModel. Both results are used without a null check, so
            // both levels must parse for this row to bind.
            CombineCollectModel combineCollectModel = GsonUtil.fromJson(new String(contentBytes), CombineCollectModel.class);
            CombineModel combineMessage = GsonUtil.fromJson(combineCollectModel.getCombine(), CombineModel.class);

            // When the bundle carries no title, one is built from the model by
            // CollectUtils.getTitle.
            collectCombineViewHolder.tvTitle.setText(combineMessage.getTitle() == null ? CollectUtils.getTitle(combineMessage) : combineMessage.getTitle());
            collectCombineViewHolder.rvContent.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Built like the forwarded-message preview, but reading summaries from the decoded
            // CombineModel.
            collectCombineViewHolder.rvContent.setAdapter(new RecyclerView.Adapter<CombineItemViewHolder>() {
                @NonNull
                @Override
                public CombineItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(context).inflate(R.layout.layout_combine_item_content, parent, false);
                    return new CombineItemViewHolder(view);
                }

                @Override
                public void onBindViewHolder(@NonNull CombineItemViewHolder listViewHolder, int summaryPosition) {
                    // Taps on a summary line report the outer item and its current position, as
                    // the row tap does.
                    listViewHolder.tvContent.setText(combineMessage.getSummaryList().get(summaryPosition));
                    listViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCollectItemSelectedListener != null) {
                                onCollectItemSelectedListener.onItemClicked(v, holder.getAbsoluteAdapterPosition(), item);
                            }
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    // Same four-line cap on the preview as the forwarded-message row.
                    return Math.min(combineMessage.getSummaryList().size(), 4);
                }
            });
            boolean isCollected = item.isCollected();
            collectCombineViewHolder.ivCollect.setImageResource(isCollected ? R.drawable.setting_ic_collect_yellow : R.drawable.setting_ic_collect_gray);
            // Same star toggle as the other rows.
            collectCombineViewHolder.ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCollected()) {
                        item.setCollected(false);
                        collectCombineViewHolder.ivCollect.setImageResource(R.drawable.setting_ic_collect_gray);
                    } else {
                        item.setCollected(true);
                        collectCombineViewHolder.ivCollect.setImageResource(R.drawable.setting_ic_collect_yellow);
                    }
                    if (onCollectItemSelectedListener != null) {
                        onCollectItemSelectedListener.onStarSelected(v, item.isCollected(), item.getAssembleId());
                    }
                }
            });
            collectCombineViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCollectItemSelectedListener != null) {
                        onCollectItemSelectedListener.onItemClicked(v, holder.getAbsoluteAdapterPosition(), item);
                    }
                }
            });

        }
    }

    /**
     * A null argument keeps the current contents but still refreshes; a non-null list is copied
     * in, so later changes to the caller's list do not reach the adapter. The full refresh also
     * switches between the placeholder row and real rows.
     */
    public void loadAllData(List<CollectModel> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list; changing it does not update the screen until a notify call
     * is made.
     */
    public List<CollectModel> getDatas() {
        return data;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row so the placeholder can be shown: 0 models give 1 row,
        // 3 models give 3.
        if (data.size() == 0) {
            return 1;
        } else {
            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors getItemCount: the single row of an empty list is the placeholder.
        if (data.size() == 0) {
            return EMPTY_ITEM_TYPE_VIEW;
        }
        final CollectModel item = data.get(position);
        String contentType = item.getContentType();
        // Any content type other than these four strings, including null, is rendered as text and
        // decoded as a TextMessage in onBindViewHolder.
        if ("RC:FileMsg".equals(contentType)) {
            return FILE_ITEM_TYPE_VIEW;
        } else if ("RC:ImgMsg".equals(contentType)) {
            return IMAGE_ITEM_TYPE_VIEW;
        } else if ("RC:CombineMsg".equals(contentType)) {
            return COMBINE_ITEM_TYPE_VIEW;
        } else if ("CD:Collect_Multiple_CombineMsg".equals(contentType)) {
            return COLLECT_COMBINE_ITEM_TYPE_VIEW;
        } else {
            return TEXT_ITEM_TYPE_VIEW;
        }
    }

    /**
     * Holds no views; the placeholder layout is displayed unchanged.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Views are looked up once per inflated layout and reused on every rebind; the ids must exist
     * in layout_collect_item_file.
     */
    class FileViewHolder extends RecyclerView.ViewHolder {
        TextView tvPerson;
        TextView tvDate;
        ImageView ivCollect;
        ImageView ivFileType;
        TextView tvFileName;
        TextView tvFileSize;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            tvFileSize = itemView.findViewById(R.id.tv_file_size);
            ivFileType = itemView.findViewById(R.id.iv_file_image);
            ivCollect = itemView.findViewById(R.id.iv_collect);
            tvPerson = itemView.findViewById(R.id.tv_user_name);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCollect;
        ImageView ivImage;
        TextView tvPerson;
        TextView tvDate;

        /**
         * The ImageView with id iv_content is the target of the Glide load in onBindViewHolder.
         */
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCollect = itemView.findViewById(R.id.iv_collect);
            ivImage = itemView.findViewById(R.id.iv_content);
            tvPerson = itemView.findViewById(R.id.tv_user_name);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCollect;
        TextView tvContent;
        TextView tvPerson;
        TextView tvDate;

        /**
         * tvContent receives the text returned by EmotionUtil for the message.
         */
        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCollect = itemView.findViewById(R.id.iv_collect);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPerson = itemView.findViewById(R.id.tv_user_name);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }

    class CombineViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCollect;
        RecyclerView rvContent;
        TextView tvTitle;
        TextView tvPerson;
        TextView tvDate;

        /**
         * rvContent gets a fresh layout manager and adapter on each bind.
         */
        public CombineViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCollect = itemView.findViewById(R.id.iv_collect);
            rvContent = itemView.findViewById(R.id.rv_content);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPerson = itemView.findViewById(R.id.tv_user_name);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }

    //已收藏的转发
    class CollectCombineViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCollect;
        RecyclerView rvContent;
        TextView tvTitle;
        TextView tvPerson;
        TextView tvDate;

        /**
         * Inflated from the same layout as the forwarded-message holder, so the same view ids are
         * looked up.
         */
        public CollectCombineViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCollect = itemView.findViewById(R.id.iv_collect);
            rvContent = itemView.findViewById(R.id.rv_content);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPerson = itemView.findViewById(R.id.tv_user_name);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * One summary line inside the nested preview list of either combine row.
     */
    class CombineItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public CombineItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * onStarSelected receives the model's collected flag after the toggle and its assemble id;
     * onItemClicked receives the row's current adapter position and the bound model.
     */
    interface OnCollectItemSelectedListener {
        void onStarSelected(View v, boolean isSelected, String collectId);

        void onItemClicked(View v, int position, CollectModel model);
    }

}

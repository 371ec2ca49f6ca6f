/*
 * A RecyclerView adapter for an emoji panel. It lays out an optional head view, then one title
 * row, then one cell per EmojiInfo. Each of getItemCount, getItemViewType, binding and click
 * reporting adds the same offset of one title row plus one more when a head view is set. That
 * keeps adapter positions and emoji-list indexes in step. On attach to a GridLayoutManager it
 * makes the title and head rows span the whole width. Clicks on an emoji cell pass its index in
 * the emoji list to the listener.
 */
package io.rong.imkit.conversation.extension.component.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.utils.EmotionUtil;

import io.rong.imkit.R;

import java.util.List;

/**
 * emotion list里的信息，里面有头部视图，有title文本，有emotion list
 */

class EmojiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids.
     */
    private final int HEAD_TYPE = 2;
    /**
     * The type ids are compile-time constants so they can serve as case labels in the span lookup,
     * and the three values must stay distinct.
     */
    private final int TYPE_EMOJI = 0;
    private final int TYPE_TITLE = 1;
    /**
     * This is the caller's list, held by reference. Count and binding read it on every call, so
     * changes to it show only after a RecyclerView notify call.
     */
    private List<EmojiInfo> sEmojiList;
    private String title = "";
    private Context context;
    private OnEmojiItemClickedListener onEmojiItemClickedListener;
    /**
     * When non-null, this view fills position 0, moves the title to 1 and moves every emoji one
     * place further.
     */
    private View headView;

    public EmojiListAdapter(Context context, List<EmojiInfo> emotionList, String title) {
        this.context = context;
        this.sEmojiList = emotionList;
        this.title = title;
    }

    public void setOnEmojiItemClickedListener(OnEmojiItemClickedListener listener) {
        onEmojiItemClickedListener = listener;
    }

    /**
     * No notify call is made here, yet item count and view types change at once because they read
     * headView on each call.
     */
    public void addHeadView(View headView) {
        this.headView = headView;
    }

    public View getHeadView() {
        return headView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEAD_TYPE) {
            // Every head row is backed by this single view instance.
            return new HeadViewHolder(headView);
        } else if (viewType == TYPE_EMOJI) {
            View view = LayoutInflater.from(context).inflate(R.layout.rc_ext_emoji_item, parent, false);
            return new EmojiViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_emoji_item_title, parent, false);
            return new TitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).tvTitle.setText(title);
        } else if (holder instanceof EmojiViewHolder) {
            EmojiViewHolder emojiViewHolder = (EmojiViewHolder) holder;
            // The emoji index removes the title row and, if present, the head row. With a head
            // view, adapter position 5 gives 5 - 1 - 1 = 3, the fourth emoji. The image is found
            // by the entry's code through EmotionUtil, not from resId.
            int emotionResId = EmotionUtil.getInstance(context).getResByName(sEmojiList.get(pos - 1 - (headView == null ? 0 : 1)).code);
            // A result of -1 clears the image so that a recycled holder does not keep showing the
            // previous emoji.
            if (emotionResId != -1) {
                emojiViewHolder.ivEmoji.setImageDrawable(context.getResources().getDrawable(emotionResId));
            } else {
                emojiViewHolder.ivEmoji.setImageDrawable(null);
            }
            ((EmojiViewHolder) holder).ivEmoji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time. The position comes from the holder at
                    // that moment, with the same offset as binding, rather than from the position
                    // it was bound at.
                    if (onEmojiItemClickedListener != null) {
                        //对于grid adapter来说 代表在adapter中的位置
                        onEmojiItemClickedListener.onEmojiItemClicked(v, holder.getAbsoluteAdapterPosition() - 1 - (headView == null ? 0 : 1));//这里是点击时的position
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is one title row, plus the optional head row, plus one cell per emoji. For
        // example, 20 emojis with a head view give 22 items. An empty list still shows the title.
        return sEmojiList.size() + 1 + (headView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Without a head view, 0 is the title and the rest are emojis. With one, 0 is the head, 1
        // the title, and emojis start at 2.
        if (position == 0) {
            if (headView == null) {
                return TYPE_TITLE;
            } else {
                return HEAD_TYPE;
            }
        } else if (position == 1) {
            if (headView == null) {
                return TYPE_EMOJI;
            } else {
                return TYPE_TITLE;
            }
        }
        return TYPE_EMOJI;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets a span lookup. Under any other manager the rows are laid
        // out as that manager decides.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        //判断LayoutManager是否为GridLayoutManager
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            //设置SpanSize实现占位效果
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Title and head rows take the whole span count so each sits alone on its row,
                    // while emoji cells take one span each. With a span count of 8, that gives 8
                    // emojis per row.
                    int type = getItemViewType(position);
                    int size = gridLayoutManager.getSpanCount();
                    switch (type) {
                        case TYPE_EMOJI:
                            return 1;
                        case TYPE_TITLE:
                        case HEAD_TYPE:
                            return size;  //占满整行
                        default:
                            return 1;
                    }
                }
            });
        }
    }

    class EmojiViewHolder extends RecyclerView.ViewHolder {
        ImageView ivEmoji;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            ivEmoji = (ImageView) itemView.findViewById(R.id.rc_ext_emoji_item);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_text_title);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recentRv;

        public HeadViewHolder(View itemView) {
            super(itemView);
            recentRv = (RecyclerView) itemView.findViewById(R.id.rv_emoji_recent_use);
        }
    }

    /**
     * The int passed is the index into the emoji list, not the raw adapter position.
     */
    interface OnEmojiItemClickedListener {
        void onEmojiItemClicked(View v, int posInAdapter);
    }
}

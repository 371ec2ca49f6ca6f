/*
 * Renders the edit-mode version of the work grid: group headers, app tiles that carry an add or
 * remove mark, and empty placeholder tiles in a five-column grid. Callers submit WorkFlatItem
 * lists, and DIFF_CALLBACK decides rebinds, including the item's isCommon flag. Clicks report the
 * bean, the position and the item itself to the single listener. No top-header view exists here,
 * but getSpanSize still gives TYPE_TOP_HEADER the full row width.
 */
package com.zalvavo.module_work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_lib.image.ImageEngine;

import java.util.Objects;

public class WorkFlatEditAdapter extends ListAdapter<WorkFlatItem, RecyclerView.ViewHolder> {
    /**
     * Grid column count. It must match the grid's span count, since headers span this many cells
     * and column SPAN_COUNT - 1 is styled as the right edge.
     */
    private static final int SPAN_COUNT = 5;
    private static final int GROUP_SIDE_MARGIN_DP = 15;
    private static final int GROUP_BOTTOM_MARGIN_DP = 10;
    private static final int GROUP_BOTTOM_PADDING_DP = 10;
    private static final float CARD_RADIUS_DP = 8f;

    /**
     * Rows match only when type and stable id are both equal.
     */
    private static final DiffUtil.ItemCallback<WorkFlatItem> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<WorkFlatItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull WorkFlatItem oldItem, @NonNull WorkFlatItem newItem) {
                    return oldItem.getType() == newItem.getType()
                            && oldItem.getStableId() == newItem.getStableId();
                }

                @Override
                public boolean areContentsTheSame(@NonNull WorkFlatItem oldItem, @NonNull WorkFlatItem newItem) {
                    // Different types never share content, which keeps the casts below valid.
                    if (oldItem.getType() != newItem.getType()) {
                        return false;
                    }
                    if (oldItem instanceof WorkFlatItem.HeaderItem
                            && newItem instanceof WorkFlatItem.HeaderItem) {
                        return safeEquals(
                                ((WorkFlatItem.HeaderItem) oldItem).getTitle(),
                                ((WorkFlatItem.HeaderItem) newItem).getTitle());
                    }
                    if (oldItem instanceof WorkFlatItem.AppItem
                            && newItem instanceof WorkFlatItem.AppItem) {
                        // The five bean fields are compared along with the item's isCommon flag,
                        // column index and last-row position.
                        WorkFlatItem.AppItem oldApp = (WorkFlatItem.AppItem) oldItem;
                        WorkFlatItem.AppItem newApp = (WorkFlatItem.AppItem) newItem;
                        return oldApp.isCommon() == newApp.isCommon()
                                && oldApp.getColumnIndex() == newApp.getColumnIndex()
                                && oldApp.isLastRow() == newApp.isLastRow()
                                && sameApp(oldApp.getAppBean(), newApp.getAppBean());
                    }
                    // Two placeholders always count as equal. Any other same-type pair returns
                    // false and rebinds.
                    return oldItem instanceof WorkFlatItem.AppPlaceholderItem
                            && newItem instanceof WorkFlatItem.AppPlaceholderItem;
                }
            };

    /**
     * Used for inflation, image loading and dp conversion.
     */
    private final Context context;
    private OnAppClickListener onAppClickListener;

    /**
     * The item is passed as well, so the handler can read its isCommon flag, column and row.
     */
    public interface OnAppClickListener {
        void onAppClick(WorkAppBean appBean, int position,WorkFlatItem item );
    }

    /**
     * Stable ids key rows by getStableId, so ids must be unique across the list.
     */
    public WorkFlatEditAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getStableId();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Only headers get the header layout. Every other type, including placeholders, uses the
        // editable tile layout.
        if (viewType == WorkFlatItem.TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_work_flat_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.work_common_use_edit_adapter, parent, false);
            return new AppViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WorkFlatItem item = getItem(position);
        // A holder and item pair that matches no branch, such as a top header item, stays unbound.
        if (holder instanceof HeaderViewHolder && item instanceof WorkFlatItem.HeaderItem) {
            ((HeaderViewHolder) holder).bind((WorkFlatItem.HeaderItem) item);
        } else if (holder instanceof AppViewHolder && item instanceof WorkFlatItem.AppItem) {
            ((AppViewHolder) holder).bind((WorkFlatItem.AppItem) item);
        } else if (holder instanceof AppViewHolder && item instanceof WorkFlatItem.AppPlaceholderItem) {
            ((AppViewHolder) holder).bindPlaceholder((WorkFlatItem.AppPlaceholderItem) item);
        }

    }

    /**
     * Out-of-range positions return 1. Header types span all 5 columns, and everything else takes
     * one cell.
     */
    public int getSpanSize(int position) {
        if (position < 0 || position >= getItemCount()) {
            return 1;
        }
        int type = getItem(position).getType();
        return type == WorkFlatItem.TYPE_HEADER || type == WorkFlatItem.TYPE_TOP_HEADER ? SPAN_COUNT : 1;
    }

    public void setOnAppClickListener(OnAppClickListener listener) {
        this.onAppClickListener = listener;
    }


    /**
     * The same reference or two nulls match, and one null does not. Otherwise all five fields must
     * be equal.
     */
    private static boolean sameApp(WorkAppBean oldBean, WorkAppBean newBean) {
        if (oldBean == newBean) {
            return true;
        }
        if (oldBean == null || newBean == null) {
            return false;
        }
        return Objects.equals(oldBean.getApplicationId(), newBean.getApplicationId())
                && Objects.equals(oldBean.getApplicationName(), newBean.getApplicationName())
                && Objects.equals(oldBean.getApplicationPic(), newBean.getApplicationPic())
                && Objects.equals(oldBean.getApplicationInlet(), newBean.getApplicationInlet())
                && Objects.equals(oldBean.getIsOrigin(), newBean.getIsOrigin());
    }

    /**
     * Null-safe equality in which two nulls are equal.
     */
    private static boolean safeEquals(Object left, Object right) {
        return left == right || (left != null && left.equals(right));
    }


    /**
     * Rounded bottom corners go only on the first and last columns of the last row. Margins are
     * always rewritten because recycled views keep their old params.
     */
    private void applyGroupCardStyle(View root, int columnIndex, boolean isLastRow) {
        if (isLastRow && columnIndex == 0) {
            root.setBackgroundResource(R.drawable.shape_left_bottom);
        } else if (isLastRow && columnIndex == SPAN_COUNT - 1) {
            root.setBackgroundResource(R.drawable.shape_right_bottom);
        } else {
            root.setBackgroundResource(R.drawable.shape_bottom);
        }

        ViewGroup.LayoutParams rawParams = root.getLayoutParams();
        if (!(rawParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rawParams;
        int side = dp(GROUP_SIDE_MARGIN_DP);
        int bottom = isLastRow ? dp(GROUP_BOTTOM_MARGIN_DP) : 0;
        params.leftMargin = columnIndex == 0 ? side : 0;
        params.rightMargin = columnIndex == SPAN_COUNT - 1 ? side : 0;
        params.bottomMargin = bottom;
        root.setLayoutParams(params);
    }

    /**
     * Rounds to the nearest pixel, so 10dp at density 1.5 gives exactly 15.
     */
    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    final class AppViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvApp;
        private final ImageView ivAppIcon;
        private final ImageView ivReduce;

        AppViewHolder(@NonNull View itemView) {
            super(itemView);
            tvApp = itemView.findViewById(R.id.tv_app);
            ivAppIcon = itemView.findViewById(R.id.iv_app_icon);
            ivReduce = itemView.findViewById(R.id.iv_reduce);
        }

        /**
         * Visibility is reset because a placeholder bind may have hidden these views. A null bean
         * clears the label, icon, mark and click, then returns before the card style is applied.
         */
        void bind(final WorkFlatItem.AppItem item) {
            final WorkAppBean bean = item.getAppBean();
            tvApp.setVisibility(View.VISIBLE);
            ivAppIcon.setVisibility(View.VISIBLE);

            if (bean == null) {
                tvApp.setText("");
                ivAppIcon.setImageDrawable(null);
                ivReduce.setImageDrawable(null);
                itemView.setOnClickListener(null);
                return;
            }
            // A common item shows the remove mark and any other item shows the add mark, so a
            // change to isCommon is a content change in DIFF_CALLBACK.
            int reduce = item.isCommon()?R.drawable.work_app_reduce:R.drawable.work_app_add;
            int defult = item.isCommon()?R.drawable.work_app_default:R.drawable.work_app_default;
            ivReduce.setImageResource(reduce);
            tvApp.setVisibility(View.VISIBLE);
            ivAppIcon.setVisibility(View.VISIBLE);
            tvApp.setText(bean.getApplicationName());
            ImageEngine.getInstance().loadImage(
                    context,
                    bean.getApplicationPic(),
                    ivAppIcon,
                    defult,
                    defult
            );
            // The position is read at click time, and clicks on a row with NO_POSITION are
            // dropped.
            itemView.setOnClickListener(view -> {
                if(onAppClickListener==null){
                    return;
                }
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                onAppClickListener.onAppClick(bean, position,item);
            });
            applyGroupCardStyle(itemView, item.getColumnIndex(), item.isLastRow());
        }

        /**
         * Hides the label, icon and mark but keeps the card style, so the group's card stays
         * continuous across empty cells.
         */
        void bindPlaceholder(final WorkFlatItem.AppPlaceholderItem item) {
            tvApp.setVisibility(View.INVISIBLE);
            ivAppIcon.setVisibility(View.INVISIBLE);
            ivReduce.setVisibility(View.INVISIBLE);
            applyGroupCardStyle(itemView, item.getColumnIndex(), item.isLastRow());
            itemView.setOnClickListener(null);
        }
    }

    /**
     * Static because it only sets the group title and needs no adapter state.
     */
    static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_group_title);
        }

        void bind(WorkFlatItem.HeaderItem item) {
            titleView.setText(item.getTitle());
        }
    }
}

/*
 * Renders a flat list of work-screen rows (a top header strip, group titles, app tiles and empty
 * filler tiles) in a RecyclerView grid five columns wide. Callers submit WorkFlatItem lists
 * through ListAdapter, and DIFF_CALLBACK matches rows by type plus stable id and compares visible
 * fields to decide which rows rebind. getSpanSize gives header rows the full row width and every
 * other row one cell, for use by a grid span lookup. Tiles take their card background and margins
 * from their column and last-row flag, and their badges from MessageUtil. Tile and top-strip
 * clicks go to the single OnAppClickListener held by the adapter.
 */
package com.zalvavo.module_work;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.LogUtil;

import java.util.List;
import java.util.Objects;

public class WorkFlatAdapter extends ListAdapter<WorkFlatItem, RecyclerView.ViewHolder> {
    /**
     * Number of grid columns; applyGroupCardStyle treats column SPAN_COUNT - 1 as the right edge
     * and getSpanSize gives headers this many cells, so the grid's span count has to match it.
     */
    private static final int SPAN_COUNT = 5;
    private static final int GROUP_SIDE_MARGIN_DP = 15;
    private static final int GROUP_BOTTOM_MARGIN_DP = 10;
    private static final int GROUP_BOTTOM_PADDING_DP = 10;
    private static final float CARD_RADIUS_DP = 8f;

    /**
     * Rows count as the same row only when both type and stable id match, so a header and a tile
     * that share an id value are still different rows.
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
                    // Rows of different types never share content, and this check keeps the casts
                    // below from mixing kinds.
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
                        // Five bean fields are compared along with the column index and
                        // last-row position. Badge counts are not part of the content, so they
                        // never trigger a rebind here; refreshMessageCount covers that.
                        WorkFlatItem.AppItem oldApp = (WorkFlatItem.AppItem) oldItem;
                        WorkFlatItem.AppItem newApp = (WorkFlatItem.AppItem) newItem;
                        return oldApp.getColumnIndex() == newApp.getColumnIndex()
                                && oldApp.isLastRow() == newApp.isLastRow()
                                && sameApp(oldApp.getAppBean(), newApp.getAppBean());
                    }
                    // Two placeholder rows always count as equal content. Any other same-type
                    // pair, such as two top header rows, returns false, so those rows rebind on
                    // every submitted list.
                    return oldItem instanceof WorkFlatItem.AppPlaceholderItem
                            && newItem instanceof WorkFlatItem.AppPlaceholderItem;
                }
            };

    /**
     * Used for inflation, image loading, dp conversion and building the top strip's HeadItemView
     * children.
     */
    private final Context context;
    /**
     * May be null; every click handler checks it before calling.
     */
    private OnAppClickListener onAppClickListener;

    /**
     * Redraws every row so that bindBadge reads fresh counts from MessageUtil. The argument is
     * only written to the log.
     */
    public void refreshMessageCount(String applicationInlet) {
        LogUtil.D("xpk", "刷新消息:" + applicationInlet);
        notifyDataSetChanged();
    }

    public interface OnAppClickListener {
        void onAppClick(WorkAppBean appBean, int position);
    }

    public WorkFlatAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        // With stable ids on, RecyclerView keys rows by getItemId, which returns the item's stable
        // id, so ids must be unique across the submitted list.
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
        // The view type is the item's type. Anything that is not a top header or a header,
        // including placeholders, gets the app tile layout, which is why bindPlaceholder lives on
        // AppViewHolder.
        if (viewType == WorkFlatItem.TYPE_TOP_HEADER) {
            View view = inflater.inflate(R.layout.item_work_top_header, parent, false);
            return new TopHeaderViewHolder(view);
        } else if (viewType == WorkFlatItem.TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_work_flat_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.work_common_use_adapter, parent, false);
            return new AppViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WorkFlatItem item = getItem(position);
        // Both the holder kind and the item kind are checked, and a pair that matches no branch
        // leaves the holder as it was.
        if (holder instanceof TopHeaderViewHolder && item instanceof WorkFlatItem.TopHeaderItem) {
            ((TopHeaderViewHolder) holder).bind((WorkFlatItem.TopHeaderItem) item);
        } else if (holder instanceof HeaderViewHolder && item instanceof WorkFlatItem.HeaderItem) {
            ((HeaderViewHolder) holder).bind((WorkFlatItem.HeaderItem) item);
        } else if (holder instanceof AppViewHolder && item instanceof WorkFlatItem.AppItem) {
            ((AppViewHolder) holder).bind((WorkFlatItem.AppItem) item);
        } else if (holder instanceof AppViewHolder && item instanceof WorkFlatItem.AppPlaceholderItem) {
            ((AppViewHolder) holder).bindPlaceholder((WorkFlatItem.AppPlaceholderItem) item);
        }
    }

    /**
     * Out-of-range positions return 1 instead of throwing. A header or top header returns 5, for
     * example, and a tile or placeholder returns 1.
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
     * The same reference, including two nulls, counts as equal, and exactly one null counts as
     * different. Otherwise all five fields must match by Objects.equals.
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
     * Null-safe equality in which two nulls are equal and a null never equals a non-null.
     */
    private static boolean safeEquals(Object left, Object right) {
        return left == right || (left != null && left.equals(right));
    }

    /**
     * An empty code or a count of zero or less hides both views. Otherwise counts above 99 show as
     * "99+", so 150 gives "99+" and 7 gives "7". isNumberBadge decides which of the two views is
     * visible, so exactly one shows. For plan codes the dot reads the stored int first, so a
     * stored 2 with a count of 5 shows "2/5".
     */
    private void bindBadge(String badgeCode, TextView messageView, TextView dotView) {
        if (TextUtils.isEmpty(badgeCode)) {
            messageView.setVisibility(View.INVISIBLE);
            dotView.setVisibility(View.INVISIBLE);
            return;
        }
        int count = MessageUtil.getMessageCount(badgeCode);
        boolean isNumberBadge = MessageUtil.isMessageCountAdd(badgeCode);
        boolean isPlanCount = MessageUtil.isPlanCount(badgeCode);
        if (count <= 0) {
            messageView.setVisibility(View.INVISIBLE);
            dotView.setVisibility(View.INVISIBLE);
            return;
        }

        String value = count > 99 ? "99+" : String.valueOf(count);
        messageView.setText(value);
        if (isPlanCount){
            int intValue = SpManager.getInstance().getIntValue("gongzuojihuaweek",0);
            dotView.setText(intValue+"/"+count);
        }else {
            dotView.setText(value);
        }
        messageView.setVisibility(isNumberBadge ? View.VISIBLE : View.INVISIBLE);
        dotView.setVisibility(isNumberBadge ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Only the first and last columns of a group's last row get the bottom-left and bottom-right
     * shapes, and every other cell gets the plain bottom shape. Margins are written for every
     * cell, including zeros, because a recycled view keeps its previous params.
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
        // When the parent gives no margin params, only the background changes.
        if (!(rawParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rawParams;
        // Column 0 gets a 15dp left margin, column 4 gets a 15dp right margin, and only the last
        // row gets a 10dp bottom margin.
        int side = dp(GROUP_SIDE_MARGIN_DP);
        int bottom = isLastRow ? dp(GROUP_BOTTOM_MARGIN_DP) : 0;
        params.leftMargin = columnIndex == 0 ? side : 0;
        params.rightMargin = columnIndex == SPAN_COUNT - 1 ? side : 0;
        params.bottomMargin = bottom;
        root.setLayoutParams(params);
    }

    /**
     * Rounds to the nearest pixel, so 15dp at density 2.75 gives 41.25 + 0.5, which truncates to
     * 41.
     */
    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    final class AppViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvApp;
        private final ImageView ivAppIcon;
        private final TextView message;
        private final TextView dot;

        AppViewHolder(@NonNull View itemView) {
            super(itemView);
            tvApp = itemView.findViewById(R.id.tv_app);
            ivAppIcon = itemView.findViewById(R.id.iv_app_icon);
            message = itemView.findViewById(R.id.message);
            dot = itemView.findViewById(R.id.dot);
        }

        /**
         * Visibility is reset first because bindPlaceholder may have hidden these views on this
         * recycled holder. A null bean clears the text, icon and click, then returns before the
         * badge and card style are applied.
         */
        void bind(final WorkFlatItem.AppItem item) {
            final WorkAppBean bean = item.getAppBean();
            tvApp.setVisibility(View.VISIBLE);
            ivAppIcon.setVisibility(View.VISIBLE);

            if (bean == null) {
                tvApp.setText("");
                ivAppIcon.setImageDrawable(null);
                itemView.setOnClickListener(null);
                return;
            }

            // An id of "add" marks the add tile, which has no label and its own fallback icon.
            if ("add".equals(bean.getId())) {
                tvApp.setText("");
                ImageEngine.getInstance().loadImage(
                        context,
                        bean.getApplicationPic(),
                        ivAppIcon,
                        R.drawable.work_app8,
                        R.drawable.work_app8
                );
            } else {
                tvApp.setVisibility(View.VISIBLE);
                ivAppIcon.setVisibility(View.VISIBLE);
                tvApp.setText(bean.getApplicationName());
                ImageEngine.getInstance().loadImage(
                        context,
                        bean.getApplicationPic(),
                        ivAppIcon,
                        R.drawable.work_app_default,
                        R.drawable.work_app_default
                );
            }

            // bindBadge also restores the badge views that bindPlaceholder hid.
            bindBadge(bean.getApplicationInlet(), message, dot);
            // The position is read at click time, not at bind time. NO_POSITION (a row being
            // removed or not yet laid out) drops the click.
            itemView.setOnClickListener(view -> {
                if(onAppClickListener==null){
                    return;
                }
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                onAppClickListener.onAppClick(bean, position);
            });
            applyGroupCardStyle(itemView, item.getColumnIndex(), item.isLastRow());
        }

        /**
         * Keeps the card background and margins so a group's card runs on through empty cells,
         * while hiding all content and clearing the click.
         */
        void bindPlaceholder(final WorkFlatItem.AppPlaceholderItem item) {
            tvApp.setVisibility(View.INVISIBLE);
            ivAppIcon.setVisibility(View.INVISIBLE);
            message.setVisibility(View.INVISIBLE);
            dot.setVisibility(View.INVISIBLE);
            applyGroupCardStyle(itemView, item.getColumnIndex(), item.isLastRow());
            itemView.setOnClickListener(null);
        }
    }

    /**
     * One entry in the top strip. appBean supplies both the badge code and the click target, and
     * without it the entry shows no badge and ignores clicks.
     */
    public static class TopHeaderEntry {
        public String title;
        public String iconRes; // drawable 资源名
        public int badge;
        public WorkAppBean appBean;

        public TopHeaderEntry(String title, String iconRes, int badge, WorkAppBean appBean) {
            this.title = title;
            this.iconRes = iconRes;
            this.badge = badge;
            this.appBean = appBean;
        }
    }

    final class TopHeaderViewHolder extends RecyclerView.ViewHolder {
        private final android.widget.LinearLayout appContainer;

        TopHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            appContainer = itemView.findViewById(R.id.ll_top_apps);
        }

        /**
         * Children are rebuilt on each bind, and removeAllViews runs first so a recycled header
         * never accumulates old entries. At most four entries show, so six entries give four. Each
         * child takes an equal weighted width with a 6dp gap after every child except the last.
         */
        void bind(WorkFlatItem.TopHeaderItem item) {
            appContainer.removeAllViews();
            if (item == null){
                return;
            }
            List<WorkFlatAdapter.TopHeaderEntry> topHeaderEntries = item.getTopHeaderEntries();
            if (topHeaderEntries == null||topHeaderEntries.isEmpty()) {
                return;
            }
            int size=topHeaderEntries.size();
            int visibleCount = Math.min(4, size);
            // 间距（px）
            int gap = dp(6);

            for (int i = 0; i < visibleCount; i++) {
                WorkFlatAdapter.TopHeaderEntry topHeaderEntry = topHeaderEntries.get(i);
                HeadItemView headItemView=new HeadItemView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                if (i != visibleCount - 1) {
                    lp.rightMargin = gap;
                }
                headItemView.setLayoutParams(lp);
                headItemView.setHeadName(topHeaderEntry.title);
                // An empty icon name falls back to an icon chosen by exact title match, and an
                // unmatched title sets no icon. A non-empty value is passed on as a drawable name.
                if(TextUtils.isEmpty(topHeaderEntry.iconRes)){
                    switch (topHeaderEntry.title){
                        case "待审":
                            headItemView.setHeadIcon(R.drawable.icon_daishen);
                            break;
                        case "已审":
                            headItemView.setHeadIcon(R.drawable.icon_yishen);
                            break;
                        case "需审":
                            headItemView.setHeadIcon(R.drawable.icon_xushen);
                            break;
                        case "HCM审批中心":
                            headItemView.setHeadIcon(R.drawable.icon_hcm);
                            break;
                        default:
                            break;
                    }
                }else{
                    headItemView.setHeadIcon(topHeaderEntry.iconRes);
                }
                headItemView.setHeadBadge(topHeaderEntry.appBean != null
                        ? bindBadge(topHeaderEntry.appBean.getApplicationInlet()) : 0);
                // Reports the header row's current adapter position along with the entry's bean.
                headItemView.setOnClickListener(view -> {
                    if (onAppClickListener != null && topHeaderEntry.appBean!= null) {
                        onAppClickListener.onAppClick(topHeaderEntry.appBean, getBindingAdapterPosition());
                    }
                });

                appContainer.addView(headItemView);
            }

        }

        /**
         * Returns the count only for number-style codes, so dot-style codes show no badge in the
         * strip.
         */
        private int bindBadge(String code) {
            int badge = MessageUtil.getMessageCount(code);
            boolean showNumber = MessageUtil.isMessageCountAdd(code);
            return showNumber ? badge : 0;
        }

        /**
         * Same rounding as the outer dp, taking an int.
         */
        private int dp(int v) {
            return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }

    /**
     * Static because it needs no adapter state and only sets the group title.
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

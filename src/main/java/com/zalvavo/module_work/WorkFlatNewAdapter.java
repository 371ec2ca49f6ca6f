/*
 * Binds a flattened workbench list to four row layouts: a top strip of up to four shortcut views,
 * group title rows, five-per-row app cells and blank filler cells. Title and top rows span all
 * five columns through getSpanSize, while app and filler cells take one column each.
 * applyGroupCardStyle gives each cell a width, corner background and horizontal offset from widths
 * measured in the constructor and again in screenChange. Badge text comes from MessageUtil per app
 * entry URL, and refreshMessageCount rebinds only rows whose badges may have changed. Taps on app
 * cells and top shortcuts go to the optional click listener.
 */
package com.zalvavo.module_work;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版工作台列表 Adapter，展示「常用模块」与「应用分组」列表
 */
public class WorkFlatNewAdapter extends BaseMultiItemQuickAdapter<WorkFlatNewItem, BaseViewHolder> {

    /**
     * Context used to load images, build top strip views and convert dp to pixels.
     */
    private final Context mContext;

    /**
     * App window width in pixels. The four width fields are derived from each other, so they must
     * be recomputed together, as the constructor and screenChange do.
     */
    private int appScreenWidth;
    private int contentWidth;
    /**
     * Width of one column: content width divided by five. Example: a 1080 px window at density 3
     * gives side 30, content width 1020 and column width 204.
     */
    private int contentAverageWidth;
    /**
     * Horizontal side margin in pixels, which is 10 dp rounded by dp().
     */
    private int side;

    /** 水平边距 dp */
    private static final int GROUP_SIDE_MARGIN_DP = 10;
    /** 左侧内边距 dp */
    private static final int GROUP_PADDING_LEFT_DP = 4;
    /** 底部列边距 dp */
    private static final int GROUP_BOTTOM_MARGIN_DP = 10;

    /** 一行 5 个，因此 spanCount 为 5 */
    private static final int SPAN_COUNT = 5;

    /**
     * May be set at any time, because the click handlers read this field when tapped, not when
     * bound.
     */
    public void setOnAppClickListener(WorkFlatAdapter.OnAppClickListener onAppClickListener) {
        this.onAppClickListener = onAppClickListener;
    }

    private WorkFlatAdapter.OnAppClickListener onAppClickListener;


    /**
     * All four item types must be registered here. The app and placeholder types share one layout
     * so that filler cells match real cells in size.
     */
    public WorkFlatNewAdapter(Context context, List<WorkFlatNewItem> data) {
        super(data);
        mContext = context;
        addItemType(WorkFlatNewItem.TYPE_TOP_HEADER, R.layout.item_work_top_header);
        addItemType(WorkFlatNewItem.TYPE_HEADER, R.layout.item_work_flat_header);
        addItemType(WorkFlatNewItem.TYPE_APP, R.layout.work_common_use_adapter);
        addItemType(WorkFlatNewItem.TYPE_APP_PLACEHOLDER, R.layout.work_common_use_adapter);

        // Measurement depends on the context's current display; screenChange repeats these steps
        // after the window size changes.
        side = dp(GROUP_SIDE_MARGIN_DP);
        appScreenWidth = ScreenUtils.getAppScreenWidth(context);
        contentWidth = appScreenWidth - side * 2;
        contentAverageWidth = contentWidth / SPAN_COUNT;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkFlatNewItem item) {
        // Recycled views keep their previous state, so each branch sets visibility, text and click
        // handler on every bind.
        if (item.getItemType() == WorkFlatNewItem.TYPE_APP) {
            TextView tvApp = helper.getView(R.id.tv_app);
            ImageView ivApp = helper.getView(R.id.iv_app_icon);
            TextView message = helper.getView(R.id.message);
            TextView dot = helper.getView(R.id.dot);
            WorkAppBean bean = item.getAppBean();
            tvApp.setVisibility(View.VISIBLE);
            ivApp.setVisibility(View.VISIBLE);
            // An app row without a bean clears the label, icon and click handler, then returns
            // before the badge and card style are applied.
            if (bean == null) {
                tvApp.setText("");
                ivApp.setImageDrawable(null);
                helper.itemView.setOnClickListener(null);
                return;
            }
            // The entry with id "add" shows no label and falls back to the work_app8 drawable when
            // its picture is missing or fails to load.
            if ("add".equals(bean.getId())) {
                tvApp.setText("");
                ImageEngine.getInstance().loadImage(mContext, bean.getApplicationPic(), ivApp, R.drawable.work_app8, R.drawable.work_app8);
            } else {
                tvApp.setVisibility(View.VISIBLE);
                ivApp.setVisibility(View.VISIBLE);
                tvApp.setText(bean.getApplicationName());
                ImageEngine.getInstance().loadImage(mContext, bean.getApplicationPic(), ivApp, R.drawable.work_app_default, R.drawable.work_app_default);
            }
            bindBadge(bean.getApplicationInlet(), message, dot);
            // Both click paths in this adapter pass 0 as the second argument to onAppClick.
            helper.itemView.setOnClickListener(v -> {
                if (onAppClickListener == null) return;
                onAppClickListener.onAppClick(bean, 0);
            });
            applyGroupCardStyle(helper.itemView, item.getColumnIndex(), item.isLastRow());
        } else if (item.getItemType() == WorkFlatNewItem.TYPE_APP_PLACEHOLDER) {
            // 占位项：与真实应用项保持相同背景与列布局，但不显示内容
            TextView tvApp = helper.getView(R.id.tv_app);
            ImageView ivApp = helper.getView(R.id.iv_app_icon);
            TextView message = helper.getView(R.id.message);
            TextView dot = helper.getView(R.id.dot);
            tvApp.setVisibility(View.INVISIBLE);
            ivApp.setVisibility(View.INVISIBLE);
            message.setVisibility(View.INVISIBLE);
            dot.setVisibility(View.INVISIBLE);
            applyGroupCardStyle(helper.itemView, item.getColumnIndex(), item.isLastRow());
            helper.itemView.setOnClickListener(null);
        } else if (item.getItemType() == WorkFlatNewItem.TYPE_HEADER) {
            helper.setText(R.id.tv_group_title, item.getTitle());
        } else if (item.getItemType() == WorkFlatNewItem.TYPE_TOP_HEADER) {
            // The strip is rebuilt on every bind. Old child views are removed first so recycled
            // rows don't pile up shortcuts, and a null or empty list leaves the strip empty.
            LinearLayout ll = helper.getView(R.id.ll_top_apps);
            List<WorkFlatAdapter.TopHeaderEntry> entries = item.getTopHeaderEntries();
            ll.removeAllViews();
            if (entries == null || entries.isEmpty()) return;
            // At most four shortcuts are shown. Each gets width 0 and weight 1 so they share the
            // row equally, with a 6 dp gap after every shortcut except the last.
            int toShow = Math.min(4, entries.size());
            int gapDp = 6; // 每个item之间的间距（除最后一项）
            int gapPx = dp(gapDp);
            for (int j = 0; j < toShow; j++) {
                WorkFlatAdapter.TopHeaderEntry entry = entries.get(j);
                HeadItemView itemView = new HeadItemView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                if (j != toShow - 1) {
                    lp.rightMargin = gapPx;
                } else {
                    lp.rightMargin = 0;
                }
                itemView.setHeadName(entry.title);
                itemView.setLayoutParams(lp);
                itemView.setHeadIcon(entry.iconRes);
                itemView.setHeadBadge(entry.appBean.getApplicationInlet());
                itemView.setOnClickListener(v -> {
                    if (onAppClickListener == null) return;
                    if (entry.appBean == null) return;
                    onAppClickListener.onAppClick(entry.appBean, 0);
                });
                ll.addView(itemView);
            }
        }
    }

    /**
     * Picks a background by position: the first and fifth columns of a last row get a rounded
     * bottom corner, and every other cell gets the plain bottom style. The size and offset steps
     * are skipped when the cell's layout params carry no margins.
     */
    private void applyGroupCardStyle(View itemView, int columnIndex, boolean itemLastRow) {
        //按照规律选择不同的背景
        if (itemLastRow && columnIndex == 0) {
            itemView.setBackgroundResource(R.drawable.shape_left_bottom);
        } else if (itemLastRow && columnIndex == 4) {
            itemView.setBackgroundResource(R.drawable.shape_right_bottom);
        } else {
            itemView.setBackgroundResource(R.drawable.shape_bottom);
        }
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        // Only last-row cells get a 10 dp bottom margin, which separates a group from the next
        // title.
        marginLayoutParams.bottomMargin = itemLastRow ? dp(GROUP_BOTTOM_MARGIN_DP) : 0;


        // Each cell is sized to one column width plus 2 px.
        marginLayoutParams.width = contentAverageWidth+2;
        itemView.setLayoutParams(marginLayoutParams);
        //矫正偏移量，宽度为屏宽的 1/5
        int widthRight5=appScreenWidth/SPAN_COUNT;
      switch (columnIndex%SPAN_COUNT){
          case 0:
              itemView.setTranslationX(side);
              break;
          case 1:
              itemView.setTranslationX(( widthRight5 - contentAverageWidth)*3f/2);

              break;
          case 2:
              itemView.setTranslationX((widthRight5 - contentAverageWidth)/2f);
              break;
          case 3:
              itemView.setTranslationX(-(widthRight5 - contentAverageWidth)/2f);
              break;
          case 4:
              itemView.setTranslationX(-(widthRight5 - contentAverageWidth)*3f/2);
              break;

      }


    }

    /** 红点与数字 */
    private void bindBadge(String url, TextView tvMessageNum, TextView noNumMessage) {
        // An empty entry URL, or a count of zero or less, hides both badge views. Otherwise the
        // count is shown as text, capped as "99+" above 99.
        if (TextUtils.isEmpty(url)) {
            tvMessageNum.setVisibility(View.INVISIBLE);
            noNumMessage.setVisibility(View.INVISIBLE);
            return;
        }
        int counts = MessageUtil.getMessageCount(url);
        boolean addUp = MessageUtil.isMessageCountAdd(url);
        boolean planCount = MessageUtil.isPlanCount(url);
        if (counts <= 0) {
            tvMessageNum.setVisibility(View.INVISIBLE);
            noNumMessage.setVisibility(View.INVISIBLE);
            return;
        }
        String countsStr = counts > 99 ? "99+" : String.valueOf(counts);
        tvMessageNum.setText(countsStr);
        // For plan counts the second view shows the stored week value, a slash and the count; a
        // stored 3 and a count of 12 give "3/12". The stored int defaults to 0.
        if (planCount) {
            int nowWeek = SpManager.getInstance().getIntValue("gongzuojihuaweek", 0);
            noNumMessage.setText(nowWeek + "/" + counts);
        } else {
            noNumMessage.setText(countsStr);
        }
        // Exactly one of the two views is shown: the count view when isMessageCountAdd is true,
        // the other view otherwise. Example: 120 messages with addUp true show "99+" in the count
        // view.
        tvMessageNum.setVisibility(addUp ? View.VISIBLE : View.INVISIBLE);
        noNumMessage.setVisibility(addUp ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 顶部项与分组标题项独占整行（spanCount 列），其余项占 1 列。
     */
    public int getSpanSize(int position) {
        // Out-of-range positions and missing items fall back to one column instead of failing;
        // title and top rows take all five columns.
        if (position < 0 || position >= getItemCount()) return 1;
        WorkFlatNewItem item = getItem(position);
        if (item == null) return 1;
        int type = item.getItemType();
        if (type == WorkFlatNewItem.TYPE_TOP_HEADER || type == WorkFlatNewItem.TYPE_HEADER) {
            return SPAN_COUNT;
        }
        return 1;
    }


    /**
     * Finds the rows to rebind for a changed message URL. An app row matches when its entry URL
     * contains the given URL, or, when the given URL is empty, when MessageUtil.checkRefreshUrl
     * accepts its entry. The top strip row is always rebound, since its shortcuts also show
     * badges. Matching rows are collected first and notified afterwards.
     */
    public void refreshMessageCount(String url) {
        LogUtil.D("xpk", "刷新消息:" + url);
        List<WorkFlatNewItem> data = getData();
        List<Integer> refreshIndexList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            WorkFlatNewItem item = data.get(i);
            if (item.getItemType() == WorkFlatNewItem.TYPE_APP) {
                WorkAppBean appBean = item.getAppBean();
                if (appBean != null) {
                    String applicationInlet = appBean.getApplicationInlet();
                    if (applicationInlet != null) {
                        boolean matches = TextUtils.isEmpty(url)
                                ? MessageUtil.checkRefreshUrl(applicationInlet)
                                : applicationInlet.contains(url);
                        if (matches) {
                            refreshIndexList.add(i);
                        }
                    }
                }
            } else if (item.getItemType() == WorkFlatNewItem.TYPE_TOP_HEADER) {
                refreshIndexList.add(i);
            }
        }
        refreshIndexList.forEach(index -> notifyItemChanged(index));
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 10 dp at density 2.75 is 27.5 plus
     * 0.5, truncated to 28.
     */
    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Call after the window size changes. It re-measures exactly as the constructor does, then
     * rebinds all rows so every cell gets its new width and offset.
     */
    public void screenChange() {
        side = dp(GROUP_SIDE_MARGIN_DP);
        appScreenWidth = ScreenUtils.getAppScreenWidth(mContext);
        contentWidth = appScreenWidth - side * 2;
        contentAverageWidth = contentWidth / SPAN_COUNT;
        notifyDataSetChanged();
    }
}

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
 * 常用应用编辑
 *
 */

public class WorkFlatEditNewAdapter extends BaseMultiItemQuickAdapter<WorkFlatNewItem, BaseViewHolder> {

    private final Context mContext;


    public void setOnAppClickListener(OnAppClickListener onAppClickListener) {
        this.onAppClickListener = onAppClickListener;
    }

    private OnAppClickListener onAppClickListener;

    private int appScreenWidth;// 屏幕宽度
    private int contentWidth;// 应用模块宽度，去除两侧的side
    private int contentAverageWidth;// 每个的大小
    private int side; // 模块两侧空出来的空间,加几个dp;

    /**
     * Five columns per row. getSpanSize and applyGroupCardStyle rely on this value, and
     * WorkFlatItem keeps its own copy for padding groups, so the two must change together.
     */
    private static final int SPAN_COUNT = 5;
    private static final int GROUP_SIDE_MARGIN_DP = 10;
    private static final int GROUP_BOTTOM_MARGIN_DP = 10;
    private static final int GROUP_PADDING_LEFT_DP = 2;

    public WorkFlatEditNewAdapter(Context context, List<WorkFlatNewItem> data) {
        super(data);
        mContext = context;
        // 0 顶部入口, 1 分组标题, 2 应用, 3 占位
        addItemType(WorkFlatNewItem.TYPE_TOP_HEADER, R.layout.item_work_top_header);
        addItemType(WorkFlatNewItem.TYPE_HEADER, R.layout.item_work_flat_header);
        // App and filler cells share one layout so that a filler takes exactly the space of an app
        // cell.
        addItemType(WorkFlatNewItem.TYPE_APP, R.layout.work_common_use_edit_adapter);
        addItemType(WorkFlatNewItem.TYPE_APP_PLACEHOLDER, R.layout.work_common_use_edit_adapter);

        // All widths are in px. For example, a 1080 px screen at density 3 gives side 30,
        // contentWidth 1020 and 204 per column.
        side = dp(GROUP_SIDE_MARGIN_DP);
        appScreenWidth = ScreenUtils.getAppScreenWidth(mContext);
        contentWidth = appScreenWidth - 2 * side;
        contentAverageWidth = contentWidth / SPAN_COUNT;
    }

    /**
     * Binds each row by its type: 2 is an app cell, 3 is a blank filler cell, 1 is a group title,
     * 0 is the top entry row.
     */
    @Override
    protected void convert(BaseViewHolder helper, WorkFlatNewItem item) {
        if (item.getItemType() == WorkFlatNewItem.TYPE_APP) {
            TextView tvApp = helper.getView(R.id.tv_app) ;
            ImageView ivAppIcon = helper.getView(R.id.iv_app_icon) ;
            ImageView iv_reduce = helper.getView(R.id.iv_reduce) ;
            WorkAppBean bean = item.getAppBean();
            tvApp.setVisibility(View.VISIBLE);
            ivAppIcon.setVisibility(View.VISIBLE);
            // A cell without a bean shows empty and does not respond to taps. The listener is
            // cleared because the holder may be recycled from a bound app.
            if (bean == null) {
                tvApp.setText("");
                ivAppIcon.setImageDrawable(null);
                iv_reduce.setImageDrawable(null);
                helper.itemView.setOnClickListener(null);
                return;
            }

            // The reduce icon marks an app already in the common list. The add icon marks one that
            // is not.
            iv_reduce.setImageResource(item.isCommon() ? R.drawable.work_app_reduce : R.drawable.work_app_add);
            tvApp.setVisibility(View.VISIBLE);
            ivAppIcon.setVisibility(View.VISIBLE);

            tvApp.setText(bean.getApplicationName());

            ImageEngine.getInstance().loadImage(mContext, bean.getApplicationPic(), ivAppIcon,
                    R.drawable.work_app_default, R.drawable.work_app_default);

            // The listener is read at click time, so a listener set after binding still takes
            // effect. pos is always passed as 0 here.
            helper.itemView.setOnClickListener(v -> {
                if (onAppClickListener == null) {
                    return;
                }
                onAppClickListener.onAppClick(bean, 0, item);
            });
            applyGroupCardStyle(helper.itemView, item.getColumnIndex(), item.isLastRow());
        } else if (item.getItemType() == WorkFlatNewItem.TYPE_APP_PLACEHOLDER) {
            TextView tvApp = helper.getView(R.id.tv_app) ;
            ImageView ivAppIcon = helper.getView(R.id.iv_app_icon) ;
            ImageView iv_reduce = helper.getView(R.id.iv_reduce) ;
            // INVISIBLE rather than GONE, so the filler keeps an app cell's size and the group
            // card stays a full rectangle.
            iv_reduce.setVisibility(View.INVISIBLE);
            tvApp.setVisibility(View.INVISIBLE);
            ivAppIcon.setVisibility(View.INVISIBLE);
            // Styled like an app cell so the background and corners continue across the empty
            // columns.
            applyGroupCardStyle(helper.itemView, item.getColumnIndex(), item.isLastRow());
            helper.itemView.setOnClickListener(null);
        } else if (item.getItemType() == WorkFlatNewItem.TYPE_HEADER) {
            helper.setText(R.id.tv_group_title, item.getTitle());
        } else if (item.getItemType() == WorkFlatNewItem.TYPE_TOP_HEADER) {
            LinearLayout llTopApps = helper.getView(R.id.ll_top_apps) ;
            llTopApps.removeAllViews();
            List<WorkFlatAdapter.TopHeaderEntry> topApps = item.getTopHeaderEntries();
            llTopApps.removeAllViews();
            if (topApps == null || topApps.isEmpty()) {
                return;
            }
            // Shows at most four entries. They share the row width equally, with a 6 dp gap
            // between neighbours and none after the last.
            int count = Math.min(4, topApps.size());
            int gapPx = dp(6);
            for (int i = 0; i < count; i++) {
                WorkFlatAdapter.TopHeaderEntry entry = topApps.get(i);
                HeadItemView headItemView = new HeadItemView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                );
                if (i != count - 1) {
                    lp.rightMargin = gapPx;
                }
                headItemView.setLayoutParams(lp);
                // The icon is picked by exact title text. Titles other than the four listed get no
                // setHeadIcon call.
                headItemView.setHeadName(entry.title);

                // 绑定 Head 图标
                switch (entry.title) {
                    case "需审":
                        headItemView.setHeadIcon(R.drawable.icon_xushen);
                        break;
                    case "待审":
                        headItemView.setHeadIcon(R.drawable.icon_daishen);
                        break;
                    case "已审":
                        headItemView.setHeadIcon(R.drawable.icon_yishen);
                        break;
                    case "HCM审批中心":
                        headItemView.setHeadIcon(R.drawable.icon_hcm);
                        break;
                }

                headItemView.setHeadBadge(entry.appBean.getApplicationInlet());
                headItemView.setOnClickListener(v -> {
                    if (onAppClickListener == null || entry.appBean == null) {
                        return;
                    }
                    onAppClickListener.onAppClick(entry.appBean, 0, item);
                });
                llTopApps.addView(headItemView);
            }
        }
    }

    /**
     * Cells in a group's last row get rounded outer corners and a bottom margin. Every cell is
     * then sized to one column and shifted sideways to fit inside the side margins.
     */
    private void applyGroupCardStyle(View itemView, int columnIndex, boolean isGroupLastRow) {
        if (isGroupLastRow && columnIndex == 0) {
            itemView.setBackgroundResource(R.drawable.shape_left_bottom);
        } else if (isGroupLastRow && columnIndex == SPAN_COUNT - 1) {
            itemView.setBackgroundResource(R.drawable.shape_right_bottom);
        } else {
            itemView.setBackgroundResource(R.drawable.shape_bottom);
        }

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Without margin-capable params only the background is applied. Size, bottom spacing and
        // offset are left unchanged.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        // 只在分组最后一行保留底部间距
        marginLayoutParams.bottomMargin = isGroupLastRow ? dp(GROUP_BOTTOM_MARGIN_DP) : 0;
        marginLayoutParams.width = contentAverageWidth + 2 ;
        itemView.setLayoutParams(marginLayoutParams);
        // xD is one fifth of the full screen width. Its difference from contentAverageWidth pulls
        // the outer columns inward. At 1080 px and density 3, xD is 216 and the column width is
        // 204, so columns 1 to 4 move by 18, 6, -6 and -18 px, while column 0 moves by side (30).
        int xD = appScreenWidth / SPAN_COUNT;
        switch (columnIndex % SPAN_COUNT) {
            case 0:
                itemView.setTranslationX(side);
                break;
            case 1:
                itemView.setTranslationX(3.0f * (xD - contentAverageWidth) / 2);
                break;
            case 2:
                itemView.setTranslationX((xD - contentAverageWidth) / 2.0f);
                break;
            case 3:
                itemView.setTranslationX(-(xD - contentAverageWidth) / 2.0f);
                break;
            case 4:
                itemView.setTranslationX(-3.0f * (xD - contentAverageWidth) / 2);
                break;
        }


    }

    /**
     * Shows either the plain count in textView or the plan count in weekTime, never both. Both are
     * hidden when the inlet is empty or the count is zero or less. Counts above 99 read "99+".
     */
    private void bindBadge(String appInlet, TextView textView, TextView weekTime) {
        if (TextUtils.isEmpty(appInlet)) {
            textView.setVisibility(View.INVISIBLE);
            weekTime.setVisibility(View.INVISIBLE);
            return;
        }

        int unreadCount = MessageUtil.getMessageCount(appInlet);

        boolean isMessageCountAdd = MessageUtil.isMessageCountAdd(appInlet);
        boolean isPlanCountFlag = MessageUtil.isPlanCount(appInlet);

        if (unreadCount <= 0) {
            textView.setVisibility(View.INVISIBLE);
            weekTime.setVisibility(View.INVISIBLE);
            return;
        }

        String count = unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
        textView.setText(count);
        if (isPlanCountFlag) {
            // Plan entries show the stored week count over the unread count, for example 3/12.
            int weekcount = SpManager.getInstance().getIntValue("gongzuojihuaweek", 0);
            weekTime.setText(weekcount + "/" + unreadCount);
        } else {
            weekTime.setText(count);
        }
        textView.setVisibility(isMessageCountAdd ? View.VISIBLE : View.INVISIBLE);
        weekTime.setVisibility(isMessageCountAdd ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Top and title rows span all five columns. Every other row, and any position out of range,
     * takes one column.
     */
    public int getSpanSize(int position) {
        if (position < 0 || position >= getItemCount()) {
            return 1;
        }
        WorkFlatNewItem item = getItem(position);
        if (item == null) {
            return 1;
        }
        int itemType = item.getItemType();
        if (itemType == WorkFlatNewItem.TYPE_HEADER || itemType == WorkFlatNewItem.TYPE_TOP_HEADER) {
            return SPAN_COUNT;
        }
        return 1;
    }

    /**
     * Always rebinds the top row. An app cell is rebound when its inlet matches: with an empty
     * inlet MessageUtil.checkRefreshUrl decides per app, otherwise the app's inlet must contain
     * the given text. App cells with no bean or no inlet are never rebound.
     */
    public void refreshMessageCount(String inlet) {
        LogUtil.D("xpk", "刷新消息:" + inlet);
        List<WorkFlatNewItem> currentData = getData();
        List<Integer> refreshIndexList = new ArrayList<>();
        for (int i = 0; i < currentData.size(); i++) {
            WorkFlatNewItem item = currentData.get(i);
            if (item.getItemType() != WorkFlatNewItem.TYPE_APP) {
                // 刷新头部消息
                if (item.getItemType() == WorkFlatNewItem.TYPE_TOP_HEADER) {
                    refreshIndexList.add(i) ;
                    continue;
                }
                continue;
            }
            WorkAppBean bean = item.getAppBean() ;
            if (bean == null) {
                continue;
            }
            String appInlet = bean.getApplicationInlet() ;
            if (appInlet == null) {
                continue;
            }
            boolean isRefreshUrl=TextUtils.isEmpty(inlet)? MessageUtil.checkRefreshUrl(appInlet) : appInlet.contains(inlet);
            if (isRefreshUrl) {
                refreshIndexList.add(i);
            }
        }
        // Indices are collected during the scan and notified only after it ends.
        refreshIndexList.forEach(i -> notifyItemChanged(i));
    }

    /**
     * Rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 28 px.
     */
    private int dp(int value) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * Repeats the constructor's width math after a size change. It then rebinds every row so that
     * widths and offsets are reapplied.
     */
    public void screenChange() {
        side = dp(GROUP_SIDE_MARGIN_DP);
        appScreenWidth = ScreenUtils.getAppScreenWidth(mContext);
        contentWidth = appScreenWidth - 2 * side;
        contentAverageWidth = contentWidth / SPAN_COUNT;
        notifyDataSetChanged();
    }

    public interface OnAppClickListener {
        void onAppClick(WorkAppBean bean, int pos, WorkFlatNewItem item);
    }
}

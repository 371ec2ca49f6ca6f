/*
 * Renders a list of app groups, each row showing a title and a nested five-column grid of app
 * entries. The first time a row view is bound, its grid gets a layout manager, a view pool shared
 * by all rows and a WorkAllAppAdapter kept in the view's tag, so later binds reuse it. Each bind
 * compares the group's apps with the grid's current data field by field, and only resets the data
 * and the grid height when they differ. The grid height is the row count times one item height,
 * measured once and cached in a static field. A tap routes by the entry's inlet string to the
 * camera, the measure screen or an HTML page, then records tracking points after a delay.
 */
package com.zalvavo.module_work;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_comm.constant.Constants;
import com.zalvavo.module_comm.constant.EventConstant;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作台列表
 */

public class WorkSpaceNewAdapter extends BaseQuickAdapter<GroupWorkAppBean.GroupAppBean, BaseViewHolder> {
    /**
     * Shared across every child grid so item views can move between rows instead of being inflated
     * per row.
     */
    private final RecyclerView.RecycledViewPool childViewPool = new RecyclerView.RecycledViewPool();

    public WorkSpaceNewAdapter(int layoutResId, List<GroupWorkAppBean.GroupAppBean> data) {
        super(layoutResId, data);
        // Raises the shared pool's cache limit for view type 0 to 50 views.
        childViewPool.setMaxRecycledViews(0, 50);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupWorkAppBean.GroupAppBean item) {
        helper.setText(R.id.title, item.getTitle());
        final RecyclerView rv_child_grid = (RecyclerView) helper.getView(R.id.rv_child_grid);
        int layoutPosition = helper.getLayoutPosition();
        // Only the first data row gets the top background, e.g. with one header view, layout
        // position 1 is the first group.
        helper.setBackgroundRes(R.id.root, layoutPosition == getHeaderLayoutCount() ? R.drawable.shape_work_bc_top : R.drawable.shape_work_bc);
        // A null tag means this recycled row view has never had its grid set up; otherwise the
        // existing adapter is reused.
        WorkAllAppAdapter grid_adapter = (WorkAllAppAdapter) rv_child_grid.getTag();
        if (grid_adapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false);
            gridLayoutManager.setSmoothScrollbarEnabled(false);
            gridLayoutManager.setInitialPrefetchItemCount(10);
            rv_child_grid.setLayoutManager(gridLayoutManager);
            rv_child_grid.setRecycledViewPool(childViewPool);
            rv_child_grid.setHasFixedSize(true);
            rv_child_grid.setItemAnimator(null);
            // Nested scrolling is off and the height is set explicitly below, so only the outer
            // list scrolls.
            rv_child_grid.setNestedScrollingEnabled(false);

            grid_adapter = new WorkAllAppAdapter(mContext);
            rv_child_grid.setAdapter(grid_adapter);
            rv_child_grid.setTag(grid_adapter);
            WorkAllAppAdapter finalGrid_adapter = grid_adapter;

            grid_adapter.setOnItemClickListener((childPosition) -> {
                List<WorkAppBean> datas = finalGrid_adapter.getDatas();
                // Guards against a position that no longer fits the grid's current data.
                if (datas != null && childPosition >= 0 && childPosition < datas.size()) {
                    WorkAppBean workAppBean = datas.get(childPosition);
                    String applicationInlet = workAppBean.getApplicationInlet();

                    if ("native://camera".equals(applicationInlet)) {
                        //摄像头
                        ARouterHelper.startActivity("/module_camera/WaterCameraActivity", "params_water_camera_from", Constants.WATER_FROM_DIRECT);
                    } else if ("native://measure".equals(applicationInlet)) {
                        //测量
                        ARouterHelper.startActivity("/module_web/MeasureListActivity");
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        if (applicationInlet != null && applicationInlet.contains("urlPreviewLoad=1")) {
                            if (applicationInlet.contains("iconstruct.html")) {
                                if (applicationInlet.contains("url=http")) {
                                    int urlStart = applicationInlet.indexOf("url=") + 4;
                                    String targetUrl = applicationInlet.substring(urlStart);
                                    EventManager.getInstance().post(new BaseEvent(EventConstant.EVENT_WEB_URL_PREVIEW_LOAD_START, targetUrl));
                                }
                            } else {
                                EventManager.getInstance().post(new BaseEvent(EventConstant.EVENT_WEB_URL_PREVIEW_LOAD_START, applicationInlet));
                            }
                        }
                        // Reached even when the inlet is null, in which case a null URL is passed
                        // on.
                        map.put("url_html", applicationInlet);
                        map.put("url_is_need_header", true);
                        map.put("isOrigin", workAppBean.getIsOrigin());
                        map.put("html_from", 1);


                        ARouterHelper.startActivity("/module_comm/HtmlActivity", map);
                    }

                    // Runs 500 ms after the tap in all three branches, so the points are recorded
                    // after navigation has started.
                    rv_child_grid.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A memo-specific point is added first when the inlet names one, and
                            // the general app point below is added for every tap.
                            if (applicationInlet != null && applicationInlet.contains("safetyMemo")) {
                                PointTask.getInstance().addCommonPoint("aqbwl", "aqgzt");
                            } else if (applicationInlet != null && applicationInlet.contains("qualityMemo")) {
                                PointTask.getInstance().addCommonPoint("jszlbwl", "jsgzt");
                            }
                            PointTask.getInstance().addCommonPoint("gztyy", "gzt", workAppBean.getApplicationId(), workAppBean.getApplicationName());
                        }
                    }, 500);
                }
            });
        }
        List<WorkAppBean> appList = item.getList();
        if (appList == null) {
            // A null list is treated as empty, so the grid is hidden rather than left showing an
            // earlier group's apps.
            appList = Collections.emptyList();
        }
        // Skipping unchanged lists avoids resetting data and relaying out the grid on each rebind.
        if (!sameAppList(grid_adapter.getDatas(), appList)) {
            if (appList.isEmpty()) {
                rv_child_grid.setVisibility(View.GONE);
            } else {
                rv_child_grid.setVisibility(View.VISIBLE);
                updateRecyclerViewHeight(rv_child_grid, appList.size());
            }
            grid_adapter.setDatas(appList);
        }
    }

    /**
     * Lists match when they have the same size and each pair is the same object or agrees on id,
     * name, picture and inlet; other fields are not compared.
     */
    private boolean sameAppList(List<WorkAppBean> oldList, List<WorkAppBean> newList) {
        if (oldList == newList) return true;
        if (oldList == null || newList == null) return false;
        if (oldList.size() != newList.size()) return false;
        for (int i = 0; i < oldList.size(); i++) {
            WorkAppBean oldBean = oldList.get(i);
            WorkAppBean newBean = newList.get(i);
            if (oldBean == newBean) continue;
            if (oldBean == null || newBean == null) return false;
            if (!safeEquals(oldBean.getApplicationId(), newBean.getApplicationId())) return false;
            if (!safeEquals(oldBean.getApplicationName(), newBean.getApplicationName())) return false;
            if (!safeEquals(oldBean.getApplicationPic(), newBean.getApplicationPic())) return false;
            if (!safeEquals(oldBean.getApplicationInlet(), newBean.getApplicationInlet())) return false;
        }
        return true;
    }

    private boolean safeEquals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    private void updateRecyclerViewHeight(RecyclerView rv_child_grid, int itemCount) {
        if (itemCount <= 0) {
            setViewHeight(rv_child_grid, 0);
        } else {
            // Ceiling division into rows of five, e.g. 7 items give (7 + 4) / 5 = 2 rows.
            int rows = (itemCount + 5 - 1) / 5;
            int childItemHeight = getChildItemHeight();
            setViewHeight(rv_child_grid, rows * childItemHeight);
        }
    }

    /**
     * Static, so once measured the value is reused by every adapter instance; -1 means not
     * measured yet.
     */
    private static int childItemHeight = -1;

    private int getChildItemHeight() {
        if (childItemHeight != -1) {
            return childItemHeight;
        }
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.work_common_use_adapter, null, false);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // 30 dp is subtracted from the screen width before splitting it into five columns.
        int parentPaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, mContext.getResources().getDisplayMetrics());
        screenWidth -= parentPaddingPx;
        if (screenWidth < 0) {
            screenWidth = 0;
        }
        // Example: a 1080 px wide screen at density 3 loses 90 px, leaving 990 / 5 = 198 px per
        // column.
        int childWidth = screenWidth / 5;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY);
        // An unspecified height lets the item report its natural height for the fixed column
        // width.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        itemView.measure(widthSpec, heightSpec);
        childItemHeight = itemView.getMeasuredHeight();
        return childItemHeight;
    }

    /**
     * Only applies layout params when the height actually changes; a view with no params gets
     * MATCH_PARENT width and the given height.
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else if (lp.height != height) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }
}

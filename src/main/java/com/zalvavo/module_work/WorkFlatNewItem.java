/*
 * Describes one row of the flattened workbench list and builds that list. flatten turns the model
 * into an optional top shortcut row, then, for each first-level module, a title row followed by
 * app cells. Each second-level section is padded with placeholder cells to a multiple of five.
 * Each cell records its index inside its section, from which getColumnIndex derives its column,
 * and whether it sits in the module's last row. WorkFlatNewAdapter reads these values to pick
 * backgrounds, widths and offsets.
 */
package com.zalvavo.module_work;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalvavo.module_comm.model.AllAppListNewModel;
import com.zalvavo.module_comm.model.AppFirstModel;
import com.zalvavo.module_comm.model.AppSecondModel;
import com.zalvavo.module_comm.model.WorkAppBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版工作台多布局 Item，用于合并「常用模块」与应用列表后由单 RecyclerView 展示
 */
public class WorkFlatNewItem implements MultiItemEntity {

    /**
     * flatten sets this when the app's id is in the common app list passed to it; it is false
     * otherwise.
     */
    private boolean  isCommon = false;

    public boolean isCommon() {
        return isCommon;
    }

    public void setCommon(boolean common) {
        isCommon = common;
    }

    /** 一行 5 个，因此 spanCount 为 5 */
    private static final int SPAN_COUNT = 5;
    /** 顶部项 */
    public static final int TYPE_TOP_HEADER = 0;
    /** 分组标题 */
    public static final int TYPE_HEADER = 1;
    /** 应用项 */
    public static final int TYPE_APP = 2;
    /** 空白占位项（不显示内容，仅用于图标行补全） */
    public static final int TYPE_APP_PLACEHOLDER = 3;

    /**
     * One of the four TYPE constants. It decides which constructor fields are meaningful and which
     * layout the adapter uses.
     */
    private int itemType;
    /** 分组标题（仅 TYPE_HEADER 使用） */
    private String title;
    /** 分组名称（用于区分不同分组，TYPE_APP 使用） */
    private String groupTitle;
    /** 在分组内的索引（TYPE_APP 使用，用于计算 spanIndex 与是否最后一行） */
    private int indexInGroup;
    /**
     * App shown by a TYPE_APP cell; null for placeholders, titles and the top row.
     */
    private WorkAppBean appBean;
    /** 是否为分组内最后一行的应用（用于 item 背景 + 边框 + marginBottom） */
    private boolean isLastRow;
    /**
     * Shortcuts for the TYPE_TOP_HEADER row only.
     */
    private List<WorkFlatAdapter.TopHeaderEntry> topHeaderEntries;

    /**
     * Used for title rows.
     */
    public WorkFlatNewItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    /**
     * Used for app and placeholder cells; indexInGroup counts from 0 within one second-level
     * section.
     */
    public WorkFlatNewItem(int itemType, String groupTitle, int indexInGroup, WorkAppBean appBean, boolean isLastRow) {
        this.itemType = itemType;
        this.groupTitle = groupTitle;
        this.indexInGroup = indexInGroup;
        this.appBean = appBean;
        this.isLastRow = isLastRow;
    }

    /**
     * Used for the top shortcut row.
     */
    public WorkFlatNewItem(int itemType, List<WorkFlatAdapter.TopHeaderEntry> topHeaderEntries) {
        this.itemType = itemType;
        this.topHeaderEntries = topHeaderEntries;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /** 当前 item 在 spanCount 列下的索引（0..SPAN_COUNT-1） */
    public int getColumnIndex() {
        // Example: index 7 gives column 2, the third cell of the section's second row.
        return indexInGroup % SPAN_COUNT;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public WorkAppBean getAppBean() {
        return appBean;
    }

    public void setAppBean(WorkAppBean appBean) {
        this.appBean = appBean;
    }

    public int getIndexInGroup() {
        return indexInGroup;
    }

    public void setIndexInGroup(int indexInGroup) {
        this.indexInGroup = indexInGroup;
    }

    public boolean isLastRow() {
        return isLastRow;
    }

    public void setLastRow(boolean lastRow) {
        isLastRow = lastRow;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<WorkFlatAdapter.TopHeaderEntry> getTopHeaderEntries() {
        return topHeaderEntries;
    }

    public void setTopHeaderEntries(List<WorkFlatAdapter.TopHeaderEntry> topHeaderEntries) {
        this.topHeaderEntries = topHeaderEntries;
    }

    /**
     * 将 AllAppListNewModel 拍平为带类型的列表，供 WorkFlatNewAdapter 多布局使用
     *
     * @param model         数据源
     * @param isShowTop     是否显示顶部
     * @param commonAppList 常用应用 id 列表
     * @return 拍平后的列表，分组标题为 TYPE_HEADER，应用为 TYPE_APP
     */
    public static List<WorkFlatNewItem> flatten(AllAppListNewModel model,boolean isShowTop, List<String> commonAppList) {
        // A null model gives an empty list.
        List<WorkFlatNewItem> result = new ArrayList<>();
        if (model == null) return result;

        // The top row is added whenever topList is non-empty, even if every entry is null and the
        // shortcut list ends up empty. Each non-null app becomes one shortcut holding its name,
        // picture, temporary count and the bean itself.
        if (isShowTop) {
          List<WorkAppBean> topList = model.getTopList();
          if (topList != null && !topList.isEmpty()) {
              List<WorkFlatAdapter.TopHeaderEntry> entries = new ArrayList<>();
              for (int i = 0; i < topList.size(); i++) {
                  WorkAppBean appBean = topList.get(i);
                  if (appBean != null) {
                      entries.add(new WorkFlatAdapter.TopHeaderEntry(appBean.getApplicationName(),appBean.getApplicationPic(),appBean.getTempMessageCount(),appBean));
                  }
              }
              result.add(new WorkFlatNewItem(WorkFlatNewItem.TYPE_TOP_HEADER, entries));
          }
        }


        List<AppFirstModel> moduleList = model.getModuleList();
        // Without modules, only the top row, if any, is returned.
        if (moduleList == null || moduleList.isEmpty()) return result;

        for (AppFirstModel firstModel : moduleList) {
            // Null modules and modules without second-level sections are skipped.
            if (firstModel == null) continue;
            List<AppSecondModel> secondList = firstModel.getSecModuleList();
            if (secondList == null || secondList.isEmpty()) continue;

            // 先收集当前一级模块下的所有应用项，并记录所有含应用的二级模块
            List<WorkFlatNewItem> groupAppItems = new ArrayList<>();
            List<AppSecondModel> secondsWithApps = new ArrayList<>();
            // Only second-level sections with at least one app are kept, so "last section" below
            // means the last non-empty one.
            for (AppSecondModel secondModel : secondList) {
                List<WorkAppBean> appList = secondModel.getAppList();
                if (appList != null && !appList.isEmpty()) {
                    secondsWithApps.add(secondModel);
                }
            }
            for (int k = 0; k < secondsWithApps.size(); k++) {
                AppSecondModel secondModel = secondsWithApps.get(k);
                if (secondModel == null) continue;
                List<WorkAppBean> appList = secondModel.getAppList();
                if (appList == null || appList.isEmpty()) continue;
                // indexInGroup restarts at 0 for every section, so each section begins on a fresh
                // row of five.
                int countInGroup = appList.size();
                // 真实项个数向上取到 5 的倍数，用于计算最后一行的开始位置
                int paddedCount = ((countInGroup + SPAN_COUNT - 1) / SPAN_COUNT) * SPAN_COUNT;
                for (int i = 0; i < countInGroup; i++) {

                    // A cell is in the last row when it belongs to the module's last non-empty
                    // section and paddedCount - i is at most 5. With 10 padded cells, that is
                    // indices 5 to 9, placeholders included.
                    WorkFlatNewItem item = new WorkFlatNewItem(TYPE_APP, firstModel.getFirModuleName(), i, appList.get(i),
                            (k == secondsWithApps.size() - 1) && (paddedCount - i <= SPAN_COUNT));
                    // A null commonAppList or a null bean leaves isCommon false.
                    item.setCommon(commonAppList!=null&&item.getAppBean()!=null&&commonAppList.contains(item.getAppBean().getApplicationId()));
                    groupAppItems.add(item);
                }
                // 第二级分区应用不足 5 的倍数时，填充空白占位项以补齐整行
                for (int i = countInGroup; i < paddedCount; i++) {
                    WorkFlatNewItem item = new WorkFlatNewItem(TYPE_APP_PLACEHOLDER, firstModel.getFirModuleName(), i, null,
                            (k == secondsWithApps.size() - 1) && (paddedCount - i <= SPAN_COUNT));
                    groupAppItems.add(item);
                }

            }
            // A module whose sections all lack apps adds no title. Otherwise its first-level name
            // is added once as the title, followed by its cells.
            if (!groupAppItems.isEmpty()) {
                // 一级模块的标题仅作为一个分组标题添加一次
                result.add(new WorkFlatNewItem(TYPE_HEADER, firstModel.getFirModuleName()));
                result.addAll(groupAppItems);
            }
        }
        return result;
    }
}

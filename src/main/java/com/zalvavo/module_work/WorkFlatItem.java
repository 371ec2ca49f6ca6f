package com.zalvavo.module_work;

import com.zalvavo.module_comm.model.AllAppListNewModel;
import com.zalvavo.module_comm.model.AppFirstModel;
import com.zalvavo.module_comm.model.AppSecondModel;
import com.zalvavo.module_comm.model.WorkAppBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Flat row model for the app grid. The TYPE_ values must match the item types the adapter
 * registers, 0 to 3.
 */
public abstract class WorkFlatItem {

    public static final int TYPE_TOP_HEADER = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_APP = 2;
    public static final int TYPE_APP_PLACEHOLDER = 3;

    private boolean isCommon = false;

    public abstract int getType();

    /**
     * Ids are string hashes, so the same content yields the same id across rebuilds.
     */
    public abstract long getStableId();

    public boolean isCommon() {
        return isCommon;
    }

    public void setCommon(boolean common) {
        isCommon = common;
    }

    public static final class HeaderItem extends WorkFlatItem {
        private final String title;

        public HeaderItem(String title) {
            this.title = title == null ? "" : title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getType() {
            return TYPE_HEADER;
        }

        @Override
        public long getStableId() {
            // Two headers with the same title get the same id.
            return ("header#" + title).hashCode();
        }
    }

    public static final class AppItem extends WorkFlatItem {
        private final WorkAppBean appBean;
        /**
         * Must equal the adapter's column count. flatten also uses it to pad each sub-list to
         * whole rows.
         */
        private static final int SPAN_COUNT = 5;
        private final String groupTitle;
        private final int indexInGroup;
        private final int groupGridSize;
        /**
         * True only for cells in the last grid row of a group's final second-level list.
         */
        private final boolean isLastRow;

        public AppItem(String groupTitle, WorkAppBean appBean, int indexInGroup, int groupGridSize, boolean isLastRow) {
            this.groupTitle = groupTitle == null ? "" : groupTitle;
            this.appBean = appBean;
            this.indexInGroup = indexInGroup;
            this.groupGridSize = groupGridSize;
            this.isLastRow = isLastRow;
        }

        public String getGroupTitle() {
            return groupTitle;
        }

        public WorkAppBean getAppBean() {
            return appBean;
        }

        /**
         * Gives 0 to 4. indexInGroup counts from 0 within one second-level list, not across the
         * whole group.
         */
        public int getColumnIndex() {
            return indexInGroup % SPAN_COUNT;
        }

        public boolean isLastRow() {
            return isLastRow;
        }

        @Override
        public int getType() {
            return TYPE_APP;
        }

        @Override
        public long getStableId() {
            // Falls back from application id, to inlet, to group title plus name, so an app
            // without an id still gets a steady id.
            if (appBean == null) {
                return ("app#null#" + groupTitle).hashCode();
            }

            String applicationId = appBean.getApplicationId();
            if (applicationId != null && !applicationId.isEmpty()) {
                return ("app#" + applicationId).hashCode();
            }

            String applicationInlet = appBean.getApplicationInlet();
            if (applicationInlet != null && !applicationInlet.isEmpty()) {
                return ("app#" + applicationInlet).hashCode();
            }

            String applicationName = appBean.getApplicationName();
            return ("app#" + groupTitle + "#" + (applicationName == null ? "" : applicationName)).hashCode();
        }
    }

    /**
     * A blank cell that pads a second-level list up to a full row.
     */
    public static final class AppPlaceholderItem extends WorkFlatItem {
        private static final int SPAN_COUNT = 5;
        private final String groupTitle;
        private final int indexInGroup;
        private final int groupGridSize;
        private final boolean isLastRow;

        public AppPlaceholderItem(String groupTitle, int indexInGroup, int groupGridSize, boolean isLastRow) {
            this.groupTitle = groupTitle == null ? "" : groupTitle;
            this.indexInGroup = indexInGroup;
            this.groupGridSize = groupGridSize;
            this.isLastRow = isLastRow;
        }

        public int getColumnIndex() {
            return indexInGroup % SPAN_COUNT;
        }

        public boolean isLastRow() {
            return isLastRow;
        }

        @Override
        public int getType() {
            return TYPE_APP_PLACEHOLDER;
        }

        @Override
        public long getStableId() {
            return ("placeholder#" + groupTitle + "#" + indexInGroup).hashCode();
        }
    }

    public static final class TopHeaderItem extends WorkFlatItem {
        private final List<WorkFlatAdapter.TopHeaderEntry> topHeaderEntries;

        public TopHeaderItem(List<WorkFlatAdapter.TopHeaderEntry> topHeaderEntries) {
            this.topHeaderEntries = topHeaderEntries;
        }

        public List<WorkFlatAdapter.TopHeaderEntry> getTopHeaderEntries() {
            return topHeaderEntries;
        }

        @Override
        public int getType() {
            return TYPE_TOP_HEADER;
        }

        @Override
        public long getStableId() {
            // There is at most one top row, so one fixed id is enough.
            return -971250505L;
        }
    }

    /**
     * Builds the rows in order: an optional top row, then for each first-level module a title row
     * followed by the padded cells of each second-level list. Null model entries are skipped. A
     * null model gives an empty list, never null.
     */
    public static List<WorkFlatItem> flatten(AllAppListNewModel model, boolean isShowTop, List<String> commonList) {
        List<WorkFlatItem> result = new ArrayList<>();
        if (model == null) {
            return result;
        }

        if (isShowTop) {
            List<WorkAppBean> topList = model.getTopList();
            // A missing or empty top list adds no top row, even when isShowTop is true.
            if (topList != null && !topList.isEmpty()) {
                List<WorkFlatAdapter.TopHeaderEntry> topEntries = new ArrayList<>();
                for (int index = 0; index < topList.size(); index++) {
                    WorkAppBean appBean = topList.get(index);
                    if (appBean == null) {
                        continue;
                    }
                    topEntries.add(new WorkFlatAdapter.TopHeaderEntry(
                            appBean.getApplicationName(),
                            appBean.getApplicationPic(),
                            appBean.getTempMessageCount(),
                            appBean
                    ));
                }
                result.add(new TopHeaderItem(topEntries));
            }
        }

        List<AppFirstModel> moduleList = model.getModuleList();
        if (moduleList == null || moduleList.isEmpty()) {
            return result;
        }

        for (int firstIndex = 0; firstIndex < moduleList.size(); firstIndex++) {
            AppFirstModel appFirstModel = moduleList.get(firstIndex);
            if (appFirstModel == null) {
                continue;
            }

            List<AppSecondModel> secondList = appFirstModel.getSecModuleList();
            if (secondList == null || secondList.isEmpty()) {
                continue;
            }

            List<WorkFlatItem> groupItems = new ArrayList<>();

            for (int secondIndex = 0; secondIndex < secondList.size(); secondIndex++) {
                AppSecondModel appSecondModel = secondList.get(secondIndex);
                if (appSecondModel == null) {
                    continue;
                }
                List<WorkAppBean> appList = appSecondModel.getAppList();
                if (appList == null || appList.isEmpty()) {
                    continue;
                }

                int fixedSpanCount = AppItem.SPAN_COUNT;
                int actualCount = appList.size();
                int remainder = actualCount % fixedSpanCount;
                // Rounds up to whole rows. 7 apps give 10 cells, 3 of them fillers. 10 apps stay
                // at 10.
                int groupGridSize = remainder == 0 ? actualCount : actualCount + (fixedSpanCount - remainder);

                for (int i = 0; i < actualCount; i++) {
                    // With 7 apps (grid of 10), indices from 5 onward fall in the last row. Only
                    // the final second-level list sets the flag, so a group gets its bottom
                    // corners and margin once.
                    boolean isSubFieldLastRow = secondIndex == secondList.size() - 1 && (groupGridSize - i) <= fixedSpanCount;
                    AppItem item = new AppItem("", appList.get(i), i, groupGridSize , isSubFieldLastRow);
                    // An app counts as common when its application id is in commonList. A null
                    // list marks none.
                    boolean isCommon = commonList != null && item.getAppBean() != null && commonList.contains(item.getAppBean().getApplicationId()) ;
                    item.setCommon(isCommon);
                    groupItems.add(item);
                }

                // 为最后一行补充回填项，维持平铺卡片的圆角和间距占位
                for (int i = actualCount; i < groupGridSize; i++) {
                    boolean isSubFieldLastRow = secondIndex == secondList.size() - 1 && (groupGridSize - i) <= fixedSpanCount;
                    groupItems.add(new AppPlaceholderItem("", i, groupGridSize, isSubFieldLastRow));
                }
            }

            // 整个「内部标题」仅配一个 HeaderItem，且组内无可见应用时不展示标题
            if (!groupItems.isEmpty()) {
                // The title is added only when the module produced cells, so a module with no apps
                // shows no header.
                result.add(new HeaderItem(appFirstModel.getFirModuleName()));
                result.addAll(groupItems);
            }
        }

        return result;
    }
}

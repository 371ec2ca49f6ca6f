/*
 * Lists groups of work apps, each row showing an optional title and a non-scrolling five-column
 * grid backed by its own WorkAllAppAdapter. Binding a row creates that inner adapter and records
 * it by row position. It also wires the grid's clicks to post an event, record a point through
 * PointTask, and open a native screen or an HTML page based on the app's inlet.
 * refreshMessageCount later uses the recorded inner adapters to redraw badges of matching apps
 * without rebinding the outer list.
 */
package com.zalvavo.module_work;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_comm.constant.Constants;
import com.zalvavo.module_comm.constant.EventConstant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupAppAdapter extends RecyclerView.Adapter<GroupAppAdapter.MyViewHolder> {

    /**
     * Inner grid adapters keyed by outer row position; an entry exists only once that row has been
     * bound, and rebinding a position replaces it.
     */
    private SparseArray<WorkAllAppAdapter> adapterSparseArray = new SparseArray<>();
    private Context context;
    private List<GroupWorkAppBean.GroupAppBean> data;

    public GroupAppAdapter(Context context, List<GroupWorkAppBean.GroupAppBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_group_wrok_app, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The title check is given the whole list, not this row, so for unchanged data every row
        // either hides its title or shows it.
        if (CommUtils.checkTitleVisibility(data)) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(data.get(position).getTitle());
        }
        // 创建一个纵向的表格布局
        GridLayoutManager layoutManger = new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        final List<WorkAppBean> workAppBeanList = data.get(position).getList();
        holder.rvContent.setLayoutManager(layoutManger);
        // A new inner adapter is made on every bind, so the stored one is the one attached to the
        // grid for this position.
        WorkAllAppAdapter workAllAppAdapter = new WorkAllAppAdapter(context);
        adapterSparseArray.put(position, workAllAppAdapter);
        workAllAppAdapter.setDatas(workAppBeanList);

        workAllAppAdapter.setOnItemClickListener(new WorkAllAppAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (workAppBeanList != null && workAppBeanList.size() > pos) {
                    EventManager.getInstance().post(new BaseEvent(EventConstant.EVENT_TYPE_CLICK_HIS, workAppBeanList.get(pos)));
                    PointTask.getInstance().addCommonPoint("gztyy",
                            "gzt", workAppBeanList.get(pos).getApplicationId(), workAppBeanList.get(
                                    pos).getApplicationName());

                    // The two native inlets open their screens directly, and any other inlet is
                    // opened as the page URL of the HTML activity.
                    if ("native://camera".equals(workAppBeanList.get(pos).getApplicationInlet())) {
                        ARouterHelper.startActivity("/module_camera/WaterCameraActivity", "params_water_camera_from", Constants.WATER_FROM_DIRECT);
                    } else if (workAppBeanList.get(pos).getApplicationInlet().equals("native://measure")) {
                        ARouterHelper.startActivity("/module_web/MeasureListActivity");
                    } else {
                        // Inlets containing these markers get one extra point recorded before the
                        // page opens; other web apps record only the common point above.
                        if (workAppBeanList.get(pos).getApplicationInlet().contains("safetyMemo")) {
                            PointTask.getInstance().addCommonPoint("aqbwl", "aqgzt");
                        } else if (workAppBeanList.get(pos).getApplicationInlet().contains("qualityMemo")) {
                            PointTask.getInstance().addCommonPoint("jszlbwl", "jsgzt");
                        }

                        Map<String, Object> params = new HashMap<>();
                        params.put("url_html", workAppBeanList.get(pos).getApplicationInlet());
                        params.put("url_is_need_header", true);
                        params.put("isOrigin", workAppBeanList.get(pos).getIsOrigin());
                        params.put("html_from", 1);
                        ARouterHelper.startActivity("/module_comm/HtmlActivity", params);
                    }
                }
            }
        });

        holder.rvContent.setAdapter(workAllAppAdapter);
    }

    /**
     * With an empty or null tag, every app whose inlet passes MessageUtil.checkRefreshUrl is
     * redrawn across all groups. With a tag, only the first app in each group whose inlet contains
     * it is considered. For example, tag "safetyMemo" with no match in group 0 and a match at
     * index 2 of group 1 redraws item 2 of group 1's adapter and ends the search.
     */
    public void refreshMessageCount(String tag) {
        if (data == null || data.isEmpty()) return;

        boolean isHandled = false;

        for (int i = 0; i < data.size(); i++) {
            List<WorkAppBean> workAppBeanList = data.get(i).getList();
            if (workAppBeanList == null || workAppBeanList.isEmpty()) {
                continue;
            }
            for (int j = 0; j < workAppBeanList.size(); j++) {
                WorkAppBean dataBean = workAppBeanList.get(j);
                if (TextUtils.isEmpty(tag)) {//全局刷新
                    if (MessageUtil.checkRefreshUrl(dataBean.getApplicationInlet())) {
                        WorkAllAppAdapter allAppAdapter = adapterSparseArray.get(i);
                        if (allAppAdapter != null) {
                            allAppAdapter.notifyItemChanged(j);
                        }
                    }
                } else {
                    if (dataBean.getApplicationInlet().contains(tag)) {
                        // A group that has not been bound yet has no adapter here and gets no
                        // redraw; its grid reads fresh counts when it binds.
                        WorkAllAppAdapter allAppAdapter = adapterSparseArray.get(i);
                        if (allAppAdapter != null) {
                            allAppAdapter.notifyItemChanged(j);
                            isHandled = true;
                        }
                        // The inner loop ends at the first match even when no adapter exists, but
                        // the outer search stops only if a redraw actually happened.
                        break;
                    }
                }
            }

            if (isHandled) {
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView rvContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            rvContent = itemView.findViewById(R.id.rv_content);
        }
    }
}

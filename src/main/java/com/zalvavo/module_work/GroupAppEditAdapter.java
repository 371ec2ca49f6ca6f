/*
 * Shows a vertical list of app groups, each row holding a title and a nested five-column grid of
 * that group's apps drawn by WorkAllAppEditAdapter. Each bind builds a fresh non-scrolling grid
 * layout and a fresh inner adapter for the row. A tap inside a grid reaches the outer
 * OnItemClickListener as a pair: the group's position and the app's index within that group.
 * Whether titles show is decided from the whole list through CommUtils.checkTitleVisibility, not
 * row by row.
 */
package com.zalvavo.module_work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.utils.CommUtils;

import java.util.List;

public class GroupAppEditAdapter extends RecyclerView.Adapter<GroupAppEditAdapter.MyViewHolder> {

    private Context context;
    private List<GroupWorkAppBean.GroupAppBean> data;
    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int groupPosition, int childPosition);
    }

    public GroupAppEditAdapter(Context context, List<GroupWorkAppBean.GroupAppBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Only swaps the list reference; nothing is notified here, so the caller must call a notify
     * method for rows to redraw.
     */
    public void setData(List<GroupWorkAppBean.GroupAppBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_group_wrok_app, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The check receives the whole group list rather than this row, so every row hides or
        // shows its title together.
        if(CommUtils.checkTitleVisibility(data)){
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(data.get(position).getTitle());
        }
        // Vertical scrolling is switched off so the inner grid does not scroll on its own inside
        // the outer list; it lays out five apps per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context,5, RecyclerView.VERTICAL,false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        List<WorkAppBean> list = data.get(position).getList();
        holder.rvContent.setLayoutManager(layoutManager);
        WorkAllAppEditAdapter adapter = new WorkAllAppEditAdapter(context);
        adapter.setOnItemClickListener(new WorkAllAppEditAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The group index is read from the holder at click time rather than captured from
                // position, so it stays correct after rows shift; pos is the app's index inside
                // this group's list.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition(),pos);
            }
        });
        adapter.setDatas(list);
        holder.rvContent.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        RecyclerView rvContent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            rvContent = itemView.findViewById(R.id.rv_content);
        }
    }
}

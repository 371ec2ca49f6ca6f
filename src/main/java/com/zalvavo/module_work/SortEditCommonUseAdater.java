/*
 * Backs the sort-edit list with its own ArrayList of apps. setData copies the given items into it,
 * and getData returns that same list, which the activity mutates directly when swapping items
 * during a drag. Each row reports taps on the delete icon, the content area and the delete frame
 * as onOpen, onItemClick and onDelete. Each callback carries the row's current layout position.
 * removeData drops one row and notifies only that removal.
 */
package com.zalvavo.module_work;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_lib.image.ImageEngine;

import java.util.ArrayList;
import java.util.List;

public class SortEditCommonUseAdater extends RecyclerView.Adapter<SortEditCommonUseAdater.ViewHolder> {

    /**
     * The list is created up front, so getItemCount needs no null check; passing null to setData
     * would make addAll throw.
     */
    private List<WorkAppBean> data = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sort_edit_common_use, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions come from getLayoutPosition here and inside the click lambdas, so clicks after
        // a move or a delete report where the row now sits.
        WorkAppBean workAppBean = data.get(holder.getLayoutPosition());
        holder.tv_app.setText(workAppBean.getApplicationName());
        ImageEngine.getInstance().loadImage(holder.iv_app.getContext(), workAppBean.getApplicationPic(), holder.iv_app);

        // The delete icon reports onOpen only; the actual removal comes from the fl_delete tap
        // through onDelete.
        holder.iv_delete.setOnClickListener(view -> {
            if (onItemClickListener != null) onItemClickListener.onOpen(holder.getLayoutPosition());
        });
        holder.csl_content.setOnClickListener(view -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getLayoutPosition());
        });
        holder.fl_delete.setOnClickListener(view -> {
            if (onItemClickListener != null) onItemClickListener.onDelete(holder.getLayoutPosition());
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<WorkAppBean> data) {
        this.data.clear();
        this.data.addAll(data);
        // The whole list changes at once, so every row is redrawn.
        notifyDataSetChanged();

    }

    public List<WorkAppBean> getData() {
        return data;
    }

    public void removeData(int pos) {
        // A position at or past the end is ignored; for example, with three items, pos 3 changes
        // nothing.
        if (data.size() > pos) {
            data.remove(pos);
            notifyItemRemoved(pos);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_delete;
        ImageView iv_app;
        TextView tv_app;
        FrameLayout fl_delete;
        ConstraintLayout csl_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_app = itemView.findViewById(R.id.iv_app);
            tv_app = itemView.findViewById(R.id.tv_app);
            fl_delete = itemView.findViewById(R.id.fl_delete);
            csl_content = itemView.findViewById(R.id.csl_content);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onOpen(int pos);

        void onDelete(int pos);

        void onItemClick(int pos);
    }
}

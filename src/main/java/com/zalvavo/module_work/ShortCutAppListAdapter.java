/*
 * Lists shortcut apps with an icon, a name and an open button, and passes the tapped WorkAppBean
 * to an OnItemClickListener. The list is held by reference through setData and read back through
 * getData; nothing here notifies the RecyclerView, so callers must do so after changing it. Icons
 * are loaded with work_app_default passed as the default image.
 */
package com.zalvavo.module_work;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_lib.image.ImageEngine;

import java.util.List;

public class ShortCutAppListAdapter extends RecyclerView.Adapter<ShortCutAppListAdapter.ViewHolder> {
    private List<WorkAppBean> data;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_short_cut_app_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the row by the holder's layout position rather than the position argument.
        WorkAppBean appBean = data.get(holder.getLayoutPosition());
        ImageEngine.getInstance().loadImage(holder.itemView.getContext(), appBean.getApplicationPic(), holder.iv_app_icon, R.drawable.work_app_default, R.drawable.work_app_default);
        holder.tv_app_name.setText(appBean.getApplicationName());
        // The lambda captures this bind's appBean, so a recycled holder gets a new listener on
        // each bind and reports the app it currently shows.
        holder.tv_open.setOnClickListener(view -> {
            if (onItemClickListener != null){
                onItemClickListener.onOpenClick(appBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    public List<WorkAppBean> getData() {
        return data;
    }

    public void setData(List<WorkAppBean> data) {
        this.data = data;
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onOpenClick(WorkAppBean appBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_app_icon;
        TextView tv_app_name;
        TextView tv_open;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_app_icon = itemView.findViewById(R.id.iv_app_icon);
            tv_app_name = itemView.findViewById(R.id.tv_app_name);
            tv_open = itemView.findViewById(R.id.tv_open);
        }
    }
}

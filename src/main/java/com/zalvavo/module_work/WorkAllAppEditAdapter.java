/*
 * Binds WorkAppBean items into edit-screen grid cells with an icon and a name, plus an add mark
 * shown only when isAppend is 0. A tap passes the holder's current adapter position to the
 * listener. The adapter never changes the list itself, so the caller updates the data and calls
 * setDatas to redraw.
 */
package com.zalvavo.module_work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_lib.image.ImageEngine;

import java.util.List;

/**
 * Grid of one group's apps on the edit screens. Apps not yet added (isAppend 0) show the add mark;
 * a tap reports the position.
 */
public class WorkAllAppEditAdapter extends RecyclerView.Adapter<WorkAllAppEditAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Null until setDatas is called; getItemCount returns 0 while it is null.
     */
    private List<WorkAppBean> datas;
    private OnItemClickListener onItemClickListener;

    public WorkAllAppEditAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.work_all_app_edit_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        WorkAppBean dataBean = datas.get(position);
        holder.tv_app.setText(dataBean.getApplicationName());
        ImageEngine.getInstance().loadImage(mContext, dataBean.getApplicationPic(), holder.iv_app_icon, R.drawable.work_app_default, R.drawable.work_app_default);
        // Any isAppend other than 0, such as 1, hides the mark with INVISIBLE so the cell keeps
        // its size.
        holder.iv_add.setVisibility(dataBean.getIsAppend() == 0 ? View.VISIBLE : View.INVISIBLE);
        // A new listener is set on every bind, so a recycled view always reports through its
        // current holder.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, so it stays right after list changes. A view
                // being removed can give NO_POSITION, which is passed on as it is.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setDatas(List<WorkAppBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_app;
        ImageView iv_app_icon;
        ImageView iv_add;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_app = itemView.findViewById(R.id.tv_app);
            iv_app_icon = itemView.findViewById(R.id.iv_app_icon);
            iv_add = itemView.findViewById(R.id.iv_add);
        }
    }
}

/*
 * Renders shortcut apps as rows with an icon, a name and an open control, and forwards taps on
 * that control to one listener. The owner supplies the list through setData and must notify the
 * adapter itself, because setData only swaps the reference.
 */
package io.rong.imkit.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_lib.image.ImageEngine;

import io.rong.imkit.R;

import java.util.List;

public class ShortCutAppListAdapter extends RecyclerView.Adapter<ShortCutAppListAdapter.ViewHolder> {

    /**
     * Stays null until setData is called; getItemCount treats null as zero rows.
     */
    private List<WorkAppBean> data;
    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public ShortCutAppListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_short_cut_app_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShortCutAppListAdapter.ViewHolder holder, int position) {
        // Reads the row by the holder's layout position rather than the position argument.
        WorkAppBean bean = data.get(holder.getLayoutPosition());
        // The default app drawable serves as both the placeholder and the error image when the
        // icon fails to load.
        ImageEngine.getInstance().loadImage(holder.itemView.getContext(), bean.getApplicationPic(), holder.iv_app_icon, R.drawable.work_app_default, R.drawable.work_app_default);
        holder.tv_app_name.setText(bean.getApplicationName());
        // Only the open control, not the whole row, fires the listener. It receives the bean
        // captured at bind time, and nothing happens if no listener is set.
        holder.tv_open.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onOpenClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<WorkAppBean> getData() {
        return data;
    }

    public void setData(List<WorkAppBean> data) {
        // Stores the caller's list as is, so later changes to that list show up on the next
        // redraw.
        this.data = data;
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Implemented by the activity to route the chosen app to a native screen or a web page.
     */
    public interface OnItemClickListener {
        void onOpenClick(WorkAppBean bean);
    }
}

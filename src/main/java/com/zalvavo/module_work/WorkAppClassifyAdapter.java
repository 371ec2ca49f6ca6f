/*
 * Lists category names and colours the entry at selectIndex blue and the rest grey. A tap moves
 * selectIndex to the tapped position, redraws all rows and only then tells the listener, so the
 * highlight is already updated when the listener runs. The first selection comes from the
 * constructor and the list from setDatas.
 */
package com.zalvavo.module_work;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.model.WorkAppModuleBean;

import java.util.List;

/**
 * The app categories (modules) in the classify popup; the selected one is shown in the accent
 * colour, and a tap selects it and reports its position.
 */
public class WorkAppClassifyAdapter extends RecyclerView.Adapter<WorkAppClassifyAdapter.ViewHolder> {
    /**
     * Position of the highlighted row. It has no range check, so a value outside the list
     * highlights nothing.
     */
    private int selectIndex;
    private List<WorkAppModuleBean> datas;
    private OnItemClickListener onItemClickListener;

    public WorkAppClassifyAdapter(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_recycle_item_app_classify, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_classify.setText(datas.get(position).getModuleName());
        // Both colours are set on every bind because a recycled row may still carry the other
        // colour.
        holder.tv_classify.setTextColor(position == selectIndex ? Color.parseColor("#FF3C6BE3") : Color.parseColor("#6F7072"));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // Ignores taps on a row that has already left the adapter, for example during removal.
            if (pos == RecyclerView.NO_POSITION) return;
            setSelectIndex(pos);
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setDatas(List<WorkAppModuleBean> datas) {
        // Unlike the other adapters' setDatas, this does not notify, so rows redraw only after the
        // caller calls a notify method.
        this.datas = datas;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_classify;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_classify = itemView.findViewById(R.id.tv_classify);
        }
    }
}
